/*
 * Runs the premium onboarding flow as a ViewPager2 of three info pages, plus a final rating page
 * when Slave.isPremiumUserRatingPageShow is true and the stored onboarding rating is not done.
 * Each page change goes to updateDots, which hides the dots and primary button on the rating page
 * and shows Rate Us and Maybe later instead. The primary button moves forward or finishes, back
 * moves to the previous page, and the rating fragment pushes star counts into rating through
 * onRatingSelected. finishOnboarding records progress, sends a local broadcast and closes, either
 * at once or on the next onResume when finishPending is set.
 */
package engine.onboarding.premiumOnboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2

import app.pnd.adshandler.R
import app.pnd.adshandler.databinding.ActivityPremiumOnboardingBinding

import engine.app.adshandler.AHandler
import engine.app.fcm.GCMPreferences
import engine.app.listener.OnBannerAdsIdLoaded
import engine.app.server.v2.Slave
import engine.onboarding.listeners.OnboardingClickListener
import engine.onboarding.normalonboarding.BaseActivityTutorial

class PremiumOnboardingActivity : BaseActivityTutorial(), OnboardingHost {

    lateinit var binding: ActivityPremiumOnboardingBinding
    /**
     * Last star count reported by the rating fragment; it defaults to 5, the same as the
     * fragment's default.
     */
    var rating = 5
    private var ratingPageShown = false

    // Total pages (3 info + 1 rating if shown), dot count
    var pageCount = 3
    /**
     * Number of visible dots; the rating page has no dot.
     */
    private var dotCount  = 3

    companion object { const val DEFAULT_PAGE = 0 }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityPremiumOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge-to-edge draws behind the system bars, so the root is padded by their insets.
        // Returning the insets unchanged lets child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            insets
        }

        // ── Decide whether rating page is included ────────────────────────────
        ratingPageShown = Slave.isPremiumUserRatingPageShow() && !GCMPreferences(this).isOnboardingRatingDone
        val adapter = PremiumOnboardingPagerAdapter(this, ratingPageShown)
        pageCount = adapter.itemCount
        // With the rating page, pageCount is 4 and dotCount 3; without it, both are 3.
        dotCount  = if (ratingPageShown) pageCount - 1 else pageCount

        // ── Pager ─────────────────────────────────────────────────────────────
        binding.viewPager.adapter = adapter
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.isUserInputEnabled = true
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateDots(position)
            }
        })
        updateDots(DEFAULT_PAGE)

        // ── Ads ───────────────────────────────────────────────────────────────
        val banner = AHandler.getInstance().getBannerView(this, "PremiumOnboardingActivity", object :
            OnBannerAdsIdLoaded {
            override fun onAdsIdLoaded() {}
            override fun onAdsIdFailed() {}
        })
        findViewById<LinearLayout>(R.id.adsBanner).addView(banner)

        // ── Primary button ────────────────────────────────────────────────────
        binding.btnPrimary.setOnClickListener {
            val current = binding.viewPager.currentItem
            // With pageCount 4, pages 0 to 2 advance, and on page 3 updateDots hides this button.
            // With pageCount 3, a tap on page 2 finishes.
            if (current < pageCount - 1) binding.viewPager.currentItem = current + 1
            else finishOnboarding()
        }


        // ── Maybe later ───────────────────────────────────────────────────────
        binding.btnMaybeLater.setOnClickListener(OnboardingClickListener(this, 2))

        // ── Rate Us ───────────────────────────────────────────────────────────
        binding.btnRateUs.setOnClickListener(OnboardingClickListener(this, 1))

        // ── Back-press: go to previous page ───────────────────────────────────
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // The callback is always enabled, so it consumes back on every page; on page 0 it
                // does nothing and the activity stays open.
                override fun handleOnBackPressed() {
                    val current = binding.viewPager.currentItem
                    if (current > 0) binding.viewPager.currentItem = current - 1
                }
            }
        )
    }

    // ── Dot / button appearance ───────────────────────────────────────────────

    private fun updateDots(page: Int) {
        // Only the last page can be the rating page, and only when that page was added.
        val isRatingPage = ratingPageShown && page == pageCount - 1
        binding.dotsRow.visibility       = if (isRatingPage) View.GONE else View.VISIBLE
        binding.btnPrimary.visibility    = if (isRatingPage) View.GONE else  View.VISIBLE
        binding.btnRateUs.visibility     = if (isRatingPage) View.VISIBLE else View.GONE
        binding.btnMaybeLater.visibility = if (isRatingPage) View.VISIBLE else View.GONE

        if (!isRatingPage) {
            val dots = listOf(binding.dot1, binding.dot2, binding.dot3)
            dots.forEachIndexed { i, dot ->
                if (i >= dotCount) { dot.visibility = View.GONE; return@forEachIndexed }
                dot.visibility = View.VISIBLE
                val isActive = i == page
                val dp = resources.displayMetrics.density
                // Width in pixels is 20 dp for the active dot and 8 dp for the others, so at
                // density 2.0 it is 40 px and 16 px.
                val w  = (if (isActive) 20 else 8) * dp
                // Assigning layoutParams again after changing the width makes the view request a
                // new layout.
                dot.layoutParams =
                    dot.layoutParams.also {
                        it.width  = w.toInt()
                    }
                dot.setBackgroundResource(
                    if (isActive) R.drawable.onboarding_dot_active
                    else          R.drawable.onboarding_dot_inactive
                )
            }
        }
    }

    // ── Completion ────────────────────────────────────────────────────────────

    var finishPending = false

    /**
     * Exit of the primary button, and of Maybe later and Rate Us (OnboardingClickListener) after
     * they store the rating. It records progress, notifies local listeners, then closes.
     */
    fun finishOnboarding() {
        val pref = GCMPreferences(this)
        // Each finish adds one to the stored remainingTutorialPage count, so repeated finishes add
        // up.
        pref.remainingTutorialPage = pref.remainingTutorialPage + 1
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(Intent("Tutorial_Mapper_For_App"))
        finish()
    }

    override fun onResume() {
        super.onResume()
        // When finishPending is true, the next resume clears it before finishing, so this deferred
        // finish runs only once.
        if (finishPending) { finishPending = false; finishOnboarding() }
    }

    // ── OnboardingHost ────────────────────────────────────────────────────────

    override fun onRatingSelected(stars: Int) { rating = stars }
}
