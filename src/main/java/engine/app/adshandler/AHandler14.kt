/*
 * Handles inline banner results and retries through the inline provider list via
 * AdsHelper.loadInlineBanner, using a fresh AHandler14 that shares the same LoadAdData. Once the
 * position passes the last inline provider, it stops requesting and falls back to a banner view
 * built by AHandler. That view is the onboard banner when isInline is set and the rectangle banner
 * otherwise, and it is added with AHandler.addAdView.
 */
package engine.app.adshandler

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup

import engine.app.enginev4.AdsEnum
import engine.app.enginev4.AdsHelper
import engine.app.enginev4.LoadAdData
import engine.app.listener.AppAdsListener
import engine.app.server.v2.SlavePrefs

class AHandler14(
    val adHandler: AHandler,
    val container: ViewGroup?,
    val loadData: LoadAdData,
    val isInline: Boolean,
    val activity: Activity,
    val adUnitId: String,
    val isRepeat: Boolean
) : AppAdsListener {

    override fun onAdLoaded(view: View?, isRepeat: Boolean) {
        // The callback's isRepeat shadows the property of the same name, and repeat loads are not
        // added.
        if (container != null && !isRepeat) {
            AHandler.addAdView(adHandler, container, view)
        }
    }

    override fun onAdFailed(ads_enum: AdsEnum, s: String) {
        var newVersion = loadData.position
        newVersion++
        Log.d("AHandler", "NewEngine inline getNewBannerRectangle onAdFailed $newVersion $ads_enum msg $s")
        loadData.position = newVersion

        // Example: with 2 inline providers, a failure at position 1 gives 2, so the fallback
        // branch runs and no further inline request is made.
        if (newVersion >= SlavePrefs.getInlineBannerProviders().size) {
            if (isInline) {
                println("AHandler.getBannerForOnBoardWithInline olaola banner ads test 002 >>>")
                val bannerView = adHandler.getOnboardBannerView(activity, adUnitId)
                if (bannerView != null) {
                    println("AHandler.getBannerForOnBoardWithInline olaola banner ads test 003 >>>")
                }
                // The view is handed to addAdView whether or not bannerView is null.
                AHandler.addAdView(adHandler, container, bannerView)
            } else {
                val bannerView = adHandler.getRectangleBannerView(activity, adUnitId)
                AHandler.addAdView(adHandler, container, bannerView)
            }
        } else {
            AdsHelper.getInstance()
            // The new listener carries the same loadData and flags, so later failures keep
            // counting from this position.
            AdsHelper.loadInlineBanner(
                activity, adUnitId,
                loadData.position,
                AHandler14(
                    adHandler,
                    container,
                    loadData,
                    isInline,
                    activity,
                    adUnitId,
                    isRepeat
                )
            )

        }
    }
}
