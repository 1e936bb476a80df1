/*
 * Handles full-screen ads cached for onboarding. Loaded and closed events are only printed. Each
 * failure raises the count in loadData and asks loadOnBoardingCacheFullAds to load again for the
 * same placement and activity.
 */
package engine.app.adshandler

import android.app.Activity
import android.util.Log
import engine.app.enginev4.AdsEnum
import engine.app.enginev4.LoadAdData
import engine.app.listener.AppFullAdsListener

class AHandlerOnBoardingCacheFullListener : AppFullAdsListener {

    @JvmField
    val handler: AHandler
    private val loadData: LoadAdData
    private val activity: Activity
    private val placement: String

    constructor(
        handler: AHandler,
        loadData: LoadAdData,
        activity: Activity,
        placement: String
    ) : super() {
        this.handler = handler
        this.loadData = loadData
        this.activity = activity
        this.placement = placement
    }

    override fun onFullAdLoaded() {
        println("BBB AHandler.onFullAdLoaded OnBoarding")
    }

    override fun onFullAdClosed() {
        println("BBB AHandler.onFullAdClosed OnBoarding")
    }

    override fun onFullAdFailed(type: AdsEnum?, msg: String?) {
        // The prefix increment returns the new count for the log. The retry gets the same
        // loadData, so the count keeps growing over consecutive failures. This listener itself
        // never compares it with a provider list.
        val failCount = ++loadData.failCount
        handler.loadOnBoardingCacheFullAds(activity, placement, loadData)
        Log.d(
            "AHandler",
            "NewEngine loadOnBoardingCacheFullAds onAdFailed  $failCount $type msg $msg"
        )
    }
}
