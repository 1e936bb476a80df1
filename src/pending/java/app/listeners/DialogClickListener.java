package app.listeners;

import android.content.DialogInterface;

import com.valtetor.unseen.base.BaseActivity;
import com.vungle.ads.internal.presenter.NativeAdPresenter;

public final class DialogClickListener implements android.content.DialogInterface.OnClickListener {
    // 0 confirms, 1 cancels, anything else forwards to the ad presenter
    public final int mode;
    public final Object target;

    /**
     * For modes 0 and 1, target must be a DialogActionListner or null. Any other mode needs a
     * NativeAdPresenter, or the cast throws.
     */
    public DialogClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Object obj = target;
        switch (mode) {
            case 0:
                int noneOnConfirm = BaseActivity.NONE;
                // The dialog is dismissed before the listener runs, so the callback sees it
                // already closed.
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                BaseActivity.DialogActionListner dialogActionListener = (BaseActivity.DialogActionListner) obj;
                // A null target only dismisses the dialog.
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
            default:
                // Passes the dialog and the button that was pressed to the presenter unchanged.
                NativeAdPresenter.a((NativeAdPresenter) obj, dialogInterface, which);
                return;
        }
    }
}
