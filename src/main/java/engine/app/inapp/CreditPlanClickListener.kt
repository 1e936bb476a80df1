/*
 * Handles a tap on one of three credit plans. It records the chosen index on the hosting activity
 * and marks a credit purchase as pending and not yet handled. It then starts the in-app purchase
 * for that plan's credit_product_id if LoginHelper reports a login, or shows an AHandler prompt
 * otherwise.
 */
package engine.app.inapp

import android.app.Activity
import android.view.View
import engine.app.adshandler.AHandler
import engine.login.helper.LoginHelper

/**
 * position picks the plan: 0 and 1 map to themselves, and any other value (for example 7) is
 * treated as index 2.
 */
class CreditPlanClickListener(private val activity: BillingListCreditSystemThemeThree, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (position) {
            0 -> {

                activity.selectedCreditIndex = 0
                // The flags are set before the login check, so they stay set even when only the
                // prompt is shown.
                activity.pendingCreditPurchase = true // flag that we want to purchase a credit
                activity.purchaseHandled = false
                AHandler.getInstance()
                if (LoginHelper.isLoggedIn(activity.binding.root.context as Activity)) {
                    // Nothing launches when creditResponses or the entry's product id is null, and
                    // get(0) expects the list to have that entry.
                    activity.creditResponses?.get(0)?.credit_product_id?.let { activity.launchInAppPurchase(it) }
                } else {
                    AHandler.getInstance()
                    AHandler.showPrompt(activity.binding.root.context as Activity, "dont_loose")
                }
            }
            1 -> {
                activity.selectedCreditIndex = 1
                activity.pendingCreditPurchase = true
                activity.purchaseHandled = false
                AHandler.getInstance()
                if (LoginHelper.isLoggedIn(activity.binding.root.context as Activity)) {
                    activity.creditResponses?.get(1)?.credit_product_id?.let { activity.launchInAppPurchase(it) }
                } else {
                    AHandler.getInstance()
                    AHandler.showPrompt(activity.binding.root.context as Activity, "dont_loose")
                }
            }
            else -> {
                activity.selectedCreditIndex = 2
                activity.pendingCreditPurchase = true
                activity.purchaseHandled = false
                AHandler.getInstance()
                if (LoginHelper.isLoggedIn(activity.binding.root.context as Activity)) {
                    // Here creditResponses needs at least three entries for get(2).
                    activity.creditResponses?.get(2)?.credit_product_id?.let { activity.launchInAppPurchase(it) }
                } else {
                    AHandler.getInstance()
                    AHandler.showPrompt(activity.binding.root.context as Activity, "dont_loose")
                }
            }
        }
    }
}
