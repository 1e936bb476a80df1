/*
 * Callback listener that only writes each rewarded event to the debug log under the RewardedUtils
 * tag; no method changes state or triggers further calls.
 */
package engine.app;

import android.util.Log;

import engine.app.listener.OnRewardedEarnedItem;

class RewardedEarnedListener implements OnRewardedEarnedItem {
    @Override
    public void onRewardedLoaded() {
        Log.d("RewardedUtils", "onRewardedLoaded: ");
    }

    @Override
    public void onRewardedDismiss() {
        Log.d("RewardedUtils", "onRewardedDismiss: ");
    }

    @Override
    public void onUserEarnedReward() {
        Log.d("RewardedUtils", "onUserEarnedReward: ");
    }

    @Override
    public void onRewardedFailed(String error) {
        // The error text is appended as is, so a null error logs the word null.
        Log.d("RewardedUtils", "onRewardedFailed: " + error);
    }
}
