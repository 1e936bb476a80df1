/*
 * Callbacks for full-screen ad load, close and failure, where failure carries an AdsEnum and a
 * string. The interface extends Serializable, so a listener can be stored inside serialized data.
 */
package engine.app.listener;

import engine.app.enginev4.AdsEnum;

import java.io.Serializable;

public interface AppFullAdsListener extends Serializable {
    void onAdLoaded();

    void onAdClosed();

    void onAdFailed(AdsEnum adsEnum, String str);
}
