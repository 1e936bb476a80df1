/*
 * AppLovin MAX wrapper with the members the engine calls. The network is not part of this build (ad networks are not
 * rebuilt): every request answers "no ad" through the caller's listener, so the waterfall moves on to the next
 * provider and hides its container when none is left.
 */
package engine.app.serviceprovider;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.applovin.sdk.AppLovinSdkConfiguration;

import engine.app.listener.AppAdsListener;

public class AppLovinMaxAdsProvider {
    static final String NO_AD = "no ad: AppLovin MAX is not served in this build";

    private static AppLovinMaxAdsProvider instance;

    public static AppLovinMaxAdsProvider getAppLovinObject(Context context) {
        if (instance == null) {
            instance = new AppLovinMaxAdsProvider();
        }
        return instance;
    }

    public static void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        Log.d("AppLovinMaxAdsProvider", "AppLovin SDK initialized");
    }

    public void getAppLovinMaxAdaptiveBanner(Activity activity, String id, AppAdsListener listener) {
        new AppLovinMaxAdsListener(listener).onLoadFailed();
    }

    public void getAppLovinMaxBannerRect(Activity activity, String id, AppAdsListener listener) {
        new AppLovinMaxAdsListener(listener).onLoadFailed();
    }

    public void showAppLovinNativeGrid(Activity activity, String id, AppAdsListener listener) {
        new AppLovinMaxAdsListener(listener).onLoadFailed();
    }

    public void showAppLovinNativeSmall(Activity activity, String id, AppAdsListener listener) {
        new AppLovinMaxAdsListener(listener).onLoadFailed();
    }
}
