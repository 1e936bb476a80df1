/*
 * Picks and starts a banner ad request for one of three placements: onboarding, rectangle and
 * inline. Each loader takes an index into that placement's provider list from SlavePrefs and logs
 * the chosen entry. It then sends the request to the ad SDK wrapper named by the entry's
 * provider_id and passes the caller's AppAdsListener along unchanged. Stepping to the next
 * provider is up to the caller, which passes the index. All loaders are static, so the getInstance
 * singleton is not needed to use them.
 */
package engine.app.enginev4;

import android.app.Activity;
import android.util.Log;

import engine.app.fcm.GCMPreferences;
import engine.app.listener.AppAdsListener;
import engine.app.server.v2.Slave;
import engine.app.server.v2.SlavePrefs;
import engine.app.server.v4.AdsProviders;
import engine.app.serviceprovider.AdMobAds;
import engine.app.serviceprovider.AdMobMediation;
import engine.app.serviceprovider.AppLovinAdsProvider;
import engine.app.serviceprovider.AppLovinMaxAdsProvider;
import engine.app.serviceprovider.AppNextAdsUtils;
import engine.app.serviceprovider.FbAdsProvider;
import engine.app.serviceprovider.InHouseAds;
import engine.app.serviceprovider.PangleAdsUtils;
import engine.app.serviceprovider.VungleAdsUtils;

public class AdsHelper {
    /**
     * volatile makes sure another thread never sees a reference to an instance that is not fully
     * built, which the double-checked lock in getInstance relies on.
     */
    public static volatile AdsHelper instance;

