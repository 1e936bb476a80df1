/*
 * AppNext wrapper with the members the engine calls. The network is not part of this build (ad networks are not
 * rebuilt): every request answers "no ad" through the caller's listener, so the waterfall moves on to the next
 * provider and hides its container when none is left.
 */
package engine.app.serviceprovider;

import android.app.Activity;
import android.content.Context;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppAdsListener;

public class AppNextAdsUtils {
    private static final String NO_AD = "no ad: AppNext is not served in this build";

    private static AppNextAdsUtils instance;

    public static AppNextAdsUtils getAppNextObj(Context context) {
        if (instance == null) {
            instance = new AppNextAdsUtils();
        }
        return instance;
    }

    public void getAppNextBannerLargeAds(Activity activity, String id, AppAdsListener listener) {
        listener.onAdFailed(AdsEnum.ADS_APPNEXT, NO_AD);
    }

    public void getAppNextBannerRectangleAds(Activity activity, String id, AppAdsListener listener) {
        listener.onAdFailed(AdsEnum.ADS_APPNEXT, NO_AD);
    }

    public void showNativeGridAds(Activity activity, String id, AppAdsListener listener) {
        listener.onAdFailed(AdsEnum.ADS_APPNEXT, NO_AD);
    }

    public void showNativeSmallAds(Activity activity, String id, AppAdsListener listener) {
        listener.onAdFailed(AdsEnum.ADS_APPNEXT, NO_AD);
    }
}
