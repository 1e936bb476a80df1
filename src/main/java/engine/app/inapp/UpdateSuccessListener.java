/*
 * Handles the update info fetched by checkPendingUpdate. A finished download releases the
 * manager's install-state listener, and an update the app started earlier and left in progress is
 * resumed as an immediate update flow. The two checks run independently, so one result can trigger
 * both.
 */
package engine.app.inapp;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

class UpdateSuccessListener implements OnSuccessListener {

    public final InAppUpdateManager updateManager;

    public UpdateSuccessListener(InAppUpdateManager updateManager) {
        this.updateManager = updateManager;
    }

    @Override
    public final void onSuccess(Object item) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) item;
        // 11 is the downloaded install status
        if (appUpdateInfo.installStatus() == 11) {

            if (updateManager.appUpdateManager != null && updateManager.installStateListener != null) {
                updateManager.appUpdateManager.unregisterListener(updateManager.installStateListener);
            }
        }
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            try {
                // appUpdateManager and activity come from InAppUpdateManager and must be set; the
                // result reaches the activity under the same request code that checkForUpdate
                // uses.
                updateManager.appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        updateManager.activity,
                        530);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
