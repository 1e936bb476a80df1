package app.pnd.adshandler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.pnd.adshandler.R;

/**
 * View binding of layout activity_premium_onboarding.
 */
public final class ActivityPremiumOnboardingBinding {
    public final LinearLayout root;
    public final ViewPager2 viewPager;
    public final View btnPrimary;
    public final View btnMaybeLater;
    public final View btnRateUs;
    public final View dotsRow;
    public final View dot1;
    public final View dot2;
    public final View dot3;

    private ActivityPremiumOnboardingBinding(LinearLayout root) {
        this.root = root;
        this.viewPager = root.findViewById(R.id.view_pager);
        this.btnPrimary = root.findViewById(R.id.btn_primary);
        this.btnMaybeLater = root.findViewById(R.id.btn_maybe_later);
        this.btnRateUs = root.findViewById(R.id.btn_rate_us);
        this.dotsRow = root.findViewById(R.id.dots_row);
        this.dot1 = root.findViewById(R.id.dot1);
        this.dot2 = root.findViewById(R.id.dot2);
        this.dot3 = root.findViewById(R.id.dot3);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityPremiumOnboardingBinding inflate(LayoutInflater inflater) {
        return new ActivityPremiumOnboardingBinding((LinearLayout) inflater.inflate(R.layout.activity_premium_onboarding, null, false));
    }
}
