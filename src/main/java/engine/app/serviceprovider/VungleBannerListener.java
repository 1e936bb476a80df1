package engine.app.serviceprovider;

import android.content.Context;

import com.vungle.ads.BannerAdListener;
import com.vungle.ads.BaseAd;
import com.vungle.ads.VungleBannerView;
import com.vungle.ads.VungleError;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppAdsListener;

// Hands a Vungle 320x50 banner to the waterfall once it loads, or its error.
public class VungleBannerListener implements BannerAdListener {
    public final Context context;
    public final VungleBannerView bannerView;
    public final AppAdsListener listener;

    public VungleBannerListener(Context context, VungleBannerView bannerView, AppAdsListener listener) {
        this.context = context;
        this.bannerView = bannerView;
        this.listener = listener;
    }

    @Override public void onAdLoaded(BaseAd ad) { listener.onAdLoaded(bannerView, false); }

    @Override public void onAdFailedToLoad(BaseAd ad, VungleError error) { listener.onAdFailed(AdsEnum.ADS_VUNGLE, error.getMessage()); }

    @Override public void onAdFailedToPlay(BaseAd ad, VungleError error) { listener.onAdFailed(AdsEnum.ADS_VUNGLE, error.getMessage()); }

    @Override public void onAdStart(BaseAd ad) { }

    @Override public void onAdImpression(BaseAd ad) { }

    @Override public void onAdEnd(BaseAd ad) { }

    @Override public void onAdClicked(BaseAd ad) { }

    @Override public void onAdLeftApplication(BaseAd ad) { }
}
