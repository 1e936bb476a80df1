package engine.app.adshandler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import app.pnd.adshandler.R;
import engine.app.analytics.AppAnalyticsKt;
import engine.app.enginev4.AdsEnum;
import engine.app.enginev4.AdsHelper;
import engine.app.enginev4.LoadAdData;
import engine.app.fcm.GCMPreferences;
import engine.app.inapp.BillingListActivitytheme1;
import engine.login.ui.LoginActivity;
import engine.app.inapp.BillingListActivitytheme2;
import engine.app.inapp.BillingListActivitytheme4;
import engine.app.inapp.BillingListActivitytheme5;
import engine.app.inapp.BillingListCreditSystemThemeThree;
import engine.app.listener.AppAdsListener;
import engine.app.listener.AppFullAdsCloseListner;
import engine.app.listener.AppFullAdsListener;
import engine.app.listener.OnBannerAdsIdLoaded;
import engine.app.listener.OnCacheFullAdLoaded;
import engine.app.listener.OnRewardedEarnedItem;
import engine.app.listener.OnRewardedLoaded;
import engine.app.server.v2.Slave;
import engine.app.server.v2.SlavePrefs;
import engine.app.server.v4.AdsProviders;
import engine.app.serviceprovider.AdMobAds;
import engine.app.serviceprovider.AdMobRewardedAds;
import engine.app.serviceprovider.AdmobMediationNativeAdvanced;
import engine.app.serviceprovider.AdmobNativeAdvanced;
import engine.app.serviceprovider.AppLovinAdsProvider;
import engine.app.serviceprovider.AppLovinMaxAdsProvider;
import engine.app.serviceprovider.AppNextAdsUtils;
import engine.app.serviceprovider.FbAdsProvider;
import engine.app.serviceprovider.InHouseAds;
import engine.app.serviceprovider.PangleAdsUtils;
import engine.app.serviceprovider.Utils;
import engine.app.serviceprovider.VungleAdsUtils;
import engine.util.AdCacheManager;

/**
 * The engine's ads entry point. Every placement has a server-supplied provider list in SlavePrefs; a request walks
 * that list through the waterfall listeners (AHandler12…17, AHandler*Listener), each failure trying the next
 * provider. An exhausted banner or native list hides its container; an exhausted full-screen list calls the close
 * listener so that the caller goes on. Buyers get no ads.
 */
public class AHandler {
    private static final String TAG = "AHandler";
    private static final int SHOW = 0, CACHE = 1, BOARD_SHOW = 2, BOARD_CACHE = 3, APP_OPEN = 4;
    private static AHandler instance;

    private boolean fullScreenLoaded;
    private int navigationCount;

    public static AHandler getInstance() {
        if (instance == null) {
            synchronized (AHandler.class) {
                if (instance == null) {
                    instance = new AHandler();
                }
            }
        }
        return instance;
    }

    // ---- banners and natives: each returns a container that the waterfall fills, or hides when nothing loads

