/*
 * Static helpers that build notification builders and channels. A builder's channel id must name a
 * channel created here and registered with NotificationManager, or the notifications it posts are
 * not shown on Android 8 and later.
 */
package app.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

public abstract class NotificationFactory {

    public static Notification.Builder createBuilder(Context context, String baseNotificationChannelId) {
        return new Notification.Builder(context, baseNotificationChannelId);
    }

    public static NotificationChannel createChannel(CharSequence baseNotificationChannelName, String baseNotificationChannelId) {
        // The named channel uses default importance, while the fallback channel below uses high
        // importance, which allows heads-up display.
        return new NotificationChannel(baseNotificationChannelId, baseNotificationChannelName, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel createDefaultChannel(String baseNotificationChannelId) {
        return new NotificationChannel(baseNotificationChannelId, "Wa Unseen Channel", NotificationManager.IMPORTANCE_HIGH);
    }
}
