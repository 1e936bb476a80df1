package engine.app.creditsystem;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.LinearLayout;

/**
 * Runs a cleanup step when a dialog is dismissed. The target is typed as KeyEvent.Callback because
 * View and Activity both implement it. Mode 0 stops any animation on a LinearLayout; every other
 * mode finishes an Activity.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final KeyEvent.Callback target;

    public DialogDismissListener(KeyEvent.Callback callback, int i) {
        this.mode = i;
        this.target = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        KeyEvent.Callback callback = this.target;
        switch (mode) {
            case 0:
                ((LinearLayout) callback).clearAnimation();
                return;
            default:
                // The rate-us dialog closed: its screen (RateUsActivity) ends.
                ((Activity) callback).finish();
                return;
        }
    }
}
