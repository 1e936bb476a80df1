/*
 * Forwards a dialog's cancel event, such as a back press or an outside touch, to an optional
 * BaseActivity.DialogActionListner.
 */
package app.listeners;

import android.content.DialogInterface;

import com.valtetor.unseen.base.BaseActivity;

public final class DialogCancelListener implements android.content.DialogInterface.OnCancelListener {
    public final BaseActivity.DialogActionListner listener;

    public DialogCancelListener(BaseActivity.DialogActionListner dialogActionListener) {
        listener = dialogActionListener;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int none = BaseActivity.NONE;
        BaseActivity.DialogActionListner dialogActionListener = listener;
        // A null listener is allowed; the cancel then only closes the dialog and no callback runs.
        if (dialogActionListener != null) {
            dialogActionListener.onCancel();
        }
    }
}
