/*
 * AdMob wrapper with the members the engine calls. The network is not part of this build (ad networks are not
 * rebuilt): every request answers "no ad" through the caller's listener, so the waterfall moves on to the next
 * provider and hides its container when none is left.
 */
package engine.app.serviceprovider;

import android.app.Activity;
import android.content.Context;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppAdsListener;
import engine.app.listener.AppFullAdsListener;

public class AdMobAds {
    private static final String NO_AD = "no ad: AdMob is not served in this build";

    private static AdMobAds instance;

    public static AdMobAds getAdmobOBJ(Context context) {
        if (instance == null) {
            instance = new AdMobAds();
        }
        return instance;
    }

    public void admob_GetBannerRectangleAds(Activity activity, String page, String id, AppAdsListener listener) {
        listener.onAdFailed(AdsEnum.ADS_ADMOB, NO_AD);
    }

    public void admob_GetBannerLargeAds(Activity activity, String page, String id, AppAdsListener listener) {
        listener.onAdFailed(AdsEnum.ADS_ADMOB, NO_AD);
    }

    public void admob_GetInlineBannerAds(Activity activity, String page, String id, AppAdsListener listener) {
        listener.onAdFailed(AdsEnum.ADS_ADMOB, NO_AD);
    }

    public void initFullAds(Activity activity, String id, AppFullAdsListener listener) {
        listener.onFullAdFailed(AdsEnum.FULL_ADS_ADMOB, NO_AD);
    }

    public void showFullAds(Activity activity, String id, AppFullAdsListener listener) {
        listener.onFullAdFailed(AdsEnum.FULL_ADS_ADMOB, NO_AD);
    }
}
