/*
 * Loads and shows Vungle ads and reports the results to the app's AppAdsListener or
 * AppFullAdsListener. It handles banners, medium-rectangle banners, native ads, three interstitial
 * slots (board, full and app-open) and a rewarded ad. Each public load method checks
 * VungleAds.isInitialized() first. If the SDK is not ready, it initializes it with the app id
 * string resource and runs the load from the init success callback. Full-screen ads need two calls
 * in order: an init method creates the ad in a field and loads it, then the matching show method
 * plays it only when canPlayAd() is true and starts a reload when it closes. The rectangle-banner
 * path shares AdCacheManager.a and one timeout flag across calls.
 */
package engine.app.serviceprovider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.pnd.adshandler.R;

import com.vungle.ads.AdConfig;
import com.vungle.ads.BannerAdListener;
import com.vungle.ads.BaseAd;
import com.vungle.ads.FullscreenAdListener;
import com.vungle.ads.InitializationListener;
import com.vungle.ads.InterstitialAd;
import com.vungle.ads.NativeAd;
import com.vungle.ads.NativeAdListener;
import com.vungle.ads.RewardedAd;
import com.vungle.ads.RewardedAdListener;
import com.vungle.ads.VungleAdSize;
import com.vungle.ads.VungleAds;
import com.vungle.ads.VungleBannerView;
import com.vungle.ads.VungleError;
import com.vungle.ads.internal.ui.view.MediaView;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppAdsListener;
import engine.app.listener.AppFullAdsListener;
import engine.app.listener.OnRewardedEarnedItem;
import engine.app.server.v2.Slave;
import engine.app.server.v2.SlavePrefs;
import engine.app.utils.FullAdsExpandingOverlayHelper;
import engine.util.AdCacheManager;

import java.util.ArrayList;
import java.util.List;

/**
 * One shared instance holds the last created ad of each full-screen kind and the last native ad,
 * so each init call replaces the object that the matching show method will later play.
 */
public class VungleAdsUtils {
    /**
     * Set once by getInstance. After that, getInstance returns this same object whatever context
     * is passed.
     */
    private static VungleAdsUtils vungleAdsUtils;
    private final String mTag = "VungleAdsUtils";


    /**
     * Created by initFullAds and played by showFullAds. It is set to null when SDK initialization
     * fails during initFullAds.
     */
    private InterstitialAd interstitialAd = null;
    /**
     * Created by initBoardFullAds and played by showBoardFullAds. It is kept apart from
     * interstitialAd so that the two slots can load and play independently.
     */
    private InterstitialAd interstitialBoardAd = null;
    /**
     * An InterstitialAd used for the app-open slot. initVungleOpenAds fills it and
     * showVungleOpenAds plays it, and its failures are reported as APP_OPEN_ADS_VUNGLE.
     */
    private InterstitialAd appOpenAd = null;
    /**
     * Read by isRewardedLoaded and showVungleRewardedAds, and replaced on every
     * initVungleRewardedAds call.
     */
    private RewardedAd rewardedAd = null;


    /**
     * Replaced on every calNativeAds call. Only the ad inside a load callback is used to fill
     * views.
     */
    private NativeAd nativeAd = null;
    /**
     * Guard for the rectangle-banner timeout. loadBannerRect resets it to false, and a load
     * result, a load failure or an exception sets it to true. onBannerRectTimeout acts only while
     * it is still false. Because it is one field, a newer rectangle request resets it for any
     * request still pending.
     */
    boolean isBannerRactLoaderFail = false;
    private VungleAdsUtils(Context context) {

    }

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists, and the
     * inner test stops two threads that both passed the outer test from creating two instances.
     */
    public static VungleAdsUtils getInstance(Context context) {
        if (vungleAdsUtils == null) {
            synchronized (VungleAdsUtils.class) {
                if (vungleAdsUtils == null) {
                    vungleAdsUtils = new VungleAdsUtils(context);
                }
            }
        }
        return vungleAdsUtils;
    }

    public void onDestroy() {

    }

    /**
     * Trims the id before use, so " 123 " is requested as "123". A null or empty id fails at once
     * with "Banner Id null" and no SDK call is made.
     */
    public void getBannerAds(Context context, String tempBannerAdsId, AppAdsListener appAdsListener) {
        if (tempBannerAdsId != null && !tempBannerAdsId.isEmpty()) {
            final String bannerId = tempBannerAdsId.trim();
            Log.d(mTag, "getBannerAds: " + bannerId);

            // When the SDK is not initialized, the banner is requested only inside onSuccess. An
            // init error goes straight to onAdFailed, so the listener gets exactly one of the two
            // outcomes from this path.
            if (VungleAds.isInitialized()) {
                callBanner(context, bannerId, appAdsListener);
            } else {
                VungleAds.init(context, context.getResources().getString(R.string.app_id_vungle), new InitializationListener() {
                    @Override
                    public void onSuccess() {
                        Log.d(mTag, "getBannerAds onSuccess: ");
                        callBanner(context, bannerId, appAdsListener);
                    }

                    @Override
                    public void onError(@NonNull VungleError vungleError) {
                        appAdsListener.onAdFailed(AdsEnum.ADS_VUNGLE, vungleError.getMessage());
                        Log.d(mTag, "getBannerAds onError: " + vungleError.getMessage());
                    }
                });
            }
        } else {
            appAdsListener.onAdFailed(AdsEnum.ADS_VUNGLE, "Banner Id null");
        }

    }


    /**
     * Same id checks and init order as getBannerAds, but it routes to callBannerRectangle, which
     * may reuse the view in AdCacheManager.a and applies a timeout.
     */
    public void getBannerRectangleAds(Context context, String tempBannerAdsId, AppAdsListener appAdsListener) {
        if (tempBannerAdsId != null && !tempBannerAdsId.isEmpty()) {
            final String bannerId = tempBannerAdsId.trim();
            Log.d(mTag, "getBannerRectangleAds: " + bannerId);

            if (VungleAds.isInitialized()) {
                callBannerRectangle(context, bannerId, appAdsListener);
            } else {
                VungleAds.init(context, context.getResources().getString(R.string.app_id_vungle), new InitializationListener() {
                    @Override
                    public void onSuccess() {
                        Log.d(mTag, "getBannerRectangleAds onSuccess: ");
                        callBannerRectangle(context, bannerId, appAdsListener);

                    }

                    @Override
                    public void onError(@NonNull VungleError vungleError) {
                        appAdsListener.onAdFailed(AdsEnum.ADS_VUNGLE, vungleError.getMessage());
                        Log.d(mTag, "getBannerRectangleAds onError: " + vungleError.getMessage());
                    }
                });
            }
        } else {
            appAdsListener.onAdFailed(AdsEnum.ADS_VUNGLE, "Banner Id null");
        }

    }

