package callbacks

import android.view.View

import engine.onboarding.normalonboarding.TutorialActivityTutorial4

/** The last onboarding page's buttons: kind 0 is Next (the onboarding is done), 1 is Back. */
class ClickCallback2(val activity: TutorialActivityTutorial4, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 0) activity.completeTutorial() else activity.onBackBtn()
    }
}
