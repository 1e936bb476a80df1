/*
 * Loads and shows ads from the PAG SDK through one shared instance and reports each outcome
 * through the app's listener types; the formats are 320x50 and 300x250 banners, native views,
 * app-open, two separate interstitial slots and rewarded ads. The ad entry methods trim the id and
 * report a failure when it is null or empty; native calls do this only when a listener is given.
 * Load paths start the SDK lazily with buildNewConfig when it is not yet initialised and continue
 * from the init success callback. Full-screen formats work in two steps: an init method loads an
 * ad into one of the instance fields, and the matching show method attaches interaction callbacks,
 * shows it, clears the field and may start a reload. Banners are handed straight to the listener
 * as views, while native ads can keep one ad preloaded in pagNativeAd for the next call. The ad
 * fields are shared state, written by SDK load callbacks and read and cleared by the show methods.
 */
package engine.app.serviceprovider;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.pnd.adshandler.R;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGImageItem;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGMediaView;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppAdsListener;
import engine.app.listener.AppFullAdsListener;
import engine.app.listener.OnRewardedEarnedItem;
import engine.app.server.v2.Slave;
import engine.app.server.v2.SlavePrefs;
import engine.app.utils.FullAdsExpandingOverlayHelper;

import java.util.ArrayList;
import java.util.List;

public class PangleAdsUtils {

    private final String mTag = "PangleAdsUtils";
    /**
     * Created once by getInstance; the constructor keeps nothing from the Context it receives, so
     * the context passed on later calls has no effect.
     */
    private static PangleAdsUtils pangleAdsUtils;
    /**
     * Each of these fields holds at most one loaded ad. A show method clears its field right after
     * calling show, and a failed load for that slot also clears it.
     */
    private PAGInterstitialAd interstitialAd = null;
    /**
     * Loaded by loadBoardFullAds and consumed by showBoardFullAds. It is kept apart from
     * interstitialAd so the two interstitial slots do not take each other's ad.
     */
    private PAGInterstitialAd interstitialBoardAd = null;
    private PAGAppOpenAd appOpenAd = null;
    private PAGRewardedAd rewardedAd = null;
    /**
     * Set only from a native load made with a null listener, either a preload requested by a
     * caller or the recursive call inside getNativeAds.
     */
    private PAGNativeAd pagNativeAd = null;

    /**
     * The first call creates the instance under the class lock. Later calls return the existing
     * instance without locking.
     */
    public static PangleAdsUtils getInstance(Context context) {
        if (pangleAdsUtils == null) {
            synchronized (PangleAdsUtils.class) {
                if (pangleAdsUtils == null) {
                    pangleAdsUtils = new PangleAdsUtils(context);
                }
            }
        }
        return pangleAdsUtils;
    }

    private PangleAdsUtils(Context context) {
    }

    /**
     * A new config is built on every init attempt: the app id comes from a string resource, the
     * icon from a drawable, debug logging is on and multi-process support is off.
     */
    private static PAGConfig buildNewConfig(Context context) {
        return new PAGConfig.Builder()
                .appId(context.getResources().getString(R.string.app_id_pangle))
                .appIcon(R.drawable.app_icon)
                .debugLog(true)
                .supportMultiProcess(false)
                .build();
    }

    /* Banner Ract */

    public void getBannerRectangleAds(@NonNull Context context, String id, @NonNull AppAdsListener listener) {

        // The emptiness check runs before trim. An id made only of spaces therefore passes this
        // check and reaches the load as an empty string.
        if (id != null && !id.isEmpty()) {

            id = id.trim();

            Log.d(mTag, "getBannerRectangleAds: " + id);
            String finalId = id;
            // When the SDK is already initialised the load starts at once. Otherwise the load
            // starts from the init success callback, and an init failure is passed to the listener
            // with the SDK's message.
            if (PAGSdk.isInitSuccess()) {
                callBannerRectangle(context, finalId, listener);
            } else {
                PAGSdk.init(context, buildNewConfig(context), new PAGSdk.PAGInitCallback() {
                    @Override
                    public void success() {
                        Log.i(mTag, "pangle init success: ");
                        callBannerRectangle(context, finalId, listener);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i(mTag, "pangle init fail: " + code);
                        System.out.println("PangleAdsUtils.getBannerAds hello banner ract isssue >>>>> 2");

                        listener.onAdFailed(AdsEnum.ADS_PANGLE, msg);
                    }
                });
            }
        } else {
            System.out.println("PangleAdsUtils.getBannerAds hello banner ract isssue >>>>> 3");

            listener.onAdFailed(AdsEnum.ADS_PANGLE, "Banner Id null");
        }
    }

    /**
     * Runs when the rectangle banner request has not returned in time: marks the request
     * as timed out and reports the failure to the listener.
     *
     * @param listener The listener to notify of the timeout
     */