    /**
     * Unlike the banner methods, it does not check or trim the id, and passes tempNativeAdsId to
     * calNativeAds as given. The log tags in both init callbacks repeat the rectangle-banner
     * wording.
     */
    public void getNativeAds(Activity context, String tempNativeAdsId, boolean isLargeNative, AppAdsListener appAdsListener) {
        if (VungleAds.isInitialized()) {
            calNativeAds(context, tempNativeAdsId, isLargeNative, appAdsListener);
        } else {
            VungleAds.init(context, context.getResources().getString(R.string.app_id_vungle), new InitializationListener() {
                @Override
                public void onSuccess() {
                    Log.d(mTag, "getBannerRectangleAds onSuccess: ");
                    calNativeAds(context, tempNativeAdsId, isLargeNative, appAdsListener);
                }

                @Override
                public void onError(@NonNull VungleError vungleError) {
                    appAdsListener.onAdFailed(AdsEnum.ADS_VUNGLE, vungleError.getMessage());
                    Log.d(mTag, "getBannerRectangleAds onError: " + vungleError.getMessage());
                }
            });
        }
    }

    /**
     * Creates a new board interstitial and loads it. isLocalCache decides whether load results
     * reach the listener: true for a direct request, false for the silent reload that
     * showBoardFullAds starts after a close.
     */
    public void initBoardFullAds(Activity context, String interstitialFullAdId, AppFullAdsListener appFullAdsListener, boolean isLocalCache) {
        if (interstitialFullAdId != null && !interstitialFullAdId.equals("")) {
            final String fullAdUnitId = interstitialFullAdId.trim();
            // Each call builds a fresh ad object, so any earlier board ad, loaded or not, is
            // dropped from the field.
            interstitialBoardAd = new InterstitialAd(context, fullAdUnitId, new AdConfig());
            interstitialBoardAd.setAdListener(new FullscreenAdListener() {
                @Override
                public void onAdLoaded(@NonNull BaseAd baseAd) {
                    // With isLocalCache false, a successful reload is silent, and the next
                    // showBoardFullAds finds it through canPlayAd().
                    if (isLocalCache) {
                        appFullAdsListener.onFullAdLoaded();
                    }
                }

                @Override
                public void onAdStart(@NonNull BaseAd baseAd) {

                }

                @Override
                public void onAdImpression(@NonNull BaseAd baseAd) {

                }

                @Override
                public void onAdEnd(@NonNull BaseAd baseAd) {

                }

                @Override
                public void onAdClicked(@NonNull BaseAd baseAd) {

                }

                @Override
                public void onAdFailedToPlay(@NonNull BaseAd baseAd, @NonNull VungleError vungleError) {

                    if (isLocalCache) {
                        appFullAdsListener.onFullAdFailed(AdsEnum.FULL_ADS_VUNGLE, vungleError.getMessage());
                    }
                }

                @Override
                public void onAdFailedToLoad(@NonNull BaseAd baseAd, @NonNull VungleError vungleError) {
                    if (isLocalCache) {
                        appFullAdsListener.onFullAdFailed(AdsEnum.FULL_ADS_VUNGLE, vungleError.getMessage());
                    }
                }

                @Override
                public void onAdLeftApplication(@NonNull BaseAd baseAd) {

                }
            });
            // The listener is attached before load() on both branches, so no load callback can
            // arrive without it.
            if (VungleAds.isInitialized()) {
                interstitialBoardAd.load(null);
            } else {
                // Init is asynchronous, so onSuccess reads the field again when it runs. A later
                // init call for the same slot could have replaced the object by then.
                VungleAds.init(context, context.getResources().getString(R.string.app_id_vungle), new InitializationListener() {
                    @Override
                    public void onSuccess() {
                        Log.d(mTag, "onSuccess: ");
                        interstitialBoardAd.load(null);

                    }

                    @Override
                    public void onError(@NonNull VungleError vungleError) {
                        Log.d(mTag, "onError: " + vungleError.getMessage());
                        // Clearing the field makes showBoardFullAds take its "Interstitial null"
                        // branch instead of calling canPlayAd() on an ad that was never loaded.
                        interstitialBoardAd = null;
                        if (isLocalCache) {
                            appFullAdsListener.onFullAdFailed(AdsEnum.FULL_ADS_VUNGLE, vungleError.getMessage());
                        }
                    }
                });
            }
        } else {
            // An empty or null id is reported even when isLocalCache is false, unlike the load
            // callbacks above.
            appFullAdsListener.onFullAdFailed(AdsEnum.FULL_ADS_VUNGLE, "Init FullAds Id null");

        }
    }

