package engine.app.utils;

import android.app.Activity;
import android.widget.ImageView;

public final class GlideSafe {
    /**
     * Does nothing when the activity is finishing or destroyed. Otherwise it hands the load to the
     * UI thread.
     */
    public static void showImageSafely(final Activity activity, final String str, final ImageView imageView) {
        if (activity == null || str.length() == 0 || imageView == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.runOnUiThread(new com.vungle.ads.internal.ui.a_2(activity, 1, str, imageView));
    }
}
