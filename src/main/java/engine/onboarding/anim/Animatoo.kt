/*
 * Applies the shared slide-left enter and exit animation to an activity transition.
 */
package engine.onboarding.anim

import android.app.Activity
import android.content.Context

import app.pnd.adshandler.R

/**
 * Animatoo class (static access class)
 */
object Animatoo {
    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException.
     */
    @JvmStatic
    fun a(context: Context) {
        (context as Activity).overridePendingTransition(
            R.anim.animate_slide_left_enter,
            R.anim.animate_slide_left_exit
        )
    }
}
