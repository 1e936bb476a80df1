/*
 * Handles the buttons of the dialog shown after POST_NOTIFICATIONS is denied. With a null dialog
 * neither button does anything; otherwise both dismiss it. Deny also opens notification listener
 * settings while ChatService's listener access is off.
 */
package com.valtetor.unseen.tutorial;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.ActivityCompat;

import engine.app.openads.AppOpenAdsHandler;

/**
 * The positive button follows the same rule as the storage dialog, for the notification
 * permission: app details when no rationale would show, otherwise a new notification request.
 */
class NotificationPermissionDialogListener implements TutorialActivity.ADialogClicked {
    public final TutorialActivity activity;

    public NotificationPermissionDialogListener(TutorialActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPositive(DialogInterface dialog) {
        if (dialog != null) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)) {
                // The ad flag is cleared before leaving for settings, as it is before every
                // settings launch in the tutorial.
                AppOpenAdsHandler.showAppOpenAd = false;
                Intent intentSettings = new Intent();
                intentSettings.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intentSettings.setData(
                        Uri.fromParts("package", activity.getPackageName(), null)
                );
                activity.startActivity(intentSettings);
            } else {
                // The new request returns under code 1344, which can show this dialog again if it
                // is denied again.
                activity.requestNotificationPermission();
            }
            dialog.dismiss();
        }

    }

    @Override
    public void onNegative(DialogInterface dialog) {
        if(dialog != null) {
            dialog.dismiss();
            // Denying the permission still leads to listener settings, because listener access is
            // checked separately.
            if (!activity.isNotificationListenerEnabled()) {
                activity.openNotificationSettings();
            }
        }
    }
}
