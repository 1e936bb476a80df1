/*
 * A service for stored position 3, built like MyFirst but on a daily cycle. Each start command
 * rebuilds preferences and the Handler, builds an ImageObserver and, for position 3, schedules
 * NotificationTimer every 24 hours in a new Timer. NotificationTimer collects .jpg files in
 * AppUtils.statusDirectoryPath from the last 24 hours and picks the newest. It sends the summary
 * notification only while notifications are enabled. ImageObserver posts a big-picture
 * notification for the newest MediaStore image whose path matches a fixed folder substring.
 * onDestroy cancels both the instance Timer and a static Timer shared by every instance.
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
import java.util.Timer;
import java.util.TimerTask;

public class MyFourth extends Service {
    public final int foregroundId = 1;
    /**
     * Being static, this Timer outlives any single service instance. Once onDestroy cancels it, it
     * cannot accept new tasks for the rest of the process.
     */
    public static final Timer sharedTimer = new Timer();
    public MediaPreferences mediaPreferences;
    public Handler handler;
    public Timer timer;

    public static class TargetFile {
        public File file;
    }

    /**
     * Returns the newest row by date_added as a TargetFile built from its _data path, or null when
     * the query is empty. The mime_type value is read but not kept.
     */
    public static TargetFile queryLatestFile(MyFourth foregroundPopupService, Context context, Uri uri) {
        TargetFile targetFile = null;
        Cursor query = context.getContentResolver().query(uri, null, null, null, "date_added DESC");
        if (query.moveToNext()) {
            String string = query.getString(query.getColumnIndexOrThrow("_data"));
            query.getString(query.getColumnIndexOrThrow("mime_type"));
            targetFile = new TargetFile();
            targetFile.file = new File(string);
        }
        query.close();
        return targetFile;
    }

    public void onCreate() {
        super.onCreate();
        // Here super.onCreate() runs before the foreground promotion, the reverse of MyFirst. On
        // API 26 and later both services use foreground id 1.
        if (Build.VERSION.SDK_INT >= 26) {
            Notification notification = NotificationValue.serviceNotification(this);
            super.startForeground(foregroundId, notification);
        }
    }

    public void onDestroy() {
        super.onDestroy();
        // The null check only controls the log line, because sharedTimer is a final static field
        // set when the class loads.
        Timer timer2 = sharedTimer;
        if (timer2 != null) {
            System.out.println("my timer is here " + timer2);
        }
        sharedTimer.cancel();
        // The field keeps pointing at the cancelled Timer, so a later onStartCommand on the same
        // instance cancels it again before replacing it.
        if (this.timer != null) {
            this.timer.cancel();
        }
    }

    public int onStartCommand(Intent intent, int i, int i2) {
        this.mediaPreferences = new MediaPreferences(getApplicationContext());
        this.handler = new Handler();
        new ImageObserver(this.handler);
        if (this.timer != null) {
            this.timer.cancel();
        }
        this.timer = new Timer();
        if(mediaPreferences.getPosition()==3){
            // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day, which fits in an int. The first run
            // comes one full day after the start command.
            this.timer.scheduleAtFixedRate(new NotificationTimer(), 24 * 60 * 60 * 1000, 24 * 60 * 60 * 1000);
        }
        // The value 1 is START_STICKY, so the system recreates the service after killing it.
        return 1;
    }
    public IBinder onBind(Intent intent) {
        return null;
    }

    public class ImageObserver extends ContentObserver {
        @Override
        public void onChange(boolean z) {
            super.onChange(z);
            try {
                // Any failure below, including a null result from an empty media query, is
                // swallowed by the empty catch, so no notification and no log appear.
                if(mediaPreferences.isNotificationEnabled()){
                    TargetFile targetFile_images = queryLatestFile(MyFourth.this,getApplicationContext(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    File file_video_objection = new File(targetFile_images.file.getPath());
                    Date date11 = new Date(file_video_objection.lastModified());
                    // Images outside paths containing the fixed folder substring are ignored
                    // without any update to preferences.
                    if (targetFile_images.file.getPath().contains("WhatsApp")) {
                            String mName= targetFile_images.file.getName();
                            Bitmap mBitmap_img = TrackerConstant.ImageUtils.getInstance().decodeScaledBitmap(targetFile_images.file.getPath());
                            mediaPreferences.setLastImagePath(targetFile_images.file.getPath());
                            Intent mMainAction;
                            PendingIntent mMainPendingIntent = null;
                            mMainAction = new Intent(getApplicationContext(),FileViewActivity.class);

                              mMainAction.addCategory(getPackageName());
                              mMainAction.putExtra("bucketName",targetFile_images.file.getPath());
                              mMainAction.putExtra("noti_boolean",true);

                            NotificationCompat.BigPictureStyle bigPictureStyle=new NotificationCompat.BigPictureStyle();
                            bigPictureStyle.bigPicture(mBitmap_img);
                            // FLAG_IMMUTABLE is passed on every version, unlike MyFirst, which
                            // adds it only from Android 12. Request code 0 with
                            // FLAG_UPDATE_CURRENT overwrites the extras of the single shared
                            // PendingIntent.
                            mMainPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0,  mMainAction,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), getString(R.string.status_service_channel));
                            builder.setAutoCancel(true);
                            builder.setContentIntent(mMainPendingIntent);
                            builder.setContentTitle(mName);
                            builder.setContentText("Touch to view");
                            builder.setStyle(bigPictureStyle);
                            builder.build();
                            if (Build.VERSION.SDK_INT >= 23) {
                                builder.setSmallIcon(R.drawable.status_app_icon);
                            } else {
                                builder.setSmallIcon(R.drawable.status_app_icon);
                            }
                            NotificationManager mNotifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                            // Id 0 replaces any earlier image notification posted under the same
                            // id.
                            mNotifyMgr.notify(0, builder.build());
                    }
                }
            }catch(Exception e){

            }
        }

        public ImageObserver(Handler handler) {
            super(handler);
        }
    }

    /**
     * Compares Files by lastModified in ascending order and throws ClassCastException for any
     * other element type.
     */
    public class Compare implements Comparator {
        @Override // java.util.Comparator
        public int compare(Object obj, Object obj2) {
            return Long.valueOf(((File) obj).lastModified()).compareTo(Long.valueOf(((File) obj2).lastModified()));
        }
    }
    public class NotificationTimer extends TimerTask {
        @Override
        public void run() {
            // Moves the work from the Timer thread to the main looper, so file scans and
            // notification calls run on the main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    System.out.println("akdhasdhjaskdm");
                    ArrayList<File> mFilesArrayListPreviousDay = new ArrayList<>();
                    final File video_file = new File (AppUtils.statusDirectoryPath);
                    File[] mWhatsappStatusVideoList = video_file.listFiles();
                    if(mWhatsappStatusVideoList!=null){
                        System.out.println("1100 logs check service 4");
                    }
                    if (mWhatsappStatusVideoList != null)
                        for (File file_current : mWhatsappStatusVideoList) {
                            // Unlike MyFirst, this first window is 24 hours, the same as the scan
                            // below, so both lists hold the same .jpg files. The first scan's
                            // case-sensitive suffix test can only make its list smaller.
                            if(file_current.exists() && file_current.getAbsolutePath().endsWith(".jpg") && mediaPreferences.getPosition()==3) {
                                Calendar cal = Calendar.getInstance();
                                cal.add(Calendar.HOUR, -24);
                                Date d=new Date(file_current.lastModified());
                                Date twentyFourHoursBack = cal.getTime();
                                if (d.after(twentyFourHoursBack)) {
                                    mFilesArrayListPreviousDay.add(file_current);
                                }

                            }
                        }
                    if(mFilesArrayListPreviousDay.size()>0){
                        System.out.println("1100 logs check service 4 final size "+mFilesArrayListPreviousDay.size());
                        String mLegacyFolderPath = AppUtils.statusDirectoryPath;
                        Timer currentTimer = sharedTimer;
                        File file_pro = new File(mLegacyFolderPath);
                        File[] allFiles = file_pro.listFiles();

                        ArrayList<File> mFilesArrayListCurrentDay = new ArrayList<>();
                        if (allFiles != null) {
                            for (File file_current11 : allFiles) {
                                Date date_current11 = new Date();
                                Calendar cal = Calendar.getInstance();
                                cal.setTime(date_current11);
                                cal.add(Calendar.HOUR, -24);
                                Date twentyFourHoursBack = cal.getTime();

                                // Accepts both .jpg and .JPG modified after the cutoff. For
                                // example, a run at 09:00 keeps files modified after 09:00 the
                                // previous day.
                                if (new Date(file_current11.lastModified()).after(twentyFourHoursBack) && (file_current11.getName().endsWith(".jpg") || file_current11.getName().endsWith(".JPG"))) {
                                    if (!mFilesArrayListCurrentDay.contains(file_current11)) {
                                        mFilesArrayListCurrentDay.add(file_current11);
                                    }
                                }
                            }

                            System.out.println("my in file size112a "+mFilesArrayListCurrentDay.size());
                        }

                        // find the most recently modified file
                        long max = Long.MIN_VALUE;  // initialize maximum value to the minimum possible long value
                        File mList = null;   // most recently modified file so far
                        // Keeps the file with the largest lastModified, first one wins on ties.
                        // For times 50, 80, 80, the second file is chosen.
                        for (File num: mFilesArrayListCurrentDay) {
                            if (num.lastModified() > max) {
                                max = num.lastModified();
                                System.out.println("my in file size112b "+max);
                                mList=num;

                            }
                        }
                        // mList is non-null when the directory listing is unchanged between the
                        // two scans, because the first list is then contained in the second.
                        System.out.println("my in file size112c "+mList.length());
                        // The summary is skipped while notifications are disabled, a check
                        // MyFirst's timer does not make.
                        if(mediaPreferences.isNotificationEnabled()){
                            NotificationValue.showNewStatusNotification(getApplicationContext(), BitmapFactory.decodeFile(mList.getAbsolutePath()),mList.getPath(),mFilesArrayListPreviousDay.size());
                        }

                    }

                }
            });
        }
    }
}
