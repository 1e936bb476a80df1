/*
 * On each alarm broadcast it scans a status folder for .jpg files modified within the last three
 * hours. If any are found and notifications are enabled, it posts a notification with the newest
 * image from the last 24 hours and the count of recent files. onReceive first stores the context,
 * preferences and handler in fields, which the inner classes then read through the outer instance.
 * ImageObserver reacts to media store changes: it gets the newest image through queryLatestFile
 * and posts its own big-picture notification. TargetFile only wraps the File that query returns.
 */
package com.valtetor.unseen.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.app.NotificationCompat;

import app.pnd.adshandler.R;

import com.valtetor.unseen.whatsappstatus.AppUtils;
import com.valtetor.unseen.whatsappstatus.activity.FileViewActivity;
import com.valtetor.unseen.whatsappstatus.helper.MediaPreferences;
import com.valtetor.unseen.whatsappstatus.helper.NotificationValue;
import com.valtetor.unseen.whatsappstatus.mediatracker.TrackerConstant;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimerTask;

public class StatusCalculation extends BroadcastReceiver {

    /**
     * Assigned at the start of onReceive; ImageObserver reads these through
     * StatusCalculation.this, so it depends on onReceive having run first.
     */
    public Context context;
    public MediaPreferences preferences;
    /**
     * The status check mode for which the three-hour filter runs; with any other mode no file is
     * collected and no notification is shown.
     */
    public static final int DEFAULT_VALUE = 0;
    public Handler handler;

    /**
     * Sorts the query by DATE_ADDED descending, so the first row is the newest entry. Returns a
     * TargetFile for that row's DATA path, or null when the cursor is empty. The outer instance is
     * passed in because TargetFile is an inner class and needs an enclosing object.
     */
    public static TargetFile queryLatestFile(StatusCalculation statusCalculation, Context context, Uri uri) {
        String path;
        TargetFile targetFile = null;
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, MediaStore.Files.FileColumns.DATE_ADDED + " DESC");