    private void handleBannerRectangleTimeout(AppAdsListener listener) {
        // callBannerRectangle runs this only when no load result has arrived for its request, and
        // marks that request as timed out so a late result is dropped instead of delivered.
        Log.e("PangleAdsUtils", "⏱ Rectangle ad AdMob request timed out , cancelling... PAGBannerRequest");

        System.out.println("PangleAdsUtils.getBannerAds hello banner ract isssue >>>>> 8");

        listener.onAdFailed(AdsEnum.ADS_PANGLE, "Timeout after PAGBannerRequest");


    }


    private void callBannerRectangle(Context context, String finalId, @NonNull AppAdsListener listener) {

        // The request uses the 300x250 size. Unlike callBanner, this path races the load against a
        // timer, and whichever finishes first decides what the listener hears.
        PAGBannerRequest bannerRequest = new PAGBannerRequest(PAGBannerSize.BANNER_W_300_H_250);

        // Whether this request has a result or has timed out is kept per request.
        final boolean[] resultArrived = {false};
        final boolean[] timedOut = {false};

        // The handler is bound to the main looper, so the timeout runs on the UI thread whichever
        // thread the SDK calls back on.
        Handler handler = new Handler(Looper.getMainLooper());


        // Timeout handler
        Runnable timeoutRunnable = () -> {
            // The timeout acts only if no result has arrived. It sets timedOut first, so a load
            // callback that comes later sees the flag and stays silent.
            if (!resultArrived[0]) {
                timedOut[0] = true;
                handleBannerRectangleTimeout(listener);
            }
        };
        // The delay is the stored rectangle timeout converted by Slave. Both load callbacks remove
        // this runnable, so it only runs when the SDK is slower than the delay.
        handler.postDelayed(timeoutRunnable, Slave.getMillisecondsForBannerRact(SlavePrefs.INSTANCE.getBannerRectangleTimeOut()));

        PAGBannerAd.loadAd(finalId, bannerRequest, new PAGBannerAdLoadListener() {
            @Override
            public void onError(int code, String msg) {

                // Arrival is marked and the timer is cancelled before timedOut is checked. Traced
                // case: if the timer fires first, the listener has already received "Timeout after
                // PAGBannerRequest", so this late error returns without a second report.
                resultArrived[0] = true;
                handler.removeCallbacks(timeoutRunnable);
                if (timedOut[0]) return;

                Log.d(mTag, "callBanner onError: " + code);
                System.out.println("PangleAdsUtils.getBannerAds hello banner ract isssue >>>>> 9");

                listener.onAdFailed(AdsEnum.ADS_PANGLE, msg);
            }

            @Override
            public void onAdLoaded(PAGBannerAd banner_ads) {
                resultArrived[0] = true;
                handler.removeCallbacks(timeoutRunnable);

                // A banner that arrives after the timeout is destroyed rather than delivered,
                // because the listener has already been told the request failed.
                if (timedOut[0]) {
                    if (banner_ads != null) banner_ads.destroy();
                    return;
                }

                if (banner_ads != null) {
                    System.out.println("PangleAdsUtils.getBannerAds hello banner ract isssue >>>>> 11");

                    Log.d(mTag, "callBannerRectangle onAdLoaded: " + banner_ads.getBannerView());
                    // The listener gets the SDK's banner view, not the PAGBannerAd object, so this
                    // class keeps no handle to the loaded banner.
                    listener.onAdLoaded(banner_ads.getBannerView(), false);
                } else {
                    System.out.println("PangleAdsUtils.getBannerAds hello banner ract isssue >>>>> 10");
                    listener.onAdFailed(AdsEnum.ADS_PANGLE, "ads return null");
                }

            }

        });
    }

    /* Banner Ads */

    public void getBannerAds(@NonNull Context context, String id, @NonNull AppAdsListener listener) {

        if (id != null && !id.isEmpty()) {

            id = id.trim();

            Log.d(mTag, "getBannerAds: " + id);
            String finalId = id;
            if (PAGSdk.isInitSuccess()) {
                callBanner(finalId, listener);
            } else {
                PAGSdk.init(context, buildNewConfig(context), new PAGSdk.PAGInitCallback() {
                    @Override
                    public void success() {
                        Log.i(mTag, "pangle init success: ");
                        callBanner(finalId, listener);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i(mTag, "pangle init fail: " + code);
                        listener.onAdFailed(AdsEnum.ADS_PANGLE, msg);
                    }
                });
            }
        } else {
            System.out.println("PangleAdsUtils.getBannerAds hello banner ract isssue >>>>> 1");

            listener.onAdFailed(AdsEnum.ADS_PANGLE, "Banner Id null");
        }
    }

