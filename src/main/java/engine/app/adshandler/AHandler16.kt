/*
 * Handles medium native ad results. A load is added straight through AHandler.addAdView. A failure
 * advances the shared LoadAdData position and calls AHandler.loadNativeRectangle again with the
 * same loadData and container.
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

class AHandler16(
    val activity: Activity,
    val container: ViewGroup,
    val adHandler: AHandler,
    val loadData: LoadAdData
) : AppAdsListener {

    override fun onAdLoaded(view: View, isRepeat: Boolean) {
        AHandler.addAdView(adHandler, container, view)
    }

    override fun onAdFailed(ads_enum: AdsEnum, s: String) {

        var newVersion = loadData.position
        newVersion++
        Log.d("AHandler ", "NewEngine getNewNativeRectangle onAdFailed $newVersion $ads_enum msg $s")
        loadData.position = newVersion

        // The container is hidden once the position reaches the native medium provider count, and
        // the retry below still runs.
        if (newVersion >= SlavePrefs.getNativeMediumProviders().size) {
            container.visibility = View.GONE
        }

        adHandler.loadNativeRectangle(
            activity, loadData, container
        )
    }
}
