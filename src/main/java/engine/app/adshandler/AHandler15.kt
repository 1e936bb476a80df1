/*
 * Handles rectangle banner results. A successful non-repeat load bumps the "normal_totat_response"
 * counter in GCMPreferences and adds the view through AHandler.addAdView. A failure advances the
 * shared LoadAdData position and asks AdsHelper.loadRectangleBanner for that position, with a new
 * AHandler15 carrying the same state.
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

class AHandler15(
    val adHandler: AHandler,
    val container: ViewGroup?,
    val activity: Activity,
    val loadData: LoadAdData,
    val adUnitId: String,
    val isRepeat: Boolean
) : AppAdsListener {

    override fun onAdLoaded(view: View, isRepeat: Boolean) {
        if (container != null && !isRepeat) {
            val gcmpreferences = GCMPreferences(activity)
            // Read, increment, write back; for example, a stored 9 becomes 10.
            var totalRespons = gcmpreferences.getBannerractUses(
                "normal_totat_response"
            ); totalRespons++

            gcmpreferences.setBannerractUses(
                "normal_totat_response",
                totalRespons
            )

            AHandler.addAdView(adHandler, container, view)
        }
    }

    override fun onAdFailed(ads_enum: AdsEnum, s: String) {

        var newVersion = loadData.position
        newVersion++
        Log.d("AHandler", "NewEngine getNewBannerRectangle onAdFailed bbbbb$newVersion $ads_enum msg $s")
        loadData.position = newVersion
        // The container is hidden once the position reaches the rectangle provider count, but the
        // request below is still sent with that position.
        if (newVersion >= SlavePrefs.getRectangleBannerProviders().size) {
            container?.visibility = View.GONE
        }
        AdsHelper.getInstance()
        // Sharing loadData lets each successive listener continue from where the previous failure
        // left the cursor.
        AdsHelper.loadRectangleBanner(
            activity, adUnitId,
            loadData.position, AHandler15(
                adHandler, container, activity,
                loadData, adUnitId, isRepeat
            )
        )
    }
}
