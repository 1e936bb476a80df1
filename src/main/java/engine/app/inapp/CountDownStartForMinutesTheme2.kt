package engine.app.inapp

import android.view.View

import engine.app.server.v2.SlavePrefs

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * The offer countdown of the theme 2 billing page in "installation_minute" mode: ticks every
 * second until offerexpminutes after the offer start, then hides the timer, marks the offer as
 * run out and refreshes the plan prices.
 */
class CountDownStartForMinutesTheme2(private val activity: BillingListActivitytheme2) : Runnable {
    override fun run() {
        with(activity) {
            try {
                // Re-posted first for the same reason as the date
                // timer. An early return after removeCallbacks cancels
                // this pending tick and ends the loop.
                countDownHandler?.postDelayed(this@CountDownStartForMinutesTheme2, 1000)
                val calTime =
                    Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                val curTime = Date()
                // Calculate offer expiry based on minutes
                val offerExpMinutes =
                    (
                        SlavePrefs
                            .offerexpminutes
                            ?.toLongOrNull() ?: 0L
                    )

                // Hide timer if no offer duration is configured

                if (offerExpMinutes <= 0) {
                    timerLayout?.visibility = View.GONE
                    validTillView?.visibility = View.GONE
                    countDownRunnable?.let {
                        countDownHandler?.removeCallbacks(
                            it,
                        )
                    }
                    return
                }
                // Initialize start time once
                if (SlavePrefs.offerStartTime == 0L) {
                    SlavePrefs.offerStartTime = System.currentTimeMillis()
                }
                // Worked example: offerexpminutes "30" gives an end
                // 1,800,000 ms after offerStartTime. Start time and
                // expiry flag live in SlavePrefs, so reopening the
                // page resumes the same window instead of restarting
                // it.
                val endTimeMillis =
                    SlavePrefs.offerStartTime +
                        (offerExpMinutes * minuteMillis)

                calTime.timeInMillis = endTimeMillis

                if (curTime.after(calTime.time)) {
                    // Persisted, so later visits skip this branch at the
                    // entry check until the offer config changes.
                    SlavePrefs.offerTimeExceedP2P = true
                    timerLayout?.visibility = View.GONE
                    validTillView?.visibility = View.GONE
                    countDownRunnable?.let {
                        countDownHandler?.removeCallbacks(
                            it,
                        )
                    }
                    themeAdapter?.notifyDataSetChanged()
                } else {
                    SlavePrefs.offerTimeExceedP2P = false
                    validTillView?.visibility = View.VISIBLE
                    timerLayout?.visibility = View.VISIBLE
                    val different =
                        (calTime.time.time - curTime.time)
                    val daysInMilli = different / dayMillis
                    val different2 = different % dayMillis
                    val hoursInMilli = different2 / hourMillis
                    val different3 = different2 % hourMillis
                    val minutesInMilli = different3 / minuteMillis
                    val different4 = different3 % minuteMillis
                    val secondsInMilli = different4 / secondMillis

                    BillingListActivitytheme2.updateCountdownText(
                        activity,
                        daysInMilli,
                        hoursInMilli,
                        minutesInMilli,
                        secondsInMilli,
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                SlavePrefs.offerTimeExceedP2P = false
                validTillView?.visibility = View.GONE
                timerLayout?.visibility = View.GONE
            }
        }
    }
}
