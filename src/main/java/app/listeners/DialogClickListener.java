/*
 * Sends dialog button clicks to a DialogActionListner. Each click first dismisses the dialog and
 * then calls onConfirm or onCancel, chosen by the mode fixed at construction. The which button
 * index passed by the dialog is ignored, so one listener instance answers to whatever button it is
 * attached to.
 */
package app.listeners;

import android.content.DialogInterface;

import com.valtetor.unseen.base.BaseActivity;

public final class DialogClickListener implements android.content.DialogInterface.OnClickListener {
    // 0 confirms, 1 cancels
    public final int mode;
    public final Object target;

    /**
     * Target must be a DialogActionListner or null.
     */
    public DialogClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Object obj = target;
        // A mode other than 0 or 1 matches no case, so the click neither dismisses the dialog nor
        // calls back.
        switch (mode) {
            case 0:
                int noneOnConfirm = BaseActivity.NONE;
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                // The cast comes before the null check. A null target casts without error and
                // skips the callback, while an object of another type would throw
                // ClassCastException.
                BaseActivity.DialogActionListner dialogActionListener = (BaseActivity.DialogActionListner) obj;
                if (dialogActionListener != null) {
                    dialogActionListener.onConfirm();
                    return;
                }
                return;
            case 1:
                int noneOnCancel = BaseActivity.NONE;
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                BaseActivity.DialogActionListner cancelListener = (BaseActivity.DialogActionListner) obj;
                if (cancelListener != null) {
                    cancelListener.onCancel();
                    return;
                }
                return;
        }
    }
}
