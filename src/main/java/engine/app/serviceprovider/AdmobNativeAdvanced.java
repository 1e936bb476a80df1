/*
 * AdMob native wrapper with the members the engine calls. The network is not part of this build (ad networks are not
 * rebuilt): every request answers "no ad" through the caller's listener, so the waterfall moves on to the next
 * provider and hides its container when none is left.
 */
package engine.app.serviceprovider;

import android.app.Activity;
import android.content.Context;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppAdsListener;

public class AdmobNativeAdvanced {
    private static final String NO_AD = "no ad: AdMob native is not served in this build";

    private static AdmobNativeAdvanced instance;

    public static AdmobNativeAdvanced getInstance(Context context) {
        if (instance == null) {
            instance = new AdmobNativeAdvanced();
        }
        return instance;
    }

    public void showNativeGridAds(Activity activity, String id, AppAdsListener listener) {
        listener.onAdFailed(AdsEnum.ADS_ADMOB, NO_AD);
    }

    public void showNativeSmallAds(Activity activity, String id, AppAdsListener listener) {
        listener.onAdFailed(AdsEnum.ADS_ADMOB, NO_AD);
    }
}
