/*
 * Checks Play for an app update and starts a flexible update flow when one is available.
 * checkForUpdate replaces any earlier install-state listener and registers a new one that
 * unregisters itself once the download finishes. It also unregisters that listener early when no
 * flexible update applies or the flow cannot start, and a failed lookup shows the caller's update
 * banner. checkPendingUpdate queries again and passes the result to UpdateSuccessListener, so
 * checkForUpdate must have created appUpdateManager first, and activity must be set before either
 * call.
 */
package engine.app.inapp;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import engine.app.listener.InAppUpdateListener;

public class InAppUpdateManager {
    public AppUpdateManager appUpdateManager;
    public InstallStateUpdatedListener installStateListener;

    /**
     * Must be set before checkForUpdate; it is used to create the manager and to host the update
     * flow.
     */
    public Activity activity;

    public final void checkForUpdate(InAppUpdateListener listener) {
        // Unregisters the listener from a previous check, so repeated calls do not leave several
        // listeners registered.
        if (appUpdateManager != null && installStateListener != null) {
            appUpdateManager.unregisterListener(installStateListener);
        }
        appUpdateManager = AppUpdateManagerFactory.create(activity);

        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        installStateListener = new InstallStateUpdatedListener() {
            @Override
            public void onStateUpdate(InstallState state) {
                if (state.installStatus() == InstallStatus.DOWNLOADED) {

                    if (appUpdateManager != null && installStateListener != null) {
                        appUpdateManager.unregisterListener(installStateListener);
                    }
                }
            }
        };
        appUpdateManager.registerListener(installStateListener);
        // These captured copies let the task callbacks unregister this exact listener even if a
        // later checkForUpdate replaces the fields.
        final AppUpdateManager manager = appUpdateManager;
        final InstallStateUpdatedListener stateListener = installStateListener;

        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                // When no update is available or it cannot be flexible, no flow starts, so the
                // listener is dropped at once.
                if (appUpdateInfo.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE
                        || !appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    manager.unregisterListener(stateListener);
                }
                if ((appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE)) {

                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        try {
                            // The activity receives the flow's result under the request code given
                            // here.
                            appUpdateManager.startUpdateFlowForResult(
                                    appUpdateInfo,
                                    AppUpdateType.FLEXIBLE,
                                    activity,
                                    530);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                            manager.unregisterListener(stateListener);
                        }
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                manager.unregisterListener(stateListener);
                // Only the failure path calls the caller's listener; the success paths never
                // notify it.
                listener.showUpdateBanner();
            }
        });
    }

    public final void checkPendingUpdate() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateSuccessListener(this));
    }

}
