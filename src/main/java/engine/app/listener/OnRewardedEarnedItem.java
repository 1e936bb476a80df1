/*
 * Callbacks of a rewarded ad shown to unlock a feature.
 */
package engine.app.listener;

public interface OnRewardedEarnedItem {
    void onRewardedLoaded();

    void onRewardedDismiss();

    void onUserEarnedReward();

    void onRewardedFailed(String errorMessage);
}
