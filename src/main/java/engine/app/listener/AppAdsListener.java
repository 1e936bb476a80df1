/*
 * Callbacks of a banner or native ad request: the loaded view (and whether it was a repeat load), or the network
 * that failed with its message.
 */
package engine.app.listener;

import android.view.View;

import engine.app.enginev4.AdsEnum;

public interface AppAdsListener {
    void onAdLoaded(View view, boolean isRepeat);

    void onAdFailed(AdsEnum adsEnum, String msg);
}
