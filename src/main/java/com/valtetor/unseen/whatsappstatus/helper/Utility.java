/*
 * Removes a file's entry from the external MediaStore files table by matching the _data column
 * against the file's path, trying the canonical path first and the absolute path second.
 */
package com.valtetor.unseen.whatsappstatus.helper;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

public class Utility {

    /**
     * Returns true when a row was deleted. If getCanonicalPath throws, the absolute path is used
     * for the first attempt, and the retry is then skipped because the two strings are equal.
     */
    public static boolean deleteFileFromMediaStore(ContentResolver contentResolver, File file) {
        String canonicalPath;
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            canonicalPath = file.getAbsolutePath();
        }
        Uri uri = MediaStore.Files.getContentUri("external");
        int checked = contentResolver.delete(uri, "_data=?", new String[]{canonicalPath});
        System.out.println("<<<checking GalleryActivity.deleteFileFromMediaStore() " + checked);
        if (checked != 0) {
            return true;
        }
        // Nothing matched the canonical path, so retry with the absolute one
        String absolutePath = file.getAbsolutePath();
        // The two paths differ when the file path runs through a symbolic link or contains . or ..
        // segments.
        if (!absolutePath.equals(canonicalPath)) {
            int checked1 = contentResolver.delete(uri, "_data=?", new String[]{absolutePath});
            System.out.println("<<<checking GalleryActivity.deleteFileFromMediaStore() " + checked1);
            if (checked1 == 1) {
                return true;
            }
        }
        return false;
    }
}
