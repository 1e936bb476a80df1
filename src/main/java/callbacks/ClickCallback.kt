package callbacks

import android.content.Intent
import android.view.View

import engine.onboarding.Utils.TransAdsLoading
import engine.onboarding.anim.Animatoo
import engine.onboarding.normalonboarding.TutorialActivityTutorial3

/** The third onboarding page's buttons: kind 0 is Next (the fourth page, through the ad screen), 1 is Back. */
class ClickCallback(val activity: TutorialActivityTutorial3, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 0) {
            activity.startActivity(
                Intent(activity, TransAdsLoading::class.java).putExtra("tutorial_activity", "fourth_tutorial_activity")
            )
            Animatoo.a(activity)
            activity.finish()
        } else {
            activity.onBackBtn()
        }
    }
}
