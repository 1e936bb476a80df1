package com.valtetor.unseen.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.valtetor.unseen.R;
import com.valtetor.unseen.whatsappstatus.AppUtils;
import com.valtetor.unseen.whatsappstatus.helper.MediaPreferences;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class StatusCalculationTest {
    private static final long HOUR = 60 * 60 * 1000L;
    private final Context context = ApplicationProvider.getApplicationContext();
    private final File folder = new File(AppUtils.legacyStatusesDir);

    @After
    public void clear() throws Exception {
        FileUtils.deleteDirectory(folder);
    }

    @Test
    public void countsTheStatusImagesOfTheLastThreeHoursAndPostsTheirNotification() throws Exception {
        status("a.jpg", 1);
        status("b.jpg", 2);
        status("old.jpg", 5);
        status("clip.mp4", 1);

        new StatusCalculation().onReceive(context, new Intent());

        Notification posted = notifications().getNotification(1);
        View shown = posted.contentView.apply(context, new FrameLayout(context));
        assertEquals("2 new status Available", ((TextView) shown.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void postsNothingWhenTheStatusNotificationIsOff() throws Exception {
        status("a.jpg", 1);
        new MediaPreferences(context).editor.putBoolean("enable_image", false).commit();

        new StatusCalculation().onReceive(context, new Intent());

        assertNull(notifications().getNotification(1));
    }

    private org.robolectric.shadows.ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private void status(String name, int hoursAgo) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        file.setLastModified(System.currentTimeMillis() - hoursAgo * HOUR);
    }
}
