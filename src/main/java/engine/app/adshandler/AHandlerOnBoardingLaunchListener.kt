/*
 * Runs the onboarding full-screen ad sequence and decides when it ends. Closing a shown ad ends
 * it, and so does running out of onboarding providers. Both end in AHandler.onFullAdsFinished with
 * the optional closeListener. Any other failure asks loadOnBoardingFullAds to try again with the
 * same loadData and placement.
 */
package engine.app.adshandler

import android.app.Activity
import android.util.Log
import engine.app.enginev4.AdsEnum
import engine.app.enginev4.LoadAdData
import engine.app.listener.AppFullAdsCloseListner
import engine.app.listener.AppFullAdsListener
import engine.app.server.v2.SlavePrefs

class AHandlerOnBoardingLaunchListener(
    private val handler: AHandler,
    private val loadData: LoadAdData,
    private val activity: Activity,
    private val closeListener: AppFullAdsCloseListner?,
    val placement: String?
) : AppFullAdsListener {

    override fun onFullAdLoaded() {
        println("NewEngine loadFullAdsOnLaunch onBoarding onFullAdLoaded")
    }

    override fun onFullAdClosed() {
        Log.d("Listener Error", "NewEngine loadFullAdsOnLaunch onBoarding onAdClosed. $closeListener")
        AHandler.onFullAdsFinished(handler, activity, closeListener)
        Log.d("Listener Error", "NewEngine loadFullAdsOnLaunch onBoarding onAdClosed. 111")
    }

    override fun onFullAdFailed(type: AdsEnum?, msg: String?) {
        // This logs before the increment, so the count shown is the value at the moment this
        // attempt failed.
        Log.d(
            "AHandler",
            "NewEngine loadFullAdsOnLaunch onBoarding onAdFailed ${loadData.failCount} $type msg $msg   ${SlavePrefs.onboardFullAdsProviders.size}"
        )
        loadData.failCount = loadData.failCount + 1
        // With three onboarding providers and a count of 0, failures one and two retry. The third
        // makes the count 3, equal to the list size, so the sequence finishes. An empty list
        // finishes on the first failure.
        if (loadData.failCount >= SlavePrefs.onboardFullAdsProviders.size) {
            AHandler.onFullAdsFinished(handler, activity, closeListener)
        } else {
            handler.loadOnBoardingFullAds(activity, placement, loadData, closeListener)
        }
    }
}