    /**
     * Same flow as initBoardFullAds, but for the interstitialAd slot that showFullAds plays. The
     * reload after a close passes isLocalCache false, so only a direct call reports results.
     */
    public void initFullAds(Activity context, String interstitialFullAdId, AppFullAdsListener appFullAdsListener, boolean isLocalCache) {
        if (interstitialFullAdId != null && !interstitialFullAdId.equals("")) {
            final String fullAdUnitId = interstitialFullAdId.trim();
            interstitialAd = new InterstitialAd(context, fullAdUnitId, new AdConfig());
            interstitialAd.setAdListener(new FullscreenAdListener() {
                @Override
                public void onAdLoaded(@NonNull BaseAd baseAd) {
                    if (isLocalCache) {
                        appFullAdsListener.onFullAdLoaded();
                    }
                }

                @Override
                public void onAdStart(@NonNull BaseAd baseAd) {

                }

                @Override
                public void onAdImpression(@NonNull BaseAd baseAd) {

                }

                @Override
                public void onAdEnd(@NonNull BaseAd baseAd) {

                }

                @Override
                public void onAdClicked(@NonNull BaseAd baseAd) {

                }

                @Override
                public void onAdFailedToPlay(@NonNull BaseAd baseAd, @NonNull VungleError vungleError) {
                    if (isLocalCache) {
                        appFullAdsListener.onFullAdFailed(AdsEnum.FULL_ADS_VUNGLE, vungleError.getMessage());
                    }
                }

                @Override
                public void onAdFailedToLoad(@NonNull BaseAd baseAd, @NonNull VungleError vungleError) {
                    if (isLocalCache) {
                        appFullAdsListener.onFullAdFailed(AdsEnum.FULL_ADS_VUNGLE, vungleError.getMessage());
                    }
                }

                @Override
                public void onAdLeftApplication(@NonNull BaseAd baseAd) {

                }
            });
            if (VungleAds.isInitialized()) {
                interstitialAd.load(null);
            } else {
                VungleAds.init(context, context.getResources().getString(R.string.app_id_vungle), new InitializationListener() {
                    @Override
                    public void onSuccess() {
                        Log.d(mTag, "onSuccess: ");

                        interstitialAd.load(null);
                    }

                    @Override
                    public void onError(@NonNull VungleError vungleError) {
                        Log.d(mTag, "onError: " + vungleError.getMessage());

                        // Nulls the slot so that a later showFullAds starts a fresh init rather
                        // than playing an ad that never loaded.
                        interstitialAd = null;
                        if (isLocalCache) {
                            appFullAdsListener.onFullAdFailed(AdsEnum.FULL_ADS_VUNGLE, vungleError.getMessage());
                        }
                    }
                });
            }
        } else {
            appFullAdsListener.onFullAdFailed(AdsEnum.FULL_ADS_VUNGLE, "Init FullAds Id null");

        }


    }


    /**
     * Loads an InterstitialAd into the app-open slot. The flow is the same as the other
     * interstitial init methods, but failures are tagged APP_OPEN_ADS_VUNGLE and an empty id is
     * reported as "Id null".
     */
    public void initVungleOpenAds(Activity context, String vungleInterstitialAdID, AppFullAdsListener appFullAdsListener, boolean isLocalCache) {
        if (vungleInterstitialAdID != null && !vungleInterstitialAdID.equals("")) {
            final String fullAdUnitId = vungleInterstitialAdID.trim();
            appOpenAd = new InterstitialAd(context, fullAdUnitId, new AdConfig());
            appOpenAd.setAdListener(new FullscreenAdListener() {
                @Override
                public void onAdLoaded(@NonNull BaseAd baseAd) {
                    if (isLocalCache) {
                        appFullAdsListener.onFullAdLoaded();
                    }
                }

                @Override
                public void onAdStart(@NonNull BaseAd baseAd) {

                }

                @Override
                public void onAdImpression(@NonNull BaseAd baseAd) {

                }

                @Override
                public void onAdEnd(@NonNull BaseAd baseAd) {

                }

                @Override
                public void onAdClicked(@NonNull BaseAd baseAd) {

                }

                @Override
                public void onAdFailedToPlay(@NonNull BaseAd baseAd, @NonNull VungleError vungleError) {
                    if (isLocalCache) {
                        appFullAdsListener.onFullAdFailed(AdsEnum.APP_OPEN_ADS_VUNGLE, vungleError.getMessage());
                    }
                }

                @Override
                public void onAdFailedToLoad(@NonNull BaseAd baseAd, @NonNull VungleError vungleError) {
                    if (isLocalCache) {
                        appFullAdsListener.onFullAdFailed(AdsEnum.APP_OPEN_ADS_VUNGLE, vungleError.getMessage());
                    }
                }

                @Override
                public void onAdLeftApplication(@NonNull BaseAd baseAd) {

                }
            });

            // When the SDK is already initialized the load starts at once. Otherwise it starts
            // from onSuccess, where appOpenAd is read again.
            if (VungleAds.isInitialized()) {
                appOpenAd.load(null);
            } else {
                VungleAds.init(context, context.getResources().getString(R.string.app_id_vungle), new InitializationListener() {
                    @Override
                    public void onSuccess() {
                        Log.d(mTag, "onSuccess: ");
                        appOpenAd.load(null);

                    }

                    @Override
                    public void onError(@NonNull VungleError vungleError) {
                        Log.d(mTag, "onError: " + vungleError.getMessage());

                        // After an init error this slot stays null until the next
                        // initVungleOpenAds call, which showVungleOpenAds makes from its else
                        // branch.
                        appOpenAd = null;
                        if (isLocalCache) {
                            appFullAdsListener.onFullAdFailed(AdsEnum.APP_OPEN_ADS_VUNGLE, vungleError.getMessage());
                        }
                    }
                });
            }

        } else {
            appFullAdsListener.onFullAdFailed(AdsEnum.APP_OPEN_ADS_VUNGLE, "Id null");

        }
    }

    /**
     * If AdCacheManager.a holds a view, that view is reused for the request instead of building a
     * new MREC view. A view cannot have two parents, so it is first removed from its current one
     * before anything else can attach it.
     */
    private void callBannerRectangle(Context context, String bannerAdv, AppAdsListener appAdsListener) {
        if (AdCacheManager.a != null) {
            VungleBannerView cachedAd = AdCacheManager.a;
            // getParent() may be null or a non-ViewGroup parent. The instanceof check covers both,
            // since instanceof is false for null.
            ViewParent oldParent = cachedAd.getParent();
            if (oldParent instanceof ViewGroup) {
                ((ViewGroup) oldParent).removeView(cachedAd);
            }
            Log.d(mTag, "✅ Rectangle ad loaded and Using cached rectangle ad vungle");

            // Passing true tells loadBannerRect not to build a new view, so the cached view is
            // loaded again with a new listener.
            loadBannerRect(context, bannerAdv, appAdsListener, true, cachedAd);

        } else {
            loadBannerRect(context, bannerAdv, appAdsListener, false, null);

        }

    }

