/*
 * Handles full-screen ads requested through showFullAds. Loaded and closed events are only logged.
 * Each failure raises the count in loadData and calls showFullAds again for the same placement and
 * activity.
 */
package engine.app.adshandler

import android.app.Activity
import android.util.Log
import engine.app.enginev4.AdsEnum
import engine.app.enginev4.LoadAdData
import engine.app.listener.AppFullAdsListener

class AHandlerShowFullListener(
    private val handler: AHandler,
    private val loadData: LoadAdData,
    private val activity: Activity,
    private val placement: String
) : AppFullAdsListener {

    override fun onFullAdLoaded() {
        Log.d("AHandler","NewEngine  showFullAds onFullAdLoaded")
    }

    override fun onFullAdClosed() {
        Log.d("AHandler","NewEngine  showFullAds onFullAdClosed")
    }

    override fun onFullAdFailed(ads: AdsEnum?, msg: String?) {
        // The count is raised before the retry, so showFullAds receives the new value. The log
        // runs after that call returns and shows the same raised count.
        loadData.failCount = loadData.failCount + 1
        handler.showFullAds(activity, placement, loadData)
        Log.d(
            "AHandler",
            "NewEngine  showFullAds onFullAdFailed ${loadData.failCount} ${ads!!.name} msg $msg"
        )
    }
}
