/*
 * Shows medium native ads in a grid and falls through the configured native-medium providers one
 * after another. On success the ad view replaces whatever the container holds. On failure the
 * shared count in loadData is raised and used as an index into SlavePrefs.nativeMediumProviders. A
 * fresh listener carrying the same activity, container, handler and loadData is handed to the
 * chosen provider, so that provider's own failure continues the chain. The chain stops once the
 * count reaches the size of the list.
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

class AHandlerNativeGridListener : AppAdsListener {
    /**
     * All four fields are nullable and exposed as plain Java fields. onAdFailed dereferences
     * loadData with !!, so this listener needs a non-null loadData by the time a failure arrives.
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
        // Removing all views first leaves only the newest ad in the container.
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
        // Every listener created in this chain holds the same loadData, so this count covers
        // failures across all providers tried so far.
        loadData!!.failCount = loadData!!.failCount + 1
        Log.d(
            "AHandler ",
            "NewEngine getNewNativeGrid onAdFailed ${loadData!!.failCount} $type msg $msg"
        )

        // Once every provider has failed, the container is hidden and no retry follows. With an
        // empty provider list, the first failure hides it. A null container is skipped.
        if (loadData!!.failCount >= SlavePrefs.nativeMediumProviders.size) {
            container?.visibility = View.GONE
        }

        val adsHelper = AdsHelper.getInstance()
        if (loadData!!.failCount < SlavePrefs.nativeMediumProviders.size) {
            // Trace with three providers and a count of 0. The first failure makes it 1 and loads
            // entry 1, and the next makes it 2 and loads entry 2. The third makes it 3, hides the
            // container and skips this block.
            val providers: AdsProviders = SlavePrefs.nativeMediumProviders[loadData!!.failCount]
            Log.d(
                "AdsHelper ",
                "NewEngine getNewNativeGrid ${loadData!!.failCount} ${providers.provider_id} ${providers.ad_id}"
            )

            // Each attempt gets a new listener, but it shares loadData, so the next failure
            // increments the same count and moves one entry further.
            val listener = AHandlerNativeGridListener(
                activity,
                container,
                handler,
                loadData
            )
            // provider_id picks the SDK call. Inhouse_Medium and Inhouse_Medium_Deeplink share one
            // branch. Applovin_Native_Medium is the one branch that does not pass the provider's
            // ad_id.
            when (providers.provider_id) {
                "Admob_Native_Medium" -> AdmobNativeAdvanced.getInstance(
                    activity
                ).showNativeGridAds(activity, providers.ad_id, listener)

                "Admob_Mediation_Native_Mid" -> AdmobMediationNativeAdvanced.getInstance(
                    activity
                ).showNativeGridAds(activity, providers.ad_id, listener)

                "Facebook_Native_Medium" -> FbAdsProvider.getFbObject()
                    .getNativeAds_Grid(providers.ad_id, activity, listener)

                "Applovin_Native_Medium" -> AppLovinAdsProvider.getAppLovinObject(
                    activity
                ).showAppLovinNativeGrid(activity, listener)

                "ApplovinMax_Mediation_Native_Mid" -> AppLovinMaxAdsProvider.getAppLovinObject(
                    activity
                ).showAppLovinNativeGrid(activity, providers.ad_id, listener)

                "AppNext_Native_Medium" -> AppNextAdsUtils.getAppNextObj(
                    activity
                )
                    .showNativeGridAds(activity, providers.ad_id, listener)

                "Inhouse_Medium", "Inhouse_Medium_Deeplink" -> InHouseAds().showNativeMedium(
                    activity,
                    providers.ad_id,
                    listener
                )

                else -> {
                    // Any unrecognized provider_id falls back to AdMob with the static medium id
                    // from Slave. It still uses the chained listener, so a failure here advances
                    // the count like any other.
                    AdmobNativeAdvanced.getInstance(activity)
                        .showNativeGridAds(
                            activity,
                            Slave.ADMOB_NATIVE_MEDIUM_ID_STATIC,
                            listener
                        )
                }
            }
        }
    }
}