        if (cursor.moveToNext()) {
            path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE));
            File file = new File(path);
            targetFile = statusCalculation.new TargetFile(file);
        }
        cursor.close();
        return targetFile;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.context = context;
        this.preferences = new MediaPreferences(context);
        // A Handler built with no arguments binds to the current thread's looper, which for a
        // receiver callback is the main thread.
        this.handler = new Handler();
        new ImageObserver(handler);
        System.out.println("0912 Settings LocalHost 001 " + preferences.getSettingsValue());
        ArrayList<File> files = new ArrayList<>();
        // listFiles returns null when the directory is missing or unreadable, and in that case the
        // method does nothing.
        File[] listFiles = new File(AppUtils.legacyStatusesDir).listFiles();
        if (listFiles != null) {
            System.out.println("1100 logs check service 1");
            for (int i = 0; i < listFiles.length; i++) {
                File file = listFiles[i];
                // This pass accepts only the lowercase .jpg suffix; the 24-hour pass below also
                // accepts .JPG.
                if (file.exists() && file.getAbsolutePath().endsWith(".jpg")) {
                    // The cutoff is recomputed for each file as now minus three hours. For
                    // example, at 15:00 a file modified at 12:30 counts and one modified at 11:50
                    // does not.
                    if (preferences.getStatusCheckMode() == DEFAULT_VALUE) {
                        Calendar calendar = Calendar.getInstance();
                        int hour = 3;
                        calendar.add(Calendar.HOUR, -hour);
                        Date date = calendar.getTime();
                        Date lastModDate = new Date(file.lastModified());
                        if (lastModDate.after(date)) {
                            files.add(file);
                        }
                    }
                }
            }

            // The size of files decides whether to notify and is passed on as the count. The image
            // shown comes from a second listing with a wider 24-hour window.
            if (files.size() > 0) {
                System.out.println("0912 logs check service 1 final size " + files.size() + "  " + preferences.isNotificationEnabled());
                // Every file collected above (lowercase .jpg, under three hours old) also passes
                // this 24-hour filter, so imageList normally holds at least those files.
                File[] latestStatusImage = new File(AppUtils.legacyStatusesDir).listFiles();
                ArrayList<File> imageList = new ArrayList<>();
                if (latestStatusImage != null) {
                    int length = latestStatusImage.length;
                    for (int i = 0; i < length; i++) {
                        File listFile = latestStatusImage[i];
                        Date nowDate = new Date();
                        int hour = 24;
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(nowDate);
                        calendar.add(Calendar.HOUR, -hour);
                        Date date = calendar.getTime();
                        Date lastModDate = new Date(listFile.lastModified());
                        if (lastModDate.after(date)) {
                            if (listFile.getName().endsWith(".jpg") || listFile.getName().endsWith(".JPG")) {
                                // listFiles returns each entry once, so this check only guards
                                // against adding the same file twice.
                                if (!imageList.contains(listFile)) {
                                    imageList.add(listFile);
                                }
                            }
                        }
                    }
                    System.out.println("my in file size112a " + imageList.size());
                }
                // Find the most recently modified image
                File file = null;
                // Starting at Long.MIN_VALUE means the first file is always taken. The strict >
                // keeps the earliest-listed file when timestamps tie.
                long max = Long.MIN_VALUE;
                for (File listFile2 : imageList) {
                    if (listFile2.lastModified() > max) {
                        long lastModified = listFile2.lastModified();
                        max = lastModified;
                        System.out.println("my in file size112b " + max);
                        file = listFile2;
                    }
                }
                System.out.println("my in file size112c " + file.length());
                boolean notificationsEnabled = preferences.isNotificationEnabled();
                if (notificationsEnabled) {
                    // The bitmap is decoded at full size from the newest file; its path and the
                    // three-hour count go to the notification helper.
                    NotificationValue.showNewStatusNotification(StatusCalculation.this.context, BitmapFactory.decodeFile(file.getAbsolutePath()), file.getPath(), files.size());
                }
            }
        }
    }

    /**
     * Posts its work to the main thread's looper, so it runs there rather than on the Timer's
     * thread.
     */
    public class NotificationTimer extends TimerTask {
        @Override
        public final void run() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    throw new NullPointerException();
                }
            });
        }
    }

    /**
     * A ContentObserver whose onChange callbacks are delivered on the handler passed to the
     * constructor.
     */
    public class ImageObserver extends ContentObserver {

        public ImageObserver(Handler handler) {
            super(handler);

        }

        @Override
        public final void onChange(boolean selfChange) {
            super.onChange(selfChange);
            try {
                boolean notificationsEnabled = preferences.isNotificationEnabled();
                if (notificationsEnabled) {
                    StatusCalculation statusCalculation = StatusCalculation.this;
                    Context context = StatusCalculation.this.context;
                    File file = queryLatestFile(statusCalculation, context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).file;
                    new Date(new File(file.getPath()).lastModified());
                    if (file.getPath().contains("WhatsApp")) {
                        String nameOfImage = file.getName();
                        final Bitmap mBitmap = TrackerConstant.ImageUtils.getInstance().decodeScaledBitmap(file.getPath());
                        // The path is saved as the last status before the notification is built.
                        preferences.setLastStatusPath(file.getPath());
                        Intent clickNotificationIntent = new Intent(StatusCalculation.this.context, FileViewActivity.class);
                        // The extras tell FileViewActivity which file to open and that it was
                        // opened from a notification.
                        clickNotificationIntent.addCategory(context.getPackageName());
                        clickNotificationIntent.putExtra("bucketName", file.getPath());
                        clickNotificationIntent.putExtra("noti_boolean", true);

                        // Request code 0 with FLAG_UPDATE_CURRENT means every new notification
                        // overwrites the extras of the same PendingIntent, so an older
                        // notification opens the latest path.
                        PendingIntent pendingIntent = PendingIntent.getActivity(
                                StatusCalculation.this.context,
                                0,
                                clickNotificationIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT
                        );
                        // The notify call below uses id 0, so each new image replaces the previous
                        // notification instead of adding another.
                        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
                        style.bigPicture(mBitmap);

                        NotificationCompat.Builder builder = new NotificationCompat.Builder(StatusCalculation.this.context, (String) null);
                        builder.setAutoCancel(true);
                        builder.setContentIntent(pendingIntent);
                        builder.setContentTitle(nameOfImage);
                        builder.setContentText("Touch to view");
                        builder.setStyle(style);
                        builder.build();
                        builder.setSmallIcon(R.drawable.status_app_icon);
                        ((NotificationManager) StatusCalculation.this.context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, builder.build());
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Inner (non-static) class, so instances are created through an outer StatusCalculation, as
     * queryLatestFile does.
     */
    public class TargetFile {
        public File file;

        public TargetFile (File file) {
            this.file = file;
        }
    }
}
