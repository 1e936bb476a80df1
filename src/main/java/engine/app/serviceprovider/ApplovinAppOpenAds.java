/*
 * AppLovin app-open ads. The network is not part of this build (ad networks are not rebuilt), so no app-open ad is
 * ever loaded here.
 */
package engine.app.serviceprovider;

import android.util.Log;

import com.applovin.sdk.AppLovinSdkConfiguration;

public class ApplovinAppOpenAds {
    public static void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        Log.d("ApplovinAppOpenAds", "AppLovin SDK initialized");
    }
}
