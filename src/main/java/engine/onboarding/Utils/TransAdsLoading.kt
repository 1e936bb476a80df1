/*
 * Interstitial screen shown between onboarding pages: it reads the "tutorial_activity" extra,
 * decides from purchase state, network and the server setting from SlavePrefs whether to show a
 * full-screen ad, then forwards to the destination through onOpenTutorial. The GCMPreferences
 * full-ads flag is shared state: onCreate clears it, and onResume navigates and clears it again if
 * it has turned true. Navigation is reached from the ad callbacks, the branches that skip the ad,
 * a back press and onResume. Each route ends in onOpenTutorial, which starts the matched activity
 * and finishes this one.
 */
package engine.onboarding.Utils

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import app.ads.ActionRunner
import app.pnd.adshandler.R

import engine.app.adshandler.AHandler
import engine.app.analytics.logFirebaseEvent
import engine.app.fcm.GCMPreferences
import engine.app.server.v2.Slave
import engine.app.server.v2.SlavePrefs
import engine.app.serviceprovider.Utils
import engine.onboarding.anim.Animatoo

class TransAdsLoading : AppCompatActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Destination name from the intent extra, or null if the extra is absent; used both for page
     * matching and for the ActivityEnum lookup.
     */
    private var tutorialActivity: String? = null
    /**
     * Built on first access, which happens in onCreate; the object returned by invoking
     * ActionRunner(this, 0) is cast to GCMPreferences, and the cast throws if it is any other
     * type.
     */
    val preferences by lazy { ActionRunner(this, 0)() as GCMPreferences }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        val view = layoutInflater.inflate(R.layout.trans_ads_activity, null, false)
        // Fails at once when the inflated layout lacks the progress bar, and reports the resource
        // name of the missing ID.
        if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar) == null) {
            val resourceName = view.resources.getResourceName(R.id.progress_bar)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The layout root must be a LinearLayout, or this cast throws ClassCastException.
        setContentView(view as LinearLayout)
        logFirebaseEvent("TUTORIAL_PAGE")
        tutorialActivity = intent.getStringExtra("tutorial_activity")
        // Clears any stale true value before an ad can run, so the first onResume after creation
        // does not navigate straight away.
        preferences.setFullAdsShow(false)
        println(
            "TransAdsLoading.onCreate poppipipip>>> 0001 aaaaa newww " +
                    SlavePrefs.getShowOnboardingFulladsOnPage()
        )
        // Ads are tried only for users who have not purchased and have a connection; anyone else
        // goes straight to the destination.
        if (!Slave.hasPurchased(this@TransAdsLoading) && Utils.isNetworkConnected(this@TransAdsLoading)) {
            // Case-sensitive substring test; a null extra yields null, which is not true, so it
            // falls through to the last else and the full ad is shown.
            if (tutorialActivity?.contains(
                    "second_tutorial_activity",
                    false
                ) == true
            ) {
                // opening the second page: full ad if configured for the first or both onboarding pages
                if (SlavePrefs.getShowOnboardingFulladsOnPage() != null && "ShowFullAdsOnFirstOnboarding" == SlavePrefs.getShowOnboardingFulladsOnPage()) {
                    // Navigation is deferred to the lambda, so it happens only when AHandler
                    // invokes the completion callback.
                    AHandler.getInstance().showFullAd(this@TransAdsLoading) { onOpenTutorial() }
                } else if (SlavePrefs.getShowOnboardingFulladsOnPage() != null &&
                    "ShowFullAdsOnBothOnboarding" == SlavePrefs.getShowOnboardingFulladsOnPage()
                ) {
                    AHandler.getInstance().showFullAd(this@TransAdsLoading) { onOpenTutorial() }
                } else if (SlavePrefs.getShowOnboardingFulladsOnPage() != null &&
                    "NotShowFullAdsOnOnboarding" == SlavePrefs.getShowOnboardingFulladsOnPage()
                ) {
                    // Same outcome as the final else: the flag is cleared and navigation happens
                    // at once with no ad.
                    preferences.setFullAdsShow(false)
                    println("TransAdsLoading.onCreate poppipipip>>> 0002 ffff")
                    onOpenTutorial()

                } else {
                    // Covers a null setting or any other value, for example
                    // "ShowFullAdsOnSecondOnboarding" when the destination is the second page.
                    preferences.setFullAdsShow(false)
                    println("TransAdsLoading.onCreate poppipipip>>> 0002 bbbb")
                    onOpenTutorial()
                }
            } else if (tutorialActivity?.contains(
                    "fourth_tutorial_activity",
                    false
                ) == true
            ) {
                // opening the fourth page: full ad if configured for the second or both onboarding pages
                if (SlavePrefs.getShowOnboardingFulladsOnPage() != null && "ShowFullAdsOnSecondOnboarding" == SlavePrefs.getShowOnboardingFulladsOnPage()
                ) {
                    // Mirrors the second-page logic, but with the second onboarding setting; here
                    // "ShowFullAdsOnFirstOnboarding" falls to the else and shows no ad.
                    AHandler.getInstance().showFullAd(this@TransAdsLoading) { onOpenTutorial() }
                } else if (SlavePrefs.getShowOnboardingFulladsOnPage() != null &&
                    "ShowFullAdsOnBothOnboarding" == SlavePrefs.getShowOnboardingFulladsOnPage()
                ) {
                    AHandler.getInstance().showFullAd(this@TransAdsLoading) { onOpenTutorial() }
                } else if (SlavePrefs.getShowOnboardingFulladsOnPage() != null &&
                    "NotShowFullAdsOnOnboarding" == SlavePrefs.getShowOnboardingFulladsOnPage()
                ) {
                    preferences.setFullAdsShow(false)
                    println("TransAdsLoading.onCreate poppipipip>>> 0002 ffff")
                    onOpenTutorial()
                } else {
                    preferences.setFullAdsShow(false)
                    println("TransAdsLoading.onCreate poppipipip>>> 0002 dddd")
                    onOpenTutorial()
                }
            } else {
                // any other onboarding page: always show the full ad
                AHandler.getInstance().showFullAd(this@TransAdsLoading) { onOpenTutorial() }
            }

        } else {
            // Purchased or offline: the ad logic is skipped entirely.
            println("TransAdsLoading.onCreate poppipipip>>> 0001")
            onOpenTutorial()
        }

        // The callback is enabled, so back is consumed and moves forward to the destination
        // instead of returning to the previous page.
        onBackPressedDispatcher.addCallback(this@TransAdsLoading, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                println("TransAdsLoading.onCreate poppipipip>>> 0003")
                onOpenTutorial()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        println("TransAdsLoading.onResume olololoaaa>>>>> aaaaa")
        // A true flag is consumed once: it is reset before navigating, so a later resume does not
        // trigger a second navigation.
        if (preferences.isFullAdsShow()) {
            println("TransAdsLoading.onResume olololoaaa>>>>> bbbbb")
            println("TransAdsLoading.onCreate poppipipip>>> 0004")
            preferences.setFullAdsShow(false)
            onOpenTutorial()
        } else {
            println("TransAdsLoading.onResume olololoaaa>>>>> cccc")
        }
    }

    /**
     * Matches the extra to an ActivityEnum entry by exact equality (unlike the substring checks in
     * onCreate), starts that entry's kClass, applies the slide transition and closes this screen.
     */
    fun onOpenTutorial() {
        Log.d("TransAdsLoading", "onOpenTutorial A15 : $tutorialActivity")
        // A missing extra is compared as an empty string.
        val value = tutorialActivity ?: ""
        val activity = ActivityEnum.entries.firstOrNull {
            it.activityName == value
        }
        startActivity(Intent(this@TransAdsLoading, activity?.kClass))
        // The transition override must come right after startActivity to apply to this transition.
        Animatoo.a(this@TransAdsLoading)
        // Finishing removes the loading screen from the back stack, so back from the destination
        // does not return here.
        finish()
    }
}
