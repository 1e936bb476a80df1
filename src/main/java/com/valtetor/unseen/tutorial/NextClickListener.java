package com.valtetor.unseen.tutorial;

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
        // Listener access is what chat recovery needs: while it is off, notification access is
        // requested (first the POST_NOTIFICATIONS permission where it is still missing).
        if (!activity.isNotificationListenerEnabled()) {
            activity.requestNotificationPermission();
            return;
        }
        activity.completeTutorial();
    }
}
