/*
 * A started service that, on API 26 and later, runs in the foreground. When the saved notification
 * interval is 2, it schedules a twelve-hour repeating task. That task counts recent .jpg files in
 * the legacy statuses directory and posts a notification showing the newest image and the count.
 * An inner ContentObserver class queries MediaStore for the latest added image and posts an
 * expandable picture notification that opens FileViewActivity. onStartCommand creates the
 * preferences and timer fields that the inner classes use, so a start command must come before
 * either of them runs.
 */
package com.valtetor.unseen.whatsappstatus.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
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
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The fields are per instance, except globalTimer, which is static and shared across every
 * instance in the process.
 */
public class MyThird extends Service {
    /**
     * This Timer is cancelled and recreated on each start command. Its task runs on the Timer's
     * background thread.
     */
    public Timer timer;
    /**
     * Foreground notification id. The picture notifications post under id 0 instead.
     */
    public final int notificationId = 1;
    public Handler handler;
    public MediaPreferences preferences;
    /**
     * Shared by all instances of this class. After onDestroy cancels it, java.util.Timer accepts
     * no new tasks on it.
     */
    public static final Timer globalTimer = new Timer();

    public MyThird() {
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // startForeground is called only on API 26 and later, with id 1 and the notification from
        // NotificationValue.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            //Creating Notification for the Foreground Service

            Notification notification = NotificationValue.serviceNotification(this);

            super.startForeground(notificationId, notification);
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not offered. The service works only through start commands.
        return null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (globalTimer != null) {
            System.out.println("my timer is here " + globalTimer);
        }
        // Calling cancel on an already-cancelled Timer does nothing, so repeated destroys are
        // harmless.
        globalTimer.cancel();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // This is created on every start command and read by both inner classes. Before the first
        // start, it is null.
        preferences = new MediaPreferences(getApplicationContext());
        // The Handler is tied to the Looper of the thread running onStartCommand, which is the
        // main thread.
        handler = new Handler();
        new ImageObserver(handler);

        System.out.println("LocalHost 001 " + preferences.getLocalHost());
        // Each start command cancels the previous Timer and stores a fresh one in this field.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();

        // Interval code 2 selects the twelve-hour schedule. Other values leave the fresh timer
        // empty.
        if (preferences.getNotificationInterval() == 2) {
            // 12 * 60 * 60 * 1000 = 43,200,000 ms, still within int range. The first run waits one
            // full period.
            timer.scheduleAtFixedRate(new NotificationTimer(), 12 * 60 * 60 * 1000, 12 * 60 * 60 * 1000);
        }
        // START_STICKY lets the system restart the service with a null intent. The intent is not
        // used here.
        return START_STICKY;
    }

    /**
     * Orders by date_added descending and reads only the first row, so the result is the newest
     * image. It returns null when the cursor is empty. The service argument is needed to create
     * the inner TargetFile.
     */
    public static TargetFile queryLatestFile(MyThird mySecond, Context context, Uri uri) {
        TargetFile targetFile = null;

        // With a null projection all columns come back. getColumnIndexOrThrow throws if one of the
        // named columns is missing.
        Cursor query = context.getContentResolver().query(uri, null, null, null, "date_added DESC");
        while (true) {
            if (!query.moveToNext()) {
                break;
            }
            String string = query.getString(query.getColumnIndexOrThrow("_data"));
            String strTmp = query.getString(query.getColumnIndexOrThrow("mime_type"));
            File file = new File(string);
            targetFile = mySecond.new TargetFile();
            targetFile.file = file;

            // The loop exits after the first row, so at most one file is read.
            break;
        }
        query.close();
        return targetFile;
    }


    /**
     * Inner class, so creating it needs a service instance.
     */
    public class TargetFile {
        public File file;
    }


    public class ImageObserver extends ContentObserver {

        public ImageObserver(Handler handler) {
            super(handler);
        }

        /**
         * Every exception, including the one when no image is returned, is caught below, and then
         * nothing is posted.
         */
        @Override
        public final void onChange(boolean selfChange) {
            super.onChange(selfChange);

            try {
                // The enabled flag is read fresh on every change callback.
                if (preferences.isNotificationEnabled()) {
                    TargetFile targetFile = queryLatestFile(MyThird.this, getApplicationContext(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    File file1 = targetFile.file;
                    File file = new File(file1.getPath());
                    Date date = new Date(file.lastModified());

                    // Case-sensitive substring match on the full path. Any other image is ignored.
                    if (file1.getPath().contains("WhatsApp")) {
                        String name = file1.getName();

                        Bitmap bitmap = TrackerConstant.ImageUtils.getInstance().decodeScaledBitmap(file1.getPath());
                        // The path is saved before the notification is built, so a failure
                        // afterwards still leaves it stored.
                        preferences.setLastStatusPath(file1.getPath());
                        Intent intent = new Intent(getApplicationContext(), FileViewActivity.class);
                        intent.addCategory(getPackageName());
                        intent.putExtra("bucketName", file.getPath());
                        // The PendingIntent below has request code 0 and FLAG_UPDATE_CURRENT, so a
                        // newer notification overwrites these extras. FLAG_IMMUTABLE is required
                        // from API 31.
                        intent.putExtra("noti_boolean", true);
                        // Create a PendingIntent to open your activity when the notification is tapped
                        PendingIntent pendingIntent = PendingIntent.getActivity(
                                getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                        // Create an expanded content view for the notification
                        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle()
                                .bigPicture(bitmap);

                        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), getString(R.string.status_service_channel))
                                .setAutoCancel(true)
                                .setContentIntent(pendingIntent)
                                .setContentTitle(name)
                                .setContentText("Touch to view")
                                .setStyle(bigPictureStyle);

                        notificationBuilder.build();

                        // The small icon is required for Android to post the notification, so it
                        // must be set before the final build below.
                        notificationBuilder.setSmallIcon(R.drawable.status_app_icon);

                        // Show the notification

                        NotificationManager notificationManager =
                                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        // Posting under id 0 replaces any earlier picture notification.
                        notificationManager.notify(0, notificationBuilder.build());
                    }
                }
            } catch (Exception e) {
                // Any failure while building the notification is ignored
            }
        }
    }

