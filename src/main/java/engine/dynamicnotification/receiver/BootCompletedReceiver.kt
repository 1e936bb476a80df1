/*
 * Reacts only to the boot-completed broadcast by passing the context to
 * NotificationUtils.updateMasterAlarm; a null context throws at the !! assertion.
 */
package engine.dynamicnotification.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import engine.dynamicnotification.utils.NotificationUtils

class BootCompletedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == Intent.ACTION_BOOT_COMPLETED) {
            NotificationUtils.updateMasterAlarm(context!!)
        }
    }
}
