/*
 * Zeroes the stored per-day count when a time, time-zone or date change broadcast arrives and the
 * current day differs from the day this receiver instance was created. Days are compared as
 * yyyyMMdd strings, so time-of-day changes within the same day do nothing.
 */
package engine.app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_DATE_CHANGED
import android.content.Intent.ACTION_TIMEZONE_CHANGED
import android.content.Intent.ACTION_TIME_CHANGED

import engine.app.fcm.GCMPreferences

import java.text.SimpleDateFormat
import java.util.Date

class DayChangedBroadcastReceiver:BroadcastReceiver() {
    /**
     * Captured once at construction, so every broadcast is compared against the creation day, not
     * against the previous broadcast.
     */
    private val createdDate: Date = Date()
    private val dateFormatter: Lazy<SimpleDateFormat> = lazy { SimpleDateFormat("yyyyMMdd") }
    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action
        val currentDate = Date()
        System.out.println("Asha DayChangedBroadcastReceiver.onReceive "+ (dateFormatter.value.format(currentDate) == dateFormatter.value.format(createdDate)))
        if (action == ACTION_TIME_CHANGED || action == ACTION_TIMEZONE_CHANGED || action == ACTION_DATE_CHANGED) {
            if (dateFormatter.value.format(currentDate) != dateFormatter.value.format(createdDate)) {
                // day changed
                System.out.println("Asha DayChangedBroadcastReceiver.onReceive ")
                // A null context is passed straight to GCMPreferences.
                GCMPreferences(context).setLastPerDayCount(defaultCount)

            }
        }
    }

    companion object {
        const val defaultCount = 0
    }
}
