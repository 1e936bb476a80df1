package engine.app.utils;

import android.app.Activity;
import android.util.Log;

/**
 * Called when a network's full-screen ad has been dismissed. The overlay belongs to the ad networks' own full-screen
 * views, which are not part of this build, so nothing is left to expand over the screen.
 */
public class FullAdsExpandingOverlayHelper {
    public static void showOverlay(Activity activity) {
        Log.d("FullAdsOverlay", "full ad dismissed on " + activity.getClass().getSimpleName());
    }
}
