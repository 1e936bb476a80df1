package com.valtetor.unseen.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.valtetor.unseen.R;

import engine.app.fcm.MapperUtils;

/**
 * Shared helpers of the main app.
 */
public class Constants {

    /**
     * Posts a chat notification (one per title, so a newer one of the same sender replaces it). A
     * tap starts the app with the deep link that opens the chat list.
     */
    public static void showNotification(Context context, String title, String text) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = context.getString(R.string.app_name);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ticker)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.putExtra("click_type", "deeplink");
            intent.putExtra("click_value", MapperUtils.LOAD_CHATS);
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(title.hashCode(), builder.build());
    }
}
