/*
 * Handles full-screen ads cached at launch. A successful load is passed to the optional
 * cacheListener, a close is only printed, and each failure raises the count in loadData and asks
 * loadLaunchCacheFullAds to try again.
 */
package engine.app.adshandler

import android.app.Activity
import android.util.Log
import engine.app.enginev4.AdsEnum
import engine.app.enginev4.LoadAdData
import engine.app.listener.AppFullAdsListener
import engine.app.listener.OnCacheFullAdLoaded

class AHandlerLaunchCacheFullListener(
    val handler: AHandler,
    val cacheListener: OnCacheFullAdLoaded?,
    val loadData: LoadAdData,
    val activity: Activity,
    val placement: String
) : AppFullAdsListener {

    override fun onFullAdLoaded() {
        cacheListener?.onAdLoaded()
        println("NewEngine loadLaunchCacheFullAds onFullAdLoaded")
    }

    override fun onFullAdClosed() {
        println("NewEngine loadLaunchCacheFullAds onFullAdClosed")
    }

    override fun onFullAdFailed(type: AdsEnum?, msg: String?) {
        // The same cacheListener goes into the retry, so a later successful attempt still reports
        // to the original caller. A null listener is carried along and skipped by the safe call in
        // onFullAdLoaded.
        val failCount = ++loadData.failCount
        handler.loadLaunchCacheFullAds(activity, placement, loadData, cacheListener)
        Log.d(
            "AHandler",
            "NewEngine loadLaunchCacheFullAds onAdFailed $failCount $type msg $msg"
        )
    }
}
