/*
 * Wraps one child view and lets the user drag it sideways. The view follows the finger and fades,
 * then either slides off or snaps back on release. Horizontal drags are taken from children by
 * interception, while vertical moves and taps still reach them. Past 35% of the width, the exit
 * animation ends by running a DispatchRunnable built from this layout.
 */
package engine.app.inappmessage

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

import app.actions.DispatchRunnable

import kotlin.math.abs

internal class SwipeDismissLayout(context: Context) : FrameLayout(context, null, 0) {
    private var downX = 0f
    private var downY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    var onDismissed: (() -> Unit)? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.rawX - downX
                val dy = ev.rawY - downY
                // A move counts as a swipe only once it passes the touch slop and is more
                // horizontal than vertical. It then stops the parent from intercepting the rest of
                // the gesture.
                if (abs(dx) > touchSlop && abs(dx) > abs(dy)) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Returning true here keeps later move and up events coming when no child took the
                // down.
                downX = ev.rawX
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.rawX - downX
                translationX = dx
                // With a width of 400, dx = 100 gives alpha 0.75, and dx = 360 gives 0.1, which is
                // raised to the 0.2 floor. A zero width is treated as 1 to avoid dividing by zero.
                val progress = 1f - (abs(dx) / (if (width > 0) width else 1))
                alpha = progress.coerceIn(0.2f, 1f)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val dx = ev.rawX - downX
                val safeWidth = (if (width > 0) width else 1).toFloat()
                // With a width of 400, a release past 140px in either direction dismisses the
                // view. A smaller drag animates back to its start position at full opacity.
                val threshold = safeWidth * 0.35f
                if (abs(dx) > threshold) {
                    val targetX = if (dx > 0) safeWidth else -safeWidth
                    animate()
                        .translationX(targetX)
                        .alpha(0f)
                        .setDuration(200)
                        .withEndAction(DispatchRunnable(this, 0))
                        .start()
                } else {
                    animate().translationX(0f).alpha(1f).setDuration(200).start()
                }
                return true
            }
        }
        return super.onTouchEvent(ev)
    }
}
