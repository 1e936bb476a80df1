package com.valtetor.unseen.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;

import androidx.core.app.NotificationCompat;

import com.valtetor.unseen.R;
import com.valtetor.unseen.pojo.MediaData;

import engine.app.fcm.MapperUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shared helpers of the main app.
 */
public class Constants {

    /**
     * The messenger's media folders, each ending with a separator: the older place under the storage root and the
     * one under Android/media that newer versions use.
     */
    private static final String storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    private static final String legacyMediaDir = storageRoot + "/WhatsApp/Media/";
    private static final String androidMediaDir = storageRoot + "/Android/media/com.whatsapp/WhatsApp/Media/";
    public static final String imagesDir = legacyMediaDir + "WhatsApp Images/";
    public static final String imagesDirAndroid = androidMediaDir + "WhatsApp Images/";
    public static final String videoDir = legacyMediaDir + "WhatsApp Video/";
    public static final String videoDirAndroid = androidMediaDir + "WhatsApp Video/";
    public static final String documentsDir = legacyMediaDir + "WhatsApp Documents/";
    public static final String documentsDirAndroid = androidMediaDir + "WhatsApp Documents/";
    public static final String voiceNotesDir = legacyMediaDir + "WhatsApp Voice Notes/";
    public static final String voiceNotesDirAndroid = androidMediaDir + "WhatsApp Voice Notes/";
    public static final String animatedGifsDir = legacyMediaDir + "WhatsApp Animated Gifs/";
    public static final String animatedGifsDirAndroid = androidMediaDir + "WhatsApp Animated Gifs/";
    public static final String audioDir = legacyMediaDir + "WhatsApp Audio/";
    public static final String audioDirAndroid = androidMediaDir + "WhatsApp Audio/";

    /** The app's own folders: recovered (deleted) media, the backup copy of every watched file, screenshots. */
    public static final String deletedDir = storageRoot + "/UnSeenMode/Deleted Media/";
    private static final String reservedDir = storageRoot + "/UnSeenMode/.Reserved/";
    private static final String screenshotsDir = storageRoot + "/UnSeenMode/ScreenShots/";

    public static String getDeletedPath() {
        return deletedDir;
    }

    public static String getReservedPath() {
        return reservedDir;
    }

    public static String getScreenshotsPath() {
        return screenshotsDir;
    }

    /** Every file of the folder, newest first; an absent folder gives an empty list. */
    public static List<MediaData> loadMediaFiles(String path) {
        List<MediaData> list = new ArrayList<>();
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    MediaData mediaData = new MediaData();
                    mediaData.setName(file.getName());
                    mediaData.setPath(file.getAbsolutePath());
                    mediaData.setDate(Long.toString(file.lastModified()));
                    list.add(mediaData);
                }
            }
        }
        Collections.sort(list, (l, r) -> Long.compare(Long.parseLong(r.getDate()), Long.parseLong(l.getDate())));
        return list;
    }

    /** The images (".jpg", as the media grid shows them) of the folder, newest first. */
    public static List<MediaData> loadImages(String path) {
        List<MediaData> images = new ArrayList<>();
        for (MediaData mediaData : loadMediaFiles(path)) {
            if (mediaData.getName().endsWith(".jpg")) {
                images.add(mediaData);
            }
        }
        return images;
    }

    /** A blurred copy for the notification preview: scaled down to an eighth and back up with filtering. */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, width / 8), Math.max(1, height / 8), true);
        return Bitmap.createScaledBitmap(small, width, height, true);
    }

    /** Deletes a file, or a folder with everything in it; false if anything was left. */
    public static boolean deleteRecursively(File file) {
        boolean deleted = true;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleted &= deleteRecursively(child);
            }
        }
        return file.delete() && deleted;
    }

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
