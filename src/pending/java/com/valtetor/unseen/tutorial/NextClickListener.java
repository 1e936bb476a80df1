package com.valtetor.unseen.tutorial;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

/**
 * Checks happen in order: the finish flag, then storage, then notifications. Each unmet step
 * requests access and stops.
 */
class NextClickListener implements View.OnClickListener {
    public final TutorialActivity activity;

    public NextClickListener(TutorialActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.finishOnSkip) {
            activity.finish();
            return;
        }

        // to check storage permission
        if (!activity.hasStoragePermission()) {
            activity.requestStoragePermission();
            return;
        }
        // The request is skipped when either listener access or the notification permission is
        // already present. In that case the tutorial completes here.
        if (!activity.isNotificationListenerEnabled() && activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            activity.requestNotificationPermission();
            return;
        }
        activity.completeTutorial();
    }
}
