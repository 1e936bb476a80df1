/*
 * Handles a failed Lottie animation load by hiding the animation view and showing an ImageView in
 * its place. The same url is loaded into that image through Glide, bound to the activity.
 */
package engine.app.utils;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;
import com.bumptech.glide.Glide;

public final class LottieFallbackListener implements LottieListener<Throwable> {
    public final String url;
    public final LottieAnimationView animationView;
    public final ImageView fallbackImage;
    public final Activity activity;

    public LottieFallbackListener(String url, LottieAnimationView animationView, ImageView fallbackImage, Activity activity) {
        this.url = url;
        this.animationView = animationView;
        this.fallbackImage = fallbackImage;
        this.activity = activity;
    }

    @Override
    public final void onResult(Throwable throwable) {
        Throwable throwable1 = throwable;
        Log.e("Lottie", "Failed to load animation from " + this.url + ". Fallback to image.", throwable1);
        this.animationView.setVisibility(View.GONE);
        this.fallbackImage.setVisibility(View.VISIBLE);
        // The url that failed as a Lottie animation is retried as a plain image, so a url pointing
        // to a static image still displays.
        Glide.with(activity).load(url).into(fallbackImage);
    }
}
