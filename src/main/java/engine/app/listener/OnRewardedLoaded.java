/*
 * Told when a rewarded ad has been cached and can be shown.
 */
package engine.app.listener;

public interface OnRewardedLoaded {
    void onRewardedLoaded();
}
