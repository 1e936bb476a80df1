package app.pnd.adshandler.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.pnd.adshandler.R;

/**
 * View binding of layout fragment_onboarding_info (a page of the premium onboarding).
 */
public final class FragmentOnboardingInfoBinding {
    public final LinearLayout root;
    public final ImageView heroImage;
    public final TextView title;
    public final TextView subtitle;

    private FragmentOnboardingInfoBinding(LinearLayout root) {
        this.root = root;
        this.heroImage = root.findViewById(R.id.hero_image);
        this.title = root.findViewById(R.id.title);
        this.subtitle = root.findViewById(R.id.subtitle);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentOnboardingInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentOnboardingInfoBinding((LinearLayout) inflater.inflate(R.layout.fragment_onboarding_info, parent, attachToParent));
    }
}
