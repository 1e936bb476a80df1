/*
 * Two payload-free callbacks reporting whether banner ad ids loaded or failed.
 */
package engine.app.listener;

public interface OnBannerAdsIdLoaded {
    void onAdsIdFailed();

    void onAdsIdLoaded();
}
