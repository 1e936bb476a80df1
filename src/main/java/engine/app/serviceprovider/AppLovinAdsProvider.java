/*
 * AppLovin wrapper with the members the engine calls. The network is not part of this build (ad networks are not
 * rebuilt): every request answers "no ad" through the caller's listener, so the waterfall moves on to the next
 * provider and hides its container when none is left.
 */
package engine.app.serviceprovider;

import android.app.Activity;
import android.content.Context;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppAdsListener;

public class AppLovinAdsProvider {
    private static final String NO_AD = "no ad: AppLovin is not served in this build";

    private static AppLovinAdsProvider instance;

    public static AppLovinAdsProvider getAppLovinObject(Context context) {
        if (instance == null) {
            instance = new AppLovinAdsProvider();
        }
        return instance;
    }

    public void getAppLovinBanner(Activity activity, AppAdsListener listener) {
        listener.onAdFailed(AdsEnum.ADS_APPLOVIN, NO_AD);
    }

    public void getAppLovinBannerRectangle(Activity activity, AppAdsListener listener) {
        listener.onAdFailed(AdsEnum.ADS_APPLOVIN, NO_AD);
    }

    public void showAppLovinNativeGrid(Activity activity, AppAdsListener listener) {
        listener.onAdFailed(AdsEnum.ADS_APPLOVIN, NO_AD);
    }

    public void showAppLovinNativeMedium(Activity activity, AppAdsListener listener) {
        listener.onAdFailed(AdsEnum.ADS_APPLOVIN, NO_AD);
    }
}
