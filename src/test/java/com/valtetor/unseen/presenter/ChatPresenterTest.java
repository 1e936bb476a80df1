package com.valtetor.unseen.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.valtetor.unseen.contracts.ChatContracts;
import com.valtetor.unseen.room.entity.Chat;
import com.valtetor.unseen.utils.Constants;
import com.valtetor.unseen.whatsappstatus.helper.MediaPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatPresenterTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private int redDots;

    @After
    public void clearDeletedFolder() {
        Constants.deleteRecursively(new File(Constants.deletedDir));
    }

    // The chat tab's media button gets its red dot only when more files were recovered than last counted.
    @Test
    public void redDotOnlyForNewlyRecoveredMedia() throws Exception {
        new File(Constants.deletedDir).mkdirs();
        new File(Constants.deletedDir, "photo.jpg").createNewFile();
        new MediaPreferences(context).editor.putInt("total_media_count", 1).commit();
        ChatPresenter presenter = new ChatPresenter(new ChatContracts.ChatView() {
            @Override
            public void showRedDot() {
                redDots++;
            }

            @Override
            public void showChats(List<Chat> items) {
            }
        });
        presenter.context = context;

        presenter.loadMedia();
        idle();
        assertEquals(0, redDots);

        new File(Constants.deletedDir, "clip.mp4").createNewFile();
        presenter.loadMedia();
        idle();
        assertEquals(1, redDots);
        assertEquals(2, new MediaPreferences(context).preferences.getInt("total_media_count", 0));
    }

    // The list is read on an io thread and handed over on the main thread.
    private void idle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
