package app.pnd.adshandler.databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of layout activity_tutorial_4; the page looks its views up itself and hands over the ones it keeps.
 */
public final class ActivityTutorial4Binding {
    public final ConstraintLayout root;
    public final TextView btnBack;
    public final FrameLayout btnNext;
    public final ProgressBar progressBar;

    public ActivityTutorial4Binding(ConstraintLayout root, TextView btnBack, FrameLayout btnNext, ProgressBar progressBar) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.progressBar = progressBar;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
