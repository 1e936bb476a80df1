package app.pnd.adshandler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.pnd.adshandler.R;

/**
 * View binding of layout activity_tutorial_2 (the second onboarding page).
 */
public final class ActivityTutorial2Binding {
    public final LinearLayout root;
    public final View btnBack;
    public final View btnNext;
    public final ProgressBar progressBar;

    private ActivityTutorial2Binding(LinearLayout root) {
        this.root = root;
        this.btnBack = root.findViewById(R.id.btn_back);
        this.btnNext = root.findViewById(R.id.btn_next);
        this.progressBar = root.findViewById(R.id.progress_bar);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityTutorial2Binding inflate(LayoutInflater inflater) {
        return new ActivityTutorial2Binding((LinearLayout) inflater.inflate(R.layout.activity_tutorial_2, null, false));
    }
}
