/*
 * Loads an image string into an ImageView with Glide on the UI thread, skipping the load if the
 * activity is null, finishing or destroyed, the string is empty or the view is null.
 */
package engine.app.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class GlideSafe {
    public static void showImageSafely(final Activity activity, final String str, final ImageView imageView) {
        if (activity == null || str.length() == 0 || imageView == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.runOnUiThread(() -> Glide.with(activity).load(str).into(imageView));
    }
}
