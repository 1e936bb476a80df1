/*
 * Handles a button inside an animated dialog. Each mode first clears the layout's animation and
 * dismisses the dialog, then notifies the InAppDialog callback. Mode 0 reports a purchase and mode
 * 1 reports continuing with ads. Every other mode reports a close.
 */
package engine.app.creditsystem;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

public final class LayoutDismissClickListener implements View.OnClickListener {
    public final int mode;
    public final LinearLayout layout;
    public final Dialog dialog;
    public final CreditSystemAdsEventUtils.InAppDialog listener;

    public LayoutDismissClickListener(LinearLayout linearLayout, Dialog dialog, CreditSystemAdsEventUtils.InAppDialog inAppDialog, int i) {
        this.mode = i;
        this.layout = linearLayout;
        this.dialog = dialog;
        this.listener = inAppDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The animation is stopped and the dialog closed before the callback runs, so the
                // callback never sees them still active.
                layout.clearAnimation();
                dialog.dismiss();
                this.listener.onPurchaseClicked();
                return;
            case 1:
                layout.clearAnimation();
                dialog.dismiss();
                this.listener.onWatchAdsContinue();
                return;
            default:
                layout.clearAnimation();
                dialog.dismiss();
                this.listener.onCloseClicked();
                return;
        }
    }
}