    /**
     * Requests an MREC banner and races it against a main-thread timeout. Whichever happens first,
     * load, load failure or timeout, decides what the listener receives. The load and failure
     * callbacks cancel the timeout, and the timeout checks isBannerRactLoaderFail.
     */
    private void loadBannerRect(Context context, String bannerAdv, AppAdsListener appAdsListener, boolean isCalling, VungleBannerView viewCatching) {
        // Reset before the timeout is posted, so that onBannerRectTimeout treats this request as
        // still pending.
        isBannerRactLoaderFail = false;

        // isCalling false means no cached view was passed, so viewCatching is null and must be
        // created here before the listener and load() use it.
        if (!isCalling) {
            viewCatching = new VungleBannerView(context, bannerAdv, VungleAdSize.MREC);
        }


        try {

            // A main-looper Handler makes the timeout run on the UI thread, where it may detach
            // views and call the listener.
            Handler handler = new Handler(Looper.getMainLooper());

            VungleBannerView finalViewCatching = viewCatching;
            Runnable timeoutRunnable = () -> onBannerRectTimeout(appAdsListener, finalViewCatching);
            // The delay comes from Slave.getMillisecondsForBannerRact applied to the stored
            // rectangle timeout setting, and it is passed to postDelayed as milliseconds.
            handler.postDelayed(timeoutRunnable, Slave.getMillisecondsForBannerRact(SlavePrefs.INSTANCE.getBannerRectangleTimeOut()));
            VungleBannerView finalViewCatching1 = viewCatching;
            viewCatching.setAdListener(new BannerAdListener() {



                @Override
                public void onAdLoaded(@NonNull BaseAd baseAd) {
                    // Set before the timeout is removed, so a timeout already running on the queue
                    // sees the flag and does nothing.
                    isBannerRactLoaderFail = true;

                    handler.removeCallbacks(timeoutRunnable); // stop timeout
                    // The newly loaded view replaces whatever AdCacheManager.a held, so a later
                    // rectangle request or timeout can reuse it.
                    AdCacheManager.a = finalViewCatching1;


                    // A local broadcast with action "EVENT_BANNER_CACHING" is sent after every
                    // successful rectangle load. Only in-process receivers registered for that
                    // action receive it.
                    Intent intent = new Intent("EVENT_BANNER_CACHING");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    // The loaded view, fresh or reloaded from the cache, is handed to the
                    // caller's listener.
                    appAdsListener.onAdLoaded(finalViewCatching1, false);
                }

                @Override
                public void onAdStart(@NonNull BaseAd baseAd) {

                }

                @Override
                public void onAdImpression(@NonNull BaseAd baseAd) {

                }

                @Override
                public void onAdEnd(@NonNull BaseAd baseAd) {

                }

                @Override
                public void onAdClicked(@NonNull BaseAd baseAd) {

                }

                @Override
                public void onAdFailedToPlay(@NonNull BaseAd baseAd, @NonNull VungleError vungleError) {

                }

                @Override
                public void onAdFailedToLoad(@NonNull BaseAd baseAd, @NonNull VungleError vungleError) {
                    // A load failure also ends the race, so the pending timeout cannot report a
                    // second outcome.
                    isBannerRactLoaderFail = true;

                    handler.removeCallbacks(timeoutRunnable); // stop timeout
                    // On failure, a view in AdCacheManager.a is still detached and delivered
                    // through onAdLoaded, so the caller gets a banner whenever one was loaded
                    // before. onAdFailed is used only when there is none.
                    if (AdCacheManager.a != null) {
                        VungleBannerView oldCased = AdCacheManager.a;
                        ViewParent oldParent = oldCased.getParent();
                        if (oldParent instanceof ViewGroup) {
                            ((ViewGroup) oldParent).removeView(oldCased);
                        }
                        // When the request reused that same view, this hands back the view that
                        // has just failed to reload.
                        appAdsListener.onAdLoaded(AdCacheManager.a, false);

                    } else {
                        appAdsListener.onAdFailed(AdsEnum.ADS_VUNGLE, vungleError.getMessage());
                    }
                }

                @Override
                public void onAdLeftApplication(@NonNull BaseAd baseAd) {

                }
            });

        } catch (Exception e) {
            // Marks the request settled so the timeout does not report a second result. load()
            // below still runs after the catch.
            isBannerRactLoaderFail = true;
            appAdsListener.onAdFailed(AdsEnum.ADS_VUNGLE, e.getMessage());
            e.printStackTrace();
        }

        // load() is called after the listener is attached, so the timeout posted above is already
        // counting while the request runs.
        viewCatching.load(null);
    }


    /**
     * Runs on the main thread when the delay expires. If a view is held in AdCacheManager.a, it
     * falls back to that view; otherwise it reports "Timeout after  VungleBannerView" as a
     * failure.
     */
    private void onBannerRectTimeout(AppAdsListener appAdsListener, VungleBannerView bannerAd) {

        // True means onAdLoaded, onAdFailedToLoad or the catch block has already given the
        // listener its answer.
        if (!this.isBannerRactLoaderFail) {

            Log.e("VungleAdsUtils", "⏱ Rectangle ad AdMob request timed out , cancelling... VungleBannerView");

            if (AdCacheManager.a != null) {

                VungleBannerView oldCased = AdCacheManager.a;
                ViewParent oldParent = oldCased.getParent();
                if (oldParent instanceof ViewGroup) {
                    ((ViewGroup) oldParent).removeView(oldCased);
                }

                // Removing the listener from the timed-out view stops a late load result from
                // calling the listener a second time.
                bannerAd.setAdListener(null);
                appAdsListener.onAdLoaded(oldCased, false);
            } else {
                bannerAd.setAdListener(null);
                // Without a view to fall back on, the timed-out view is only stripped of its
                // listener and drawing cache before the failure is reported.
                bannerAd.destroyDrawingCache();
                appAdsListener.onAdFailed(AdsEnum.ADS_VUNGLE, "Timeout after  VungleBannerView");
            }
        }
    }

