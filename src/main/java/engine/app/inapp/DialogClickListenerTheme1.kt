/*
 * Wires the Yes and No buttons of a dialog in BillingListActivitytheme1. Mode 0 closes the dialog
 * and finishes the activity. Any other mode clears the stored first-time flags and restarts the
 * app from its launcher activity in a fresh task.
 */
package engine.app.inapp

import android.app.Dialog
import android.content.Intent
import android.view.View

// ── View.OnClickListener for dialog buttons in BillingListActivitytheme1 ─────
class DialogClickListenerTheme1(
    private val dialog: Dialog,
    private val activity: BillingListActivitytheme1,
    private val mode: Int    // 0=yes/exit, 1=no/back
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {   // yes / exit
                dialog.cancel()
                activity.finish()
            }
            else -> {  // no / back
                dialog.dismiss()
                // Both flags are written before the launch intent is looked up, so they stay
                // cleared even if no activity is started; gcmPreferences must be non-null or this
                // throws.
                activity.gcmPreferences!!.isFirstTime = false
                activity.gcmPreferences!!.firsttimeString = "false"
                val res = activity.baseContext.packageManager.getLaunchIntentForPackage(activity.baseContext.packageName)
                if (res != null) {
                    res.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    res.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // NEW_TASK together with CLEAR_TASK wipes the current task, so the launcher
                    // activity starts alone on a new back stack.
                    res.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    activity.startActivity(res)
                }
            }
        }
    }
}
