package engine.dynamicnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import app.pnd.adshandler.R;
import engine.dynamicnotification.helper.response.NotificationListResponse;
import engine.dynamicnotification.utils.NotificationUtils;

@RunWith(RobolectricTestRunner.class)
public class NotificationAlarmTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void storedRowFiresItsAlarmAndPostsItsTexts() throws Exception {
        Date at = new Date(System.currentTimeMillis() + 5 * 60_000);
        NotificationListResponse row = new NotificationListResponse(7, "text", "Deleted messages are kept", "Open the app to read them",
                "Open", "#FFFFFF", "#00796B", "", "deeplink", "load_chats",
                new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(at),
                new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(at), "no", "0");
        NotificationUtils.INSTANCE.saveNotifications(context, Collections.singletonList(row));
        ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));
        waitFor(() -> alarms.peekNextScheduledAlarm() != null);
        PendingIntent operation = alarms.peekNextScheduledAlarm().operation;
        assertEquals(7, shadowOf(operation).getSavedIntent().getIntExtra("notification_id", -1));
        assertEquals(at.getTime() / 1000, alarms.peekNextScheduledAlarm().getTriggerAtMs() / 1000);

        operation.send();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        View view = notification.contentView.apply(context, new FrameLayout(context));
        assertEquals("Deleted messages are kept", ((TextView) view.findViewById(R.id.title)).getText().toString());
        assertEquals("Open the app to read them", ((TextView) view.findViewById(R.id.contentTitle)).getText().toString());
        assertEquals("Open", ((TextView) view.findViewById(R.id.button)).getText().toString());
        // posted on a channel that exists
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
