/*
 * Started service that sets up one observer per media folder and holds the notification helpers
 * those observers call. onCreate creates the preferences first, then, for images, video,
 * documents, voice notes, GIFs and audio, picks the Android directory if it exists or else a
 * fallback, and starts a detector on it. Voice notes get a RecursiveFileObserver that forwards
 * events to a MediaFileListener, and only when the chosen directory exists. The detectors copy
 * files into the reserved path, and on deletion copy them to the deleted path and call
 * showDeletedMediaNotification or showThumbnailNotification. onDestroy stops the observers.
 */
package com.valtetor.unseen.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.FileObserver;
import android.os.IBinder;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.valtetor.unseen.R;
import com.valtetor.unseen.activity.HomeActivity;
import com.valtetor.unseen.utils.Constants;
import com.valtetor.unseen.whatsappstatus.helper.MediaPreferences;

import engine.app.ui.MapperActivity;

import java.io.File;

public class MediaDetectorService extends Service {

    /**
     * Static references keep these observers reachable after onCreate returns. onDestroy stops
     * each observer and clears these fields.
     */
    public static FileObserver imageObserver;
    public static FileObserver videoObserver;
    public static FileObserver docsObserver;
    /**
     * Typed as RecursiveFileObserver. It stays null when the voice-notes directory is missing,
     * which the null check in onDestroy allows for.
     */
    public static RecursiveFileObserver voiceObserver;
    public static FileObserver gifObserver;
    public static FileObserver audioObserver;

    /**
     * Created at the start of onCreate, before any observer starts, because every detector reads
     * it on each event.
     */
    public MediaPreferences mediaPreferences;

    public MediaDetectorService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can't bind to this service; it can only be started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPreferences = new MediaPreferences(this);
        System.out.println("MediaDetectorService.onCreate");
        String imagesVar = Constants.imagesDir;
        String imageNewPath = Constants.imagesDirAndroid;
        File imgFolder = new File(imageNewPath);
        // The directory is chosen once here, so an Android directory created later isn't watched
        // until the service is created again.
        if(!imgFolder.exists()){
            imageNewPath = imagesVar;
        }

        imageObserver = new MediaDetectorTask(this,imageNewPath);
        // FileObserver delivers onEvent on its own background thread, not the main thread.
        imageObserver.startWatching(); //START OBSERVING

        String videoVar = Constants.videoDir;
        String videoNewPath = Constants.videoDirAndroid;
        File videoFolder = new File(videoNewPath);
        if(!videoFolder.exists()){
            videoNewPath = videoVar;
        }

        videoObserver = new VideoDetectorTask(this,videoNewPath);
        videoObserver.startWatching(); //START OBSERVING

        String docNewPath = Constants.documentsDirAndroid;
        File ddFolder = new File(docNewPath);
        if(!ddFolder.exists()){
            docNewPath = Constants.documentsDir;
        }
        System.out.println("afndaskdasdkas345675454"+docNewPath);

        docsObserver = new DocsDetectorTask(this,docNewPath);
        docsObserver.startWatching(); //START OBSERVING

        String voiceVar = Constants.voiceNotesDir;
        String voiceNewPath = Constants.voiceNotesDirAndroid;
        File voiceFolder = new File(voiceNewPath);
        if(!voiceFolder.exists()){
            voiceNewPath = voiceVar;
        }

        File voiceDir = new File(voiceNewPath);
        Log.d("MediaDetectorService", "check deleted media voice>>>> 00 >>>" + voiceNewPath + " " + voiceDir.exists());

        // The recursive observer lists subdirectories when it starts, so it is only created for an
        // existing directory. Otherwise voiceObserver stays null.
        if (voiceDir.exists() && voiceDir.isDirectory()) {
            MediaFileListener fileListener = new MediaFileListener(MediaDetectorService.this);
            voiceObserver = new RecursiveFileObserver(voiceNewPath, fileListener);
            // A failure here is logged, and onCreate goes on to set up the GIF and audio
            // observers.
            try {
                voiceObserver.startWatching();
            } catch (Exception e) {
                Log.e("MediaDetectorService", "Failed to start observer: " + e.getMessage(), e);
            }
        } else {
            Log.e("MediaDetectorService", "Voice directory does not exist: " + voiceNewPath);
        }

