/*
 * Handles the buttons of the dialog shown after storage access is denied. Allow either opens the
 * app details screen or repeats the storage request. Deny only dismisses, unlike the notification
 * dialog's Deny, which also opens settings.
 */
package com.valtetor.unseen.tutorial;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import engine.app.openads.AppOpenAdsHandler;

/**
 * Runs after a storage denial. If the system would show no rationale for WRITE_EXTERNAL_STORAGE
 * (or for any of the media permissions on Android 13 and newer),
 * the app details screen opens instead of a new request.
 */
class StoragePermissionDialogListener implements TutorialActivity.ADialogClicked {
    public final TutorialActivity activity;

    public StoragePermissionDialogListener(TutorialActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPositive(DialogInterface dialog) {
        if (dialog != null) {
            // On Android 13 and newer, one media permission with a rationale is enough to ask
            // again; for example, a rationale for audio but not for images still repeats the
            // request.
            boolean showRationale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_MEDIA_IMAGES)
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_MEDIA_VIDEO)
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_MEDIA_AUDIO)
                    : ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (!showRationale) {
                // The ad flag is cleared before the settings screen opens.
                AppOpenAdsHandler.showAppOpenAd = false;
                Intent intentSettings = new Intent();
                intentSettings.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intentSettings.setData(
                        Uri.fromParts("package", activity.getPackageName(), null)
                );
                activity.startActivity(intentSettings);
            } else {
                // The repeated request comes back under code 1343 and shows this dialog again if
                // its first result is still denied.
                activity.requestStoragePermission();
            }
            // The dialog closes after either branch.
            dialog.dismiss();
        }

    }

    @Override
    public void onNegative(DialogInterface dialog) {
        if(dialog != null)
            dialog.dismiss();
    }
}
