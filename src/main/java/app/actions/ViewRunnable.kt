package app.actions

import android.app.Activity
import engine.app.inappmessage.SwipeDismissLayout

/**
 * Runnable whose work is chosen by mActionType. mY and data must hold the types the chosen branch
 * casts to, or run throws ClassCastException. (Types 1 to 28 and the final branch, library-internal
 * tasks of AndroidX, WorkManager, AppLovin, Fresco, ExoPlayer, Guava and Vungle, are left out of the
 * build: see README.)
 */
public class ViewRunnable(val mActionType: Int, val mY: Any, val data: Any?)  : Runnable {
    override fun run() {
        when (mActionType) {
            0 -> {
                val dismissLayout = mY as SwipeDismissLayout
                // width is 0 before the first layout pass. The screen width is then used so the
                // layout still starts fully off-screen, and data must be an Activity only in that
                // case.
                val i = if (dismissLayout.width > 0) dismissLayout.width else (data as Activity).resources.displayMetrics.widthPixels
                dismissLayout.translationX = i.toFloat()
                // Slides in from the right over 350 ms: on a 1080 px wide layout it starts at x =
                // 1080 and animates to 0.
                dismissLayout.animate().translationX(0f).setDuration(350).start()
            }
        }
    }
}