    public static AdsHelper getInstance() {
        // The first null check avoids locking once the instance exists; the second one, inside the
        // lock, stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (AdsHelper.class) {
                if (instance == null) {
                    instance = new AdsHelper();
                }
            }
        }
        return instance;
    }

    /**
     * An index equal to or past the list size, including any index on an empty list, returns
     * without calling any provider, so the listener hears nothing. A negative index makes get
     * throw.
     */
    public static void loadOnboardBanner(Activity activity, String activityName,int currentIndex, AppAdsListener listener){
        int providerSize = SlavePrefs.INSTANCE.getOnboardBannerProviders().size();
        if (currentIndex >= providerSize){
            return;
        }
        AdsProviders adsProviders = SlavePrefs.INSTANCE.getOnboardBannerProviders().get(currentIndex);
        Log.d("AdsHelper ", "NewEngine getNewBannerForOnBoard "+currentIndex+" "+adsProviders.provider_id+" "+adsProviders.ad_id);
        // Matching on provider_id is exact and case-sensitive, and a null provider_id throws
        // NullPointerException when the switch evaluates it.
        switch (adsProviders.provider_id){
            case "Liftoff_Onboard_Banner":
                VungleAdsUtils.getInstance(activity).getBannerRectangleAds(activity,adsProviders.ad_id,listener);
                break;
            case "ApplovinMax_Mediation_Onboard_Banner":
                AppLovinMaxAdsProvider.getAppLovinObject(activity).getAppLovinMaxBannerRect(activity,adsProviders.ad_id,listener);
                break;
            case "AppNext_Onboard_Banner":
                AppNextAdsUtils.getAppNextObj(activity).getAppNextBannerRectangleAds(activity,adsProviders.ad_id,listener);
                break;
            case "Facebook_Onboard_Banner":
                FbAdsProvider.getFbObject().getFBBannerRectangle(activity,adsProviders.ad_id,listener);
                break;
            case "Applovin_Onboard_Banner":
                // The AppLovin call takes no ad_id, so the entry's ad_id is not used for this
                // provider.
                AppLovinAdsProvider.getAppLovinObject(activity).getAppLovinBannerRectangle(activity,listener);
                break;
            case "Pangle_Onboard_Banner":
                PangleAdsUtils.getInstance(activity).getBannerRectangleAds(activity, adsProviders.ad_id,listener);
                break;
            case "Admob_Mediation_Onboard_Banner":
                AdMobMediation.getAdMobMediationObj(activity).admob_GetBannerRectangleAds(activity,activityName, adsProviders.ad_id, listener);
                break;
            // These four ids all load the same in-house banner under the "onboard_banner" key.
            case "Inhouse_Banner_Large":
            case "Inhouse_Banner_Large_Deeplink":
            case "Inhouse_Onboard_Banner_Deeplink":
            case "Inhouse_Onboard_Banner":
                InHouseAds inHouseAds = new InHouseAds();
                inHouseAds.getBannerRectangle(activity,"onboard_banner",listener);
                break;
            case "Admob_Banner_Large":
            case "Admob_Onboard_Banner":
                GCMPreferences gcmPreferences = new GCMPreferences(activity);
                // The "onboard_totat_request" counter goes up by one before each AdMob onboarding
                // request, whether or not it fills. For example, a stored 4 becomes 5.
                gcmPreferences.setBannerractUses("onboard_totat_request",gcmPreferences.getBannerractUses("onboard_totat_request")+1);
                AdMobAds.getAdmobOBJ(activity).admob_GetBannerRectangleAds(activity, activityName, adsProviders.ad_id, listener);
                break;
            default:
                // An unknown provider_id still loads an ad, through AdMob with the static large
                // banner id instead of the entry's ad_id.
                AdMobAds.getAdmobOBJ(activity).admob_GetBannerRectangleAds(activity,activityName, Slave.ADMOB_BANNER_ID_LARGE_STATIC, listener);
                break;
        }

    }

    /**
     * Same contract as the onboarding loader, but it reads the rectangle provider list and uses
     * its own provider ids.
     */
    public static void loadRectangleBanner(Activity activity, String activityName,int currentIndex, AppAdsListener listener){
        int providerSize = SlavePrefs.INSTANCE.getRectangleBannerProviders().size();
        if (currentIndex >= providerSize){
            return;
        }
        AdsProviders adsProviders = SlavePrefs.INSTANCE.getRectangleBannerProviders().get(currentIndex);
        Log.d("AdsHelper ", "NewEngine getNewBannerRectangle "+currentIndex+" "+adsProviders.provider_id+" "+adsProviders.ad_id);
        switch (adsProviders.provider_id){
            case "Liftoff_Banner_Rect":
                VungleAdsUtils.getInstance(activity).getBannerRectangleAds(activity,adsProviders.ad_id,listener);
                break;
            case "ApplovinMax_Mediation_Banner_Rect":
                AppLovinMaxAdsProvider.getAppLovinObject(activity).getAppLovinMaxBannerRect(activity,adsProviders.ad_id,listener);
                break;
            case "AppNext_Banner_Rectangle":
                AppNextAdsUtils.getAppNextObj(activity).getAppNextBannerRectangleAds(activity,adsProviders.ad_id,listener);
                break;
            case "Facebook_Banner_Rectangle":
                FbAdsProvider.getFbObject().getFBBannerRectangle(activity,adsProviders.ad_id,listener);
                break;
            case "Applovin_Banner_Rectangle":
                AppLovinAdsProvider.getAppLovinObject(activity).getAppLovinBannerRectangle(activity,listener);
                break;
            case "Pangle_Banner_Rect":
                PangleAdsUtils.getInstance(activity).getBannerRectangleAds(activity, adsProviders.ad_id,listener);
                break;
            case "Admob_Mediation_Banner_Rect":
                AdMobMediation.getAdMobMediationObj(activity).admob_GetBannerRectangleAds(activity,activityName, adsProviders.ad_id, listener);
                break;
            case "Inhouse_Banner_Rectangle_Deeplink":
            case "Inhouse_Banner_Rectangle":
                InHouseAds inHouseAds = new InHouseAds();
                // Both in-house ids load under the "banner_rectangle" key.
                inHouseAds.getBannerRectangle(activity,"banner_rectangle",listener);
                break;
            case "Admob_Banner_Rectangle":
                GCMPreferences gcmPreferences = new GCMPreferences(activity);
                // Only the AdMob rectangle branch updates the separate "normal_totat_request"
                // counter.
                gcmPreferences.setBannerractUses("normal_totat_request",gcmPreferences.getBannerractUses("normal_totat_request")+1);
                AdMobAds.getAdmobOBJ(activity).admob_GetBannerRectangleAds(activity,activityName, adsProviders.ad_id, listener);
                break;
            default:
                // Unknown ids fall back to AdMob with the static rectangle banner id.
                AdMobAds.getAdmobOBJ(activity).admob_GetBannerRectangleAds(activity,activityName, Slave.ADMOB_BANNER_ID_RECTANGLE_STATIC, listener);
                break;
        }
    }

    /**
     * Inline loader with the same index rules. No branch here updates a request counter.
     */
    public static void loadInlineBanner(Activity activity, String activityName,int currentIndex, AppAdsListener listener){
        int providerSize = SlavePrefs.INSTANCE.getInlineBannerProviders().size();
        if (currentIndex >= providerSize){
            return;
        }
        AdsProviders adsProviders = SlavePrefs.INSTANCE.getInlineBannerProviders().get(currentIndex);
        Log.d("AdsHelper ", "NewEngine INLINE_BANNER_providers "+currentIndex+" "+adsProviders.provider_id+" "+adsProviders.ad_id);
        switch (adsProviders.provider_id){
            case "Liftoff_Inline_Banner":
                VungleAdsUtils.getInstance(activity).getBannerRectangleAds(activity,adsProviders.ad_id,listener);
                break;
            case "ApplovinMax_Mediation_Inline_Banner":
                AppLovinMaxAdsProvider.getAppLovinObject(activity).getAppLovinMaxBannerRect(activity,adsProviders.ad_id,listener);
                break;
            case "AppNext_Inline_Banner":
                AppNextAdsUtils.getAppNextObj(activity).getAppNextBannerRectangleAds(activity,adsProviders.ad_id,listener);
                break;
            case "Facebook_Inline_Banner":
                FbAdsProvider.getFbObject().getFBBannerRectangle(activity,adsProviders.ad_id,listener);
                break;
            case "Applovin_Inline_Banner":
                AppLovinAdsProvider.getAppLovinObject(activity).getAppLovinBannerRectangle(activity,listener);
                break;
            case "Pangle_Inline_Banner":
                PangleAdsUtils.getInstance(activity).getBannerRectangleAds(activity, adsProviders.ad_id,listener);
                break;
            case "Admob_Mediation_Inline_Banner":
                AdMobMediation.getAdMobMediationObj(activity).admob_GetBannerRectangleAds(activity,activityName, adsProviders.ad_id, listener);
                break;
            case "Inhouse_Inline_Banner":
                InHouseAds inHouseAds = new InHouseAds();
                // In-house inline banners reuse the "banner_rectangle" key.
                inHouseAds.getBannerRectangle(activity,"banner_rectangle",listener);
                break;
            // This is the only branch that calls the AdMob inline banner loader; the exact id
            // "Admob_inline_Banner" must match, so any other casing takes the default.
            case "Admob_inline_Banner":
                AdMobAds.getAdmobOBJ(activity).admob_GetInlineBannerAds(activity,activityName, adsProviders.ad_id, listener);
                break;
            default:
                // The default for inline requests loads an AdMob rectangle banner with the static
                // rectangle id, not an inline one.
                AdMobAds.getAdmobOBJ(activity).admob_GetBannerRectangleAds(activity,activityName, Slave.ADMOB_BANNER_ID_RECTANGLE_STATIC, listener);
                break;
        }
    }

}
