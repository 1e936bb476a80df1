package com.valtetor.unseen.whatsappstatus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class StoryShowCaseActivityTest {
    private final File folder = new File(AppUtils.statusDirectoryPath);
    private final File appFolder = new File(Environment.getExternalStorageDirectory(), "UnSeenMode");

    @After
    public void clear() throws Exception {
        FileUtils.deleteDirectory(folder);
        FileUtils.deleteDirectory(appFolder);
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

    // The first save, before the app folder exists, writes the story as JPEG into UnSeenMode/Story.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void firstSaveCreatesTheStoryFolderAndWritesAJpeg() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(MoreExecutors.directExecutor());
        ShadowChoreographer.setPaused(true);
        File story = new File(folder, "story.jpg");
        story.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(story)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FileUtils.deleteDirectory(appFolder);
        Context context = ApplicationProvider.getApplicationContext();
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent tapped = new Intent(context, StoryShowCaseActivity.class).putExtra("imageuri", story.getPath());
        StoryShowCaseActivity viewer = Robolectric.buildActivity(StoryShowCaseActivity.class, tapped).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        viewer.fab_save.performClick();

        File[] saved = new File(appFolder, "Story").listFiles();
        assertNotNull("no Story folder", saved);
        assertEquals(1, saved.length);
        byte[] head = FileUtils.readFileToByteArray(saved[0]);
        assertTrue("not JPEG", head.length > 2 && (head[0] & 0xFF) == 0xFF && (head[1] & 0xFF) == 0xD8);
    }

    private File status(String name, long age) throws Exception {
        File file = new File(folder, name);
        FileUtils.writeStringToFile(file, name, "UTF-8");
        file.setLastModified(System.currentTimeMillis() - age);
        return file;
    }
}
