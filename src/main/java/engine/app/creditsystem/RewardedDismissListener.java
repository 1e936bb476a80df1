/*
 * Rewarded-ad listener that logs each event and, only on dismissal, calls the caller's onContinue;
 * failure, load and earned-reward events just log.
 */
package engine.app.creditsystem;

import android.util.Log;

import engine.app.listener.OnRewardedEarnedItem;

class RewardedDismissListener implements OnRewardedEarnedItem {
    public final CreditSystemAdsEventUtils.RewardedContinueCallback callback;

    public RewardedDismissListener(CreditSystemAdsEventUtils.RewardedContinueCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onRewardedFailed(String errorMessage) {
        Log.d("RewardedUtils", "onRewardedFailed: " + errorMessage);
    }

    @Override
    public final void onRewardedDismiss() {
        // Continues on dismissal whether or not onUserEarnedReward fired first.
        Log.d("RewardedUtils", "onRewardedDismiss: ");
        callback.onContinue();
    }

    @Override
    public final void onRewardedLoaded() {
        Log.d("RewardedUtils", "onRewardedLoaded: ");
    }

    @Override
    public final void onUserEarnedReward() {
        Log.d("RewardedUtils", "onUserEarnedReward: ");
    }
}
