/*
 * Runs the delayed launch step scheduled by AHandler1. It first tells AHandler that the default
 * values are parsed, then decides whether to cache a full-screen ad for this app launch. Exact
 * launch numbers from SlavePrefs.getLaunchNonRepeatCount() are checked first, and a match caches
 * and returns. Otherwise the interval from getLaunchRepeatFullAds() caches when the launch count
 * is a multiple of it. Exceptions thrown inside the decision are caught and only logged.
 */
package engine.app.adshandler

import android.util.Log

import engine.app.PrintLog
import engine.app.server.v2.DataHubConstant
import engine.app.server.v2.SlavePrefs
import engine.app.serviceprovider.Utils

class AHandler1Runnable(val aHandler1: AHandler1) : Runnable {

    override fun run() {
        Log.d("DataHubHandler", "NewEngine showFullAdsOnLaunch Test DataHubHandler old hjhjhjhjh111")
        val adHandler = aHandler1.adHandler
        val activity = aHandler1.activity
        // This call sits outside the try block, so exceptions from it are not caught here.
        adHandler.onDefaultValueParsed(activity)
        try {
            PrintLog.print("cacheHandle >>1 " + DataHubConstant.APP_LAUNCH_COUNT)

            var repeatCountSize = 0
            val launchRepeatCount = SlavePrefs.getLaunchNonRepeatCount()
            // A null list leaves repeatCountSize at 0, which skips the exact-match loop.
            if (launchRepeatCount != null) {
                repeatCountSize = SlavePrefs.getLaunchNonRepeatCount().size
            }
            val cacheListener = aHandler1.cacheListener
            if (launchRepeatCount != null && repeatCountSize > 0) {
                for (i in 0 until SlavePrefs.getLaunchNonRepeatCount().size) {
                    val launchAdsCount = Utils.getStringtoInt(
                        SlavePrefs.getLaunchNonRepeatCount().get(i).launch_full
                    )

                    PrintLog.print(
                        "cacheHandle >>2 launchCount = " + DataHubConstant.APP_LAUNCH_COUNT + " | launchAdsCount = " + launchAdsCount
                    )

                    // Example: with entries whose launch_full is "3" and "7" and an
                    // APP_LAUNCH_COUNT of 7, the second entry matches and triggers caching.
                    if (DataHubConstant.APP_LAUNCH_COUNT == launchAdsCount) {
                        PrintLog.print(
                            "cacheHandle >>3 " + launchAdsCount
                        )
                        adHandler.cacheFullAd(
                            activity,
                            "handleLaunchCache",
                            cacheListener
                        )
                        // Returning skips the interval check below, so each run makes at most one
                        // cache request.
                        return
                    }
                }

            }
            // No non-repeating launch count matched: fall back to the repeating interval
            PrintLog.print(
                "cacheHandle >>4 " + SlavePrefs.getLaunchRepeatFullAds()
            )
            val launchRepeatFullAds: String? = SlavePrefs.getLaunchRepeatFullAds()
            // Example: an interval of "5" caches on launches 5, 10 and 15, while null or blank
            // skips caching. If the converted interval is 0, the modulo throws
            // ArithmeticException, which the catch below absorbs.
            if (launchRepeatFullAds != null && !launchRepeatFullAds.equals(
                    "",
                    ignoreCase = true
                ) && DataHubConstant.APP_LAUNCH_COUNT % Utils.getStringtoInt(
                    launchRepeatFullAds
                ) == 0
            ) {
                PrintLog.print(
                    "cacheHandle >>5 " + launchRepeatFullAds
                )
                adHandler.cacheFullAd(
                    activity,
                    "handleLaunchCache",
                    cacheListener
                )
            }
        } catch (e: Exception) {
            PrintLog.print("cacheHandle excep ")
        }
    }

}
