/*
 * A started service that, on API 26 and later, runs in the foreground. When the saved notification
 * interval is 1, it also schedules a six-hour repeating task. That task scans the legacy statuses
 * directory for recent .jpg files and posts a summary notification built from the newest one. An
 * inner ContentObserver class, when notified, asks MediaStore for the most recently added image
 * and posts an expandable picture notification that opens FileViewActivity. onStartCommand sets
 * the preferences and timer fields, and the inner classes read them, so the observer and the timer
 * task rely on a start command having run first.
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
 * Each instance keeps its own preferences, handler and timer. The static globalTimer is shared by
 * every instance in the process.
 */
public class MySecond extends Service {
    /**
     * This Timer is replaced on every start command. Its scheduled NotificationTimer runs on the
     * Timer's own background thread.
     */
    public Timer timer;
    /**
     * This id is used for the foreground notification. It is kept separate from id 0, which the
     * image notifications use.
     */
    public final int notificationId = 1;
    public Handler handler;
    public MediaPreferences preferences;
    /**
     * Static, so it is shared by all instances of this service. Once onDestroy cancels it, a
     * cancelled java.util.Timer rejects any further scheduling.
     */
    public static final Timer globalTimer = new Timer();

    public MySecond() {
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // startForeground is called only on API 26 (O) and later, with id 1 and the services'
        // notification (a channel and an icon, which a foreground service needs).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            //Creating Notification for the Foreground Service

            Notification notification = NotificationValue.serviceNotification(this);

            super.startForeground(notificationId, notification);
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind. The service runs only through start commands.
        return null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (globalTimer != null) {
            System.out.println("my timer is here " + globalTimer);
        }
        // Timer.cancel may be called more than once, so cancelling again on a later destroy does
        // not throw.
        globalTimer.cancel();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // The inner observer and the timer task read this field. It is created here rather than in
        // onCreate, so it exists only after the first start command.
        preferences = new MediaPreferences(getApplicationContext());
        // The no-argument Handler binds to the calling thread's Looper. Start commands arrive on
        // the main thread, so observer callbacks are delivered there.
        handler = new Handler();
        new ImageObserver(handler);

        System.out.println("LocalHost 001 " + preferences.getLocalHost());
        // Each start command cancels the previous Timer and stores a fresh one in this field.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();

        // Interval code 1 selects the six-hour schedule. For any other value the new timer is left
        // with no task.
        if (preferences.getNotificationInterval() == 1) {
            // 6 * 60 * 60 * 1000 = 21,600,000 ms, which fits in an int. The first run comes after
            // one full period, not immediately.
            timer.scheduleAtFixedRate(new NotificationTimer(), 6 * 60 * 60 * 1000, 6 * 60 * 60 * 1000);
        }
        // START_STICKY asks the system to recreate the service after it is killed. The intent may
        // then be null, which this method never reads.
        return START_STICKY;
    }

