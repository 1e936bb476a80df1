/*
 * AdMob rewarded wrapper with the members the engine calls. The network is not part of this build (ad networks are not
 * rebuilt): every request answers "no ad" through the caller's listener, so the waterfall moves on to the next
 * provider and hides its container when none is left.
 */
package engine.app.serviceprovider;

import android.app.Activity;
import android.content.Context;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;
import engine.app.listener.OnRewardedEarnedItem;

public class AdMobRewardedAds {
    private static final String NO_AD = "no ad: AdMob rewarded is not served in this build";

    private static AdMobRewardedAds instance;

    public static AdMobRewardedAds getInstance(Context context) {
        if (instance == null) {
            instance = new AdMobRewardedAds();
        }
        return instance;
    }

    // Nothing is ever cached, since no rewarded ad loads.
    public boolean isRewardedLoaded() {
        return false;
    }

    public void loadRewardedAds(Activity activity, String id, AppFullAdsListener listener) {
        listener.onFullAdFailed(AdsEnum.ADS_REWARDED_ADMOB, NO_AD);
    }

    public void showRewardedAds(Activity activity, String id, AppFullAdsListener listener, OnRewardedEarnedItem item) {
        listener.onFullAdFailed(AdsEnum.ADS_REWARDED_ADMOB, NO_AD);
        if (item != null) {
            item.onRewardedFailed(NO_AD);
        }
    }
}
