/*
 * Shows a tutorial page whose Next button stays disabled while a progress bar fills from 10 to 100
 * over 2.5 seconds. onCreate inflates the layout and checks that every expected child view exists.
 * It keeps only the root, the back and next buttons and the progress bar in binding. The
 * animator's listener re-enables Next when the fill ends, and clicks on both buttons go to
 * ClickCallback instances. A banner from AHandler is placed in the adsBanner container.
 */
package engine.onboarding.normalonboarding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings

import app.pnd.adshandler.R
import app.pnd.adshandler.databinding.ActivityTutorial3Binding

import callbacks.ClickCallback
import engine.callbacks.DispatchingCallback
import engine.app.adshandler.AHandler
import engine.app.analytics.logFirebaseEvent

class TutorialActivityTutorial3 : BaseActivityTutorial() {
    companion object {
        const val pageIndex = 0
    }

    /**
     * Assigned once in onCreate and null before that, which is why later code reaches it through
     * ?. or !!.
     */
    var binding: ActivityTutorial3Binding? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Inflated with no parent and attachToRoot false, so nothing is attached until
        // setContentView receives the root.
        val view = layoutInflater.inflate(R.layout.activity_tutorial_3, null, false)
        // Bind the layout, failing with the id of the first missing view
        var missingId = R.id.adsBanner
        // A lookup that finds nothing makes the labeled block return null, and the elvis below
        // then throws with missingId. missingId is updated before each lookup, so it always names
        // the view that was just sought. For example, if btn_next is absent, the message names
        // R.id.btn_next. Lookups whose results are discarded only prove that the view exists.
        binding = run bind@{
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            missingId = R.id.btn_back
            val btnBack = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.btn_next
            val btnNext = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@bind null
            missingId = R.id.cnstBottom
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind null
            missingId = R.id.iv_card1
            ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@bind null
            missingId = R.id.iv_card2
            ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@bind null
            missingId = R.id.iv_card3
            ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@bind null
            missingId = R.id.iv_card4
            ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@bind null
            missingId = R.id.linear_layout_compat
            ViewBindings.findChildViewById<LinearLayoutCompat>(view, missingId) ?: return@bind null
            missingId = R.id.mgImage
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.progress_bar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@bind null
            missingId = R.id.tTile1
            ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@bind null
            missingId = R.id.text_view_button
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = R.id.tsubTile1
            ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@bind null
            missingId = R.id.view_ll
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            ActivityTutorial3Binding(view as ConstraintLayout, btnBack, btnNext, progressBar)
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
        setContentView(binding!!.root)
        // enableEdgeToEdge lets the content draw behind the system bars, so window insets reaching
        // the root are handed to this listener.
        ViewCompat.setOnApplyWindowInsetsListener(
            binding!!.root,
            DispatchingCallback(2)
        )
        logFirebaseEvent("TUTORIAL_PAGE3")
        // Disabled before start() so Next cannot be clicked in the gap before onAnimationStart
        // runs.
        binding?.btnNext?.isEnabled = false
        // ObjectAnimator drives the bar through its progress property.
        val progressAnimator = ObjectAnimator.ofInt(binding?.progressBar, "progress", 10, 100)
        progressAnimator.duration = 2500
        progressAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                binding?.btnNext?.isEnabled = false
            }

            // Android also calls onAnimationEnd after a cancel, so Next is re-enabled then as
            // well.
            override fun onAnimationEnd(animation: Animator) {
                binding?.btnNext?.isEnabled = true
            }
        })
        progressAnimator.start()
        // Both buttons use ClickCallback and are told apart only by the second argument: 0 for
        // next and 1 for back.
        binding?.btnNext?.setOnClickListener(ClickCallback(this, 0))
        binding?.btnBack?.setOnClickListener(ClickCallback(this, 1))

        // findViewById searches the content view, so this must come after setContentView. The
        // banner is requested under the key "Onboard_3".
        this.findViewById<LinearLayout>(R.id.adsBanner)
            .addView(AHandler.getInstance().getBannerView(this, "Onboard_3"))
        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed. Because it is created enabled, it receives every back press.
        onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() { // Back presses are ignored on this page
            }
        })
    }
}