    /**
     * Loads a 320x50 banner with no timeout. The listener receives exactly one callback, and only
     * when the SDK reports back.
     */
    private void callBanner(String id, @NonNull AppAdsListener listener) {
        PAGBannerAd.loadAd(id, new PAGBannerRequest(PAGBannerSize.BANNER_W_320_H_50), new PAGBannerAdLoadListener() {
            @Override
            public void onError(int code, String msg) {
                Log.d(mTag, "callBanner onError: " + code);
                System.out.println("PangleAdsUtils.getBannerAds hello banner ract isssue >>>>> 5");

                listener.onAdFailed(AdsEnum.ADS_PANGLE, msg);
            }

            @Override
            public void onAdLoaded(PAGBannerAd banner_ads) {

                // A null ad in the success callback is reported as a failure, so the listener gets
                // either a view or an error.
                if (banner_ads != null) {
                    System.out.println("PangleAdsUtils.getBannerAds hello banner ract isssue >>>>> 7");

                    Log.d(mTag, "callBanner onAdLoaded: " + banner_ads.getBannerView());
                    listener.onAdLoaded(banner_ads.getBannerView(), false);
                } else {
                    System.out.println("PangleAdsUtils.getBannerAds hello banner ract isssue >>>>> 6");

                    listener.onAdFailed(AdsEnum.ADS_PANGLE, "ads return null");
                }

            }
        });
    }

    /* Native Ads */

    public void getNativeAds(@NonNull Activity context, String id, boolean isNativeLarge, @Nullable AppAdsListener listener) {
        // Native flow: with no stored ad, load and populate straight away. With a stored ad,
        // populate from it at once and start loading the next one in the background.
        if (id != null && !id.equals("")) {
            id = id.trim();

            if (pagNativeAd == null) {
                // Before init completes, the method returns and is called again from the success
                // callback with the trimmed id. The load then happens on that second pass, and the
                // stored-ad check is repeated there.
                if (!PAGSdk.isInitSuccess()) {
                    String finalId = id;
                    PAGSdk.init(context, buildNewConfig(context), new PAGSdk.PAGInitCallback() {
                        @Override
                        public void success() {
                            Log.i(mTag, "pangle init success: ");
                            getNativeAds(context, finalId, isNativeLarge, listener);
                        }

                        @Override
                        public void fail(int code, String msg) {
                            Log.i(mTag, "pangle init fail: " + code);
                            if (listener != null) {
                                listener.onAdFailed(AdsEnum.ADS_PANGLE, msg);
                            }
                        }
                    });
                    return;
                }
                // Both load callbacks read the listener and isNativeLarge captured from this call,
                // so a stored ad is shown later in whatever size the later caller asks for.
                PAGNativeAd.loadAd(id, new PAGNativeRequest(), new PAGNativeAdLoadListener() {
                    @Override
                    public void onAdLoaded(PAGNativeAd pagNativeAd) {
                        // A preloaded ad (no listener) is only stored for the next call. An ad
                        // loaded for a listener is populated here and not kept.
                        if (listener == null) {
                            PangleAdsUtils.this.pagNativeAd = pagNativeAd;
                            return;
                        }
                        // isNativeLarge picks the layout: the large one also fills an icon image,
                        // the medium one has no icon.
                        if (isNativeLarge) {
                            populateNativeLargeAds(context, pagNativeAd, pagNativeAd.getNativeAdData(), listener);
                        } else {
                            populateNativeMediumAds(context, pagNativeAd, pagNativeAd.getNativeAdData(), listener);
                        }

                    }

                    @Override
                    public void onError(int i, String s) {
                        System.out.println("PangleAdsUtils.getBannerAds hello banner ract isssue >>>>> 12");

                        // A failed preload made with a null listener is dropped quietly.
                        // pagNativeAd stays null, so the next call takes the direct-load branch.
                        if (listener != null) {
                            listener.onAdFailed(AdsEnum.ADS_PANGLE, s);
                        }
                    }
                });
            } else {

                if (isNativeLarge) {
                    // The stored ad goes to the current caller's listener, which is then the only
                    // listener to hear of this request; the caller waits for no network load.
                    populateNativeLargeAds(context, pagNativeAd, pagNativeAd.getNativeAdData(), listener);
                } else {
                    populateNativeMediumAds(context, pagNativeAd, pagNativeAd.getNativeAdData(), listener);
                }

                // Preload the next native ad for later use
                pagNativeAd = null;
                // The recursive call passes a null listener, so the next ad is only stored. Its
                // onAdLoaded only puts it in pagNativeAd, and the next getNativeAds call takes
                // that stored ad through this branch.
                getNativeAds(context, id, isNativeLarge, null);
            }


        } else {
            if (listener != null) {
                System.out.println("PangleAdsUtils.getBannerAds hello banner ract isssue >>>>> 13");

                listener.onAdFailed(AdsEnum.ADS_PANGLE, "Id null");
            }
        }
    }