    /**
     * Sorting by date_added descending and keeping only the first row gives the newest entry. An
     * empty cursor returns null. The service instance is needed because TargetFile is an inner
     * class and needs an enclosing object.
     */
    public static TargetFile queryLatestFile(MySecond mySecond, Context context, Uri uri) {
        TargetFile targetFile = null;

        // A null projection returns every column. The needed columns are then looked up by name,
        // so a missing one throws IllegalArgumentException.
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

            // Only the first, newest row is needed, so the loop stops after one pass.
            break;
        }
        query.close();
        return targetFile;
    }


    /**
     * Non-static holder, so each instance is tied to the service that created it.
     */
    public class TargetFile {
        public File file;
    }


    public class ImageObserver extends ContentObserver {

        public ImageObserver(Handler handler) {
            super(handler);
        }

        /**
         * Runs on the Handler's thread. Any exception, including the one thrown when the query
         * finds no image, is swallowed by the catch below, and then no notification is shown.
         */
        @Override
        public final void onChange(boolean selfChange) {
            super.onChange(selfChange);

            try {
                // The user's switch is checked on every change, so turning notifications off takes
                // effect without restarting the service.
                if (preferences.isNotificationEnabled()) {
                    TargetFile targetFile = queryLatestFile(MySecond.this, getApplicationContext(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    File file1 = targetFile.file;
                    File file = new File(file1.getPath());
                    Date date = new Date(file.lastModified());

                    // This is a plain case-sensitive substring test on the full path. Images from
                    // any other location are ignored.
                    if (file1.getPath().contains("WhatsApp")) {
                        String name = file1.getName();

                        Bitmap bitmap = TrackerConstant.ImageUtils.getInstance().decodeScaledBitmap(file1.getPath());
                        // Stores the path before the notification is built, so it is saved even if
                        // a later step throws.
                        preferences.setLastStatusPath(file1.getPath());
                        Intent intent = new Intent(getApplicationContext(), FileViewActivity.class);
                        intent.addCategory(getPackageName());
                        intent.putExtra("bucketName", file.getPath());
                        // The PendingIntent below uses request code 0 and FLAG_UPDATE_CURRENT.
                        // Each new notification therefore updates the extras of the same
                        // PendingIntent instead of creating a new one. FLAG_IMMUTABLE is required
                        // from API 31.
                        intent.putExtra("noti_boolean", true);
                        // Create a PendingIntent to open your activity when the notification is tapped
                        PendingIntent pendingIntent = PendingIntent.getActivity(
                                getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                        // Big picture when notification expands
                        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle()
                                .bigPicture(bitmap);

                        // Create a custom notification with the image and description
                        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), getString(R.string.status_service_channel))
                                .setAutoCancel(true)
                                .setContentIntent(pendingIntent)
                                .setContentTitle(name)
                                .setContentText("Touch to view")
                                .setStyle(bigPictureStyle);

                        notificationBuilder.build();

                        // The small icon is set before the final build below. Android refuses to
                        // post a notification that has no small icon.
                        notificationBuilder.setSmallIcon(R.drawable.status_app_icon);

                        // Show the notification

                        NotificationManager notificationManager =
                                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        // Id 0 is reused, so each new image replaces the previous image
                        // notification instead of stacking.
                        notificationManager.notify(0, notificationBuilder.build());
                    }
                }
            } catch (Exception e) {
                // Any failure while building the notification is ignored
            }
        }
    }


    /**
     * Runs on the Timer thread, but posts its work to the main Looper. File scanning and the
     * notification call therefore happen on the main thread.
     */
    public class NotificationTimer extends TimerTask {
        @Override
        public final void run() {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {

                                // First pass: count the .jpg files changed in the last six hours.
                                // This count is what the notification reports.
                                List<File> mFiles = new ArrayList<>();
                                System.out.println("akdhasdhjaskdm");
                                File[] files = new File(AppUtils.legacyStatusesDir).listFiles();
                                if (files != null) {
                                    System.out.println("1100 logs check service 2");
                                }
                                // listFiles returns null when the directory is missing or
                                // unreadable. In that case the task does nothing until the next
                                // period.
                                if (files == null) {
                                    return;
                                }
                                for (File file : files) {
                                    // endsWith on the path is case-sensitive here. The interval is
                                    // checked again so that a preference change after scheduling
                                    // stops counting. Example: a file changed 5 hours ago is
                                    // counted, one changed 7 hours ago is not.
                                    if (file.exists() && file.getAbsolutePath().endsWith(".jpg") && preferences.getNotificationInterval() == 1) {
                                        // Calculate the time 6 hours ago
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.add(Calendar.HOUR, -6);
                                        Date twentyFourHoursAgo = calendar.getTime();
                                        Date fileDate = new Date(file.lastModified());
                                        if(fileDate.after(twentyFourHoursAgo))
                                            mFiles.add(file);
                                    }
                                }
                                if (mFiles.size() > 0) {
                                    System.out.println("1100 logs check service 2 final size "+mFiles.size());

                                    // A one-element array holds the running maximum timestamp.
                                    final long[] maxTimestamp = {Long.MIN_VALUE};

                                    // Directory containing files
                                    File[] mList = new File(AppUtils.legacyStatusesDir).listFiles();
                                        // Second pass, over a fresh listing. It keeps .jpg or .JPG
                                        // files changed in the last 24 hours, and only this list
                                        // is used to choose the image.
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
                                                // Example: a file changed 20 hours ago is kept, one
                                                // changed 30 hours ago is skipped.
                                                if (fileDate.after(twentyFourHoursAgo)) {
                                                    // Add file to the list if it meets the criteria
                                                    if (file.getName().endsWith(".jpg") || file.getName().endsWith(".JPG")) {
                                                        // contains compares by File.equals, which compares
                                                        // paths, so each path is added at most once.
                                                        if(!mFile.contains(file)) {
                                                            mFile.add(file);
                                                        }
                                                    }
                                                }
                                            }
                                            System.out.println("my in file size112a "+mFile.size());
                                        }
                                    // Pick the most recently modified file
                                    File latestFile = null;
                                    // The comparison is strictly greater than. On a tie, the file
                                    // that came first in the listing is kept.
                                    for (File file : mFile) {
                                        if (file.lastModified() > maxTimestamp[0]) {
                                            maxTimestamp[0] = file.lastModified();
                                            System.out.println("my in file size112b "+maxTimestamp[0]);
                                            latestFile = file;
                                        }
                                    }
                                    // Any file counted in the six-hour pass also passes this
                                    // 24-hour .jpg test, so in that case latestFile has been set
                                    // by this point.
                                    System.out.println("my in file size112c "+latestFile.length());

                                        if (preferences.isNotificationEnabled()) {
                                            // The image is the newest file from the 24-hour list.
                                            // The count passed is the six-hour count from the
                                            // first pass.
                                            NotificationValue.showNewStatusNotification(
                                                    MySecond.this.getApplicationContext(),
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
     * A raw Comparator that orders Files by last-modified time, oldest first. Example: 1000
     * against 2000 gives a negative result. Passing anything that is not a File throws
     * ClassCastException.
     */
    public class Compare implements Comparator {
        @Override
        public final int compare(Object firstFile, Object secondFile) {

            return ((Long) ((File) firstFile).lastModified()).compareTo(((Long) ((File) secondFile).lastModified()));
        }
    }
}
