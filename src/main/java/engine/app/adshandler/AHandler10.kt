/*
 * Implements the banner-ads-id listener with both callbacks left empty.
 */
package engine.app.adshandler

import engine.app.listener.OnBannerAdsIdLoaded

class AHandler10 : OnBannerAdsIdLoaded {
    override fun onAdsIdLoaded() {}
    override fun onAdsIdFailed() {}
}
