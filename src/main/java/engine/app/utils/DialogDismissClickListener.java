/*
 * Closes a dialog when a view is clicked, with the behaviour picked by an integer fixed at
 * construction. Actions 0 and 3, and any value outside 0 to 3, record in the SlavePrefs singleton
 * that the retention prompt should be shown, then dismiss. Actions 1 and 2 dismiss and cancel
 * without touching preferences.
 */
package engine.app.utils;

import android.app.Dialog;
import android.view.View;

import engine.app.server.v2.SlavePrefs;

public final class DialogDismissClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick; any value other than 0 to 3 falls to the default
     * branch.
     */
    public final int action;

    public final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog , int index) {
        this.action = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                SlavePrefs prefs = SlavePrefs.INSTANCE;
                prefs.setShowRetansionPrompt(true);
                this.dialog.dismiss();
                return;
            case 1:
                Dialog currentDialog = this.dialog;
                currentDialog.dismiss();
                // cancel after dismiss still fires any cancel listener set on the dialog, which
                // dismiss alone does not do.
                currentDialog.cancel();
                return;
            case 2:
                currentDialog = this.dialog;
                currentDialog.dismiss();
                currentDialog.cancel();
                return;
            case 3:
                this.dialog.dismiss();
                prefs = SlavePrefs.INSTANCE;
                prefs.setShowRetansionPrompt(true);
                return;
            default:
                prefs = SlavePrefs.INSTANCE;
                prefs.setShowRetansionPrompt(true);
                this.dialog.dismiss();
                return;
        }
    }
}
