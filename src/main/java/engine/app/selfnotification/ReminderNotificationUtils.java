/*
 * Static helpers that each wrap one platform or java.time call used for reminder notifications.
 * They build notification channels, set a channel's description, lockscreen visibility, vibration
 * and sound, start a foreground service, register a boot receiver, and build relative paths and
 * next-day times. None of the methods keeps state, so they can be called in any order. A channel's
 * settings should be applied before the channel is registered with NotificationManager, because
 * Android ignores most later changes.
 */
package engine.app.selfnotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import engine.dynamicnotification.receiver.BootCompletedReceiver;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;

public abstract class ReminderNotificationUtils {

    /**
     * Puts the names under "..", the parent of the working directory; for {"a", "b"} the result is
     * ../a/b with the platform separator.
     */
    public static Path resolveParentPath(String[] children) {
        return Paths.get("..", children);
    }

    public static void setReminderDescription(NotificationChannel channel) {
        channel.setDescription("Reminders about features you have not set up yet");
    }

    public static void showOnLockscreen(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    /**
     * The empty first element adds nothing, so {"a", "b"} becomes the relative path a/b.
     */
    public static Path resolvePath(String[] children) {
        return Paths.get("", children);
    }

    public static void launchReminderService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    public static void enableChannelVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    /**
     * RECEIVER_EXPORTED lets broadcasts sent by other apps reach this receiver as well.
     */
    public static void registerBootReceiver(Context context, BootCompletedReceiver bootCompletedReceiver, IntentFilter intentFilter) {
        context.registerReceiver(bootCompletedReceiver, intentFilter, Context.RECEIVER_EXPORTED);
    }

    /**
     * The name comes first in this method's parameters, but the id is passed first to the channel
     * constructor.
     */
    public static NotificationChannel createChannel(CharSequence name, String id) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createReminderChannel() {
        return new NotificationChannel("self_reminder_updates", "Reminders", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static LocalDateTime plusOneDay(LocalDateTime time) {
        return time.plusDays(1);
    }

    /**
     * Passing null for both the sound and its attributes makes notifications on this channel play
     * no sound.
     */
    public static void silenceChannel(NotificationChannel channel) {
        channel.setSound(null, null);
    }
}
