/*
 * Insets listener that pads the view it is attached to by the system-bar insets. Every kind takes
 * the same path: read the insets, copy their four sides into the view's padding, and return the
 * insets object unchanged. The only thing kind changes is which onboarding screen's static value
 * is read first.
 */
package engine.callbacks

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import engine.onboarding.normalonboarding.TutorialActivityTutorial
import engine.onboarding.normalonboarding.TutorialActivityTutorial2
import engine.onboarding.normalonboarding.TutorialActivityTutorial3
import engine.onboarding.normalonboarding.TutorialActivityTutorial4
import engine.onboarding.premiumOnboarding.PremiumOnboardingActivity

/**
 * Shared callback whose behaviour is chosen by [kind].
 */
class DispatchingCallback(val kind: Int) : OnApplyWindowInsetsListener {

    /**
     * setPadding replaces all four sides, so any padding the view had from its layout is
     * overwritten on every insets pass.
     */
    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        // 7 is the system bars type mask
        when (kind) {
            0 -> {
                val i = TutorialActivityTutorial.DEFAULT_INDEX
                val insets = compat.getInsets(7)
                // For example, insets of 0, 63, 0, 126 give top padding 63 and bottom padding 126,
                // with no left or right padding.
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                return compat
            }
            1 -> {
                val i2 = TutorialActivityTutorial2.DEFAULT_INDEX
                val insets2 = compat.getInsets(7)
                view.setPadding(insets2.left, insets2.top, insets2.right, insets2.bottom)
                return compat
            }
            2 -> {
                val i3 = TutorialActivityTutorial3.pageIndex
                val insets3 = compat.getInsets(7)
                view.setPadding(insets3.left, insets3.top, insets3.right, insets3.bottom)
                return compat
            }
            3 -> {
                val i4 = TutorialActivityTutorial4.pageIndex
                val insets4 = compat.getInsets(7)
                view.setPadding(insets4.left, insets4.top, insets4.right, insets4.bottom)
                return compat
            }
            else -> {
                // Any kind other than 0 to 3, negatives included, lands in this branch.
                val i5 = PremiumOnboardingActivity.DEFAULT_PAGE
                val insets5 = compat.getInsets(7)
                view.setPadding(insets5.left, insets5.top, insets5.right, insets5.bottom)
                return compat
            }
        }
    }
}
