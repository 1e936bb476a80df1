/*
 * Builds the notifications for the status feature. showNewStatusNotification posts a custom-layout
 * alert under id 1. Its body opens SplashActivity with the bucket name and file count, and its
 * settings button sends a deeplink broadcast to NotificationActionReceiver. On API 26 and above it
 * registers its channel before posting. serviceNotification only builds and returns a plain
 * notification on its own channel, for a caller to pass to a foreground service. Both read their
 * text, channel ids and icons from resources.
 */
package com.valtetor.unseen.whatsappstatus.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.valtetor.unseen.R;
import com.valtetor.unseen.activity.SplashActivity;

import app.notifications.NotificationFactory;

import engine.app.fcm.NotificationActionReceiver;
import engine.app.selfnotification.ReminderNotificationUtils;

public class NotificationValue {

    /**
     * The bitmap appears only in the expanded layout, newImage travels as the bucketName extra,
     * and latestFiles fills both titles. A count of 3 reads "3 new status Available" when
     * collapsed and "3 New status Available" when expanded.
     */
    public static void showNewStatusNotification(Context context, Bitmap bitmap, String newImage, int latestFiles) {
        NotificationManager notificationManager;
        RemoteViews remoteViews;
        String CHANNEL_ID;
        System.out.println("LocalHost 00003 ");
        // The settings button targets a broadcast receiver rather than an activity. The action
        // plus the sec_btn_type and sec_btn_value pair carry a deeplink to "Setting", and TYPE_4
        // rides along as 1.
        Intent  settingIntent = new Intent(context, NotificationActionReceiver.class);
        settingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        settingIntent.setAction("sec_btn");

        settingIntent.putExtra("sec_btn_type", "deeplink");
        settingIntent.putExtra("sec_btn_value", "Setting");


        settingIntent.putExtra("TYPE_4",1);

        PendingIntent piDeepLink;
        // From API 31 every PendingIntent must declare its mutability, so FLAG_MUTABLE is added
        // only on that branch.
        if (Build.VERSION.SDK_INT >= 31) {
            piDeepLink = PendingIntent.getBroadcast(context, 0, settingIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            piDeepLink = PendingIntent.getBroadcast(context, 0, settingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("_key_show_noti", true);
        System.out.println("LocalHost 00004 " + "true");
        intent.putExtra("bucketName", newImage);
        intent.putExtra("isNotification", true);
        intent.putExtra("latestFiles", latestFiles);

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        PendingIntent contentIntent;
        int notId = 1;
        // Request code 0 with FLAG_UPDATE_CURRENT makes a later call overwrite the extras of the
        // existing PendingIntent, so an alert still on screen opens with the newest bucketName and
        // latestFiles.
        if (Build.VERSION.SDK_INT >= 31) {
            contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // In the collapsed layout the whole rl row opens the app, while notification_setting fires
        // the settings broadcast.
        RemoteViews customView = new RemoteViews(context.getPackageName(), R.layout.notification);
        customView.setTextViewText(R.id.title, latestFiles + " new status Available");
        customView.setTextViewText(R.id.contentTitle, context.getResources().getString(R.string.tap_to_view_msg_down));
        customView.setOnClickPendingIntent(R.id.rl, contentIntent);
        customView.setOnClickPendingIntent(R.id.notification_setting, piDeepLink);

        // In the expanded layout the bitmap is added, and only the image, not a row, opens the
        // app.
        RemoteViews customViewBig = new RemoteViews(context.getPackageName(), R.layout.notification_big);
        customViewBig.setTextViewText(R.id.title, latestFiles + " New status Available");
        customViewBig.setTextViewText(R.id.contentTitle, context.getResources().getString(R.string.tap_to_view_msg_down));
        customViewBig.setImageViewBitmap(R.id.image, bitmap);
        customViewBig.setOnClickPendingIntent(R.id.image, contentIntent);
        customViewBig.setOnClickPendingIntent(R.id.notification_setting, piDeepLink);

        // Channels exist only from API 26. Both branches read the same id from the
        // fcm_defaultSenderId string and both pick the expanded layout, so only channel setup
        // differs.
        if (Build.VERSION.SDK_INT >= 26) {
            CHANNEL_ID = context.getResources().getString(app.pnd.adshandler.R.string.fcm_defaultSenderId);
            NotificationChannel notificationChannel = NotificationFactory.createDefaultChannel(CHANNEL_ID);


            // The channel goes through showOnLockscreen before it is registered, because the
            // system keeps most of a channel's settings as first registered.
            ReminderNotificationUtils.showOnLockscreen(notificationChannel);
            notificationManager.createNotificationChannel(notificationChannel);
            remoteViews = customViewBig;
        } else {
            remoteViews = customViewBig;
            CHANNEL_ID = context.getResources().getString(app.pnd.adshandler.R.string.fcm_defaultSenderId);
        }

        NotificationCompat.Builder ncBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);

        // Auto-cancel removes the alert once its content is tapped.
        ncBuilder.setAutoCancel(true);
        ncBuilder.setContentTitle(context.getResources().getString(R.string.app_name));
        ncBuilder.setCustomContentView(customView);
        ncBuilder.setCustomBigContentView(remoteViews);


        ncBuilder.setSmallIcon(app.pnd.adshandler.R.drawable.status_app_icon);
        Notification notification = ncBuilder.build();
        // The fixed id 1 makes each call replace the previous new-status alert instead of stacking
        // another one.
        notificationManager.notify(notId, notification);
    }

    /**
     * The ongoing notification of the status services (MyFirst to MyFourth): a foreground service needs one, in a
     * channel, with an icon.
     */
    public static Notification serviceNotification(Context context) {
        // The one string serves as channel id, visible channel name and body text.
        String channelId = context.getString(R.string.status_service_channel);
        if (Build.VERSION.SDK_INT >= 26) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                    .createNotificationChannel(NotificationFactory.createChannel(channelId, channelId));
        }
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(app.pnd.adshandler.R.drawable.status_app_icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(channelId)
                .build();
    }
}
