/*
 * Runs the launch full-screen ad sequence and decides when it ends. Closing a shown ad ends it,
 * and so does running out of providers. Both end in AHandler.onFullAdsFinished with the optional
 * closeListener. Any other failure asks loadFullAdsOnLaunch to try again with the same loadData.
 */
package engine.app.adshandler

import android.app.Activity
import android.util.Log
import engine.app.enginev4.AdsEnum
import engine.app.enginev4.LoadAdData
import engine.app.listener.AppFullAdsCloseListner
import engine.app.listener.AppFullAdsListener
import engine.app.server.v2.SlavePrefs

class AHandlerLaunchFullListener(
    val handler: AHandler,
    val loadData: LoadAdData,
    val activity: Activity,
    val closeListener: AppFullAdsCloseListner?,
    private val placement: String?
) : AppFullAdsListener {

    override fun onFullAdLoaded() {
        println("NewEngine loadFullAdsOnLaunch onFullAdLoaded")
    }

    override fun onFullAdClosed() {
        Log.d("Listener Error", "NewEngine loadFullAdsOnLaunch onAdClosed. $closeListener")
        AHandler.onFullAdsFinished(handler, activity, closeListener)
        Log.d("Listener Error", "NewEngine loadFullAdsOnLaunch onAdClosed. 111")
    }

    override fun onFullAdFailed(type: AdsEnum?, msg: String?) {
        // This logs before the increment, so the count shown is the one held when this attempt
        // failed.
        Log.d(
            "AHandler",
            "NewEngine loadFullAdsOnLaunch onAdFailed ${loadData.failCount} $type msg $msg   ${SlavePrefs.launchFullAdsProviders.size}"
        )
        loadData.failCount = loadData.failCount + 1
        // With two launch providers and a count of 0, the first failure makes it 1 and retries.
        // The second makes it 2, which equals the list size, so the sequence finishes instead. An
        // empty list finishes on the first failure.
        if (loadData.failCount >= SlavePrefs.launchFullAdsProviders.size) {
            AHandler.onFullAdsFinished(handler, activity, closeListener)
        } else {
            handler.loadFullAdsOnLaunch(activity, placement, loadData, closeListener)
        }
    }
}
