package com.valtetor.unseen.whatsappstatus;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Folders of the status screens: the messenger's status folder, in its older place under the storage root and in the
 * one under Android/media that newer versions use, and the app's gallery of saved statuses. Each ends with a separator.
 */
public class AppUtils {
    private static final String storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String legacyStatusesDir = storageRoot + "/WhatsApp/Media/.Statuses/";
    public static final String statusDirectoryPath = storageRoot + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/";
    private static final String statusGalleryDir = storageRoot + "/UnSeenMode/Story/";

    /** The saved statuses: a fixed folder on shared storage, the one the story and video screens save into. */
    public static String getStatusGalleryDir(Context context) {
        return statusGalleryDir;
    }

    /**
     * The status images and videos (other files, such as the ".nomedia" marker, left out), oldest first: the folder under Android/media when
     * it is there, else the older one; an absent folder gives an empty list.
     */
    public static ArrayList<File> getStatusFiles() {
        File folder = new File(statusDirectoryPath);
        if (!folder.isDirectory()) {
            folder = new File(legacyStatusesDir);
        }
        ArrayList<File> files = new ArrayList<>();
        File[] listed = folder.listFiles();
        if (listed != null) {
            for (File file : listed) {
                if (file.isFile() && isStatusMedia(file.getName())) {
                    files.add(file);
                }
            }
        }
        Collections.sort(files, (l, r) -> Long.compare(l.lastModified(), r.lastModified()));
        return files;
    }

    /** Whether a status folder's file is a status: a ".jpg" image or an ".mp4" video, as the status readers take. */
    public static boolean isStatusMedia(String name) {
        return name.endsWith(".jpg") || name.endsWith(".mp4");
    }
}
