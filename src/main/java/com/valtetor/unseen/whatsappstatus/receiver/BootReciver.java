/*
 * Handles the boot broadcast by reading a stored position from MediaPreferences and making sure
 * the one service that matches it is running. Positions 0 to 3 map in order to MyFirst, MySecond,
 * MyThird and MyFourth. When isServiceRunning does not find the matching service, the branch
 * writes the position back, stops the other three services and starts the matching one. On API 26
 * and later the start goes through ReminderNotificationUtils; on older versions it uses
 * startService. A stored position outside 0 to 3 starts and stops nothing.
 */
package com.valtetor.unseen.whatsappstatus.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.valtetor.unseen.whatsappstatus.helper.MediaPreferences;
import com.valtetor.unseen.whatsappstatus.services.MyFirst;
import com.valtetor.unseen.whatsappstatus.services.MyFourth;
import com.valtetor.unseen.whatsappstatus.services.MySecond;
import com.valtetor.unseen.whatsappstatus.services.MyThird;

import engine.app.selfnotification.ReminderNotificationUtils;

public class BootReciver extends BroadcastReceiver {
    /**
     * Created again on every boot broadcast, so it holds no state between broadcasts.
     */
    public MediaPreferences mediaPreferences;
    @Override
    public final void onReceive(Context context, Intent intent) {
        System.out.println("boot receiver ");
        // The intent must carry an action, because getAction() is dereferenced directly. The
        // comparison ignores case, and every other action falls through without any work.
        if (intent.getAction().equalsIgnoreCase("android.intent.action.BOOT_COMPLETED")) {
            mediaPreferences = new MediaPreferences(context);
            System.out.println("i am inside this boot");
            // This runs before the position checks and starts MyFirst only when position 0 is
            // stored.
            if (mediaPreferences.getPosition() == 0) {
                context.startService(new Intent(context, MyFirst.class));
            }
            if (mediaPreferences.getPosition() == 0) {
                // The check is made right after the earlier startService call for position 0, so
                // its result depends on whether the platform already lists MyFirst as running.
                boolean isServiceRunning = BootReciver.isServiceRunning(context, MyFirst.class);
                if (!isServiceRunning) {
                    // Writes back the position that was just read, 0, and commits it
                    // synchronously, so the value is saved before any service starts.
                    SharedPreferences.Editor editor = mediaPreferences.editor;
                    editor.putInt("_position_", 0);
                    editor.commit();
                    // Stopping the other three services leaves MyFirst as the only one of the four
                    // that this receiver keeps alive for position 0.
                    context.stopService(new Intent(context, MySecond.class));
                    context.stopService(new Intent(context, MyThird.class));
                    context.stopService(new Intent(context, MyFourth.class));
                    // API 26 is where the branch switches from a plain startService call to
                    // ReminderNotificationUtils.launchReminderService. The same switch appears in
                    // every position branch.
                    if (Build.VERSION.SDK_INT >= 26) {
                        ReminderNotificationUtils.launchReminderService(context, new Intent(context, MyFirst.class));
                        System.out.println(" i m heree serviecsstart with oreo");
                    } else {
                        context.startService(new Intent(context, MyFirst.class));
                        System.out.println(" i m heree serviecsstart with below oreo");
                    }
                }
                // This log line sits outside the restart check, so it prints for position 0
                // whether or not a restart happened. In the branches for positions 1 to 3 it
                // prints only after a restart.
                System.out.println("my open services " + isServiceRunning);
            } else if (mediaPreferences.getPosition() == 1) {
                boolean isServiceRunning2 = BootReciver.isServiceRunning(context, MySecond.class);
                if (!isServiceRunning2) {
                    SharedPreferences.Editor editor = mediaPreferences.editor;
                    editor.putInt("_position_", 1);
                    editor.commit();
                    context.stopService(new Intent(context, MyFirst.class));
                    context.stopService(new Intent(context, MyThird.class));
                    context.stopService(new Intent(context, MyFourth.class));
                    if (Build.VERSION.SDK_INT >= 26) {
                        ReminderNotificationUtils.launchReminderService(context, new Intent(context, MySecond.class));
                        System.out.println(" i m heree serviecsstart with oreo");
                    } else {
                        context.startService(new Intent(context, MySecond.class));
                        System.out.println(" i m heree serviecsstart with below oreo");
                    }
                    System.out.println("my open services2 " + isServiceRunning2);
                }
            } else if (mediaPreferences.getPosition() == 2) {
                boolean isServiceRunning3 = BootReciver.isServiceRunning(context, MyThird.class);
                if (!isServiceRunning3) {
                    SharedPreferences.Editor editor = mediaPreferences.editor;
                    editor.putInt("_position_", 2);
                    editor.commit();
                    context.stopService(new Intent(context, MySecond.class));
                    context.stopService(new Intent(context, MyFirst.class));
                    context.stopService(new Intent(context, MyFourth.class));
                    if (Build.VERSION.SDK_INT >= 26) {
                        ReminderNotificationUtils.launchReminderService(context, new Intent(context, MyThird.class));
                        System.out.println(" i m heree serviecsstart with oreo");
                    } else {
                        context.startService(new Intent(context, MyThird.class));
                        System.out.println(" i m heree serviecsstart with below oreo");
                    }
                    System.out.println("my open services3 " + isServiceRunning3);
                }
            } else if (mediaPreferences.getPosition() == 3) {
                boolean isServiceRunning4 = BootReciver.isServiceRunning(context, MyFourth.class);
                if (!isServiceRunning4) {
                    SharedPreferences.Editor editor = mediaPreferences.editor;
                    editor.putInt("_position_", 3);
                    editor.commit();
                    context.stopService(new Intent(context, MyFirst.class));
                    context.stopService(new Intent(context, MyThird.class));
                    context.stopService(new Intent(context, MySecond.class));
                    if (Build.VERSION.SDK_INT >= 26) {
                        ReminderNotificationUtils.launchReminderService(context, new Intent(context, MyFourth.class));
                        System.out.println(" i m heree serviecsstart with oreo");
                    } else {
                        context.startService(new Intent(context, MyFourth.class));
                        System.out.println(" i m heree serviecsstart with below oreo");
                    }
                    System.out.println("my open services4 " + isServiceRunning4);
                }
            }
        }
    }
    /**
     * Asks ActivityManager ("activity" is the ACTIVITY_SERVICE name) for up to Integer.MAX_VALUE
     * running services. It returns true at the first entry whose fully qualified class name equals
     * serviceClass.getName(), and false for an empty list. On API 26 and later the platform
     * reports only the caller's own services, which covers the four services checked here.
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        for (ActivityManager.RunningServiceInfo runningServiceInfo : ((ActivityManager) context.getSystemService("activity")).getRunningServices(Integer.MAX_VALUE)){
            if (serviceClass.getName().equals(runningServiceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
