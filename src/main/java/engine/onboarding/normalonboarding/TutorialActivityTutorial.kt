/*
 * First onboarding page. It draws edge to edge, pads for the bottom system bar and logs the page
 * view. A 2.5-second progress animation keeps Next disabled until it ends. Pressing Next shows a
 * full ad to connected non-purchasers, then opens the second page with the "tutorial_activity"
 * extra passed along unchanged and finishes. Back presses are swallowed, so Next is the only way
 * forward.
 */
package engine.onboarding.normalonboarding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import app.pnd.adshandler.R
import app.pnd.adshandler.databinding.ActivityTutorial1Binding

import engine.app.adshandler.AHandler
import engine.app.analytics.logFirebaseEvent
import engine.app.fcm.GCMPreferences
import engine.app.server.v2.Slave
import engine.app.serviceprovider.Utils
import engine.onboarding.anim.Animatoo

class TutorialActivityTutorial : BaseActivityTutorial() {
    companion object {
        const val DEFAULT_INDEX = 0
        const val stability = 0
    }

    /**
     * Set once in onCreate; nullable only because it is assigned after construction.
     */
    private var binding: ActivityTutorial1Binding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        GCMPreferences(this).setLanguage(false)

        val inflatedBinding = ActivityTutorial1Binding.inflate(layoutInflater)
        binding = inflatedBinding
        val view = inflatedBinding.root
        setContentView(view)
        ViewCompat.setOnApplyWindowInsetsListener(
            binding!!.root
        ) { v: View, insets: WindowInsetsCompat ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the bottom inset becomes padding, so content extends under the top system bar
            // while the bottom controls stay clear of the navigation bar.
            v.setPadding(0, 0, 0, systemBars.bottom)
            // Returning the insets unconsumed lets child views receive them too.
            insets
        }

        AHandler.getInstance().interstialFullScreen(this)
        logFirebaseEvent("TUTORIAL_PAGE")
        // Disabled before the animation starts, so there is no window in which Next can be tapped
        // early.
        binding?.btnNext.let {
            it?.isEnabled = false
        }

        // Animates progress from 10 to 100 over 2500 ms; Next unlocks only at the end.
        val anim = ObjectAnimator.ofInt(binding?.progressBar, "progress", 10, 100)
        anim.duration = 2500
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                binding?.btnNext.let {
                    it?.isEnabled = false
                }
            }

            // Also runs if the animation is cancelled, so Next still becomes enabled in that case.
            override fun onAnimationEnd(animation: Animator) {
                println("TutorialActivityTutorial.onAnimationEnd dskfhaskjdhfkas")
                binding?.btnNext.let {
                    it?.isEnabled = true
                }
            }
        })
        anim.start()

        binding?.btnNext.let {
            it?.setOnClickListener {
                // showFullAd gets no callback here, so navigation goes ahead at once and does not
                // wait for the ad.
                if (Utils.isNetworkConnected(this@TutorialActivityTutorial) && !Slave.hasPurchased(
                        this@TutorialActivityTutorial
                    )
                ) {
                    AHandler.getInstance().showFullAd(this@TutorialActivityTutorial)
                }
                startActivity(
                    Intent(
                        this@TutorialActivityTutorial,
                        TutorialActivityTutorial2::class.java
                    ).apply {
                        // Passes the extra on as received, including null when it was never set.
                        putExtra(
                            "tutorial_activity",
                            intent.getStringExtra("tutorial_activity")
                        )
                    })
                Animatoo.a(this)
                finish()
            }
        }

        // The layout must contain adsBanner; the banner is requested under the "Onboard_1"
        // placement name.
        findViewById<LinearLayout>(R.id.adsBanner)
            .addView(AHandler.getInstance().getBannerHeader(this, "Onboard_1"))

        // Back is consumed and does nothing, so the user cannot leave onboarding this way.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })

    }
}
