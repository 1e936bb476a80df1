package engine.app.serviceprovider;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppAdsListener;

// The answer of one AppLovin MAX request to the waterfall; runDeferred delivers it later from a posted task.
public class AppLovinMaxAdsListener {
    public final AppAdsListener listener;

    public AppLovinMaxAdsListener(AppAdsListener listener) {
        this.listener = listener;
    }

    public void onLoadFailed() {
        listener.onAdFailed(AdsEnum.ADS_APPLOVIN_MAX, AppLovinMaxAdsProvider.NO_AD);
    }

    public static void runDeferred(AppLovinMaxAdsListener maxListener) {
        maxListener.onLoadFailed();
    }
}
