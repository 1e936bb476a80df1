package app.pnd.adshandler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.pnd.adshandler.R;

/**
 * View binding of layout daily_credit_layout (the daily credit screen).
 */
public final class DailyCreditLayoutBinding {
    public final LinearLayout root;
    public final ViewPager2 viewPager;
    public final View userLogin;
    public final View rlEarnMoreCoin;
    public final View ivBack;
    public final View rlWatchRewardedAds;
    public final TextView tvEarnWithRewarded;
    public final TextView tvAvaiableCredit;
    public final TextView tvCoinValue;
    public final ImageView userIcon;

    private DailyCreditLayoutBinding(LinearLayout root) {
        this.root = root;
        this.viewPager = root.findViewById(R.id.viewPager);
        this.userLogin = root.findViewById(R.id.userLogin);
        this.rlEarnMoreCoin = root.findViewById(R.id.rlEarnMoreCoin);
        this.ivBack = root.findViewById(R.id.ivBack);
        this.rlWatchRewardedAds = root.findViewById(R.id.rlWatchRewardedAds);
        this.tvEarnWithRewarded = root.findViewById(R.id.tvEarnWithRewarded);
        this.tvAvaiableCredit = root.findViewById(R.id.tvAvaiableCredit);
        this.tvCoinValue = root.findViewById(R.id.tvCoinValue);
        this.userIcon = root.findViewById(R.id.userIcon);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DailyCreditLayoutBinding inflate(LayoutInflater inflater) {
        return new DailyCreditLayoutBinding((LinearLayout) inflater.inflate(R.layout.daily_credit_layout, null, false));
    }
}