        Log.d("MediaDetectorService", "Hello onEvent deleted gif 001");
        String gifVar = Constants.animatedGifsDir;
        String gifNewPath = Constants.animatedGifsDirAndroid;
        File gifFolder = new File(gifNewPath);
        if(!gifFolder.exists()){
            gifNewPath = gifVar;
        }

        gifObserver = new GifDetectorTask(MediaDetectorService.this,gifNewPath);
        gifObserver.startWatching();


        String audioVar = Constants.audioDir;
        String audioNewPath = Constants.audioDirAndroid;
        File audioFolder = new File(audioNewPath);
        if(!audioFolder.exists()){
            audioNewPath = audioVar;
        }

        // The audio folder is watched by VoiceDetectorTask, whose deletion notification uses the
        // voice type.
        audioObserver = new VoiceDetectorTask(MediaDetectorService.this,audioNewPath);
        audioObserver.startWatching();

    }



    @Override
    public void onDestroy() {

        if(imageObserver != null){
            imageObserver.stopWatching();
            imageObserver = null;
        }
        if(videoObserver != null){
            videoObserver.stopWatching();
            videoObserver = null;
        }

        if(docsObserver != null){
            docsObserver.stopWatching();
            docsObserver = null;
        }

        if(voiceObserver != null){
            // For the recursive observer this stops every per-directory watch and empties its map.
            voiceObserver.stopWatching();
            voiceObserver = null;
        }
        if(gifObserver != null){
            gifObserver.stopWatching();
        }
        gifObserver = null;
        if(audioObserver != null){
            audioObserver.stopWatching();
        }
        audioObserver = null;

        super.onDestroy();
    }

    /**
     * Posts a generic notification with a custom layout that opens HomeActivity. notification_type
     * is passed as the "Mediatype" extra; the detectors call this with "DOCS_Notification" or
     * "VOICE_Notification".
     */
    public void showDeletedMediaNotification(String notification_type) {
        Intent i = new Intent(getApplicationContext(), HomeActivity.class);
        i.putExtra("_user_name_", "default_user");
        i.putExtra("mPackageName", "com.whatsapp");
        i.putExtra("Mediatype",notification_type);

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        PendingIntent pendingIntent;
        // Apps targeting Android 12 (S) must state a PendingIntent's mutability, so the mutable
        // flag is given there. Older versions use FLAG_UPDATE_CURRENT so that the extras of an
        // existing PendingIntent with request code 0 are replaced.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0, i,
                    PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent
                    .getActivity(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Two separate RemoteViews of the same layout, with the same texts, serve as the collapsed
        // and the expanded view.
        RemoteViews remoteView = new RemoteViews(getPackageName(), R.layout.notification);
        RemoteViews rList = new RemoteViews(getPackageName(), R.layout.notification);
        remoteView.setTextViewText(R.id.contentTitle,"Someone deleted the WA image & videos...");
        rList.setTextViewText(R.id.contentTitle,"Someone deleted the WA image & videos...");
        remoteView.setTextViewText(R.id.title,"Deleted Media Recovered");
        rList.setTextViewText(R.id.title,"Deleted Media Recovered");


        // The channel ID and the channel name come from the same string resource, so both
        // notification methods post to one channel.
        String NOTIFICATION_CHANNEL_ID = getResources().getString(app.pnd.adshandler.R.string.fcm_defaultSenderId);
        // Channels exist only from Android 8 (O). Creating a channel whose ID already exists adds
        // no second channel, so repeating this for every notification is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, getResources().getString(app.pnd.adshandler.R.string.fcm_defaultSenderId), NotificationManager.IMPORTANCE_DEFAULT);

            notificationChannel.setDescription(getString(R.string.app_name)+" Notification");
            manager.createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);

        Notification notification = mBuilder.setAutoCancel(true).setContentTitle("Deleted Media Recovered").setCustomContentView(remoteView).setCustomBigContentView(rList)
                .setSmallIcon(R.drawable.ticker).build();
        // Assigned after build so a tap opens HomeActivity; setAutoCancel then removes the
        // notification.
        notification.contentIntent = pendingIntent;
        // ID 0 is shared with showThumbnailNotification, so each new notification replaces
        // whichever one was shown last.
        manager.notify(0, notification);
    }

    /**
     * Chooses a preview bitmap by notification_type, ignoring case. Video and GIF types take a
     * video-frame thumbnail of vFilePath, "IMAGE_Notification" decodes the file and blurs it, and
     * any other type blurs the bundled document thumbnail. Nothing is posted when the bitmap comes
     * back null, for example when the file can't be decoded.
     */
    public static void showThumbnailNotification(MediaDetectorService mediaDetectorService, String vFilePath, String notification_type) {
        Bitmap bitmap = null;
        if(notification_type.equalsIgnoreCase("Video_Notification") || notification_type.equalsIgnoreCase("gif_notificaiton")){
            bitmap = ThumbnailUtils.createVideoThumbnail(vFilePath,MediaStore.Video.Thumbnails.MINI_KIND);
        }else if(notification_type.equalsIgnoreCase("IMAGE_Notification")){
            Bitmap bm = BitmapFactory.decodeFile(vFilePath, null);
            bitmap = Constants.blurBitmap(mediaDetectorService.getApplicationContext(),bm);
        }else{
            Bitmap bm = BitmapFactory.decodeResource(mediaDetectorService.getResources(), R.drawable.thumb_doc);
            bitmap = Constants.blurBitmap(mediaDetectorService.getApplicationContext(),bm);
        }
        if(bitmap != null) {
            Intent i = new Intent(mediaDetectorService, MapperActivity.class);
            i.putExtra("click_type", "deeplink");
            i.putExtra("click_value", "load_media");
            // CLEAR_TASK only takes effect together with NEW_TASK, so MapperActivity starts in a
            // fresh task and receives the deeplink extras.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

            NotificationManager manager = (NotificationManager) mediaDetectorService.getSystemService(NOTIFICATION_SERVICE);

            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(mediaDetectorService, 0, i,
                        PendingIntent.FLAG_MUTABLE);
            } else {
                pendingIntent = PendingIntent
                        .getActivity(mediaDetectorService, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            RemoteViews rList = new RemoteViews(mediaDetectorService.getPackageName(), R.layout.notification_delete_media);
            rList.setTextViewText(R.id.title, "Deleted Media Recovered");
            rList.setTextViewText(R.id.contentTitle, "Someone deleted the WA image & videos...");


            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 4;
            options.inJustDecodeBounds = false;
            // The chosen bitmap is shown in the layout's image view.
            rList.setImageViewBitmap(R.id.image, bitmap);

            String NOTIFICATION_CHANNEL_ID = mediaDetectorService.getResources().getString(app.pnd.adshandler.R.string.fcm_defaultSenderId);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, mediaDetectorService.getResources().getString(app.pnd.adshandler.R.string.fcm_defaultSenderId), NotificationManager.IMPORTANCE_DEFAULT);

                notificationChannel.setDescription(mediaDetectorService.getString(R.string.app_name) + " Notification");
                manager.createNotificationChannel(notificationChannel);
            }
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mediaDetectorService, NOTIFICATION_CHANNEL_ID);

            // Only an expanded custom view is set, so the collapsed notification shows the
            // standard title.
            Notification notification = mBuilder.setAutoCancel(true).setContentTitle("Deleted Media Recovered").setCustomBigContentView(rList)
                    .setSmallIcon(R.drawable.ticker).build();
            notification.contentIntent = pendingIntent;
            // Same ID 0 as the generic notification, so the two kinds replace each other.
            manager.notify(0, notification);
        }
    }
}
