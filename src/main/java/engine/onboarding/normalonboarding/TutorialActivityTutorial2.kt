/*
 * Second onboarding page. It pads for every system bar, logs its page view and shows the
 * "Onboard_2" banner. Back and Next buttons delegate to onBackBtn and onNextBtn, while the system
 * back press is swallowed. Next stays disabled until the same 2.5-second progress animation ends.
 */
package engine.onboarding.normalonboarding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import app.pnd.adshandler.R
import app.pnd.adshandler.databinding.ActivityTutorial2Binding

import engine.app.adshandler.AHandler
import engine.app.analytics.logFirebaseEvent

class TutorialActivityTutorial2 : BaseActivityTutorial() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    private var binding: ActivityTutorial2Binding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        val inflatedBinding = ActivityTutorial2Binding.inflate(layoutInflater)
        binding = inflatedBinding
        val view = inflatedBinding.root
        setContentView(view)
        ViewCompat.setOnApplyWindowInsetsListener(
            binding!!.root
        ) { v: View, insets: WindowInsetsCompat ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Unlike the first page, all four insets are applied as padding.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        logFirebaseEvent("TUTORIAL_PAGE2")
        binding?.btnBack.let {
            it?.setOnClickListener {
                onBackBtn()
            }
        }

        binding?.btnNext.let {
            it?.setOnClickListener {
                onNextBtn()
            }
        }

        findViewById<LinearLayout>(R.id.adsBanner)
            .addView(AHandler.getInstance().getBannerHeader(this, "Onboard_2"))

        // System back is ignored; only btnBack leaves this page.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })
        // The click listener is already attached, but a disabled view does not deliver clicks, so
        // onNextBtn cannot run before the animation ends.
        binding?.btnNext.let {
            it?.isEnabled = false
        }

        // Animates progress from 10 to 100 over 2500 ms, as on the first page; onAnimationEnd
        // enables Next even after a cancel.
        val anim = ObjectAnimator.ofInt(binding?.progressBar, "progress", 10, 100)
        anim.duration = 2500
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                binding?.btnNext.let {
                    it?.isEnabled = false
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                binding?.btnNext.let {
                    it?.isEnabled = true
                }
            }
        })
        anim.start()

    }

}
