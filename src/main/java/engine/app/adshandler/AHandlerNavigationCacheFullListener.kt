/*
 * Handles full-screen ads cached for navigation. Loaded and closed events are only printed. Each
 * failure raises the count in loadData and asks loadNavigationCacheFullAds to load again for the
 * same placement.
 */
package engine.app.adshandler

import android.app.Activity
import android.util.Log
import engine.app.enginev4.AdsEnum
import engine.app.enginev4.LoadAdData
import engine.app.listener.AppFullAdsListener

class AHandlerNavigationCacheFullListener : AppFullAdsListener {

    @JvmField
    val handler: AHandler
    private val loadData: LoadAdData
    private val activity: Activity
    private val placement: String

    constructor(handler: AHandler, loadData: LoadAdData, activity: Activity, placement: String) : super() {
        this.handler = handler
        this.loadData = loadData
        this.activity = activity
        this.placement = placement
    }

    override fun onFullAdLoaded() {
        println("BBB AHandler.onFullAdLoaded")
    }

    override fun onFullAdClosed() {
        println("BBB AHandler.onFullAdClosed")
    }

    override fun onFullAdFailed(type: AdsEnum?, msg: String?) {
        // The prefix increment returns the new count for the log. The retry runs before logging
        // and reuses loadData, so the count builds up over consecutive failures. This listener
        // compares the count with no provider list itself.
        val failCount = ++loadData.failCount
        handler.loadNavigationCacheFullAds(activity, placement, loadData)
        Log.d(
            "AHandler",
            "NewEngine loadNavigationCacheFullAds onAdFailed $failCount $type msg $msg"
        )
    }
}
