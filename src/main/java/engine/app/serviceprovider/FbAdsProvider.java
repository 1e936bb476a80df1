/*
 * Meta Audience Network wrapper with the members the engine calls. The network is not part of this build (ad networks are not
 * rebuilt): every request answers "no ad" through the caller's listener, so the waterfall moves on to the next
 * provider and hides its container when none is left.
 */
package engine.app.serviceprovider;

import android.app.Activity;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppAdsListener;

public class FbAdsProvider {
    private static final String NO_AD = "no ad: Meta Audience Network is not served in this build";

    private static FbAdsProvider instance;

    public static FbAdsProvider getFbObject() {
        if (instance == null) {
            instance = new FbAdsProvider();
        }
        return instance;
    }

    public void getFBBannerLarge(Activity activity, String id, AppAdsListener listener) {
        listener.onAdFailed(AdsEnum.ADS_FACEBOOK, NO_AD);
    }

    public void getFBBannerRectangle(Activity activity, String id, AppAdsListener listener) {
        listener.onAdFailed(AdsEnum.ADS_FACEBOOK, NO_AD);
    }

    public void getNativeAds_Grid(String id, Activity activity, AppAdsListener listener) {
        listener.onAdFailed(AdsEnum.ADS_FACEBOOK, NO_AD);
    }

    public void getNativeAds(Activity activity, boolean isLarge, String id, AppAdsListener listener) {
        listener.onAdFailed(AdsEnum.ADS_FACEBOOK, NO_AD);
    }
}
