/*
 * Starts two background services and then makes sure a repeating alarm exists that sends a
 * broadcast to StatusCalculation. If a matching PendingIntent already exists, the alarm is taken
 * to be scheduled, so repeated broadcasts do not stack alarms. The repeat interval is read from
 * stored preferences and defaults to three hours.
 */
package com.valtetor.unseen.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.valtetor.unseen.service.ChatService;
import com.valtetor.unseen.service.MediaDetectorService;
import com.valtetor.unseen.whatsappstatus.helper.MediaPreferences;

public class BootCompletedReceiver extends BroadcastReceiver {
    public MediaPreferences preferences;

    @Override
    public final void onReceive(Context context, Intent intent) {
        preferences = new MediaPreferences(context);
        // Starting a service from the background can throw IllegalStateException on newer Android
        // versions. It is caught here so the alarm setup below still runs.
        try {
            context.startService(new Intent(context, MediaDetectorService.class));
            context.startService(new Intent(context, ChatService.class));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        Intent alarmIntent = new Intent(context, StatusCalculation.class);
        int you = Build.VERSION.SDK_INT;
        PendingIntent pending = null;
        // Only look up an existing alarm intent here, without creating one
        if (you >= 31) {
            // FLAG_NO_CREATE makes getBroadcast return null when no matching PendingIntent exists,
            // and from API 31 an explicit mutability flag is required.
            pending = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_NO_CREATE);
        } else {
            pending = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_NO_CREATE);
        }

        // The PendingIntent is created and the alarm scheduled only when the lookup above found
        // none.
        if (pending == null) {
            if (you >= 31) {
                pending = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_MUTABLE);
            } else {
                pending = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (manager != null) {
                long firstAlarmTime = System.currentTimeMillis();
                // The default is 1000*60*60*3 = 10,800,000 ms, which is three hours. With RTC the
                // alarm does not wake the device, and since the first trigger time is now it fires
                // at once.
                long repeatInterval = preferences.sharedPreferences.getLong("notificationtime", 1000L * 60 * 60 * 3);
                manager.setRepeating(AlarmManager.RTC, firstAlarmTime, repeatInterval, pending);
            }
        }
    }

}
