/*
 * AdMob mediation wrapper with the members the engine calls. The network is not part of this build (ad networks are not
 * rebuilt): every request answers "no ad" through the caller's listener, so the waterfall moves on to the next
 * provider and hides its container when none is left.
 */
package engine.app.serviceprovider;

import android.app.Activity;
import android.content.Context;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppAdsListener;

public class AdMobMediation {
    private static final String NO_AD = "no ad: AdMob mediation is not served in this build";

    private static AdMobMediation instance;

    public static AdMobMediation getAdMobMediationObj(Context context) {
        if (instance == null) {
            instance = new AdMobMediation();
        }
        return instance;
    }

    public void admob_GetBannerRectangleAds(Activity activity, String page, String id, AppAdsListener listener) {
        listener.onAdFailed(AdsEnum.ADS_ADMOB_MEDIATION, NO_AD);
    }

    public void admob_GetBannerLarge(Activity activity, String page, String id, AppAdsListener listener) {
        listener.onAdFailed(AdsEnum.ADS_ADMOB_MEDIATION, NO_AD);
    }
}
