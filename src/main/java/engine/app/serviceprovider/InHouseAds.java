package engine.app.serviceprovider;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.airbnb.lottie.LottieAnimationView;

import app.pnd.adshandler.R;
import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppAdsListener;
import engine.app.server.v2.SlavePrefs;
import engine.app.utils.BannerMediaHandler;
import engine.app.utils.UrlCacheManager;

/**
 * The in-house ad: the configured cross-promotion banner (CP_camp_img, an image, gif, video or Lottie file, opening
 * CP_camp_click_link on a tap). With none configured it answers "no ad" like any network.
 */
public class InHouseAds {

    public void getBannerRectangle(Activity activity, String slot, AppAdsListener listener) {
        showBanner(activity, listener);
    }

    public void showNativeMedium(Activity activity, String id, AppAdsListener listener) {
        showBanner(activity, listener);
    }

    private void showBanner(Activity activity, AppAdsListener listener) {
        String src = SlavePrefs.INSTANCE.getCpCampImg();
        if (TextUtils.isEmpty(src)) {
            listener.onAdFailed(AdsEnum.ADS_INHOUSE, "no in-house banner configured");
            return;
        }
        View banner = LayoutInflater.from(activity).inflate(R.layout.inhouse_banner, null);
        ImageView image = banner.findViewById(R.id.inhouse_image);
        VideoView video = banner.findViewById(R.id.inhouse_video);
        LottieAnimationView lottie = banner.findViewById(R.id.inhouse_lottie);
        String link = SlavePrefs.INSTANCE.getCpCampClickLink();
        banner.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(link)) {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (ActivityNotFoundException e) {
                    Utils.showToast(activity, activity.getString(R.string.no_app_to_open));
                }
            }
        });
        // BannerMediaHandler closes its dialog when the media cannot be shown; here that hides the banner.
        Dialog mediaFailed = new Dialog(activity);
        mediaFailed.setOnCancelListener(dialog -> banner.setVisibility(View.GONE));
        new UrlCacheManager(activity).downloadAsync(src, new BannerMediaHandler(src, image, video, lottie, activity, mediaFailed));
        listener.onAdLoaded(banner, false);
    }
}