    /**
     * Builds the large native layout inside a new LinearLayout that is handed to the listener as
     * soon as it is built.
     */
    private void populateNativeLargeAds(Context context, PAGNativeAd gmNativeAd, PAGNativeAdData gmNativeAdData, @NonNull AppAdsListener listener) {
        // The inflated layout is wrapped in a new LinearLayout, and that wrapper is what the
        // listener receives as the ad view.
        LinearLayout bannerView = new LinearLayout(context);
        // The layout is inflated with a null parent, so its root layout parameters only take
        // effect once it is added to the wrapper below.
        View largeAdsView = LayoutInflater.from(context).inflate(R.layout.ad_pangle_native_large, null);
        TextView textAdTitle = largeAdsView.findViewById(R.id.ad_title);
        TextView textAdDesc = largeAdsView.findViewById(R.id.ad_desc);
        ImageView preview = largeAdsView.findViewById(R.id.ad_icon);
        Button action = largeAdsView.findViewById(R.id.creative_btn);
        PAGMediaView pagMediaView = largeAdsView.findViewById(R.id.ad_video);

        textAdTitle.setText(gmNativeAdData.getTitle());
        textAdDesc.setText(gmNativeAdData.getDescription());

        PAGImageItem icon = gmNativeAdData.getIcon();

        // The icon is loaded by Glide only when the ad data supplies an image URL. Otherwise the
        // image view keeps whatever the layout defines.
        if (icon != null && icon.getImageUrl() != null) {
            Glide.with(context).load(icon.getImageUrl()).into(preview);
        }
        // A null button text leaves the layout's own label on the call-to-action button.
        if (gmNativeAdData.getButtonText() != null) {
            action.setText(gmNativeAdData.getButtonText());
        }

        // The SDK's media view is put inside the PAGMediaView placeholder from the layout. With no
        // media view the placeholder stays empty.
        if (gmNativeAdData.getMediaView() != null) {
            pagMediaView.addView(gmNativeAdData.getMediaView());
        }

        // Only the action button is passed as a click view. The container is the inflated root,
        // which must be a ViewGroup for the cast below to hold.
        List<View> clickView = new ArrayList<>();
        clickView.add(action);

        // The inflated view is attached to the wrapper, and the listener is notified, at the
        // point of population.
        bannerView.addView(largeAdsView);

        // The listener is checked despite the annotation.
        if (listener != null) {
            System.out.println("PangleAdsUtils.getBannerAds hello banner ract isssue >>>>> 14");

            listener.onAdLoaded(bannerView, false);
        }

        // Registration happens after the listener already has the view. The interaction callbacks
        // are empty, so shows, clicks and dismissals are not passed on.
        gmNativeAd.registerViewForInteraction((ViewGroup) largeAdsView, null, clickView, null, new PAGNativeAdInteractionListener() {
            @Override
            public void onAdShowed() {
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdDismissed() {

            }
        });
    }

    /**
     * Same steps as populateNativeLargeAds but with the medium layout and no icon: title,
     * description, optional button text and media view are filled, the wrapper goes to the
     * listener, then only the action button is registered for clicks.
     */
    private void populateNativeMediumAds(Context context, PAGNativeAd gmNativeAd, PAGNativeAdData gmNativeAdData, @NonNull AppAdsListener listener) {
        LinearLayout bannerView = new LinearLayout(context);
        View largeAdsView = LayoutInflater.from(context).inflate(R.layout.ad_pangle_native_medium, null);
        TextView textAdTitle = largeAdsView.findViewById(R.id.ad_title);
        TextView textAdDesc = largeAdsView.findViewById(R.id.ad_desc);
        Button action = largeAdsView.findViewById(R.id.creative_btn);
        PAGMediaView pagMediaView = largeAdsView.findViewById(R.id.ad_video);

        textAdTitle.setText(gmNativeAdData.getTitle());
        textAdDesc.setText(gmNativeAdData.getDescription());

        if (gmNativeAdData.getButtonText() != null) {
            action.setText(gmNativeAdData.getButtonText());
        }

        if (gmNativeAdData.getMediaView() != null) {
            pagMediaView.addView(gmNativeAdData.getMediaView());
        }

        List<View> clickView = new ArrayList<>();
        clickView.add(action);

        // The view is wrapped and delivered before registerViewForInteraction is called, matching
        // the order in the large variant.
        bannerView.addView(largeAdsView);

        if (listener != null) {
            System.out.println("PangleAdsUtils.getBannerAds hello banner ract isssue >>>>> 15");

            listener.onAdLoaded(bannerView, false);
        }

        gmNativeAd.registerViewForInteraction((ViewGroup) largeAdsView, null, clickView, null, new PAGNativeAdInteractionListener() {
            @Override
            public void onAdShowed() {
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdDismissed() {

            }
        });
    }

    /* App open Ads */

    public void initAppOpenAds(@NonNull Activity activity, String adsId, @NonNull AppFullAdsListener listener, boolean isFromCache) {

        // Checks the id and starts the SDK when needed, then hands off to loadAppOpenAds. Only an
        // init failure or a bad id is reported here; load results depend on isFromCache.
        if (adsId != null && !adsId.equals("")) {
            adsId = adsId.trim();
            String finalAdsId = adsId;

            if (PAGSdk.isInitSuccess()) {
                loadAppOpenAds(finalAdsId, listener, isFromCache);
            } else {
                PAGSdk.init(activity, buildNewConfig(activity), new PAGSdk.PAGInitCallback() {
                    @Override
                    public void success() {
                        Log.i(mTag, "pangle init success: ");
                        loadAppOpenAds(finalAdsId, listener, isFromCache);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i(mTag, "pangle init fail: " + code);
                        listener.onFullAdFailed(AdsEnum.APP_OPEN_ADS_PANGLE, msg);
                    }
                });
            }
        } else {
            listener.onFullAdFailed(AdsEnum.APP_OPEN_ADS_PANGLE, "Id null");
        }

    }

    /**
     * With isFromCache true the listener hears the load outcome. With false the load is silent and
     * only appOpenAd changes, which is how background reloads after a show work.
     */
    private void loadAppOpenAds(String finalAdsId, @NonNull AppFullAdsListener listener, boolean isFromCache) {
        PAGAppOpenAd.loadAd(finalAdsId, new PAGAppOpenRequest(), new PAGAppOpenAdLoadListener() {

            @Override
            public void onError(int code, String msg) {
                // A failed load clears the slot, so any app-open ad stored before this request is
                // dropped as well.
                appOpenAd = null;
                if (isFromCache) {
                    listener.onFullAdFailed(AdsEnum.APP_OPEN_ADS_PANGLE, msg);
                }
                Log.d(mTag, "loadAppOpenAds onError: " + code);
            }

            @Override
            public void onAdLoaded(PAGAppOpenAd pagAppOpenAd) {

                if (pagAppOpenAd != null) {

                    if (isFromCache) {
                        // The listener is notified before appOpenAd is assigned, so a show started
                        // from inside onFullAdLoaded on this same call still finds the field
                        // empty.
                        listener.onFullAdLoaded();
                    }
                    appOpenAd = pagAppOpenAd;

                } else {
                    if (isFromCache) {
                        listener.onFullAdFailed(AdsEnum.APP_OPEN_ADS_PANGLE, "ads null");
                    }
                }
            }
        });
    }

    /**
     * Shows the stored app-open ad if there is one. This method does not start the SDK itself; on
     * a miss it starts a silent reload through initAppOpenAds.
     */
    public void showAppOpenAds(@NonNull Activity ctx, String adsId, @NonNull AppFullAdsListener listener) {
        AdsEnum adsType = AdsEnum.APP_OPEN_ADS_PANGLE;
        if (ctx != null && adsId != null && !adsId.equals("")) {
            adsId = adsId.trim();

            String finalAdsId = adsId;
            if (appOpenAd != null) {
                Log.d(mTag, "showAppOpenAds: " + appOpenAd + " " + finalAdsId);

                appOpenAd.setAdInteractionListener(new PAGAppOpenAdInteractionListener() {
                    @Override
                    public void onAdShowed() {
                        // The show event is reported as onFullAdLoaded, so callers of this method
                        // hear "loaded" when the ad actually appears on screen.
                        listener.onFullAdLoaded();
                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdDismissed() {
                        listener.onFullAdClosed();
                        // The reload passes isFromCache false, so the next ad is cached silently.
                        // Until it completes, appOpenAd is empty.
                        initAppOpenAds(ctx, finalAdsId, listener, false);
                    }
                });

                appOpenAd.show(ctx);
                // The slot is cleared right after show, so a second show call while this ad is
                // open takes the miss branch and starts another reload.
                appOpenAd = null;
            } else {
                // On a miss the reload starts first and the failure is reported at once. The
                // reload is silent, so the listener is not told when a new ad becomes ready.
                initAppOpenAds(ctx, finalAdsId, listener, false);
                listener.onFullAdFailed(adsType, "OpenAds null");
            }


        } else {
            listener.onFullAdFailed(adsType, "Id null");
        }
    }

    /* Board Full ads */

    public void initBoardFullAds(@NonNull Activity activity, String adsId, @NonNull AppFullAdsListener listener, boolean isFromCache) {

        // Same shape as initAppOpenAds but loads into interstitialBoardAd. A bad id or an init
        // failure is reported with FULL_ADS_PANGLE.
        if (adsId != null && !adsId.equals("")) {
            adsId = adsId.trim();
            String finalAdsId = adsId;

            if (PAGSdk.isInitSuccess()) {
                loadBoardFullAds(finalAdsId, listener, isFromCache);
            } else {
                PAGSdk.init(activity, buildNewConfig(activity), new PAGSdk.PAGInitCallback() {
                    @Override
                    public void success() {
                        Log.i(mTag, "pangle init success: ");
                        loadBoardFullAds(finalAdsId, listener, isFromCache);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i(mTag, "pangle init fail: " + code);
                        listener.onFullAdFailed(AdsEnum.FULL_ADS_PANGLE, msg);
                    }
                });
            }
        } else {
            listener.onFullAdFailed(AdsEnum.FULL_ADS_PANGLE, "Init FullAds Id null");
        }

    }

    /**
     * isFromCache decides whether the listener hears the load outcome; a failed load clears
     * interstitialBoardAd either way.
     */
    private void loadBoardFullAds(String finalAdsId, @NonNull AppFullAdsListener listener, boolean isFromCache) {
        PAGInterstitialAd.loadAd(finalAdsId, new PAGInterstitialRequest(), new PAGInterstitialAdLoadListener() {

            @Override
            public void onError(int code, String msg) {
                interstitialBoardAd = null;
                if (isFromCache) {
                    listener.onFullAdFailed(AdsEnum.FULL_ADS_PANGLE, msg);
                }
                Log.d(mTag, "loadBoardFullAds onError: " + code + " " + msg);
            }

            @Override
            public void onAdLoaded(PAGInterstitialAd pagInterstitialAd) {
                if (pagInterstitialAd != null) {

                    if (isFromCache) {
                        listener.onFullAdLoaded();
                    }
                    // The ad is stored after onFullAdLoaded is reported, so a show called
                    // synchronously from that callback finds the slot still empty.
                    interstitialBoardAd = pagInterstitialAd;

                    Log.d(mTag, "interstitialBoardAd loadBoardFullAds onAdLoaded ");
                } else {
                    if (isFromCache) {
                        listener.onFullAdFailed(AdsEnum.FULL_ADS_PANGLE, "ads null");
                    }
                }
            }
        });
    }

    /**
     * isFromSplash true turns off reloading both after dismissal and on a miss, so a splash screen
     * use leaves the slot empty afterwards.
     */
    public void showBoardFullAds(@NonNull Activity ctx, String adsId, @NonNull AppFullAdsListener listener, boolean isFromSplash) {
        AdsEnum adsType = AdsEnum.FULL_ADS_PANGLE;

        if (ctx != null && adsId != null && !adsId.equals("")) {
            adsId = adsId.trim();

            String finalAdsId = adsId;
            if (interstitialBoardAd != null) {

                Log.d(mTag, "showBoardFullAds: " + interstitialBoardAd + " " + finalAdsId);
                interstitialBoardAd.setAdInteractionListener(new PAGInterstitialAdInteractionListener() {
                    @Override
                    public void onAdShowed() {
                        // As with app-open ads, onFullAdLoaded is reported when the interstitial
                        // appears on screen, not when it finishes loading.
                        listener.onFullAdLoaded();
                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdDismissed() {
                        listener.onFullAdClosed();
                        if (!isFromSplash) {
                            initBoardFullAds(ctx, finalAdsId, listener, false);
                        }
                    }
                });

                interstitialBoardAd.show(ctx);
                // Clearing right after show means a second call made while the ad is visible takes
                // the miss branch.
                interstitialBoardAd = null;
            } else {

                if (!isFromSplash) {
                    // Outside the splash screen a miss starts a silent reload. The failure is
                    // reported either way, before any reload result.
                    initBoardFullAds(ctx, finalAdsId, listener, false);
                }
                listener.onFullAdFailed(adsType, "Interstitial null");
            }
        } else {
            listener.onFullAdFailed(adsType, "Id null");
        }

    }

    /* Full ads */

    public void initFullAds(@NonNull Activity activity, String adsId, @NonNull AppFullAdsListener listener, boolean isFromCache) {

        // Loads into interstitialAd, which is kept apart from interstitialBoardAd. Error messages
        // use the same FULL_ADS_PANGLE type as the board slot.
        if (adsId != null && !adsId.equals("")) {
            adsId = adsId.trim();
            String finalAdsId = adsId;

            if (PAGSdk.isInitSuccess()) {
                loadFullAds(finalAdsId, listener, isFromCache);
            } else {
                PAGSdk.init(activity, buildNewConfig(activity), new PAGSdk.PAGInitCallback() {
                    @Override
                    public void success() {
                        Log.i(mTag, "pangle init success: ");
                        loadFullAds(finalAdsId, listener, isFromCache);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i(mTag, "pangle init fail: " + code);
                        listener.onFullAdFailed(AdsEnum.FULL_ADS_PANGLE, msg);
                    }
                });
            }
        } else {
            listener.onFullAdFailed(AdsEnum.FULL_ADS_PANGLE, "Init FullAds Id null");
        }
    }

    /**
     * Loads into interstitialAd in the same way as loadBoardFullAds: the listener hears the
     * outcome only when isFromCache is true, and an error clears the slot.
     */
    private void loadFullAds(String finalAdsId, @NonNull AppFullAdsListener listener, boolean isFromCache) {

        PAGInterstitialRequest request = new PAGInterstitialRequest();

        // This log uses the tag "TAG" rather than mTag, so it does not appear under this class's
        // usual log tag.
        Log.d("TAG", "loadFullAds: >><>" + finalAdsId);

        PAGInterstitialAd.loadAd(finalAdsId, request, new PAGInterstitialAdLoadListener() {
            @Override
            public void onError(int code, String msg) {
                interstitialAd = null;
                if (isFromCache) {
                    listener.onFullAdFailed(AdsEnum.FULL_ADS_PANGLE, msg);
                }
                Log.d(mTag, "loadFullAds onError: " + code + " " + msg);
            }

            @Override
            public void onAdLoaded(PAGInterstitialAd pagInterstitialAd) {
                if (pagInterstitialAd != null) {

                    if (isFromCache) {
                        listener.onFullAdLoaded();
                    }
                    interstitialAd = pagInterstitialAd;

                    Log.d(mTag, "interstitialAd loadBoardFullAds onAdLoaded ");
                } else {
                    if (isFromCache) {
                        listener.onFullAdFailed(AdsEnum.FULL_ADS_PANGLE, "ads null");
                    }
                }
            }
        });

    }

    /**
     * Works like showBoardFullAds for the interstitialAd slot, and adds an overlay shown after
     * dismissal when not on the splash screen.
     */
    public void showFullAds(@NonNull Activity ctx, String adsId, @NonNull AppFullAdsListener listener, boolean isFromSplash) {
        AdsEnum adsType = AdsEnum.FULL_ADS_PANGLE;

        if (ctx != null && adsId != null && !adsId.equals("")) {
            adsId = adsId.trim();

            String finalAdsId = adsId;
            if (interstitialAd != null) {

                Log.d(mTag, "showFullAds: " + interstitialAd + " " + finalAdsId);
                interstitialAd.setAdInteractionListener(new PAGInterstitialAdInteractionListener() {
                    @Override
                    public void onAdShowed() {
                        listener.onFullAdLoaded();
                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdDismissed() {
                        listener.onFullAdClosed();
                        if (!isFromSplash) {
                            // The overlay is shown before the silent reload starts, and only when
                            // isFromSplash is false.
                            FullAdsExpandingOverlayHelper.showOverlay(ctx);
                            initFullAds(ctx, finalAdsId, listener, false);
                        }
                    }
                });

                interstitialAd.show(ctx);
                // The slot is cleared right after show; the next ad for this slot comes only from
                // the reload started on dismissal or on a miss.
                interstitialAd = null;
            } else {

                if (!isFromSplash) {
                    initFullAds(ctx, finalAdsId, listener, false);
                }
                listener.onFullAdFailed(adsType, "Interstitial null");
            }
        } else {
            listener.onFullAdFailed(adsType, "FullAds Id null");
        }
    }

    /* Rewarded */

    public void initRewardedAds(@NonNull Activity activity, String adsId, @NonNull AppFullAdsListener listener, @Nullable OnRewardedEarnedItem onRewardedEarnedItem) {

        // An init failure here goes to both the listener and onRewardedEarnedItem, while an empty
        // id goes only to the listener.
        if (adsId != null && !adsId.equals("")) {
            adsId = adsId.trim();
            String finalAdsId = adsId;

            if (PAGSdk.isInitSuccess()) {
                loadRewardedAds(finalAdsId, listener, onRewardedEarnedItem);
            } else {
                PAGSdk.init(activity, buildNewConfig(activity), new PAGSdk.PAGInitCallback() {
                    @Override
                    public void success() {
                        Log.i(mTag, "pangle init success: ");
                        loadRewardedAds(finalAdsId, listener, onRewardedEarnedItem);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i(mTag, "pangle init fail: " + code);
                        listener.onFullAdFailed(AdsEnum.ADS_REWARDED_PANGLE, msg);
                        if (onRewardedEarnedItem != null) {
                            onRewardedEarnedItem.onRewardedFailed(msg);
                        }
                    }
                });
            }
        } else {
            listener.onFullAdFailed(AdsEnum.ADS_REWARDED_PANGLE, "Init Rewarded Id null");
        }

    }

    /**
     * Unlike the other full-screen loads there is no isFromCache flag: the listener hears every
     * load outcome, including reloads started after a show.
     */
    private void loadRewardedAds(String finalAdsId, @NonNull AppFullAdsListener listener, @Nullable OnRewardedEarnedItem onRewardedEarnedItem) {
        PAGRewardedAd.loadAd(finalAdsId, new PAGRewardedRequest(), new PAGRewardedAdLoadListener() {
            @Override
            public void onError(int code, String msg) {
                // A failed load clears rewardedAd, so isRewardedLoaded turns false even if an ad
                // had been stored before this request.
                rewardedAd = null;
                listener.onFullAdFailed(AdsEnum.ADS_REWARDED_PANGLE, msg);

                if (onRewardedEarnedItem != null) {
                    onRewardedEarnedItem.onRewardedFailed(msg);
                }
                Log.d(mTag, "loadRewardedAds onError: " + code);
            }

            @Override
            public void onAdLoaded(PAGRewardedAd pagRewardedAd) {
                if (pagRewardedAd != null) {
                    // The ad is stored before the callbacks run, so a caller that shows from
                    // inside onFullAdLoaded or onRewardedLoaded finds it ready.
                    rewardedAd = pagRewardedAd;
                    listener.onFullAdLoaded();
                    if (onRewardedEarnedItem != null) {
                        onRewardedEarnedItem.onRewardedLoaded();
                    }
                } else {
                    // A null ad reaches only the main listener; onRewardedEarnedItem gets no
                    // failure callback in this case.
                    listener.onFullAdFailed(AdsEnum.ADS_REWARDED_PANGLE, "ads null");
                }
            }
        });
    }


    /**
     * True from a successful load until the ad is shown or a reload fails.
     */
    public boolean isRewardedLoaded() {
        return rewardedAd != null;
    }

    /**
     * Shows the stored rewarded ad. Reloading, both after dismissal and on a miss, happens only
     * when an onRewardedEarnedItem callback is given.
     */
    public void showRewardedAds(@NonNull Activity ctx, String adsId,
                                @NonNull AppFullAdsListener listener,
                                @Nullable OnRewardedEarnedItem onRewardedEarnedItem) {

        AdsEnum adsType = AdsEnum.ADS_REWARDED_PANGLE;

        if (ctx != null && adsId != null && !adsId.equals("")) {
            adsId = adsId.trim();

            String finalAdsId = adsId;
            if (rewardedAd != null) {

                Log.d(mTag, "showRewardedAds: " + rewardedAd + " " + finalAdsId);

                rewardedAd.setAdInteractionListener(new PAGRewardedAdInteractionListener() {
                    @Override
                    public void onAdShowed() {
                        Log.d(mTag, "onAdShowed: ");
                        // On show, both the main listener and onRewardedEarnedItem hear a loaded
                        // event. The reload after dismissal reports loaded events again through
                        // loadRewardedAds.
                        listener.onFullAdLoaded();
                        if (onRewardedEarnedItem != null) {
                            onRewardedEarnedItem.onRewardedLoaded();
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        Log.d(mTag, "onAdClicked: ");
                    }

                    @Override
                    public void onAdDismissed() {
                        Log.d(mTag, "onAdDismissed: ");
                        listener.onFullAdClosed();
                        // Without onRewardedEarnedItem only onFullAdClosed is called and no reload
                        // starts, so rewardedAd stays empty until init is called again.
                        if (onRewardedEarnedItem != null) {
                            onRewardedEarnedItem.onRewardedDismiss();
                            initRewardedAds(ctx, finalAdsId, listener, onRewardedEarnedItem);
                        }
                    }

                    @Override
                    public void onUserEarnedReward(PAGRewardItem rewardItem) {
                        // The earned-reward event is only logged. The reward item is not passed to
                        // either callback.
                        Log.d(mTag, "onUserEarnedReward: ");
                    }

                    @Override
                    public void onUserEarnedRewardFail(int errorCode, String errorMsg) {
                        Log.d(mTag, "onUserEarnedRewardFail: ");
                        // A reward failure goes to both callbacks, even though the ad may still be
                        // on screen at this point.
                        listener.onFullAdFailed(AdsEnum.ADS_REWARDED_PANGLE, errorMsg);

                        if (onRewardedEarnedItem != null) {
                            onRewardedEarnedItem.onRewardedFailed(errorMsg);
                        }
                    }
                });

                rewardedAd.show(ctx);
                // The slot is cleared right after show, so isRewardedLoaded returns false while
                // the ad is open.
                rewardedAd = null;
            } else {

                // On a miss the reload starts only when onRewardedEarnedItem is given, and the
                // "Rewarded null" failure goes only to the main listener.
                if (onRewardedEarnedItem != null) {
                    initRewardedAds(ctx, finalAdsId, listener, onRewardedEarnedItem);
                }
                listener.onFullAdFailed(adsType, "Rewarded null");
            }
        } else {
            // A null Activity or an empty id ends here with a failure to the main listener only.
            listener.onFullAdFailed(adsType, "Id null");
        }

    }

}
