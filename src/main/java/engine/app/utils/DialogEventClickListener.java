/*
 * Forwards a click to a DialogEventListner and then closes the dialog, choosing the callback from
 * an integer fixed at construction. Only action 3 calls onDialogContinue; 0, 1, 2 and any other
 * value call onDialogCancel. In every branch the listener runs before dismiss and cancel, so the
 * callback sees the dialog still showing.
 */
package engine.app.utils;

import android.app.Dialog;
import android.view.View;

import engine.app.listener.DialogEventListner;

public final class DialogEventClickListener implements View.OnClickListener {
    public final DialogEventListner listener;

    public final Dialog dialog;

    public final int action;

    public DialogEventClickListener(DialogEventListner listener, Dialog dialog , int caseNumber) {
        this.action = caseNumber;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                this.listener.onDialogCancel();
                this.dialog.dismiss();
                this.dialog.cancel();
                return;
            case 1:
                this.listener.onDialogCancel();
                this.dialog.dismiss();
                this.dialog.cancel();
                return;
            case 2:
                this.listener.onDialogCancel();
                this.dialog.dismiss();
                this.dialog.cancel();
                return;
            case 3:
                // Continue is still followed by cancel, so a cancel listener registered on the
                // dialog itself fires here too.
                this.listener.onDialogContinue();
                this.dialog.dismiss();
                this.dialog.cancel();
                return;
            default:
                this.listener.onDialogCancel();
                this.dialog.dismiss();
                this.dialog.cancel();
                return;
        }
    }
}
