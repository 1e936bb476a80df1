/*
 * Handles a button in an exit dialog. Mode 0 cancels the dialog and finishes the activity. Any
 * other mode dismisses it, clears the first-time preference in both its forms and relaunches the
 * app's launch activity.
 */
package engine.app.inapp

import android.app.Dialog
import android.content.Intent
import android.view.View

class ExitDialogClickListener(private val dialog: Dialog, private val activity: BillingListCreditSystemThemeThree, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (0 == mode) {
            dialog.cancel()
            activity.finish()
        } else {
            dialog.dismiss()

            activity.gcmPreferences!!.isFirstTime = false
            activity.gcmPreferences!!.firsttimeString = "false"
            val i = activity.baseContext.packageManager.getLaunchIntentForPackage(activity.baseContext.packageName)
            if (i != null) {
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Together these flags clear the current task so the launch activity starts fresh,
                // and with no launch intent nothing is started.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(i)
            }
        }
    }
}
