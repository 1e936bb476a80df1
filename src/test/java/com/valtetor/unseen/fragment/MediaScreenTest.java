package com.valtetor.unseen.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.valtetor.unseen.R;
import com.valtetor.unseen.activity.ImagePreview;
import com.valtetor.unseen.activity.MediaActivity;
import com.valtetor.unseen.pojo.MediaData;
import com.valtetor.unseen.updated_ui_prompt.AttachmentDeletePrompt;
import com.valtetor.unseen.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaScreenTest {
    private final File photo = new File(Constants.getDeletedPath(), "photo.jpg");
    private final File clip = new File(Constants.getDeletedPath(), "clip.mp4");

    // Picasso takes its context from its provider, which Robolectric does not start by itself.
    @Before
    public void startPicasso() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void clearDeletedFolder() {
        Constants.deleteRecursively(new File(Constants.getDeletedPath()));
    }

    // The screen lists the recovered files newest first; the filter's "Videos" keeps the videos.
    @Test
    public void showsDeletedFilesAndTheFilterKeepsTheChosenType() throws Exception {
        MediaActivity activity = openScreen();
        assertEquals(List.of("clip.mp4", "photo.jpg"), names(activity));

        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(2);
        assertEquals(List.of("clip.mp4"), waitForList(activity, 1));
    }

    // A long press selects a file, the action mode's delete asks, and yes deletes the selection only.
    @Test
    public void multiSelectDeleteRemovesTheSelectedFiles() throws Exception {
        MediaActivity activity = openScreen();
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        longPress(list, list.getChildAt(0));
        MediaFragment fragment = fragment(activity);
        fragment.onActionItemClicked(fragment.actionMode, fragment.actionMode.getMenu().findItem(R.id.menu_delete));

        Intent prompt = shadowOf(activity).getNextStartedActivity();
        assertEquals(AttachmentDeletePrompt.class.getName(), prompt.getComponent().getClassName());
        AttachmentDeletePrompt deletePrompt = Robolectric.buildActivity(AttachmentDeletePrompt.class, prompt).setup().get();
        deletePrompt.findViewById(R.id.attachment_yes_delete).performClick();

        assertFalse(clip.exists());
        assertTrue(photo.exists());
    }

    // A tap on an image opens it in the preview, a tap on a video starts the player with it.
    @Test
    public void aTapOpensTheChosenFileInThePreviewOrThePlayer() throws Exception {
        MediaActivity activity = openScreen();
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);

        list.getChildAt(1).findViewById(R.id.ivMedia).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(photo.getAbsolutePath(), preview.getStringExtra("fileuri"));
        ImagePreview imagePreview = Robolectric.buildActivity(ImagePreview.class, preview).setup().get();
        assertTrue(((TextView) imagePreview.findViewById(R.id.text_header)).getText().length() > 0);

        list.getChildAt(0).findViewById(R.id.ivMedia).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.valtetor.unseen.whatsappstatus.video.VideoActivity", player.getComponent().getClassName());
        assertEquals(clip.getAbsolutePath(), player.getStringExtra("video"));
    }

    private MediaActivity openScreen() throws IOException, InterruptedException {
        photo.getParentFile().mkdirs();
        photo.createNewFile();
        photo.setLastModified(1000);
        clip.createNewFile();
        clip.setLastModified(2000);
        MediaActivity activity = Robolectric.buildActivity(MediaActivity.class).setup().get();
        waitForList(activity, 2);
        return activity;
    }

    private static MediaFragment fragment(MediaActivity activity) {
        return (MediaFragment) activity.getSupportFragmentManager().findFragmentById(R.id.media_fragment);
    }

    private static List<String> names(MediaActivity activity) {
        List<String> names = new ArrayList<>();
        List<MediaData> items = fragment(activity).adapter.mediaList;
        for (MediaData item : items) {
            names.add(item.getName());
        }
        return names;
    }

    // The lists are read on an io thread and shown on the main thread.
    private static List<String> waitForList(MediaActivity activity, int size) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<MediaData> items = fragment(activity).adapter.mediaList;
            if (items != null && items.size() == size) {
                break;
            }
            Thread.sleep(10);
        }
        return names(activity);
    }

    private static void longPress(RecyclerView list, View row) {
        long down = SystemClock.uptimeMillis();
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }
}
