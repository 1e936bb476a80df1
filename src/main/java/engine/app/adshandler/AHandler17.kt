/*
 * Handles large native ad results. Loads go to AHandler.addAdView regardless of isRepeat. Each
 * failure advances the shared position and then calls AHandler.loadNativeLarge again with the same
 * adUnitId, loadData and container.
 */
package engine.app.adshandler

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup

import engine.app.enginev4.AdsEnum
import engine.app.enginev4.LoadAdData
import engine.app.listener.AppAdsListener
import engine.app.server.v2.SlavePrefs

class AHandler17(
    val activity: Activity,
    val container: ViewGroup,
    val adHandler: AHandler,
    val loadData: LoadAdData,
    val adUnitId: String
) : AppAdsListener {
    override fun onAdLoaded(view: View, isRepeat: Boolean) {
        Log.d("AHandler ", "NewEngine getNewNativeLarge loadNativeLarge $container  $view")
        AHandler.addAdView(adHandler, container, view)
    }

    override fun onAdFailed(ads_enum: AdsEnum, s: String) {
        var newVersion = loadData.position
        newVersion++
        Log.d(
            "AHandler ",
            "NewEngine getNewNativeLarge onAdFailed $newVersion $ads_enum msg $s" + "providers list size  " + SlavePrefs.getNativeLargeProviders().size
        )
        loadData.position = newVersion

        // Example: with 3 large native providers, a failure at position 2 gives 3, so the
        // container is hidden before the retry call below.
        if (newVersion >= SlavePrefs.getNativeLargeProviders().size) {
            container.visibility = View.GONE
        }

        adHandler.loadNativeLarge(
            activity, adUnitId, loadData, container
        )
    }
}
