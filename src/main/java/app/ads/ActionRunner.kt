/*
 * Runs one action chosen by an integer code, reading context as whatever that code needs. Codes 4
 * to 7 restart the in-app purchase offer countdown on four billing screens with the same steps:
 * raise the cross limit, stop the running countdown, clear the saved offer state, start a minute
 * or standard timer, then refresh the list. The other codes build preferences, run a Runnable or
 * Callable, or return an iterator or the context itself.
 */
package app.ads

import android.os.Handler

import engine.app.fcm.GCMPreferences
import engine.app.inapp.BillingListActivitytheme1
import engine.app.inapp.BillingListActivitytheme2
import engine.app.inapp.BillingListActivitytheme4
import engine.app.inapp.BillingListActivitytheme5
import engine.app.inapp.CountDownStartForMinutesTheme1
import engine.app.inapp.CountDownStartForMinutesTheme2
import engine.app.inapp.CountDownStartForMinutesTheme4
import engine.app.inapp.CountDownStartForMinutesTheme5
import engine.app.server.v2.Slave
import engine.app.server.v2.SlavePrefs
import engine.onboarding.Utils.TransAdsLoading

import java.util.concurrent.Callable

class ActionRunner(val context: Any, val type: Int) : () -> Any? {
    /**
     * Any code without a branch, 3 included, returns context unchanged; a context of the wrong
     * class for its code throws ClassCastException.
     */
    override fun invoke(): Any? = when (type) {
        0 -> {
            GCMPreferences(context as TransAdsLoading)
        }
        1 -> {
            (context as Runnable).run()
            // Returns Unit, since run() gives no result; code 2 below returns whatever the
            // Callable gives.
            Unit
        }
        2 -> {
            (context as Callable<*>).call()
        }
        4 -> {
            val activity = context as BillingListActivitytheme1
            // Move the cross limit past the threshold once it has been reached
            var crossThreshold = Slave.iapbillingStringToIntegerCount(SlavePrefs.iap_cross_threshold)
            // The limit becomes threshold plus one, not limit plus one: with a parsed threshold of
            // 3, a limit of 2 or 3 becomes 4, while a limit of 5 stays 5.
            if (SlavePrefs.IAP_CROSS_LIMIT <= crossThreshold) {
                crossThreshold++
                SlavePrefs.IAP_CROSS_LIMIT = crossThreshold
            }

            val countDownRunnable = activity.countDownRunnable
            val handler = activity.handler
            // Stops the old countdown before its handler reference is replaced below; without this
            // the old runnable stays queued on a handler no longer held here and two timers tick
            // at once.
            if (countDownRunnable != null && handler != null) handler.removeCallbacks(countDownRunnable)
            // The offer state is cleared before any new countdown is posted or started.
            SlavePrefs.offerTimeExceedP2P = false
            SlavePrefs.offerStartTime = 0

            // Exact, case-sensitive match: any other mode value, null included, takes the standard
            // "IS" path.
            if ((Slave.offerModeType() == "installation_minute")) {
                activity.timerType = "IM"
                // Handler() binds to the calling thread's Looper and throws on a thread without
                // one, so codes 4 to 7 must run on a Looper thread such as the main one.
                val newHandler = Handler()
                activity.handler = newHandler
                val newRunnable = CountDownStartForMinutesTheme1(activity)
                activity.countDownRunnable = newRunnable
                // A zero delay still defers the first tick to a later turn of the message loop
                // rather than running it inside invoke.
                newHandler.postDelayed(newRunnable, 0)

            } else {
                activity.timerType = "IS"
                activity.handler = Handler()
                activity.startCountDown()
            }
            // With no adapter set yet, the refresh is skipped but the timer change still applies.
            activity.billingAdapter?.notifyDataSetChanged()

            Unit

        }
        5 -> {
            // Same steps as code 4 for the second theme, which keeps its timer in countDownHandler
            // and its mode letters in offetTypeCode.
            val activity = context as BillingListActivitytheme2
            var crossThreshold = Slave.iapbillingStringToIntegerCount(SlavePrefs.iap_cross_threshold)
            if (SlavePrefs.IAP_CROSS_LIMIT <= crossThreshold) {
                crossThreshold++
                SlavePrefs.IAP_CROSS_LIMIT = crossThreshold
            }

            val countDownRunnable = activity.countDownRunnable
            val countDownHandler = activity.countDownHandler
            if (countDownRunnable != null && countDownHandler != null) countDownHandler.removeCallbacks(
                countDownRunnable,
            )
            SlavePrefs.offerTimeExceedP2P = false
            SlavePrefs.offerStartTime = 0

            if ((Slave.offerModeType() == "installation_minute")) {
                activity.offetTypeCode = "IM"

                val newHandler = Handler()
                activity.countDownHandler = newHandler
                val newRunnable = CountDownStartForMinutesTheme2(activity)
                activity.countDownRunnable = newRunnable
                newHandler.postDelayed(newRunnable, 0)
            } else {
                activity.offetTypeCode = "IS"

                activity.countDownHandler = Handler()
                activity.countDownStart()
            }
            activity.themeAdapter?.notifyDataSetChanged()

            Unit

        }
        6 -> {
            // Same steps for the fourth theme: countDownHandler holds the timer and offerCode the
            // mode letters.
            val activity = context as BillingListActivitytheme4
            var crossThreshold = Slave.iapbillingStringToIntegerCount(SlavePrefs.iap_cross_threshold)
            if (SlavePrefs.IAP_CROSS_LIMIT <= crossThreshold) {
                crossThreshold++
                SlavePrefs.IAP_CROSS_LIMIT = crossThreshold
            }

            val countDownRunnable = activity.countDownRunnable
            val countDownHandler = activity.countDownHandler
            if (countDownRunnable != null && countDownHandler != null) countDownHandler.removeCallbacks(
                countDownRunnable,
            )
            SlavePrefs.offerTimeExceedP2P = false
            SlavePrefs.offerStartTime = 0

            if ((Slave.offerModeType() == "installation_minute")) {
                activity.offerCode = "IM"

                val newHandler = Handler()
                activity.countDownHandler = newHandler
                val newRunnable = CountDownStartForMinutesTheme4(activity)
                activity.countDownRunnable = newRunnable
                newHandler.postDelayed(newRunnable, 0)
            } else {
                activity.offerCode = "IS"

                activity.countDownHandler = Handler()
                activity.startCountDown()
            }
            activity.adapter?.notifyDataSetChanged()

            Unit

        }
        7 -> {
            // Same steps for the fifth theme, using handler and offerCode but its own minute
            // runnable.
            val activity = context as BillingListActivitytheme5
            var crossThreshold = Slave.iapbillingStringToIntegerCount(SlavePrefs.iap_cross_threshold)
            if (SlavePrefs.IAP_CROSS_LIMIT <= crossThreshold) {
                crossThreshold++
                SlavePrefs.IAP_CROSS_LIMIT = crossThreshold
            }

            val countDownRunnable = activity.countDownRunnable
            val handler = activity.handler
            if (countDownRunnable != null && handler != null) handler.removeCallbacks(
                countDownRunnable,
            )
            SlavePrefs.offerTimeExceedP2P = false
            SlavePrefs.offerStartTime = 0

            if ((Slave.offerModeType() == "installation_minute")) {
                activity.offerCode = "IM"

                val newHandler = Handler()
                activity.handler = newHandler
                val newRunnable = CountDownStartForMinutesTheme5(activity)
                activity.countDownRunnable = newRunnable
                newHandler.postDelayed(newRunnable, 0)
            } else {
                activity.offerCode = "IS"

                activity.handler = Handler()
                activity.startCountDown()
            }
            activity.adapter?.notifyDataSetChanged()

            Unit

        }
        // Returns an iterator over the array's elements; context must be an Array, not a List.
        8 -> (context as Array<*>).iterator()
        else -> context
    }
}
