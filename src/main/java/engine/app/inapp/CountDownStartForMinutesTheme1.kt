package engine.app.inapp

import android.view.View

import engine.app.server.v2.SlavePrefs

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * The offer countdown of the theme 1 billing page in "installation_minute" mode: ticks every
 * second until offerexpminutes after the offer start, then hides the timer, marks the offer as
 * run out and refreshes the plan prices.
 */
class CountDownStartForMinutesTheme1(private val activity: BillingListActivitytheme1) : Runnable {
    override fun run() {
        with(activity) {
            try {
                handler?.postDelayed(this@CountDownStartForMinutesTheme1, 1000)
                val endCalendar: Calendar = Calendar.getInstance(
                    TimeZone.getTimeZone("UTC")
                )
                val date: Date = Date()
                val offerExpMinutes = SlavePrefs.getOfferexpminutes()?.toLongOrNull() ?: 0L
                if (offerExpMinutes <= 0) {
                    expiryTimerLayout?.visibility = View.GONE
                    expiryTimerValidTill?.visibility = View.GONE
                    countDownRunnable?.let { handler?.removeCallbacks(it) }
                    return
                }
                var storedStartTime = SlavePrefs.getOfferStartTime()
                if (storedStartTime == 0L) {
                    storedStartTime = System.currentTimeMillis()
                    SlavePrefs.setOfferStartTime(storedStartTime)
                }

                endCalendar.setTimeInMillis(storedStartTime + offerExpMinutes * minuteMillis)
                if (date.after(endCalendar.getTime())) {
                    SlavePrefs.setOfferTimeExceedP2P(true)
                    expiryTimerLayout?.visibility = View.GONE
                    expiryTimerValidTill?.visibility = View.GONE
                    countDownRunnable?.let { handler?.removeCallbacks(it) }
                    billingAdapter?.notifyDataSetChanged()
                } else {
                    SlavePrefs.setOfferTimeExceedP2P(false)
                    expiryTimerValidTill?.visibility = View.VISIBLE
                    expiryTimerLayout?.visibility = View.VISIBLE
                    val diff =
                        endCalendar.getTime().getTime() - date.getTime()
                    val days = diff / (dayMillis)
                    val hours =
                        diff % (dayMillis) / (hourMillis)
                    val minutes =
                        diff % (hourMillis) / (minuteMillis)
                    val seconds =
                        diff % (minuteMillis) / (secondMillis)
                    BillingListActivitytheme1.updateTimerText(activity, days, hours, minutes, seconds)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                SlavePrefs.setOfferTimeExceedP2P(false)
                expiryTimerValidTill?.visibility = View.GONE
                expiryTimerLayout?.visibility = View.GONE
            }
        }
    }
}
