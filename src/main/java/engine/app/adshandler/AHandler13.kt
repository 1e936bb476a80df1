/*
 * Fills an after-call banner container and, on failure, steps through the after-call provider list
 * itself instead of calling an AdsHelper loader. LoadAdData.position indexes
 * SlavePrefs.getAfter_call_Providers(). Each failure advances it and hides the container once the
 * list is used up. While an entry remains, it dispatches on that entry's provider_id to the
 * matching provider wrapper, with a new AHandler13 as the listener. The chain therefore repeats
 * until a load succeeds or the list runs out.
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
import engine.app.server.v2.Slave
import engine.app.server.v2.SlavePrefs
import engine.app.server.v4.AdsProviders
import engine.app.serviceprovider.AdMobAds
import engine.app.serviceprovider.AdMobMediation
import engine.app.serviceprovider.AppLovinAdsProvider
import engine.app.serviceprovider.AppLovinMaxAdsProvider
import engine.app.serviceprovider.AppNextAdsUtils
import engine.app.serviceprovider.FbAdsProvider
import engine.app.serviceprovider.InHouseAds
import engine.app.serviceprovider.PangleAdsUtils
import engine.app.serviceprovider.VungleAdsUtils

import java.sql.DriverManager

class AHandler13(
    val activity: Activity,
    val container: ViewGroup?,
    val adHandler: AHandler,
    val loadData: LoadAdData,
    val adUnitId: String
) : AppAdsListener {

    override fun onAdLoaded(view: View?, isRepeat: Boolean) {
        // DriverManager.println writes to the JDBC log writer, and only if one has been set.
        DriverManager.println("AftercallCustomView.initCdoBanner sfgksjhdkfghsjdf 00011")
        if (container != null) {
            DriverManager.println("AftercallCustomView.initCdoBanner sfgksjhdkfghsjdf 00013")
            // Old children are removed so the container holds only the new ad, which is added
            // directly instead of through AHandler.addAdView.
            container.removeAllViews()
            container.addView(view)
        }
    }

    override fun onAdFailed(ads_enum: AdsEnum, s: String) {
        DriverManager.println("AftercallCustomView.initCdoBanner sfgksjhdkfghsjdf 00012")
        var newVersion = loadData.position
        newVersion++
        Log.d("AHandler", "NewEngine getAfter_call_Providers onAdFailed $newVersion $ads_enum msg $s")
        loadData.position = newVersion
        // Example: with 2 providers, a failure at position 1 gives 2, which hides the container,
        // and the size check below then skips any further request, ending the chain.
        if (newVersion >= SlavePrefs.getAfter_call_Providers().size) {
            container?.visibility = View.GONE
        }

        AdsHelper.getInstance()
        val position = loadData.position
        // It is built before the dispatch with the same loadData, so its own onAdFailed resumes
        // from the updated position.
        val listener = AHandler13(
            activity = activity,
            container = container,
            adHandler = adHandler,
            loadData = loadData,
            adUnitId = adUnitId
        )
        // Request the banner from the next after-call provider
        if (position < SlavePrefs.getAfter_call_Providers().size) {
            val providers: AdsProviders = SlavePrefs.getAfter_call_Providers()[position]
            Log.d("AdsHelper ", "NewEngine getAfter_call_Providers $position ${providers.provider_id} ${providers.ad_id}")
            // Ids match as exact strings. Both Inhouse ids share one in-house rectangle call, and
            // the Inhouse and Applovin calls ignore providers.ad_id. Any unknown id falls back to
            // AdMob with Slave.ADMOB_BANNER_ID_RECTANGLE_STATIC.
            when (providers.provider_id) {
                "Inhouse_Banner_Deeplink", "Inhouse_Banner" ->
                    InHouseAds().getBannerRectangle(activity, "banner_rectangle", listener)
                "Liftoff_Banner" ->
                    VungleAdsUtils.getInstance(activity).getBannerAds(activity, providers.ad_id, listener)
                "Applovin_Banner" ->
                    AppLovinAdsProvider.getAppLovinObject(activity).getAppLovinBanner(activity, listener)
                "Admob_Mediation_Banner" ->
                    AdMobMediation.getAdMobMediationObj(activity).admob_GetBannerLarge(activity, adUnitId, providers.ad_id, listener)
                "Facebook_Banner" ->
                    FbAdsProvider.getFbObject().getFBBannerLarge(activity, providers.ad_id, listener)
                "Admob_Banner" ->
                    AdMobAds.getAdmobOBJ(activity).admob_GetBannerLargeAds(activity, adUnitId, providers.ad_id, listener)
                "Pangle_Banner" ->
                    PangleAdsUtils.getInstance(activity).getBannerAds(activity, providers.ad_id, listener)
                "AppNext_Banner" ->
                    AppNextAdsUtils.getAppNextObj(activity).getAppNextBannerLargeAds(activity, providers.ad_id, listener)
                "ApplovinMax_Mediation_Banner" ->
                    AppLovinMaxAdsProvider.getAppLovinObject(activity).getAppLovinMaxAdaptiveBanner(activity, providers.ad_id, listener)
                else ->
                    AdMobAds.getAdmobOBJ(activity).admob_GetBannerLargeAds(activity, adUnitId, Slave.ADMOB_BANNER_ID_RECTANGLE_STATIC, listener)
            }
        }
    }
}
