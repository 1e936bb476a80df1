package com.valtetor.unseen.whatsappstatus.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.util.concurrent.MoreExecutors;
import com.squareup.picasso.PicassoProvider;
import com.valtetor.unseen.R;
import com.valtetor.unseen.updated_ui_prompt.AttachmentDeletePrompt;
import com.valtetor.unseen.whatsappstatus.AppUtils;
import com.valtetor.unseen.whatsappstatus.activity.OwnGallary;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SavedImageStoryTest {
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private final File gallery = new File(AppUtils.getStatusGalleryDir(null));

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(MoreExecutors.directExecutor());
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void tearDown() throws Exception {
        FileUtils.deleteDirectory(gallery);
    }

    @Test
    public void savedStatusesAreGroupedByDayAndASelectionIsDeleted() throws Exception {
        long now = System.currentTimeMillis();
        File today = saved("today.jpg", now);
        File alsoToday = saved("also_today.jpg", now - 1000);
        File older = saved("older.jpg", now - 3 * DAY);
        ActivityController<SavedImageStory> controller = Robolectric.buildActivity(SavedImageStory.class).setup();
        SavedImageStory screen = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, screen.adapterWhats.getSectionCount());
        assertEquals(2, screen.adapterWhats.getItemCount(0));
        assertEquals(1, screen.adapterWhats.getItemCount(1));
        RecyclerView.ViewHolder header = screen.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Today", ((TextView) header.itemView.findViewById(R.id.title)).getText().toString());

        // a long press on the newest starts the selection with it; the delete prompt deletes what is selected
        screen.recyclerView.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.status_delete).performClick();
        Intent prompt = shadowOf(screen).getNextStartedActivity();
        assertEquals(AttachmentDeletePrompt.class.getName(), prompt.getComponent().getClassName());
        AttachmentDeletePrompt confirm = Robolectric.buildActivity(AttachmentDeletePrompt.class, prompt).setup().get();
        confirm.findViewById(R.id.attachment_yes_delete).performClick();

        assertFalse(today.exists());
        assertTrue(alsoToday.exists() && older.exists());
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, screen.adapterWhats.getSectionCount());
        assertEquals(1, screen.adapterWhats.getItemCount(0));
    }

    @Test
    public void savedVideosScreenClosedWhileLoadingDoesNotCrash() {
        List<Runnable> loads = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        ActivityController<OwnGallary> controller = Robolectric.buildActivity(OwnGallary.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loads.isEmpty());

        controller.pause().stop().destroy();
        loads.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private File saved(String name, long modified) throws Exception {
        File file = new File(gallery, name);
        FileUtils.writeStringToFile(file, name, "UTF-8");
        file.setLastModified(modified);
        return file;
    }
}