    private LinearLayout newContainer(Activity activity) {
        LinearLayout container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER);
        return container;
    }

    /** A container for a placement, hidden from the start when the user bought or the list is empty. */
    private LinearLayout containerFor(Activity activity, List<?> providers) {
        LinearLayout container = newContainer(activity);
        if (Slave.hasPurchased(activity) || providers.isEmpty()) {
            container.setVisibility(View.GONE);
        }
        return container;
    }

    public View getBannerView(Activity activity, String page) {
        return getBannerForOnBoardWithInline(activity, page, false);
    }

    /** The billing pages' banner: the listener hears whether any banner provider is configured for them. */
    public View getBannerView(Activity activity, String page, OnBannerAdsIdLoaded listener) {
        View banner = getBannerView(activity, page);
        if (banner.getVisibility() == View.VISIBLE) {
            listener.onAdsIdLoaded();
        } else {
            listener.onAdsIdFailed();
        }
        return banner;
    }

    public View getBannerHeader(Activity activity, String page) {
        return getBannerForOnBoardWithInline(activity, page, true);
    }

    public View getBannerAd(Activity activity, String page) {
        return getBannerView(activity, page);
    }

    /**
     * Pages of the inline list run the inline waterfall, which falls back to the onboard (header) or rectangle
     * banner; other pages run the onboard (header) or rectangle waterfall directly.
     */
    private View getBannerForOnBoardWithInline(Activity activity, String page, boolean isHeader) {
        if (!Slave.hasPurchased(activity) && SlavePrefs.INSTANCE.getInlinePageList().contains(page)) {
            LinearLayout container = newContainer(activity);
            AdsHelper.loadInlineBanner(activity, page, 0,
                    new AHandler14(this, container, new LoadAdData(), isHeader, activity, page, false));
            return container;
        }
        return isHeader ? getOnboardBannerView(activity, page) : getRectangleBannerView(activity, page);
    }

    public View getOnboardBannerView(Activity activity, String page) {
        LinearLayout container = containerFor(activity, SlavePrefs.INSTANCE.getOnboardBannerProviders());
        if (container.getVisibility() == View.VISIBLE) {
            AdsHelper.loadOnboardBanner(activity, page, 0, new AHandler12(this, container, activity, new LoadAdData(), page, false));
        }
        return container;
    }

    public View getRectangleBannerView(Activity activity, String page) {
        LinearLayout container = containerFor(activity, SlavePrefs.INSTANCE.getRectangleBannerProviders());
        if (container.getVisibility() == View.VISIBLE) {
            AdsHelper.loadRectangleBanner(activity, page, 0, new AHandler15(this, container, activity, new LoadAdData(), page, false));
        }
        return container;
    }

    /** Prompts and list rows: a native medium ad. */
    public View getAdView(Activity activity, String page) {
        LinearLayout container = containerFor(activity, SlavePrefs.INSTANCE.getNativeMediumProviders());
        if (container.getVisibility() == View.VISIBLE) {
            loadNativeRectangle(activity, new LoadAdData(), container);
        }
        return container;
    }

    public View getNativeAd(Activity activity, String page) {
        LinearLayout container = containerFor(activity, SlavePrefs.INSTANCE.getNativeMediumProviders());
        if (container.getVisibility() == View.VISIBLE) {
            getNewNativeMedium(activity, new LoadAdData(), container);
        }
        return container;
    }

    public void loadNativeRectangle(Activity activity, LoadAdData loadData, ViewGroup container) {
        List<AdsProviders> providers = SlavePrefs.INSTANCE.getNativeMediumProviders();
        if (loadData.position < providers.size()) {
            loadNative(activity, providers.get(loadData.position), false, new AHandler16(activity, container, this, loadData));
        }
    }

    public void getNewNativeMedium(Activity activity, LoadAdData loadData, ViewGroup container) {
        List<AdsProviders> providers = SlavePrefs.INSTANCE.getNativeMediumProviders();
        if (loadData.failCount < providers.size()) {
            loadNative(activity, providers.get(loadData.failCount), false, new AHandlerNativeMediumListener(activity, container, this, loadData));
        }
    }

    public void loadNativeLarge(Activity activity, String page, LoadAdData loadData, ViewGroup container) {
        List<AdsProviders> providers = SlavePrefs.INSTANCE.getNativeLargeProviders();
        if (loadData.position < providers.size()) {
            loadNative(activity, providers.get(loadData.position), true, new AHandler17(activity, container, this, loadData, page));
        }
    }

    /** Asks the provider's network for a native ad; an unknown provider id falls back to AdMob. */
    private void loadNative(Activity activity, AdsProviders provider, boolean isLarge, AppAdsListener listener) {
        String id = provider.ad_id;
        String network = provider.provider_id == null ? "" : provider.provider_id;
        if (network.startsWith("Pangle")) {
            PangleAdsUtils.getInstance(activity).getNativeAds(activity, id, isLarge, listener);
        } else if (network.startsWith("Liftoff")) {
            VungleAdsUtils.getInstance(activity).getNativeAds(activity, id, isLarge, listener);
        } else if (network.startsWith("Facebook")) {
            FbAdsProvider.getFbObject().getNativeAds(activity, isLarge, id, listener);
        } else if (network.startsWith("Inhouse")) {
            new InHouseAds().showNativeMedium(activity, id, listener);
        } else if (network.startsWith("ApplovinMax")) {
            AppLovinMaxAdsProvider maxProvider = AppLovinMaxAdsProvider.getAppLovinObject(activity);
            if (isLarge) maxProvider.showAppLovinNativeGrid(activity, id, listener); else maxProvider.showAppLovinNativeSmall(activity, id, listener);
        } else if (network.startsWith("Applovin")) {
            AppLovinAdsProvider appLovin = AppLovinAdsProvider.getAppLovinObject(activity);
            if (isLarge) appLovin.showAppLovinNativeGrid(activity, listener); else appLovin.showAppLovinNativeMedium(activity, listener);
        } else if (network.startsWith("AppNext")) {
            AppNextAdsUtils appNext = AppNextAdsUtils.getAppNextObj(activity);
            if (isLarge) appNext.showNativeGridAds(activity, id, listener); else appNext.showNativeSmallAds(activity, id, listener);
        } else if (network.startsWith("Admob_Mediation")) {
            AdmobMediationNativeAdvanced mediation = AdmobMediationNativeAdvanced.getInstance(activity);
            if (isLarge) mediation.showNativeGridAds(activity, id, listener); else mediation.showNativeSmallAds(activity, id, listener);
        } else {
            AdmobNativeAdvanced admob = AdmobNativeAdvanced.getInstance(activity);
            String admobId = network.startsWith("Admob") ? id : Slave.ADMOB_NATIVE_MEDIUM_ID_STATIC;
            if (isLarge) admob.showNativeGridAds(activity, admobId, listener); else admob.showNativeSmallAds(activity, admobId, listener);
        }
    }

    public static void addAdView(AHandler handler, ViewGroup container, View view) {
        if (container == null) {
            return;
        }
        container.removeAllViews();
        if (view == null) {
            container.setVisibility(View.GONE);
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        container.setVisibility(View.VISIBLE);
    }

    public static void addNativeView(AHandler handler, ViewGroup container, View view) {
        addAdView(handler, container, view);
    }

    /** Frees what a closing screen still holds: the cached rectangle banner that belongs to it. */
    public static void destroy(Activity activity) {
        if (AdCacheManager.a != null && AdCacheManager.a.getContext() == activity) {
            AdCacheManager.a = null;
        }
    }

    // ---- full-screen ads

    /** Shows or caches a full-screen ad of the provider's network; an unknown provider id goes to AdMob. */
    private void loadFull(Activity activity, AdsProviders provider, int kind, AppFullAdsListener listener) {
        String id = provider.ad_id;
        String network = provider.provider_id == null ? "" : provider.provider_id;
        if (network.startsWith("Pangle")) {
            PangleAdsUtils pangle = PangleAdsUtils.getInstance(activity);
            if (kind == SHOW) pangle.showFullAds(activity, id, listener, false);
            else if (kind == CACHE) pangle.initFullAds(activity, id, listener, true);
            else if (kind == BOARD_SHOW) pangle.showBoardFullAds(activity, id, listener, false);
            else if (kind == BOARD_CACHE) pangle.initBoardFullAds(activity, id, listener, true);
            else pangle.showAppOpenAds(activity, id, listener);
        } else if (network.startsWith("Liftoff")) {
            VungleAdsUtils vungle = VungleAdsUtils.getInstance(activity);
            if (kind == SHOW) vungle.showFullAds(activity, id, listener, false);
            else if (kind == CACHE) vungle.initFullAds(activity, id, listener, true);
            else if (kind == BOARD_SHOW) vungle.showBoardFullAds(activity, id, listener, false);
            else if (kind == BOARD_CACHE) vungle.initBoardFullAds(activity, id, listener, true);
            else vungle.showVungleOpenAds(activity, id, listener);
        } else if (kind == CACHE || kind == BOARD_CACHE) {
            AdMobAds.getAdmobOBJ(activity).initFullAds(activity, id, listener);
        } else {
            AdMobAds.getAdmobOBJ(activity).showFullAds(activity, id, listener);
        }
    }

    private static boolean noAds(Activity activity) {
        return Slave.hasPurchased(activity) || !Utils.isNetworkConnected(activity);
    }

    /**
     * A navigation full ad: shown on every FULL_ADS_navigation-th request (every request when unset); a forced
     * request skips the count.
     */
    public void showFullAds(Activity activity, String placement, String type, boolean isForce) {
        if (noAds(activity)) {
            return;
        }
        navigationCount++;
        int every = Utils.getStringtoInt(SlavePrefs.INSTANCE.getFullAdsNavigation());
        Log.d(TAG, "showFullAds " + placement + " " + type + " " + navigationCount + "/" + every);
        if (isForce) {
            loadForceFullAds(activity, placement, new LoadAdData());
        } else if (every <= 1 || navigationCount % every == 0) {
            showFullAds(activity, placement, new LoadAdData());
        }
    }

    public void showFullAds(Activity activity, String placement, LoadAdData loadData) {
        List<AdsProviders> providers = SlavePrefs.INSTANCE.getFullAdsProviders();
        if (loadData.failCount < providers.size()) {
            loadFull(activity, providers.get(loadData.failCount), SHOW, new AHandlerShowFullListener(this, loadData, activity, placement));
        }
    }

    public void loadForceFullAds(Activity activity, String placement, LoadAdData loadData) {
        List<AdsProviders> providers = SlavePrefs.INSTANCE.getFullAdsProviders();
        if (loadData.failCount < providers.size()) {
            loadFull(activity, providers.get(loadData.failCount), SHOW, new AHandlerForceFullListener(this, loadData, activity, placement));
        }
    }

    public void loadNavigationCacheFullAds(Activity activity, String placement, LoadAdData loadData) {
        List<AdsProviders> providers = SlavePrefs.INSTANCE.getFullAdsProviders();
        if (loadData.failCount < providers.size()) {
            loadFull(activity, providers.get(loadData.failCount), CACHE, new AHandlerNavigationCacheFullListener(this, loadData, activity, placement));
        }
    }

    /**
     * The start screen's part of the engine start: once the config is ready (this process's fetch, or the stored
     * values), AHandler1 caches the launch full ad for the launch count.
     */
    public void initEngine(Activity activity, OnCacheFullAdLoaded listener) {
        new EngineHandler(activity).updateMasterData(false, new AHandler1(this, activity, listener), null);
    }

    /** After the config is parsed, a navigation full ad is cached for the screens to come. */
    public void onDefaultValueParsed(Activity activity) {
        if (!noAds(activity)) {
            loadNavigationCacheFullAds(activity, "DefaultValue", new LoadAdData());
        }
    }

    public void setFullScreenLoaded(boolean loaded) {
        fullScreenLoaded = loaded;
    }

    /** Ends a launch or onboarding full-ad flow: the caller goes on. */
    public static void onFullAdsFinished(AHandler handler, Activity activity, AppFullAdsCloseListner listener) {
        handler.fullScreenLoaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    public void showLaunchFullAds(Activity activity, AppFullAdsCloseListner listener) {
        if (noAds(activity)) {
            onFullAdsFinished(this, activity, listener);
        } else {
            fullScreenLoaded = true;
            loadFullAdsOnLaunch(activity, "Launch", new LoadAdData(), listener);
        }
    }

    public void loadFullAdsOnLaunch(Activity activity, String placement, LoadAdData loadData, AppFullAdsCloseListner listener) {
        List<AdsProviders> providers = SlavePrefs.INSTANCE.getLaunchFullAdsProviders();
        if (loadData.failCount >= providers.size()) {
            onFullAdsFinished(this, activity, listener);
        } else {
            loadFull(activity, providers.get(loadData.failCount), SHOW, new AHandlerLaunchFullListener(this, loadData, activity, listener, placement));
        }
    }

    public void cacheFullAd(Activity activity, String placement, OnCacheFullAdLoaded listener) {
        loadLaunchCacheFullAds(activity, placement, new LoadAdData(), listener);
    }

    public void loadLaunchCacheFullAds(Activity activity, String placement, LoadAdData loadData, OnCacheFullAdLoaded listener) {
        List<AdsProviders> providers = SlavePrefs.INSTANCE.getLaunchFullAdsProviders();
        if (noAds(activity) || loadData.failCount >= providers.size()) {
            if (listener != null) {
                listener.onAdFailed();
            }
        } else {
            loadFull(activity, providers.get(loadData.failCount), CACHE, new AHandlerLaunchCacheFullListener(this, listener, loadData, activity, placement));
        }
    }

    /** The onboarding full ad. */
    public void showFullAd(Activity activity) {
        showFullAd(activity, null);
    }

    public void showFullAd(Activity activity, AppFullAdsCloseListner listener) {
        if (noAds(activity)) {
            onFullAdsFinished(this, activity, listener);
        } else {
            loadOnBoardingFullAds(activity, "Onboarding", new LoadAdData(), listener);
        }
    }

    public void loadOnBoardingFullAds(Activity activity, String placement, LoadAdData loadData, AppFullAdsCloseListner listener) {
        List<AdsProviders> providers = SlavePrefs.INSTANCE.getOnboardFullAdsProviders();
        if (loadData.failCount >= providers.size()) {
            onFullAdsFinished(this, activity, listener);
        } else {
            loadFull(activity, providers.get(loadData.failCount), BOARD_SHOW, new AHandlerOnBoardingLaunchListener(this, loadData, activity, listener, placement));
        }
    }

    /** Caches the onboarding full ad while the first onboarding page is read. */
    public void interstialFullScreen(Activity activity) {
        if (!noAds(activity)) {
            loadOnBoardingCacheFullAds(activity, "Onboarding", new LoadAdData());
        }
    }

    public void loadOnBoardingCacheFullAds(Activity activity, String placement, LoadAdData loadData) {
        List<AdsProviders> providers = SlavePrefs.INSTANCE.getOnboardFullAdsProviders();
        if (loadData.failCount < providers.size()) {
            loadFull(activity, providers.get(loadData.failCount), BOARD_CACHE, new AHandlerOnBoardingCacheFullListener(this, loadData, activity, placement));
        }
    }

    /** The app-open ad when the app comes back to the foreground. */
    public void showAppOpenAds(Activity activity, LoadAdData loadData) {
        List<AdsProviders> providers = SlavePrefs.INSTANCE.getAppOpenAdsProviders();
        while (loadData.failCount < providers.size() && providers.get(loadData.failCount) == null) {
            loadData.failCount++;
        }
        if (loadData.failCount < providers.size()) {
            loadFull(activity, providers.get(loadData.failCount), APP_OPEN, new AppFullAdsListener() {
                @Override public void onFullAdLoaded() { }

                @Override public void onFullAdClosed() { }

                @Override public void onFullAdFailed(AdsEnum adsEnum, String msg) {
                    Log.d(TAG, "showAppOpenAds onFullAdFailed " + adsEnum + " " + msg);
                    loadData.failCount++;
                    showAppOpenAds(activity, loadData);
                }
            });
        }
    }

    // ---- rewarded ads

    public void loadRewardedAd(Activity activity, OnRewardedLoaded listener) {
        if (!Slave.hasPurchased(activity)) {
            loadNavigationCacheRewardedAds(activity, new LoadAdData(), listener);
        }
    }

    public void loadNavigationCacheRewardedAds(Activity activity, LoadAdData loadData, OnRewardedLoaded listener) {
        List<AdsProviders> providers = SlavePrefs.INSTANCE.getRewardedVideoProviders();
        if (loadData.failCount >= providers.size()) {
            return;
        }
        AdsProviders provider = providers.get(loadData.failCount);
        String network = provider.provider_id == null ? "" : provider.provider_id;
        AHandlerRewardedListener rewardedListener = new AHandlerRewardedListener(this, listener, loadData, activity);
        if (network.startsWith("Pangle")) {
            PangleAdsUtils.getInstance(activity).initRewardedAds(activity, provider.ad_id, rewardedListener, null);
        } else if (network.startsWith("Liftoff")) {
            VungleAdsUtils.getInstance(activity).initVungleRewardedAds(activity, provider.ad_id, rewardedListener, null);
        } else {
            AdMobRewardedAds.getInstance(activity).loadRewardedAds(activity, provider.ad_id, rewardedListener);
        }
    }

    public void showRewardedAd(Activity activity, OnRewardedEarnedItem item) {
        showRewardedVideo(activity, new LoadAdData(), item);
    }

    /** Shows a rewarded ad from the rewarded providers in turn; when none can show, the item hears the failure. */
    public void showRewardedVideo(Activity activity, LoadAdData loadData, OnRewardedEarnedItem item) {
        List<AdsProviders> providers = SlavePrefs.INSTANCE.getRewardedVideoProviders();
        if (loadData.failCount >= providers.size()) {
            item.onRewardedFailed("no rewarded ad");
            return;
        }
        AdsProviders provider = providers.get(loadData.failCount);
        String network = provider.provider_id == null ? "" : provider.provider_id;
        AppFullAdsListener listener = new AppFullAdsListener() {
            // A network may report one failure twice (show, then its reload): the next provider is tried once.
            private boolean failed;

            @Override public void onFullAdLoaded() { }

            @Override public void onFullAdClosed() { }

            @Override public void onFullAdFailed(AdsEnum adsEnum, String msg) {
                if (!failed) {
                    failed = true;
                    loadData.failCount++;
                    showRewardedVideo(activity, loadData, item);
                }
            }
        };
        if (network.startsWith("Pangle")) {
            PangleAdsUtils.getInstance(activity).showRewardedAds(activity, provider.ad_id, listener, item);
        } else if (network.startsWith("Liftoff")) {
            VungleAdsUtils.getInstance(activity).showVungleRewardedAds(activity, provider.ad_id, listener, item);
        } else {
            AdMobRewardedAds.getInstance(activity).showRewardedAds(activity, provider.ad_id, listener, item);
        }
    }

    // ---- billing page, prompts, exit, reports

    /**
     * Opens a screen of the engine by name: the login and rate screens live in parts of the engine that the ads do
     * not depend on.
     */
    static void openScreen(Context context, String className, Intent extras) {
        Intent intent = new Intent(extras).setClassName(context, className);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public boolean shouldShowBillingPage(Activity activity) {
        return isBillingPageRequired(activity);
    }

    /**
     * After launch, the billing page shows to a user who has not bought, from the INAPP_SHOW_AFTER_LAUNCH-th launch on,
     * at most INAPP_SHOW_COUNT times (the launch gate counts the pages it opened).
     */
    public static boolean isBillingPageRequired(Activity activity) {
        return !Slave.hasPurchased(activity) && Utils.isNetworkConnected(activity)
                && !TextUtils.isEmpty(SlavePrefs.INSTANCE.getInappShowAfterLaunch())
                && engine.app.server.v2.DataHubConstant.APP_LAUNCH_COUNT >= Utils.getStringtoInt(SlavePrefs.INSTANCE.getInappShowAfterLaunch())
                && new GCMPreferences(activity).getAfterSplashCount() < Utils.getStringtoInt(SlavePrefs.INSTANCE.getInappShowCount());
    }

    /** The billing page of the configured theme (server-premium users: theme 5), tagged with the page that asked. */
    public static void showInAppPage(Context context, String pageId) {
        String theme = SlavePrefs.INSTANCE.getInappThemeType();
        Class<?> page;
        if (Slave.isPremiumUserByServer()) {
            page = BillingListActivitytheme5.class;
        } else if ("theme2".equalsIgnoreCase(theme)) {
            page = BillingListActivitytheme2.class;
        } else if ("theme3".equalsIgnoreCase(theme)) {
            page = BillingListCreditSystemThemeThree.class;
        } else if ("theme4".equalsIgnoreCase(theme)) {
            page = BillingListActivitytheme4.class;
        } else {
            page = BillingListActivitytheme1.class;
        }
        openScreen(context, page.getName(), new Intent().putExtra("FromSplash", "false").putExtra("Billing_PageId", pageId));
    }

    public void openProPage(Activity activity, String pageId) {
        showInAppPage(activity, pageId);
    }

    public void openPro(Activity activity, String pageId) {
        showInAppPage(activity, pageId);
    }

    /** The login screen, which asks the user to sign in; the reason goes as its click_type. */
    public static void showPrompt(Activity activity, String reason) {
        openScreen(activity, LoginActivity.class.getName(), new Intent().putExtra("click_type", reason));
    }

    public void showLoginPrompt(Activity activity, String reason) {
        showPrompt(activity, reason);
    }

    public void showRemoveAdsPrompt(Context context, String pageId) {
        if (Slave.hasPurchased(context)) {
            return;
        }
        String text = SlavePrefs.INSTANCE.getRemoveAdsDescription();
        new AlertDialog.Builder(context)
                .setMessage(TextUtils.isEmpty(text) ? context.getString(R.string.remove_ads_text) : text)
                .setPositiveButton(R.string.remove_ads, (dialog, which) -> showInAppPage(context, pageId))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public void showRemoveAds(Activity activity, String pageId) {
        showRemoveAdsPrompt(activity, pageId);
    }

    /** The plain exit prompt, with a native ad: exit leaves the app, cancel stays. */
    public void handleAppExit(View root, Activity activity) {
        SlavePrefs prefs = SlavePrefs.INSTANCE;
        String message = prefs.getExitMszText();
        String exit = prefs.getExitPosButtonText();
        String stay = prefs.getExitNegButtonText();
        new AlertDialog.Builder(activity)
                .setMessage(TextUtils.isEmpty(message) ? activity.getString(R.string.exit_message) : message)
                .setView(getAdView(activity, "EXIT_"))
                .setPositiveButton(TextUtils.isEmpty(exit) ? activity.getString(R.string.exit) : exit, (dialog, which) -> activity.finishAffinity())
                .setNegativeButton(TextUtils.isEmpty(stay) ? activity.getString(R.string.cancel) : stay, null)
                .show();
    }

    public void reportAdsEvent(Activity activity, String eventType, String pageId, boolean isShown) {
        logEvent(activity, "ADS_EVENT_" + eventType + "_" + pageId);
    }

    public void logEvent(Context context, String name) {
        AppAnalyticsKt.logFirebaseEvent(context, name);
    }
}
