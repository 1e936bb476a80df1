/*
 * Handles the master alarm broadcast in three steps, in this order on each broadcast. It enqueues
 * a one-time NotificationWorker job with WorkManager. It then asks EngineHandler to update its
 * master data. Finally it calls NotificationUtils.updateMasterAlarm.
 */
package engine.dynamicnotification.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import engine.app.adshandler.EngineHandler
import engine.app.listener.onParseDefaultValueListener
import engine.app.listener.onVersionParsingComplete
import engine.dynamicnotification.utils.NotificationUtils
import engine.dynamicnotification.utils.NotificationWorker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MasterAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        println("Notification Robin MasterAlarmReceiver.onReceive")
        Log.d("Notification Robin MasterAlarmReceiver", "onReceive: ")
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.Builder(NotificationWorker::class.java).build())
        println("EngineHandler. Notification Robin MasterAlarmReceiver.onUpdateMasterData  ${
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Date())
        }")
        // Both listeners are empty, so nothing here waits for or reacts to the parsing result, and
        // the alarm update below runs either way.
        EngineHandler(context).updateMasterData(true,object :onParseDefaultValueListener{
            override fun onParsingCompleted() {

            }
        },object:onVersionParsingComplete{
            override fun onVersionParsingCompleted() {

            }
        })


        NotificationUtils.updateMasterAlarm(context)
    }


}
