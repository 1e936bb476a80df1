package engine.dynamicnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import engine.dynamicnotification.database.NotificationDatabase;
import engine.dynamicnotification.receiver.MasterAlarmReceiver;
import engine.dynamicnotification.receiver.NotificationAlarmReceiver;
import standin.EngineServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationWorkerTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void masterAlarmFetchesTheServersRowsAndArmsTheNextOne() throws Exception {
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        // the database is process-wide: rows of other tests go first
        Thread clear = new Thread(() -> NotificationDatabase.Companion.getInstance(context).clearAllTables());
        clear.start();
        clear.join();
        Path data = Files.createTempDirectory("engine-data");
        Files.write(data.resolve("notifications.json"), ("{\"notifications\":[{\"id\":9,\"day_offset\":1,\"start_time\":\"10:00:00\","
                + "\"noti_type\":\"text\",\"heading\":\"h\",\"sub_heading\":\"s\",\"button_text\":\"\",\"button_text_color\":\"\","
                + "\"button_bg_color\":\"\",\"image\":\"\",\"type\":\"url\",\"redirect_value\":\"\",\"cancelable\":\"no\","
                + "\"noti_buffer_time\":\"0\"}]}").getBytes(StandardCharsets.UTF_8));
        EngineServer server = new EngineServer(EngineServer.DEFAULT_PORT, data);
        server.start();
        ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm armed = null;
        try {
            new MasterAlarmReceiver().onReceive(context, new Intent());
            for (int i = 0; i < 500 && armed == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
                    Intent intent = shadowOf(alarm.operation).getSavedIntent();
                    if (intent.getComponent().getClassName().equals(NotificationAlarmReceiver.class.getName())) {
                        armed = alarm;
                    }
                }
            }
        } finally {
            server.stop();
        }
        assertNotNull(armed);
        assertEquals(9, shadowOf(armed.operation).getSavedIntent().getIntExtra("notification_id", -1));
        Calendar tomorrowAtTen = Calendar.getInstance();
        tomorrowAtTen.add(Calendar.DAY_OF_YEAR, 1);
        tomorrowAtTen.set(Calendar.HOUR_OF_DAY, 10);
        tomorrowAtTen.set(Calendar.MINUTE, 0);
        tomorrowAtTen.set(Calendar.SECOND, 0);
        tomorrowAtTen.set(Calendar.MILLISECOND, 0);
        assertEquals(tomorrowAtTen.getTimeInMillis(), armed.getTriggerAtMs());
    }
}
