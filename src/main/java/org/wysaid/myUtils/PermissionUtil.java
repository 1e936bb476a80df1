/*
 * Works out which runtime permissions the Android version needs for camera, audio and media
 * access, and asks only for those not yet granted. First it shows a toast that lists them.
 * getRequiredPermissions picks the list by SDK level, and verifyStoragePermissions filters it and
 * requests it with request code 0. The result arrives in the activity's
 * onRequestPermissionsResult. Any exception is logged and swallowed, so the caller never sees a
 * failure.
 */
package org.wysaid.myUtils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {
    private static final int REQUEST_PERMISSION = 0;


    /**
     * API 33 and up asks for READ_MEDIA_IMAGES and READ_MEDIA_VIDEO, API 29 to 32 only
     * READ_EXTERNAL_STORAGE, and older levels add WRITE_EXTERNAL_STORAGE; camera and audio are
     * always included.
     */
    private static String[] getRequiredPermissions() {
        return Build.VERSION.SDK_INT >= 33
                ? new String[]{android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO}
                : Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                new String[]{
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                }
                : new String[]{
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE};
    }


    public static void verifyStoragePermissions(final Activity activity) {
        try {
            final String[] PERMISSIONS = getRequiredPermissions();

            // Stays null until a missing permission is found. With only CAMERA missing, the toast
            // reads "Request permission android.permission.CAMERA".
            StringBuilder permission = null;
            final List<String> permissionRequestList = new ArrayList<>();

            //Check if there are any permissions left to request
            for (int i = 0; i != PERMISSIONS.length; i++) {
                if (ContextCompat.checkSelfPermission(activity, PERMISSIONS[i]) != PackageManager.PERMISSION_GRANTED) {
                    permissionRequestList.add(PERMISSIONS[i]);
                    if (permission == null) {
                        permission = new StringBuilder("Request permission");
                    }
                    permission.append(" ");
                    permission.append(PERMISSIONS[i]);
                }
            }
            //If there are permissions left, show Toast saying for what permissions it needs
            if (permission != null && !permissionRequestList.isEmpty()) {
                Toast.makeText(activity, permission.toString(), Toast.LENGTH_LONG).show();
                ActivityCompat.requestPermissions(activity, permissionRequestList.toArray(new String[0]),
                        REQUEST_PERMISSION
                );
            }
        } catch (Exception e) {
            Log.e("libCGE_java", "Error: " + e.getMessage());
            e.printStackTrace();
        }
    }


}
