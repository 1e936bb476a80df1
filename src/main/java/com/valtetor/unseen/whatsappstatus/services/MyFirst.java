/*
 * A service for stored position 0 that sends notifications about new images. Each start command
 * rebuilds its preferences and Handler, builds an ImageObserver, and replaces any earlier Timer.
 * When the position is 0, it schedules NotificationTimer every three hours. NotificationTimer
 * moves to the main looper and counts .jpg files in AppUtils.statusDirectoryPath modified in the
 * last three hours. If there are any, it finds the newest .jpg of the last 24 hours and hands it,
 * with that count, to NotificationValue.showNewStatusNotification. When ImageObserver.onChange
 * runs, it looks up the newest MediaStore image and posts a big-picture notification for it if its
 * path matches a fixed folder substring.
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

public class MyFirst extends Service {
    public static final int defaultValue = 0;
    /**
     * foreground service id.
     */
    public final int foregroundId = 1;

    /**
     * schedules the status notification task.
     */
    public Timer timer;
    public MediaPreferences mediaPreferences;
    public Handler handler;
    /**
     * Sorting by date_added descending makes the first row the newest item. Only that row's _data
     * path is kept; the mime_type value is read and discarded. The method returns null when the
     * cursor has no rows, and closes the cursor in both cases.
     */
    public static TargetFile queryLatestFile(MyFirst foregroundPopupService, Context context, Uri uri) {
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

    @Override
    public void onCreate() {
        // On API 26 and later the service promotes itself to the foreground with id 1 in onCreate.
        // This happens once per service instance, not on every start command. Below API 26 it
        // stays an ordinary started service.
        if (Build.VERSION.SDK_INT >= 26) {
            Notification notification = NotificationValue.serviceNotification(this);
            super.startForeground(foregroundId, notification);
        }
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the Timer stops its background thread and any pending NotificationTimer runs,
        // so they don't keep firing after the service is gone.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int i, int i2) {
        mediaPreferences=new MediaPreferences(getApplicationContext());
        // The no-argument Handler binds to the calling thread's looper. onStartCommand runs on the
        // main thread, so this is the main looper.
        this.handler=new Handler();
        new ImageObserver(this.handler);
        System.out.println("LocalHost 001 "+mediaPreferences.getSavedValue());
        // Cancelling the previous Timer keeps repeated start commands from stacking several
        // schedules on one instance.
        if (this.timer != null) {
            this.timer.cancel();
        }
        this.timer = new Timer();
        if(mediaPreferences.getPosition()==0){
            // 3 * 60 * 60 * 1000 = 10,800,000 ms, which is three hours and fits in an int. The
            // first run waits one full period. If the position is not 0, the new Timer is left
            // with nothing scheduled.
            timer.scheduleAtFixedRate(new NotificationTimer(), 3 * 60 * 60 * 1000, 3 * 60 * 60 * 1000);
        }
        // START_STICKY asks the system to recreate the service after it kills it; the recreated
        // service gets a null intent.
        return START_STICKY;
    }
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    /**
     * Holder returned by queryLatestFile; it is only created when the query finds a row, so its
     * file is then non-null.
     */
    public static class TargetFile {
        public File file;
    }

    /**
     * Orders File objects by lastModified, oldest first. Any other element type fails the cast
     * with ClassCastException.
     */
    public class Compare implements Comparator {
        @Override // java.util.Comparator
        public int compare(Object obj, Object obj2) {
            return Long.valueOf(((File) obj).lastModified()).compareTo(Long.valueOf(((File) obj2).lastModified()));
        }
    }


    /**
     * TimerTask.run executes on the Timer's own thread. The body is posted to the main looper, so
     * the directory scans and the notification call run on the main thread.
     */
    public class NotificationTimer extends TimerTask {
        @Override
        public void run() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {

                    ArrayList<File> mFilesArrayListPreviousDay = new ArrayList<>();
                    final File video_file = new File (AppUtils.statusDirectoryPath);
                    File[] mWhatsappStatusVideoList = video_file.listFiles();
                    if(mWhatsappStatusVideoList!=null){
                        System.out.println("1100 logs check service 1");
                    }
                    if (mWhatsappStatusVideoList != null)
                        for (File file_current : mWhatsappStatusVideoList) {
                            // The position is checked again for each file, so if the stored
                            // position has changed since scheduling, nothing is collected and no
                            // notification follows. The .jpg suffix test is case-sensitive.
                            if(file_current.exists() && file_current.getAbsolutePath().endsWith(".jpg") && mediaPreferences.getPosition()==0) {
                                Calendar cal = Calendar.getInstance();
                                // The window matches the three-hour period. For example, a run at
                                // 15:00 counts files modified after 12:00.
                                cal.add(Calendar.HOUR, -3);
                                Date d=new Date(file_current.lastModified());
                                Date twentyFourHoursBack = cal.getTime();
                                if (d.after(twentyFourHoursBack)) {
                                    mFilesArrayListPreviousDay.add(file_current);
                                }

                            }
                        }
                    // Only a non-empty three-hour set leads to a notification; the 24-hour scan
                    // below exists just to pick the image shown.
                    if(mFilesArrayListPreviousDay.size()>0){
                        System.out.println("1100 logs check service 1 final size "+mFilesArrayListPreviousDay.size());
                        String mLegacyFolderPath = AppUtils.statusDirectoryPath;
                        int position1 = defaultValue;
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

                                // This test accepts both .jpg and .JPG within 24 hours, so every
                                // file from the three-hour list passes it too.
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
                        // A linear search for the largest lastModified; on a tie the earlier file
                        // wins. For times 100, 300, 200 it ends with max = 300 and mList set to
                        // that file.
                        for (File num: mFilesArrayListCurrentDay) {
                            if (num.lastModified() > max) {
                                max = num.lastModified();
                                System.out.println("my in file size112b "+max);
                                mList=num;

                            }
                        }
                        // mList is non-null here as long as the directory listing did not change
                        // between the two scans, since the three-hour files are a subset of this
                        // list.
                        System.out.println("my in file size112c "+mList.length());
                        // Passes the decoded newest image, its path, and the number of files found
                        // in the three-hour window.
                        NotificationValue.showNewStatusNotification(getApplicationContext(), BitmapFactory.decodeFile(mList.getAbsolutePath()),mList.getPath(),mFilesArrayListPreviousDay.size());

                    }

                }
            });
        }
    }

    public class ImageObserver extends ContentObserver {
        public ImageObserver(Handler handler) {
            super(handler);
        }



        @Override
        public void onChange(boolean z) {
            super.onChange(z);
            try {
               // Nothing happens unless notifications are enabled in preferences.
               if(mediaPreferences.isNotificationEnabled()){
                   // A null result when the store has no images makes the next line throw; the
                   // catch below absorbs it.
                   TargetFile targetFile_images = queryLatestFile(MyFirst.this,getApplicationContext(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                   File file_video_objection = new File(targetFile_images.file.getPath());
                   Date date11 = new Date(file_video_objection.lastModified());
                   if (targetFile_images.file.getPath().contains("WhatsApp")) {
                       String mName= targetFile_images.file.getName();
                       Bitmap mBitmap_img = TrackerConstant.ImageUtils.getInstance().decodeScaledBitmap(targetFile_images.file.getPath());
                       // Stores the path of the image being announced in preferences.
                       mediaPreferences.setLastImagePath(targetFile_images.file.getPath());
                       Intent mMainAction;
                       PendingIntent mMainPendingIntent = null;
                       mMainAction = new Intent(getApplicationContext(),FileViewActivity.class);

                       mMainAction.addCategory(getPackageName());
                       mMainAction.putExtra("bucketName",targetFile_images.file.getPath());
                       mMainAction.putExtra("noti_boolean",true);

                       // Android 12 (S) requires every PendingIntent to declare its mutability, so
                       // FLAG_IMMUTABLE is added only there. Request code 0 with
                       // FLAG_UPDATE_CURRENT reuses one PendingIntent, and each new notification
                       // overwrites its extras.
                       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                           mMainPendingIntent= PendingIntent.getActivity(getApplicationContext(), 0, mMainAction, PendingIntent.FLAG_IMMUTABLE
                                   | PendingIntent.FLAG_UPDATE_CURRENT);
                       }else{
                           mMainPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0,  mMainAction,PendingIntent.FLAG_UPDATE_CURRENT);
                       }

                       NotificationCompat.BigPictureStyle bigPictureStyle=new NotificationCompat.BigPictureStyle();
                       bigPictureStyle.bigPicture(mBitmap_img);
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
                       // Notification id 0 means each new image replaces the previous image
                       // notification instead of adding another.
                       mNotifyMgr.notify(0, builder.build());
                   }
               }
            }catch(Exception e){

            }
        }
    }
}
