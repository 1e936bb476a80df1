package app.pnd.adshandler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.pnd.adshandler.R;

/**
 * View binding of layout activity_tutorial_1 (the first onboarding page).
 */
public final class ActivityTutorial1Binding {
    public final LinearLayout root;
    public final View btnNext;
    public final ProgressBar progressBar;

    private ActivityTutorial1Binding(LinearLayout root) {
        this.root = root;
        this.btnNext = root.findViewById(R.id.btn_next);
        this.progressBar = root.findViewById(R.id.progress_bar);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityTutorial1Binding inflate(LayoutInflater inflater) {
        return new ActivityTutorial1Binding((LinearLayout) inflater.inflate(R.layout.activity_tutorial_1, null, false));
    }
}
