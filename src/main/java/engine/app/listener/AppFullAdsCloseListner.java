/*
 * Callback with one no-argument method, run when a full-screen ad closes.
 */
package engine.app.listener;

public interface AppFullAdsCloseListner {
    void onAdClosed();
}
