/*
 * Schedules two alarms and keeps the stored notification list feeding them. updateMasterAlarm
 * rebuilds a master alarm under request code 100100 from preferences. setupNextNotificationAlarm
 * uses request code 120 to set an alarm for the earliest future row that getNextNotification
 * finds. saveNotifications writes incoming rows to the database and then calls
 * setupNextNotificationAlarm, so the notification alarm is re-armed after each store.
 * isNetworkAvailable is a separate connectivity check.
 */
package engine.dynamicnotification.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.util.Log
import engine.app.server.v2.DataHubPreference
import engine.dynamicnotification.database.NotificationDatabase
import engine.dynamicnotification.helper.response.NotificationListResponse
import engine.dynamicnotification.receiver.MasterAlarmReceiver
import engine.dynamicnotification.receiver.NotificationAlarmReceiver
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object NotificationUtils {

    /**
     * 1500 seconds in milliseconds, which is 1,500,000 ms or 25 minutes; the two constants below
     * are each 1,000,000 ms.
     */
    val LONG_DELAY_MS =
        TimeUnit.SECONDS.toMillis(1500)
    val SHORT_DELAY_MS =
        TimeUnit.SECONDS.toMillis(1000)
    val DEFAULT_DELAY_MS = TimeUnit.SECONDS.toMillis(1000)

    fun updateMasterAlarm(context: Context) {
        val pref = DataHubPreference(context)

        // Flags are stored as strings, so only the exact text "true" matches; the flag is cleared
        // before the reschedule below.
        if (pref.forceMasterReschedule == "true") {
            pref.forceMasterReschedule = "false"
        }

        val canInject = true
        println("Notification Rina updateMasterAlarm. $canInject")

        //Cancel existing alarm
        val existingAlarm = PendingIntent.getBroadcast(
            context, 100100, Intent(context, MasterAlarmReceiver::class.java),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        )

        // FLAG_NO_CREATE makes getBroadcast return null rather than create an intent, so a
        // non-null result means an alarm under request code 100100 already exists; both the
        // PendingIntent and its AlarmManager entry are cancelled before the new alarm is set.
        if (existingAlarm != null) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
            existingAlarm.cancel()
            alarmManager?.cancel(existingAlarm)
            println("Notification Rina updateMasterAlarm alarm found and cancelled for rescheduling.")
        }

        val masterNotificationRepeatDays = pref.masterNotificationRepeatDays
        // toInt throws NumberFormatException if the stored value is not an integer string, and
        // nothing here catches it.
        val days = masterNotificationRepeatDays.toInt()
        // The same number counts as days when masterNotificationLive is "true" and as hours
        // otherwise; a value of 2 gives 172,800,000 ms (48 h) or 7,200,000 ms (2 h) from now.
        val timeInMillis = if (pref.masterNotificationLive == "true") {
            System.currentTimeMillis() + days * 24 * 3600 * 1000L
        } else {
            System.currentTimeMillis() + days * 3600 * 1000L
        }

        val pendingIntent = PendingIntent.getBroadcast(
            context,
            100100,
            Intent(context, MasterAlarmReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        if (alarmManager != null) {
            // setAndAllowWhileIdle can fire during Doze but is not exact, so delivery may come
            // somewhat after timeInMillis.
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent)
            println("Notification Rina updateMasterAlarm alarm SUCCESSFULLY scheduled for: ${Date(timeInMillis)}")
        } else {
            println("Notification Rina AlarmManager service not available. Alarm not scheduled.")
        }
    }

    /**
     * Reads every stored row and returns the one whose start_date plus start_time is the earliest
     * moment strictly after now, or null if there is none; a row that fails to parse is logged and
     * skipped, and the scan goes on.
     */
    suspend fun getNextNotification(context: Context): NotificationListResponse? {
        val notifications = NotificationDatabase.getInstance(context).notificationDao().getNotifications()
        Log.d("NotifDebug", "getNextNotification: Fetched ${notifications.size} notifications from DB.")

        val currentTimeLong = System.currentTimeMillis()
        val format = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss",
            Locale.getDefault() // Use default locale for parsing
        )
        format.timeZone = TimeZone.getDefault() // Explicitly set the SimpleDateFormat's TimeZone

        Log.d("NotifDebug", "Current system time (ms): $currentTimeLong")
        Log.d("NotifDebug", "Current system time (formatted): ${format.format(Date(currentTimeLong))}")
        Log.d("NotifDebug", "SimpleDateFormat TimeZone: ${format.timeZone.id}")


        var nearest: NotificationListResponse? = null
        var nearestTimeMillis: Long = -1

        for (item in notifications) {
            val dateTimeStr = "${item.start_date} ${item.start_time}"
            var triggerTimeLong: Long? = null
            try {
                triggerTimeLong = format.parse(dateTimeStr)?.time
                Log.d("NotifDebug", "Processing noti ID: ${item.id}, Raw DateTime: '$dateTimeStr'")
                if (triggerTimeLong != null) {
                    val parsedDate = Date(triggerTimeLong)
                    Log.d("NotifDebug", "Parsed triggerTime (ms): $triggerTimeLong (${format.format(parsedDate)})")

                    // A time equal to now counts as past, so a notification due at this exact
                    // millisecond is not chosen.
                    if (triggerTimeLong > currentTimeLong) {
                        Log.d("NotifDebug", "  -> Notification ID ${item.id} is IN THE FUTURE. Keeping.")
                        // The earliest future notification wins; ties keep the first one
                        if (nearest == null || triggerTimeLong < nearestTimeMillis) {
                            nearest = item
                            nearestTimeMillis = triggerTimeLong
                        }
                    } else {
                        Log.d("NotifDebug", "  -> Notification ID ${item.id} is IN THE PAST or NOW. Discarding.")
                    }
                } else {
                    Log.e("NotifDebug", "  -> Failed to parse dateTimeStr for noti ID: ${item.id}. String: '$dateTimeStr'")
                }
            } catch (e: Exception) {
                Log.e("NotifDebug", "  -> Exception during parsing or comparison for noti ID: ${item.id}. String: '$dateTimeStr'", e)
            }
        }

        if (nearest != null) {
            Log.d("NotifDebug", "getNextNotification: Found next closest notification: ID ${nearest.id} at ${nearest.start_date} ${nearest.start_time}")
        } else {
            Log.d("NotifDebug", "getNextNotification: NO suitable future notification found after filtering.")
        }
        return nearest
    }

    /**
     * Every call uses request code 120 with FLAG_UPDATE_CURRENT, so a new call replaces the
     * earlier alarm and its notification_id extra instead of adding a second alarm.
     */
    suspend fun setupNextNotificationAlarm(context: Context) {
        println("Utils.setupNextNotificationAlarm: Checking for next notification")

        // Shadows the parameter so the database and PendingIntent are built from the application
        // context.
        val context = context.applicationContext
        val nextNotification = getNextNotification(context)

        if (nextNotification != null) {
            println("Utils.setupNextNotificationAlarm: Next notification at ${nextNotification.start_time}")

            val alarmIntent =
                Intent(context, NotificationAlarmReceiver::class.java).apply {
                    putExtra("notification_id", nextNotification.id)
                }

            val flag = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE

            val pending = PendingIntent.getBroadcast(
                context,
                120,
                alarmIntent,
                flag
            )

            val pattern = "yyyy-MM-dd HH:mm:ss"
            val sdf = SimpleDateFormat(pattern, Locale.getDefault())

            // The string is parsed again with a default-zone formatter, which gives the instant
            // getNextNotification compared; if this returns null, no alarm is set and any earlier
            // one stays registered.
            val date: Date? =
                sdf.parse(nextNotification.start_date + " " + nextNotification.start_time)
            if (date != null) {
                val triggerTime = date.time
                val alarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val timeInMill = triggerTime
                alarm.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMill, pending)

                println("Notification Rina Utils.scheduleAlarmForNotificatio: ${Date(timeInMill)}")
                Log.d("Notification Rina", "scheduleAlarmForNotification: ${Date(timeInMill)}")
            }

        } else {
            println("Utils.setupNextNotificationAlarm: No upcoming notification")
        }
    }

    /**
     * Stores the rows (their server ids are the keys, so a row sent again replaces itself) and re-arms the next
     * notification alarm.
     */
    fun saveNotifications(context: Context, notifications: List<NotificationListResponse>) {
        // The work runs in a new IO scope, so saveNotifications returns before the insert
        // finishes; the insert comes first so the alarm setup sees the new rows.
        CoroutineScope(Dispatchers.IO).launch {
            NotificationDatabase.getInstance(context).notificationDao().insertNotifications(notifications)
            setupNextNotificationAlarm(context)
        }
    }

    fun isNetworkAvailable(context: Context): Boolean {
        var isAvailable = true
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Only a null active network counts as offline; a non-null NetworkInfo returns true
            // whatever its connected state.
            if (connectivityManager.activeNetworkInfo == null) {
                isAvailable = false
            }
        } catch (e: Exception) {
            // A failed check leaves the network treated as available
        }
        return isAvailable
    }
}
