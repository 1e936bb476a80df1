/*
 * Implements the credit system's rewarded-continue callback. Each of its three methods throws a
 * NullPointerException as soon as it is called, so none of them returns normally.
 */
package engine.app.adshandler

import engine.app.creditsystem.CreditSystemAdsEventUtils

class AHandlerRewardedContinueCallback : CreditSystemAdsEventUtils.RewardedContinueCallback {
    override fun onAccessGranted() {
        throw NullPointerException()
    }

    override fun onContinueWithType(type: String) {
        throw NullPointerException()
    }

    override fun onContinue() {
        throw NullPointerException()
    }
}
