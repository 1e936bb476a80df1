/*
 * Routes a dialog button click to a CreditSystemAdsEventUtils.InAppDialog callback, chosen by an
 * integer mode. Both constructors fill the same three fields and differ only in argument order.
 * Mode 0 and any unlisted mode pass the still-open dialog to onWatchAdsClicked, leaving closing it
 * to the callback. Modes 1, 2 and 3 dismiss the dialog first and then notify the callback.
 */
package engine.app.creditsystem;

import android.app.Dialog;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;
    public final CreditSystemAdsEventUtils.InAppDialog inAppDialogListener;

    public DialogClickListener(Dialog dialog, CreditSystemAdsEventUtils.InAppDialog inAppDialog, int i) {
        this.mode = i;
        this.dialog = dialog;
        this.inAppDialogListener = inAppDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The dialog is handed over open, so the callback can keep it on screen or dismiss
                // it itself.
                this.inAppDialogListener.onWatchAdsClicked(this.dialog);
                return;
            case 1:
                this.dialog.dismiss();
                this.inAppDialogListener.onWatchAdsContinue();
                return;
            case 2:
                this.dialog.dismiss();
                this.inAppDialogListener.onCloseClicked();
                return;
            case 3:
                this.dialog.dismiss();
                this.inAppDialogListener.onPurchaseClicked();
                return;
            default:
                this.inAppDialogListener.onWatchAdsClicked(this.dialog);
                return;
        }
    }

    public DialogClickListener(CreditSystemAdsEventUtils.InAppDialog inAppDialog, Dialog dialog, int i) {
        this.mode = i;
        this.inAppDialogListener = inAppDialog;
        this.dialog = dialog;
    }
}
