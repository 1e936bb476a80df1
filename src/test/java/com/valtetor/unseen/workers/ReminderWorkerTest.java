package com.valtetor.unseen.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.ListenableWorker;
import androidx.work.testing.TestWorkerBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class ReminderWorkerTest {
    @Test
    public void theStatusReminderPostsItsNotificationInItsChannel() {
        Context context = ApplicationProvider.getApplicationContext();
        WAStatusWorker worker = TestWorkerBuilder.from(context, WAStatusWorker.class, Executors.newSingleThreadExecutor()).build();

        assertEquals(ListenableWorker.Result.success(), worker.doWork());

        Notification posted = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(118);
        assertNotNull(posted);
        assertEquals("Wa Status Channel", posted.getChannelId());
    }
}
