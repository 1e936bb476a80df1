package com.valtetor.unseen.service;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.valtetor.unseen.utils.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class MediaDetectorServiceTest {
    private static final String[] WATCHED = {Constants.imagesDirAndroid, Constants.videoDirAndroid,
            Constants.documentsDirAndroid, Constants.voiceNotesDirAndroid, Constants.animatedGifsDirAndroid,
            Constants.audioDirAndroid};

    @After
    public void clearFolders() {
        for (String path : WATCHED) {
            Constants.deleteRecursively(new File(path));
        }
        Constants.deleteRecursively(new File(Constants.getReservedPath()));
        Constants.deleteRecursively(new File(Constants.getDeletedPath()));
    }

    // Robolectric's file observers receive the file system's events on a thread of their own, as on a device.
    @Test
    public void imageCreatedThenDeletedIsRecoveredAndNotified() throws Exception {
        startService();

        File image = new File(Constants.imagesDirAndroid, "IMG-1.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{1, 2, 3});
        }
        await(() -> new File(Constants.getReservedPath(), "IMG-1.jpg").length() == 3);
        assertTrue(image.delete());
        await(() -> new File(Constants.getDeletedPath(), "IMG-1.jpg").exists());

        NotificationManager manager = (NotificationManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        await(() -> shadowOf(manager).getAllNotifications().size() == 1);
    }

    // A voice note is restored under its name with ".mp3", also when the name has no extension.
    @Test
    public void voiceNoteWithoutExtensionIsRecoveredAsMp3() throws Exception {
        startService();

        File note = new File(Constants.voiceNotesDirAndroid, "PTT-1");
        try (FileOutputStream out = new FileOutputStream(note)) {
            out.write(new byte[]{1, 2, 3});
        }
        await(() -> new File(Constants.getReservedPath(), "PTT-1").length() == 3);
        assertTrue(note.delete());
        await(() -> new File(Constants.getDeletedPath(), "PTT-1.mp3").exists());
    }

    // The observers start on the messenger's folders that exist when the service is created.
    private static void startService() {
        for (String path : WATCHED) {
            new File(path).mkdirs();
        }
        Robolectric.buildService(MediaDetectorService.class).create();
    }

    private static void await(Callable<Boolean> check) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (check.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }
}
