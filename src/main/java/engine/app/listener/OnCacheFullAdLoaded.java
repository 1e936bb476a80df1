/*
 * Result of caching a full-screen ad ahead of its use.
 */
package engine.app.listener;

public interface OnCacheFullAdLoaded {
    void onAdLoaded();

    void onAdFailed();
}