    /**
     * Posts its work from the Timer thread to the main Looper, so the scan and the notification
     * run on the main thread.
     */
    public class NotificationTimer extends TimerTask {
        @Override
        public final void run() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {

                                // First pass: count .jpg files changed within the last twelve
                                // hours. This is the number shown in the notification.
                                List<File> mFiles = new ArrayList<>();

                                File[] files = new File(AppUtils.legacyStatusesDir).listFiles();
                                if (files != null) {
                                    System.out.println("1100 logs check service 3");
                                }
                                // A null listing means the directory is absent or unreadable, so
                                // this run ends early.
                                if (files == null) {
                                    return;
                                }
                                for (File file : files) {
                                    // The path suffix check is case-sensitive. The interval is
                                    // checked again so that changing the setting stops matches.
                                    // Example: a file changed 11 hours ago is counted, one changed
                                    // 13 hours ago is not.
                                    if (file.exists() && file.getAbsolutePath().endsWith(".jpg") && preferences.getNotificationInterval() == 2) {
                                        // Calculate the time 12 hours ago
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.add(Calendar.HOUR, -12);
                                        Date twentyFourHoursAgo = calendar.getTime();
                                        Date fileDate = new Date(file.lastModified());
                                        if(fileDate.after(twentyFourHoursAgo))

                                            mFiles.add(file);
                                    }
                                }
                                if (mFiles.size() > 0) {
                                    System.out.println("1100 logs check service 3 final size "+mFiles.size());

                                    // A one-element array holds the largest timestamp seen so far.
                                    final long[] maxTimestamp = {Long.MIN_VALUE};

// Directory containing files
                                    File[] mList = new File(AppUtils.legacyStatusesDir).listFiles();
                                    // Built from a second directory listing. It keeps .jpg or .JPG
                                    // files changed within 24 hours and is used only to choose the
                                    // image.
                                    List<File> mFile = new ArrayList<>();
                                    if (mList != null) {
                                        for (File file : mList) {
                                            // Calculate the time 24 hours ago
                                            Date currentDate = new Date();
                                            Calendar calendar = Calendar.getInstance();
                                            calendar.setTime(currentDate);
                                            calendar.add(Calendar.HOUR, -24);
                                            Date twentyFourHoursAgo = calendar.getTime();

                                            // Check if file's last modified date is after 24 hours ago
                                            Date fileDate = new Date(file.lastModified());
                                            // Example: 20 hours old passes, 25 hours old does not.
                                            if (fileDate.after(twentyFourHoursAgo)) {
                                                // Add file to the list if it meets the criteria
                                                if (file.getName().endsWith(".jpg") || file.getName().endsWith(".JPG")) {
                                                    // File.equals compares paths, so no path appears
                                                    // twice.
                                                    if(!mFile.contains(file))
                                                    mFile.add(file);
                                                }
                                            }
                                        }

                                        System.out.println("my in file size112a "+mFile.size());
                                    }

                                    // Pick the most recently modified file
                                    File latestFile = null;
                                    for (File file : mFile) {
                                        // Strictly greater than, so on equal timestamps the
                                        // earlier-listed file wins.
                                        if (file.lastModified() > maxTimestamp[0]) {
                                            maxTimestamp[0] = file.lastModified();
                                            System.out.println("my in file size112b "+maxTimestamp[0]);
                                            latestFile = file;
                                        }
                                    }
                                    // A file counted in the twelve-hour pass also meets this
                                    // 24-hour .jpg test, so in that case latestFile is set here.
                                    System.out.println("my in file size112c "+latestFile.length());

                                        if (preferences.isNotificationEnabled()) {
                                            // The picture comes from the newest 24-hour file. The
                                            // count passed is the twelve-hour total.
                                            NotificationValue.showNewStatusNotification(
                                                    MyThird.this.getApplicationContext(),
                                                    BitmapFactory.decodeFile(latestFile.getAbsolutePath()),
                                                    latestFile.getPath(),
                                                    mFiles.size());
                                        }
                                    }
                                }
                });

        }
    }

    /**
     * Raw Comparator that orders Files from oldest to newest by last-modified time. Example: 3000
     * against 1000 gives a positive result. Non-File arguments throw ClassCastException.
     */
    public class Compare implements Comparator {
        @Override
        public final int compare(Object firstFile, Object secondFile) {

            return ((Long) ((File) firstFile).lastModified()).compareTo(((Long) ((File) secondFile).lastModified()));
        }
    }
}
