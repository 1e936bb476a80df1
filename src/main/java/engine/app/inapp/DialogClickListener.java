/*
 * Handles a click on a dialog shown over a BillingListActivitytheme5, with actionType choosing the
 * outcome. One outcome closes the dialog and leaves the screen; the other marks the first-time
 * preferences as done and relaunches the app from its launcher activity.
 */
package engine.app.inapp;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import engine.app.fcm.GCMPreferences;

public final class DialogClickListener implements View.OnClickListener {
    public final int actionType;
    public final BillingListActivitytheme5 activity;
    public final Dialog dialog;

    public DialogClickListener(Dialog dialog, BillingListActivitytheme5 billingListActivitytheme5, int i) {
        this.actionType = i;
        this.dialog = dialog;
        this.activity = billingListActivitytheme5;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BillingListActivitytheme5 billingListActivitytheme5 = this.activity;
        Dialog dialog = this.dialog;
        // 0 cancels the dialog and finishes the activity; every other value, not only 1, takes the
        // restart path.
        switch (this.actionType) {
            case 0:
                int i = BillingListActivitytheme5.DEFAULT_VALUE;
                dialog.cancel();
                billingListActivitytheme5.finish();
                return;
            default:
                int i2 = BillingListActivitytheme5.DEFAULT_VALUE;
                dialog.dismiss();
                // Both first-time markers, the boolean and its string form, are set to false; each
                // is skipped when the activity has no preferences object.
                GCMPreferences gCMPreferences = billingListActivitytheme5.gcmPreferences;
                if (gCMPreferences != null) {
                    gCMPreferences.setFirstTime(false);
                }
                GCMPreferences gCMPreferences2 = billingListActivitytheme5.gcmPreferences;
                if (gCMPreferences2 != null) {
                    gCMPreferences2.setFirsttimeString("false");
                }
                // Restart the app from its launcher activity
                Intent launchIntentForPackage2 = billingListActivitytheme5.getBaseContext().getPackageManager().getLaunchIntentForPackage(billingListActivitytheme5.getBaseContext().getPackageName());
                // Without a launcher intent for the package, the dialog is gone and nothing else
                // happens.
                if (launchIntentForPackage2 != null) {
                    // The flags are added before starting, and this activity is not finished
                    // explicitly here.
                    launchIntentForPackage2.addFlags(67108864);
                    launchIntentForPackage2.addFlags(268435456);
                    launchIntentForPackage2.addFlags(32768);
                    billingListActivitytheme5.startActivity(launchIntentForPackage2);
                    return;
                }
                return;
        }
    }
}
