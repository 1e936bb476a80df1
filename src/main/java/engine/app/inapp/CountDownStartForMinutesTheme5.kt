package engine.app.inapp

import android.view.View

import engine.app.server.v2.SlavePrefs

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * The offer countdown of the theme 5 billing page in "installation_minute" mode: ticks every
 * second until offerexpminutes after the offer start, then hides the timer, marks the offer as
 * run out and refreshes the plan prices.
 */
class CountDownStartForMinutesTheme5(private val activity: BillingListActivitytheme5) : Runnable {
    override fun run() {
        with(activity) {
            try {
                handler?.postDelayed(this@CountDownStartForMinutesTheme5, secondMillis)
                val cal: Calendar = Calendar.getInstance(
                    TimeZone.getTimeZone(
                        "UTC"
                    )
                )

                val currentDate = Date()

                val noOfMinutes = SlavePrefs.offerexpminutes?.toLongOrNull() ?: 0L

                if (noOfMinutes <= 0L) {
                    setTimerVisible(false)
                    countDownRunnable?.let {
                        handler?.removeCallbacks(
                            it
                        )
                    }
                    return
                }

                if (SlavePrefs.offerStartTime == 0L) {
                    SlavePrefs.offerStartTime = System.currentTimeMillis()
                }
                cal.timeInMillis = SlavePrefs.offerStartTime +
                        (noOfMinutes * minuteMillis)

                if (currentDate.after(cal.time)) {
                    SlavePrefs.offerTimeExceedP2P = true
                    setTimerVisible(false)
                    countDownRunnable?.let {
                        handler?.removeCallbacks(
                            it
                        )
                    }
                    adapter?.notifyDataSetChanged()
                } else {
                    SlavePrefs.offerTimeExceedP2P = false
                    setTimerVisible(true)
                    val remainingMillis =
                        cal.time.time - currentDate.time
                    val noOfDays = remainingMillis / dayMillis
                    val seconds = remainingMillis % dayMillis
                    val noOfHours = seconds / hourMillis
                    val hourSec = seconds % hourMillis
                    val noOfMin = hourSec / minuteMillis
                    val minSec = hourSec % minuteMillis
                    val noOfSec = minSec / secondMillis
                    updateCountdownText(
                        noOfDays,
                        noOfHours,
                        noOfMin,
                        noOfSec
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                SlavePrefs.offerTimeExceedP2P = false
                setTimerVisible(false)
            }
        }
    }
}
