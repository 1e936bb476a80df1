package com.valtetor.unseen.whatsappstatus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.common.util.concurrent.MoreExecutors;
import com.valtetor.unseen.whatsappstatus.AppUtils;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StoryShowCaseActivityTest {
    private final File folder = new File(AppUtils.statusDirectoryPath);

    @After
    public void clear() throws Exception {
        FileUtils.deleteDirectory(folder);
    }

    // The tapped status shows first; next shows the next (older) one, and next on the last closes the viewer.
    @Test
    public void storiesGoFromTheTappedStatusToTheLast() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(MoreExecutors.directExecutor());
        // the story bars stand still: the test moves on with the next button
        ShadowChoreographer.setPaused(true);
        File older = status("older.jpg", 60_000);
        File newer = status("newer.jpg", 0);
        Context context = ApplicationProvider.getApplicationContext();
        Intent tapped = new Intent(context, StoryShowCaseActivity.class).putExtra("imageuri", newer.getPath());

        StoryShowCaseActivity viewer = Robolectric.buildActivity(StoryShowCaseActivity.class, tapped).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StoryShowCaseActivity.dateFormat.format(newer.lastModified()), viewer.date.getText().toString());

        viewer.next.performClick();
        assertEquals(1, viewer.position);
        assertEquals(StoryShowCaseActivity.dateFormat.format(older.lastModified()), viewer.date.getText().toString());

        viewer.next.performClick();
        assertTrue(viewer.isFinishing());
    }

    private File status(String name, long age) throws Exception {
        File file = new File(folder, name);
        FileUtils.writeStringToFile(file, name, "UTF-8");
        file.setLastModified(System.currentTimeMillis() - age);
        return file;
    }
}
