/*
 * Handles forced full-screen ad events. Loaded and closed events do nothing, and each failure
 * starts another load attempt through the handler.
 */
package engine.app.adshandler

import android.app.Activity
import android.util.Log
import engine.app.enginev4.AdsEnum
import engine.app.enginev4.LoadAdData
import engine.app.listener.AppFullAdsListener

class AHandlerForceFullListener(
    val handler: AHandler,
    val loadData: LoadAdData,
    val activity: Activity,
    val placement: String
) : AppFullAdsListener {

    override fun onFullAdLoaded() {
    }

    override fun onFullAdClosed() {
    }

    override fun onFullAdFailed(type: AdsEnum?, msg: String?) {
        // The prefix increment stores the raised count and returns it, so the log shows the new
        // value. The retry is started before the log line and reuses the same loadData, so the
        // count keeps growing over consecutive failures.
        val failCount = ++loadData.failCount
        handler.loadForceFullAds(activity, placement, loadData)
        Log.d(
            "AHandler",
            "NewEngine loadForceFullAds onAdFailed $failCount $type msg $msg"
        )
    }
}