    /**
     * Requests a standard BANNER-size view and hands its callbacks to VungleBannerListener, built
     * with the same context, view and listener. No timeout or reuse applies here.
     */
    private void callBanner(Context context, String bannerAdv, AppAdsListener appAdsListener) {
        VungleBannerView bannerAd = new VungleBannerView(context, bannerAdv, VungleAdSize.BANNER);
        try {
            // If setting the listener throws, the failure is reported but load() below still runs.
            bannerAd.setAdListener(new VungleBannerListener(context, bannerAd, appAdsListener));
        } catch (Exception e) {
            appAdsListener.onAdFailed(AdsEnum.ADS_VUNGLE, e.getMessage());
            e.printStackTrace();
        }
        // The request starts only after the listener is set, so its callbacks reach
        // VungleBannerListener.
        bannerAd.load(null);
    }

    /**
     * Each call creates and loads a NativeAd, and on success inflates the large or medium layout
     * around it. The view passed to onAdLoaded is a new LinearLayout that wraps the inflated
     * layout.
     */
    private void calNativeAds(Activity activity, String tempNativeAdsId, boolean isLargeNative, AppAdsListener appAdsListener) {
        // The native ad is kept in a single field, so each call replaces the previous one. The
        // populate methods read title, body, rating and call-to-action text from the ad passed in.
        nativeAd = new NativeAd(activity, tempNativeAdsId);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(@NonNull BaseAd baseAd) {
                // A fresh wrapper is made for each loaded ad, so the view the caller receives has
                // no parent yet and can be added to their layout.
                ViewGroup adContainer = new LinearLayout(activity);

                LinearLayout nativeAdView;

                if (isLargeNative) {
                    // The layout is inflated with attachToRoot false and added below, so it gets
                    // layout params from the wrapper without being attached twice. Both layouts
                    // must have a LinearLayout root, or the cast throws.
                    nativeAdView = (LinearLayout) activity.getLayoutInflater()
                            .inflate(R.layout.ad_liftoff_native_large, adContainer, false);
                    populateUnifiedNativeAdForLarge((NativeAd) baseAd, nativeAdView);
                } else {
                    nativeAdView = (LinearLayout) activity.getLayoutInflater()
                            .inflate(R.layout.ad_liftoff_native_medium, adContainer, false);
                    populateUnifiedNativeAdForMedium((NativeAd) baseAd, nativeAdView);
                }

                // The ad views are registered and filled before the layout is put in the wrapper,
                // so the caller receives a filled view.
                adContainer.addView(nativeAdView);

                // appAdsListener may be null on this path, so each callback checks it before use.
                if (appAdsListener != null) {
                    appAdsListener.onAdLoaded(adContainer, false);
                }
            }

            @Override
            public void onAdStart(@NonNull BaseAd baseAd) {

            }

            @Override
            public void onAdImpression(@NonNull BaseAd baseAd) {

            }

            @Override
            public void onAdEnd(@NonNull BaseAd baseAd) {

            }

            @Override
            public void onAdClicked(@NonNull BaseAd baseAd) {

            }

            @Override
            public void onAdLeftApplication(@NonNull BaseAd baseAd) {

            }

            @Override
            public void onAdFailedToPlay(@NonNull BaseAd baseAd, @NonNull VungleError adError) {
                if (appAdsListener != null) {
                    appAdsListener.onAdFailed(AdsEnum.ADS_VUNGLE, adError.getMessage());
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull BaseAd baseAd, @NonNull VungleError adError) {
                if (appAdsListener != null) {
                    appAdsListener.onAdFailed(AdsEnum.ADS_VUNGLE, adError.getMessage());
                }
            }
        });
        nativeAd.load(null);
    }


    /**
     * Fills the large native layout. The na_view frame, the media view and the icon are registered
     * with the SDK as the ad's views, and each is also in the clickable list.
     */
    private void populateUnifiedNativeAdForLarge(NativeAd nativeAd, LinearLayout nativeAdView) {


        FrameLayout nativeAdViewA = nativeAdView.findViewById(R.id.na_view);
        MediaView vungleMediaView = nativeAdView.findViewById(R.id.na_media);
        ImageView icon = nativeAdView.findViewById(R.id.na_icon);
        // The same three views go into the clickable list and into registerViewForInteraction.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdViewA);
        clickableViews.add(vungleMediaView);
        clickableViews.add(icon);


        // Registration comes before the text is set, and the call-to-action view is hidden when
        // hasCallToAction() is false. The rating shows as "Rating: " followed by
        // getAdStarRating().
        nativeAd.registerViewForInteraction(nativeAdViewA, vungleMediaView, icon, clickableViews);

        ((TextView) nativeAdView.findViewById(R.id.na_title)).setText(nativeAd.getAdTitle());
        ((TextView) nativeAdView.findViewById(R.id.description)).setText(nativeAd.getAdBodyText());
        ((TextView) nativeAdView.findViewById(R.id.rating)).setText("Rating: " + nativeAd.getAdStarRating());
        ((TextView) nativeAdView.findViewById(R.id.install)).setText(nativeAd.getAdCallToActionText());
        ((TextView) nativeAdView.findViewById(R.id.install)).setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.GONE);


    }

    /**
     * Medium variant of the large layout filler. It uses the frame, contentad_image and actionImg
     * views and sets no rating text.
     */
    private void populateUnifiedNativeAdForMedium(NativeAd nativeAd, LinearLayout nativeAdView) {

        FrameLayout frameLayout = nativeAdView.findViewById(R.id.frame);
        MediaView vungleMediaView = nativeAdView.findViewById(R.id.contentad_image);
        ImageView icon = nativeAdView.findViewById(R.id.actionImg);
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(frameLayout);
        clickableViews.add(vungleMediaView);
        clickableViews.add(icon);


        // The frame, media view and icon are registered, and the headline, body and call-to-action
        // text are then filled. The call-to-action is hidden when the ad has none.
        nativeAd.registerViewForInteraction(frameLayout, vungleMediaView, icon, clickableViews);

        ((TextView) nativeAdView.findViewById(R.id.contentad_headline)).setText(nativeAd.getAdTitle());
        ((TextView) nativeAdView.findViewById(R.id.contentad_body)).setText(nativeAd.getAdBodyText());
        ((TextView) nativeAdView.findViewById(R.id.contentad_call_to_action)).setText(nativeAd.getAdCallToActionText());
        ((TextView) nativeAdView.findViewById(R.id.contentad_call_to_action)).setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.GONE);

    }

    /**
     * True only once a rewarded ad exists and the SDK reports it playable. Before any init call,
     * or after an init failure, it is false.
     */
    public boolean isRewardedLoaded() {
        return rewardedAd != null && rewardedAd.canPlayAd();
    }

    /**
     * Plays the board interstitial if one is ready. Otherwise it starts a reload (unless
     * isSplashFull) and reports "Interstitial null" at once, so a caller gets either a play with
     * close/fail callbacks or an immediate failure.
     */
    public void showBoardFullAds(Activity ctx, String interstitialAdId, AppFullAdsListener appFullAdsListener, boolean isSplashFull) {
        AdsEnum adsType = AdsEnum.FULL_ADS_VUNGLE;
        if (ctx == null || interstitialAdId == null || interstitialAdId.equals("")) {
            appFullAdsListener.onFullAdFailed(adsType, "FullAds Id null");
            return;
        }
        final String finalFullId = interstitialAdId.trim();

        // A non-null ad that has not finished loading also takes the else branch, since
        // canPlayAd() is false for it.
        if (interstitialBoardAd != null && interstitialBoardAd.canPlayAd()) {
            Log.d(mTag, "showVungleFullAds: " + interstitialBoardAd + " " + finalFullId);

            // This listener replaces the one set by initBoardFullAds, so from now on load results
            // always reach appFullAdsListener.
            interstitialBoardAd.setAdListener(new FullscreenAdListener() {
                @Override
                public void onAdStart(@NonNull BaseAd baseAd) {
                    // Ad playback has started
                    Log.d(mTag, "Meenu onAdStart: ");
                }

                @Override
                public void onAdImpression(@NonNull BaseAd baseAd) {
                    Log.d(mTag, "Meenu onAdImpression: ");

                }

                @Override
                public void onAdEnd(@NonNull BaseAd baseAd) {
                    // Called once the ad has been closed
                    Log.d(mTag, "Meenu onAdEnd: ");
                    // The close is reported before the reload starts. The reload passes
                    // isLocalCache false, so its own load result stays silent.
                    appFullAdsListener.onFullAdClosed();

                    // With isSplashFull true, no replacement is loaded after a close. The slot
                    // keeps the ad that was just played until initBoardFullAds is called again.
                    if (!isSplashFull) {
                        initBoardFullAds(ctx, finalFullId, appFullAdsListener, false);
                    }
                }

                @Override
                public void onAdClicked(@NonNull BaseAd baseAd) {
                    Log.d(mTag, "Meenu onAdClicked: ");
                }

                @Override
                public void onAdFailedToPlay(@NonNull BaseAd baseAd, @NonNull VungleError vungleError) {
                    appFullAdsListener.onFullAdFailed(AdsEnum.FULL_ADS_VUNGLE, vungleError.getMessage());
                }

                @Override
                public void onAdFailedToLoad(@NonNull BaseAd baseAd, @NonNull VungleError vungleError) {
                    appFullAdsListener.onFullAdFailed(AdsEnum.FULL_ADS_VUNGLE, vungleError.getMessage());
                }

                @Override
                public void onAdLoaded(@NonNull BaseAd baseAd) {
                    // Called when the ad has finished loading
                    Log.d(mTag, "Meenu onAdLoaded: ");
                    appFullAdsListener.onFullAdLoaded();
                }

                @Override
                public void onAdLeftApplication(@NonNull BaseAd baseAd) {
                    Log.d(mTag, "Meenu onAdLeftApplication: ");
                }
            });
            // play() runs only after the new listener is in place, so the start, end and failure
            // callbacks of this playback reach it.
            interstitialBoardAd.play(ctx);
        } else {
            // The reload is started before the failure is reported, so a listener that reacts to
            // the failure may find the new request already under way.
            if (!isSplashFull) {
                initBoardFullAds(ctx, finalFullId, appFullAdsListener, false);
            }
            // Reported whenever the ad is not playable, including when it exists but is still
            // loading.
            appFullAdsListener.onFullAdFailed(adsType, "Interstitial null");
        }
    }

    /**
     * Same flow as showBoardFullAds for the interstitialAd slot, but after a non-splash close it
     * also shows FullAdsExpandingOverlayHelper's overlay on ctx before the reload.
     */
    public void showFullAds(Activity ctx, String interstitialAdId, AppFullAdsListener appFullAdsListener, boolean isSplashFull) {
        AdsEnum adsType = AdsEnum.FULL_ADS_VUNGLE;
        if (ctx == null || interstitialAdId == null || interstitialAdId.equals("")) {
            appFullAdsListener.onFullAdFailed(adsType, "FullAds Id null");
            return;
        }
        final String finalFullId = interstitialAdId.trim();

        if (interstitialAd != null && interstitialAd.canPlayAd()) {
            Log.d(mTag, "showVungleFullAds: " + interstitialAd + " " + finalFullId);

            interstitialAd.setAdListener(new FullscreenAdListener() {
                @Override
                public void onAdStart(@NonNull BaseAd baseAd) {
                    // Ad playback has started
                    Log.d(mTag, "Meenu onAdStart: ");

                }

                @Override
                public void onAdImpression(@NonNull BaseAd baseAd) {
                    Log.d(mTag, "Meenu onAdImpression: ");

                }

                @Override
                public void onAdEnd(@NonNull BaseAd baseAd) {
                    // Called once the ad has been closed
                    Log.d(mTag, "Meenu onAdEnd: ");
                    appFullAdsListener.onFullAdClosed();

                    if (!isSplashFull) {
                        // The overlay and the reload happen only for non-splash shows, after
                        // onFullAdClosed has been called.
                        FullAdsExpandingOverlayHelper.showOverlay(ctx);
                        initFullAds(ctx, finalFullId, appFullAdsListener, false);
                    }
                }

                @Override
                public void onAdClicked(@NonNull BaseAd baseAd) {
                    Log.d(mTag, "Meenu onAdClicked: ");
                }

                @Override
                public void onAdFailedToPlay(@NonNull BaseAd baseAd, @NonNull VungleError vungleError) {
                    appFullAdsListener.onFullAdFailed(AdsEnum.FULL_ADS_VUNGLE, vungleError.getMessage());
                }

                @Override
                public void onAdFailedToLoad(@NonNull BaseAd baseAd, @NonNull VungleError vungleError) {
                    appFullAdsListener.onFullAdFailed(AdsEnum.FULL_ADS_VUNGLE, vungleError.getMessage());
                }

                @Override
                public void onAdLoaded(@NonNull BaseAd baseAd) {
                    // Called when the ad has finished loading
                    Log.d(mTag, "Meenu onAdLoaded: ");
                    appFullAdsListener.onFullAdLoaded();


                }

                @Override
                public void onAdLeftApplication(@NonNull BaseAd baseAd) {
                    Log.d(mTag, "Meenu onAdLeftApplication: ");

                }
            });
            interstitialAd.play(ctx);
        } else {
            if (!isSplashFull) {
                initFullAds(ctx, finalFullId, appFullAdsListener, false);
            }
            // As in the board variant, the caller is told the show failed even when a reload has
            // just been started.
            appFullAdsListener.onFullAdFailed(adsType, "Interstitial null");
        }
    }

    /**
     * Plays the app-open ad if it is ready. Unlike the other interstitial show methods it has no
     * splash flag, so a close and a not-ready result both always start initVungleOpenAds.
     */
    public void showVungleOpenAds(Activity ctx, String vungleOpenAdsID, AppFullAdsListener appFullAdsListener) {
        AdsEnum adsType = AdsEnum.APP_OPEN_ADS_VUNGLE;
        if (ctx == null || vungleOpenAdsID == null || vungleOpenAdsID.equals("")) {

            appFullAdsListener.onFullAdFailed(adsType, "Id null");
            return;
        }
        final String finalFullId = vungleOpenAdsID.trim();

        if (appOpenAd != null && appOpenAd.canPlayAd()) {
            Log.d(mTag, "showVungleOpenAds: " + appOpenAd + " " + finalFullId);

            appOpenAd.setAdListener(new FullscreenAdListener() {
                @Override
                public void onAdStart(@NonNull BaseAd baseAd) {
                    // Ad playback has started
                    Log.d(mTag, "Meenu onAdStart: ");

                }

                @Override
                public void onAdImpression(@NonNull BaseAd baseAd) {
                    Log.d(mTag, "Meenu onAdImpression: ");

                }

                @Override
                public void onAdEnd(@NonNull BaseAd baseAd) {
                    // Called once the ad has been closed
                    Log.d(mTag, "Meenu onAdEnd: ");
                    appFullAdsListener.onFullAdClosed();
                    // A replacement app-open ad is loaded after every close, silently because
                    // isLocalCache is false.
                    initVungleOpenAds(ctx, finalFullId, appFullAdsListener, false);

                }

                @Override
                public void onAdClicked(@NonNull BaseAd baseAd) {
                    Log.d(mTag, "Meenu onAdClicked: ");
                }

                @Override
                public void onAdFailedToPlay(@NonNull BaseAd baseAd, @NonNull VungleError vungleError) {
                    appFullAdsListener.onFullAdFailed(AdsEnum.APP_OPEN_ADS_VUNGLE, vungleError.getMessage());
                }

                @Override
                public void onAdFailedToLoad(@NonNull BaseAd baseAd, @NonNull VungleError vungleError) {
                    appFullAdsListener.onFullAdFailed(AdsEnum.APP_OPEN_ADS_VUNGLE, vungleError.getMessage());
                }

                @Override
                public void onAdLoaded(@NonNull BaseAd baseAd) {
                    // Called when the ad has finished loading
                    Log.d(mTag, "Meenu onAdLoaded: ");
                    appFullAdsListener.onFullAdLoaded();


                }

                @Override
                public void onAdLeftApplication(@NonNull BaseAd baseAd) {
                    Log.d(mTag, "Meenu onAdLeftApplication: ");

                }
            });
            appOpenAd.play(ctx);
        } else {
            // The reload and the "OpenAds null" failure both happen on every call that finds no
            // playable ad.
            initVungleOpenAds(ctx, finalFullId, appFullAdsListener, false);

            appFullAdsListener.onFullAdFailed(adsType, "OpenAds null");
        }
    }

    /**
     * Builds and loads a rewarded ad. Unlike the interstitial init methods it has no isLocalCache
     * flag, so every load result reaches appFullAdsListener. onRewardedEarnedItem is also notified
     * when it is not null.
     */
    public void initVungleRewardedAds(Activity context, String rewardedAd, AppFullAdsListener appFullAdsListener, OnRewardedEarnedItem onRewardedEarnedItem) {
        if (rewardedAd == null || rewardedAd.equals("")) {
            appFullAdsListener.onFullAdFailed(AdsEnum.ADS_REWARDED_VUNGLE, "Init Rewarded Id null");
            return;
        }
        final String rewardVideo = rewardedAd.trim();
        // The String parameter is named rewardedAd as well, so this. is needed to reach the field.
        this.rewardedAd = new RewardedAd(context, rewardVideo, new AdConfig());

        // This listener reports load and play failures to both listeners. onAdRewarded is left
        // empty here; showVungleRewardedAds replaces the listener before play.
        this.rewardedAd.setAdListener(new RewardedAdListener() {
            @Override
            public void onAdRewarded(@NonNull BaseAd baseAd) {

            }

            @Override
            public void onAdStart(@NonNull BaseAd baseAd) {

            }

            @Override
            public void onAdImpression(@NonNull BaseAd baseAd) {

            }

            @Override
            public void onAdEnd(@NonNull BaseAd baseAd) {

            }

            @Override
            public void onAdClicked(@NonNull BaseAd baseAd) {

            }

            @Override
            public void onAdFailedToPlay(@NonNull BaseAd baseAd, @NonNull VungleError vungleError) {
                appFullAdsListener.onFullAdFailed(AdsEnum.ADS_REWARDED_VUNGLE, vungleError.getMessage());
                if (onRewardedEarnedItem != null) {
                    onRewardedEarnedItem.onRewardedFailed(vungleError.getMessage());
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull BaseAd baseAd, @NonNull VungleError vungleError) {
                appFullAdsListener.onFullAdFailed(AdsEnum.ADS_REWARDED_VUNGLE, vungleError.getMessage());
                if (onRewardedEarnedItem != null) {
                    onRewardedEarnedItem.onRewardedFailed(vungleError.getMessage());
                }
            }

            @Override
            public void onAdLoaded(@NonNull BaseAd baseAd) {
                // Ad is now playable
                appFullAdsListener.onFullAdLoaded();
                if (onRewardedEarnedItem != null) {
                    onRewardedEarnedItem.onRewardedLoaded();
                }
            }

            @Override
            public void onAdLeftApplication(@NonNull BaseAd baseAd) {
            }
        });
        if (VungleAds.isInitialized()) {
            this.rewardedAd.load(null);
        } else {
            VungleAds.init(context, context.getResources().getString(R.string.app_id_vungle), new InitializationListener() {
                @Override
                public void onSuccess() {
                    Log.d(mTag, "onSuccess: ");

                    // Inside the anonymous class, plain rewardedAd would mean the String
                    // parameter, so the outer instance is named to load the field.
                    VungleAdsUtils.this.rewardedAd.load(null);
                }

                @Override
                public void onError(@NonNull VungleError vungleError) {
                    Log.d(mTag, "onError: " + vungleError.getMessage());

                    // A failed init clears the slot, so isRewardedLoaded returns false until a
                    // later init succeeds.
                    VungleAdsUtils.this.rewardedAd = null;
                    appFullAdsListener.onFullAdFailed(AdsEnum.ADS_REWARDED_VUNGLE, vungleError.getMessage());
                }
            });
        }
    }

    /**
     * Plays the rewarded ad if canPlayAd() is true. The reload after a close, and the one when no
     * ad is playable, happen only when onRewardedEarnedItem is not null.
     */
    public void showVungleRewardedAds(Activity ctx, String rewardedAdId, AppFullAdsListener appFullAdsListener, OnRewardedEarnedItem onRewardedEarnedItem) {
        AdsEnum adsType = AdsEnum.ADS_REWARDED_VUNGLE;
        if (ctx == null || rewardedAdId == null || rewardedAdId.equals("")) {

            appFullAdsListener.onFullAdFailed(adsType, "FullAds Id null");
            return;
        }
        final String finalFullId = rewardedAdId.trim();

        if (rewardedAd != null && rewardedAd.canPlayAd()) {
            Log.d(mTag, "showVungleRewardedAds: " + rewardedAd + " " + finalFullId);

            rewardedAd.setAdListener(new RewardedAdListener() {
                @Override
                public void onAdStart(@NonNull BaseAd baseAd) {
                    // Ad playback has started
                    Log.d(mTag, "Meenu onAdStart: ");
                }

                @Override
                public void onAdImpression(@NonNull BaseAd baseAd) {
                    Log.d(mTag, "Meenu onAdImpression: ");

                }

                @Override
                public void onAdEnd(@NonNull BaseAd baseAd) {
                    // Called once the ad has been closed
                    Log.d(mTag, "Meenu onAdEnd: ");
                    appFullAdsListener.onFullAdClosed();

                    // onRewardedDismiss is called before the reload starts. The reload is skipped
                    // when no OnRewardedEarnedItem was given.
                    if (onRewardedEarnedItem != null) {
                        onRewardedEarnedItem.onRewardedDismiss();

                        // The reload goes through initVungleRewardedAds, which reports its load
                        // result to both listeners again, since that method has no silent mode.
                        initVungleRewardedAds(ctx, finalFullId, appFullAdsListener, onRewardedEarnedItem);
                    }

                }

                @Override
                public void onAdClicked(@NonNull BaseAd baseAd) {
                    Log.d(mTag, "Meenu onAdClicked: ");
                }

                @Override
                public void onAdFailedToPlay(@NonNull BaseAd baseAd, @NonNull VungleError vungleError) {
                    appFullAdsListener.onFullAdFailed(AdsEnum.ADS_REWARDED_VUNGLE, vungleError.getMessage());
                    if (onRewardedEarnedItem != null) {
                        onRewardedEarnedItem.onRewardedFailed(vungleError.getMessage());
                    }
                }

                @Override
                public void onAdFailedToLoad(@NonNull BaseAd baseAd, @NonNull VungleError vungleError) {
                    appFullAdsListener.onFullAdFailed(AdsEnum.ADS_REWARDED_VUNGLE, vungleError.getMessage());
                    if (onRewardedEarnedItem != null) {
                        onRewardedEarnedItem.onRewardedFailed(vungleError.getMessage());
                    }
                }

                @Override
                public void onAdLoaded(@NonNull BaseAd baseAd) {
                    // Called when the ad has finished loading
                    Log.d(mTag, "Meenu onAdLoaded: ");
                    appFullAdsListener.onFullAdLoaded();
                    if (onRewardedEarnedItem != null) {
                        onRewardedEarnedItem.onRewardedLoaded();
                    }

                }

                @Override
                public void onAdRewarded(@NonNull BaseAd baseAd) {
                    // On reward, this listener only logs. Neither appFullAdsListener nor
                    // onRewardedEarnedItem is called here.
                    Log.d(mTag, "onAdRewarded: ");
                }

                @Override
                public void onAdLeftApplication(@NonNull BaseAd baseAd) {
                    Log.d(mTag, "Meenu onAdLeftApplication: ");

                }
            });
            rewardedAd.play(ctx);
        } else {
            // Without an OnRewardedEarnedItem no reload is started, so the slot stays empty or
            // unloaded until initVungleRewardedAds is called directly.
            if (onRewardedEarnedItem != null) {
                initVungleRewardedAds(ctx, finalFullId, appFullAdsListener, onRewardedEarnedItem);
            }
            // Reported after any reload has begun, for both a missing and a not-yet-playable ad.
            appFullAdsListener.onFullAdFailed(adsType, "Rewarded null");
        }
    }

}
