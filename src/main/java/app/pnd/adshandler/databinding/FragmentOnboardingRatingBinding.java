package app.pnd.adshandler.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.pnd.adshandler.R;

/**
 * View binding of layout fragment_onboarding_rating (the premium onboarding's rating page).
 */
public final class FragmentOnboardingRatingBinding {
    public final LinearLayout root;
    public final TextView title;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;

    private FragmentOnboardingRatingBinding(LinearLayout root) {
        this.root = root;
        this.title = root.findViewById(R.id.title);
        this.star1 = root.findViewById(R.id.star1);
        this.star2 = root.findViewById(R.id.star2);
        this.star3 = root.findViewById(R.id.star3);
        this.star4 = root.findViewById(R.id.star4);
        this.star5 = root.findViewById(R.id.star5);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentOnboardingRatingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentOnboardingRatingBinding((LinearLayout) inflater.inflate(R.layout.fragment_onboarding_rating, parent, attachToParent));
    }
}
