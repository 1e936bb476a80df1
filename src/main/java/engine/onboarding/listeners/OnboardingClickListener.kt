/*
 * Handles the premium onboarding screen's buttons, with kind choosing the action. Kind 0 advances
 * the pager or ends onboarding. Kind 1 logs the rating and opens feedback or the store listing.
 * Any other kind logs a skip and ends onboarding. Both rating paths mark the onboarding rating as
 * done in stored preferences before acting. When an outside screen opens, only finishPending is
 * set, and finishOnboarding is called only if nothing could be opened.
 */
package engine.onboarding.listeners

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import engine.app.analytics.logFirebaseEvent
import engine.app.fcm.GCMPreferences
import engine.app.serviceprovider.Utils
import engine.onboarding.premiumOnboarding.PremiumOnboardingActivity

/**
 * Click listener for the [PremiumOnboardingActivity] next, rate-now and maybe-later
 * buttons, chosen by [kind].
 */
class OnboardingClickListener(
    val activity: PremiumOnboardingActivity,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // Next button
                val activity = this.activity
                val currentItem = activity.binding.viewPager.currentItem
                activity.logFirebaseEvent("TUTORIAL_NEXT")
                // With pageCount 4, items 0 to 2 move forward one page and item 3 finishes; a
                // pageCount of 0 or 1 finishes on the first tap.
                if (currentItem < activity.pageCount - 1) {
                    activity.binding.viewPager.setCurrentItem(currentItem + 1)
                } else {
                    activity.finishOnboarding()
                }
            }
            1 -> {
                // Rate now button
                val activity = this.activity
                // The event name carries the rating, so a rating of 5 logs Onboarding_Rate_Us_5.
                activity.logFirebaseEvent("Onboarding_Rate_Us_" + activity.rating)
                GCMPreferences(activity).setOnboardingRatingDone(true)
                // Ratings of 3 or less go to feedback; higher ratings go to the store listing.
                if (activity.rating <= 3) {
                    try {
                        Utils().sendFeedback(activity)
                        activity.finishPending = true
                    } catch (e: Exception) {
                        activity.finishOnboarding()
                    }
                } else {
                    val packageName = activity.packageName
                    val marketIntent = Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("market://details?id=$packageName"),
                    ).addFlags(268435456)
                    try {
                        activity.startActivity(marketIntent)
                        activity.finishPending = true
                    } catch (notFound: ActivityNotFoundException) {
                        // If no app handles the market link, the same listing is tried as a web
                        // page; if that also fails, onboarding simply ends.
                        try {
                            val webIntent = Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id=$packageName"),
                            ).addFlags(268435456)
                            activity.startActivity(webIntent)
                            activity.finishPending = true
                        } catch (e: Exception) {
                            activity.finishOnboarding()
                            return
                        }
                    }
                }
            }
            else -> {
                // Maybe later button
                val activity = this.activity
                activity.logFirebaseEvent("Onboarding_Maybe_Later")
                // Skipping still counts as done, so the rating prompt is marked as handled just
                // like a real rating.
                GCMPreferences(activity).setOnboardingRatingDone(true)
                activity.finishOnboarding()
            }
        }
    }
}
