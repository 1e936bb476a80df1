package com.valtetor.unseen.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.valtetor.unseen.contracts.MediaContracts;
import com.valtetor.unseen.pojo.MediaData;
import com.valtetor.unseen.utils.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaPresenterTest {
    private final List<List<MediaData>> shown = new ArrayList<>();
    private final MediaPresenter presenter = new MediaPresenter(shown::add);

    @After
    public void clearDeletedFolder() {
        Constants.deleteRecursively(new File(Constants.getDeletedPath()));
    }

    // The media screen's lists: every recovered file newest first, then each filter keeps only its type.
    @Test
    public void listsDeletedFilesNewestFirstAndFiltersByType() throws Exception {
        deletedFile("photo.jpg", 1000);
        deletedFile("clip.mp4", 2000);
        deletedFile("note.mp3", 3000);
        deletedFile("report.pdf", 4000);

        presenter.attach(ApplicationProvider.getApplicationContext());
        assertEquals(Arrays.asList("report.pdf", "note.mp3", "clip.mp4", "photo.jpg"), nextList());
        presenter.loadMediaByType(MediaContracts.MEDIATYPE.TYPE_VIDEO);
        assertEquals(Arrays.asList("clip.mp4"), nextList());
        presenter.loadMediaByType(MediaContracts.MEDIATYPE.TYPE_IMAGE);
        assertEquals(Arrays.asList("photo.jpg"), nextList());
        presenter.loadMediaByType(MediaContracts.MEDIATYPE.TYPE_DOCS);
        assertEquals(Arrays.asList("report.pdf"), nextList());
    }

    private static void deletedFile(String name, long modified) throws IOException {
        File file = new File(Constants.getDeletedPath(), name);
        file.getParentFile().mkdirs();
        file.createNewFile();
        file.setLastModified(modified);
    }

    // The lists are read on an io thread and shown on the main thread.
    private List<String> nextList() throws InterruptedException {
        int wanted = shown.size() + 1;
        for (int i = 0; i < 200 && shown.size() < wanted; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (shown.size() < wanted) {
            fail("no list shown");
        }
        List<String> names = new ArrayList<>();
        for (MediaData mediaData : shown.get(wanted - 1)) {
            names.add(mediaData.getName());
        }
        return names;
    }
}
