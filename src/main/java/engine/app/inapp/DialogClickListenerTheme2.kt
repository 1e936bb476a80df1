/*
 * Click handler for the Yes and No buttons of a BillingListActivitytheme2 dialog. Mode 0 cancels
 * the dialog and finishes the activity. Every other mode resets the first-time preferences and
 * relaunches the app's launcher activity as a new, cleared task.
 */
package engine.app.inapp

import android.app.Dialog
import android.content.Intent
import android.view.View

class DialogClickListenerTheme2(
    private val dialog: Dialog,
    private val activity: BillingListActivitytheme2,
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
                activity.gcmPreferences!!.isFirstTime = false
                activity.gcmPreferences!!.firsttimeString = "false"
                // The launch intent is null when the package has no launcher activity; then the
                // preferences are still reset, but nothing restarts.
                val res = activity.baseContext.packageManager.getLaunchIntentForPackage(activity.baseContext.packageName)
                if (res != null) {
                    res.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    res.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // CLEAR_TASK only works together with NEW_TASK; the pair empties the existing
                    // task before the launcher activity starts.
                    res.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    activity.startActivity(res)
                }
            }
        }
    }
}
