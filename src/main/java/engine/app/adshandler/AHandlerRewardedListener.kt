/*
 * Handles rewarded ads cached for navigation. A successful load notifies rewardedListener and a
 * close is only printed. Each failure raises the count in loadData and retries
 * loadNavigationCacheRewardedAds.
 */
package engine.app.adshandler

import android.app.Activity
import android.util.Log
import engine.app.enginev4.AdsEnum
import engine.app.enginev4.LoadAdData
import engine.app.listener.AppFullAdsListener
import engine.app.listener.OnRewardedLoaded

class AHandlerRewardedListener(
    val handler: AHandler,
    val rewardedListener: OnRewardedLoaded,
    val loadData: LoadAdData,
    val activity: Activity
) : AppFullAdsListener {

    override fun onFullAdLoaded() {
        println("AHandler.loadNavigationCacheRewardedAds")
        rewardedListener.onRewardedLoaded()
    }

    override fun onFullAdClosed() {
        println("AHandler.onFullAdClosed")
    }

    override fun onFullAdFailed(type: AdsEnum?, msg: String?) {
        // The same rewardedListener goes into the retry, so a later successful attempt still
        // reaches the caller. The prefix increment gives the log the new count.
        val failCount = ++loadData.failCount
        handler.loadNavigationCacheRewardedAds(activity, loadData, rewardedListener)
        Log.d(
            "AHandler",
            "NewEngine loadNavigationCacheRewardedAds onAdFailed $failCount $type msg $msg"
        )
    }
}
