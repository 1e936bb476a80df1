/*
 * Shows small native ads by walking the native-medium provider list, one entry per failure. On
 * success the ad view replaces the container's contents. On failure the shared count in loadData
 * is raised and used as an index into SlavePrefs.nativeMediumProviders. The chosen provider gets a
 * fresh listener built from the same activity, container, handler and loadData, so its own failure
 * moves the chain on. Once the count reaches the list size, no further provider is asked.
 */
package engine.app.adshandler

import android.app.Activity
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import engine.app.enginev4.AdsEnum
import engine.app.enginev4.AdsHelper
import engine.app.enginev4.LoadAdData
import engine.app.listener.AppAdsListener
import engine.app.server.v2.Slave
import engine.app.server.v2.SlavePrefs
import engine.app.server.v4.AdsProviders
import engine.app.serviceprovider.AdmobMediationNativeAdvanced
import engine.app.serviceprovider.AdmobNativeAdvanced
import engine.app.serviceprovider.AppLovinAdsProvider
import engine.app.serviceprovider.AppLovinMaxAdsProvider
import engine.app.serviceprovider.AppNextAdsUtils
import engine.app.serviceprovider.FbAdsProvider
import engine.app.serviceprovider.InHouseAds

class AHandlerNativeSmallListener : AppAdsListener {

    /**
     * All four fields are nullable and exposed as plain Java fields. onAdFailed uses loadData with
     * !!, so a failure needs a non-null loadData to proceed.
     */
    @JvmField
    val container: ViewGroup?
    
    @JvmField
    val activity: Activity?

    @JvmField
    val loadData: LoadAdData?

    @JvmField
    val handler: AHandler?

    constructor(
        activity: Activity?,
        container: ViewGroup?,
        handler: AHandler?,
        loadData: LoadAdData?
    ) : super() {
        this.container = container
        this.activity = activity
        this.loadData = loadData
        this.handler = handler
    }

    override fun onAdLoaded(view: View?, isLoaded: Boolean) {
        // Clearing the container first keeps only the latest ad visible in it.
        if (container != null) {
            container!!.removeAllViews()
            container!!.addView(view)
        } else {
            val linearLayout = LinearLayout(activity)
            linearLayout.gravity = Gravity.CENTER
            linearLayout.removeAllViews()
            linearLayout.addView(view)
        }
    }

    override fun onAdFailed(type: AdsEnum?, msg: String?) {
        // The count lives in loadData and is shared by every listener in this chain, so it counts
        // failures across all providers tried so far.
        loadData!!.failCount = loadData!!.failCount + 1
        Log.d(
            "AHandler ",
            "NewEngine getNativeSmall onAdFailed ${loadData!!.failCount} $type msg $msg"
        )

        // Once every provider has failed, the container is hidden and no retry follows. An empty
        // provider list hides it on the first failure. A null container is skipped here.
        if (loadData!!.failCount >= SlavePrefs.nativeMediumProviders.size) {
            container?.visibility = View.GONE
        }

        val adsHelper = AdsHelper.getInstance()
        if (loadData!!.failCount < SlavePrefs.nativeMediumProviders.size) {
            // Example with two providers and a count of 0. The first failure raises it to 1 and
            // loads entry 1. The second raises it to 2, hides the container and skips this block.
            val providers: AdsProviders = SlavePrefs.nativeMediumProviders[loadData!!.failCount]
            Log.d(
                "AdsHelper ",
                "NewEngine getNewNativeMedium ${loadData!!.failCount} ${providers.provider_id} ${providers.ad_id}"
            )

            // Each attempt gets a new listener over the same loadData, so the next failure raises
            // the same count.
            val listener = AHandlerNativeSmallListener(
                activity,
                container,
                handler,
                loadData
            )

            // provider_id selects the SDK call, mostly through small-format methods. Facebook goes
            // through getNativeAds with false, and Applovin_Native_Medium through
            // showAppLovinNativeMedium without an ad id.
            when (providers.provider_id) {
                "Admob_Native_Medium" -> AdmobNativeAdvanced.getInstance(
                    activity
                ).showNativeSmallAds(activity, providers.ad_id, listener)

                "Admob_Mediation_Native_Mid" -> AdmobMediationNativeAdvanced.getInstance(
                    activity
                ).showNativeSmallAds(activity, providers.ad_id, listener)

                "Facebook_Native_Medium" -> FbAdsProvider.getFbObject()
                    .getNativeAds(activity, false, providers.ad_id, listener)

                "Applovin_Native_Medium" -> AppLovinAdsProvider.getAppLovinObject(
                    activity
                ).showAppLovinNativeMedium(activity, listener)

                "ApplovinMax_Mediation_Native_Mid" -> AppLovinMaxAdsProvider.getAppLovinObject(
                    activity
                ).showAppLovinNativeSmall(activity, providers.ad_id, listener)

                "AppNext_Native_Medium" -> AppNextAdsUtils.getAppNextObj(
                    activity
                ).showNativeSmallAds(activity, providers.ad_id, listener)

                "Inhouse_Medium", "Inhouse_Medium_Deeplink" -> InHouseAds().showNativeMedium(
                    activity,
                    "native_medium",
                    listener
                )

                else -> {
                    // An unrecognized provider_id falls back to AdMob with the static medium id
                    // from Slave. It still uses the chained listener, so a failure here advances
                    // the count too.
                    AdmobNativeAdvanced.getInstance(activity)
                        .showNativeSmallAds(
                            activity,
                            Slave.ADMOB_NATIVE_MEDIUM_ID_STATIC,
                            listener
                        )
                }
            }
        }
    }
}
