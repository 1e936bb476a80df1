/*
 * Listens for onboard banner results and moves on to the next onboard banner provider after each
 * failure. The shared LoadAdData position is the cursor: a failure increments it, hides the
 * container once it reaches the provider count, and requests the next provider through AdsHelper
 * with a fresh AHandler12 holding the same state. A successful non-repeat load adds one to a
 * response counter in GCMPreferences and then hands the view to AHandler.addAdView.
 */
package engine.app.adshandler

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup

import engine.app.enginev4.AdsEnum
import engine.app.enginev4.AdsHelper
import engine.app.enginev4.LoadAdData
import engine.app.fcm.GCMPreferences
import engine.app.listener.AppAdsListener
import engine.app.server.v2.SlavePrefs

class AHandler12(
    val adHandler: AHandler,
    val container: ViewGroup?,
    val activity: Activity,
    val loadData: LoadAdData,
    val adUnitId: String,
    val isRepeat: Boolean
    ) : AppAdsListener {

    override fun onAdLoaded(view: View, isRepeat: Boolean) {
        if (container != null) {
            println("AHandler.getBannerForOnBoardWithInline olaola banner ads test 006 >>>")
            // This isRepeat is the callback parameter, which shadows the constructor property of
            // the same name.
            if (!isRepeat) {
                println("AHandler.getBannerForOnBoardWithInline olaola banner ads test 007 >>>")
                val gcmpreferences = GCMPreferences(activity)
                // Read, increment, write back under "onboard_totat_response"; for example, a
                // stored 4 becomes 5.
                var onboardTotalRespons = gcmpreferences.getBannerractUses(
                    "onboard_totat_response"
                ); onboardTotalRespons++
                gcmpreferences.setBannerractUses(
                    "onboard_totat_response",
                    onboardTotalRespons
                )

                AHandler.addAdView(adHandler, container, view)
            }
        }
    }

    override fun onAdFailed(ads_enum: AdsEnum?, s: String?) {
        var newVersion = loadData.position
        newVersion++
        println("AHandler.getBannerForOnBoardWithInline olaola banner ads test 008 >>>$newVersion ${SlavePrefs.getOnboardBannerProviders().size}")
        Log.d("AHandler", "NewEngine getNewBannerRectangle onAdFailed aaaaaaa $newVersion $ads_enum msg $s")

        loadData.position = newVersion
        // Example: with 3 providers, a failure at position 2 makes it 3 and hides the container,
        // yet the request below is still sent with position 3.
        if (newVersion >= SlavePrefs.getOnboardBannerProviders().size) {
            println("AHandler.getBannerForOnBoardWithInline olaola banner ads test 009 >>>")
            container?.visibility = View.GONE
        }
        println("AHandler.getBannerForOnBoardWithInline olaola banner ads test 005 >>>")
        AdsHelper.getInstance()
        // The new listener shares loadData, so its next failure continues from the position just
        // stored.
        AdsHelper.loadOnboardBanner(
            activity,
            adUnitId,
            loadData.position,
            AHandler12(
                adHandler,
                container,
                activity,
                loadData,
                adUnitId,
                isRepeat
            )
        )

        println("AHandler.getBannerForOnBoardWithInline olaola banner ads test 0010 >>>$newVersion ${SlavePrefs.getOnboardBannerProviders().size}")
    }
}
