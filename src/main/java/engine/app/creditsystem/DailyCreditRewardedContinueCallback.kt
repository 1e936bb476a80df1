/*
 * Credits the configured rewarded-ad coins after the rewarded flow continues, and then schedules
 * the activity's delayed coin update. onAccessGranted closes the credit screen, and
 * onContinueWithType does nothing.
 */
package engine.app.creditsystem

import engine.app.server.v2.SlavePrefs

class DailyCreditRewardedContinueCallback(
    private val activity: DailyCreditActivity
) : CreditSystemAdsEventUtils.RewardedContinueCallback {

    override fun onContinue() {
        SlavePrefs.creditWatchAdsCoin
            ?.let { coin ->
                if (!coin.equals("", false)) {
                    // If crediting throws, the exception is swallowed, and the delayed refresh is
                    // skipped too.
                    try {
                        activity.gcmPreferences?.let { prefs ->
                            prefs.addedCoinUpdate(
                                SlavePrefs.creditWatchAdsCoin,
                                "Rewarded bonus",
                                "claim",
                                activity
                            )
                        }
                        activity.scheduleDelayedRefresh()
                    } catch (e: Exception) {
                    }
                }
            }
    }

    override fun onContinueWithType(type: String) {
    }

    override fun onAccessGranted() {
        activity.finish()
    }
}
