/*
 * Click handler that finishes the given BaseActivity. The mode is stored when the handler is
 * built, but mode 0 and every other value both lead to finish().
 */
package app.listeners;

import android.view.View;

import com.valtetor.unseen.base.BaseActivity;

public final class ActivityFinishListener implements android.view.View.OnClickListener {
    public final int mode;
    public final BaseActivity activity;

    public ActivityFinishListener(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity baseActivity = activity;
        // The two branches behave the same, so the mode does not change the outcome.
        switch (mode) {
            case 0:
                int noneFirst = BaseActivity.NONE;
                baseActivity.finish();
                return;
            default:
                int noneOther = BaseActivity.NONE;
                baseActivity.finish();
                return;
        }
    }
}
