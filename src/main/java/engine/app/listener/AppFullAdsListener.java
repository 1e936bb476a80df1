/*
 * Callbacks for full-screen ad load, close and failure, where failure carries an AdsEnum and a
 * string. The interface extends Serializable, so a listener can be stored inside serialized data.
 */
package engine.app.listener;

import engine.app.enginev4.AdsEnum;

import java.io.Serializable;

public interface AppFullAdsListener extends Serializable {
    void onFullAdLoaded();

    void onFullAdClosed();

    void onFullAdFailed(AdsEnum adsEnum, String str);
}
