/*
 * Reads media files from disk into MediaData lists sorted newest first by modification time, and
 * sends an image to the messenger's share screen. listMediaInDir takes any directory and keeps
 * .mp4, .jpg and .gif files. loadStatusVideos reads one fixed story folder and keeps .mp4 files.
 * Both record each file's path and its last-modified time as a millisecond string.
 */
package com.valtetor.unseen.whatsappstatus.helper;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class EffectManager {


    public static ArrayList listMediaInDir(String workspaceDir) {

        ArrayList myEffects = new ArrayList<>();
        // listFiles returns null when the path is not a readable directory; the result is then an
        // empty list.
        final File[] files = new File(workspaceDir).listFiles();

        if (files != null) {
            for (final File file : files) {
                // The suffix test is case-sensitive.
                if (file.getName().endsWith(".mp4") || file.getName().endsWith(".jpg") || file.getName().endsWith(".gif")) {
                    MediaData mediaData = new MediaData();
                    mediaData.setPath(file.getAbsolutePath());
                    mediaData.setmFile(file.getAbsoluteFile());
                    // lastModified gives 0 when the time cannot be read, so such a file sorts as
                    // the oldest.
                    String laotmodified = Long.toString(file.lastModified());
                    mediaData.setDate(laotmodified);
                    if (!myEffects.contains(file)) {
                        myEffects.add(mediaData);
                    }
                }
            }
        }

        // Sorts ascending by date text and then reverses, so the newest file comes first. Items
        // with equal stamps end up in the reverse of their listing order.
        Collections.sort(myEffects, new Comparator<MediaData>() {
            @Override
            public int compare(MediaData lhs, MediaData rhs) {
                return lhs.getDate().compareTo(rhs.getDate());
            }
        });
        Collections.reverse(myEffects);

        return myEffects;
    }
    public static ArrayList loadStatusVideos() {

        ArrayList<MediaData> mp4data = new ArrayList<>();
        // A fixed path on primary external storage; the doubled slashes act as single separators.
        final File[] files = new File("/storage/emulated/0//UnSeenMode//Story/").listFiles();

        if (files != null) {
            for (final File file : files) {

                // Unlike listMediaInDir, these entries get only a path and a date; setmFile is not
                // called.
                if (file.getName().endsWith(".mp4")) {

                    MediaData mediaData = new MediaData();
                    mediaData.setPath(file.getAbsolutePath());
                    String laotmodified = Long.toString(file.lastModified());
                    mediaData.setDate(laotmodified);

                    if (!mp4data.contains(file)) {
                        mp4data.add(mediaData);
                    }

                }
            }
        }

        // The swapped operands give newest-first order without a separate reverse step.
        Collections.sort(mp4data, new Comparator<MediaData>() {
            @Override
            public int compare(MediaData lhs, MediaData rhs) {
                return rhs.getDate().compareTo(lhs.getDate());
            }
        });

        return mp4data;
    }

    /**
     * Hands the image to the messenger's share screen, from which it is posted as a status. The image goes in as a
     * media-store entry (a file URI may not leave the app); uri is the fallback when it cannot be added there.
     * Throws ActivityNotFoundException when the messenger is not installed.
     */
    public static void setAsWhatsAppStory(Context context, ContentResolver resolver, File file, Uri uri) throws FileNotFoundException {
        String inserted = MediaStore.Images.Media.insertImage(resolver, file.getAbsolutePath(), file.getName(), null);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage("com.whatsapp");
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, inserted != null ? Uri.parse(inserted) : uri);
        // The read grant lets the messenger open the content URI. NEW_TASK is needed because
        // context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    public final static String[] mediaProjection = {
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DATE_TAKEN,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.BUCKET_ID,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME
    };

}
