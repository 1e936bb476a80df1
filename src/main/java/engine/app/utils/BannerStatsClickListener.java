/*
 * Resets the banner rectangle ad counters when a view is clicked. It removes six counter keys from
 * GCMPreferences, then rewrites six TextViews with the values read back for those same keys. The
 * store and views are captured at construction. The removals run before the reads, so each label
 * is rebuilt from what the store holds after clearing.
 */
package engine.app.utils;

import android.view.View;
import android.widget.TextView;

import engine.app.fcm.GCMPreferences;

public final class BannerStatsClickListener implements View.OnClickListener {
    public final GCMPreferences prefs;

    public final TextView totalShowText;

    public final TextView showFailCountText;

    public final TextView totalRequestText;

    public final TextView totalResponseText;

    public final TextView onboardRequestText;

    public final TextView onboardResponseText;

    /**
     * Each TextView is paired with one counter key in onClick, so passing them in a different
     * order would put a value under the wrong label.
     */
    public BannerStatsClickListener(GCMPreferences prefs, TextView totalShowText, TextView showFailCountText,
            TextView totalRequestText, TextView totalResponseText,
            TextView onboardRequestText, TextView onboardResponseText) {
        this.prefs = prefs;
        this.totalShowText = totalShowText;
        this.showFailCountText = showFailCountText;
        this.totalRequestText = totalRequestText;
        this.totalResponseText = totalResponseText;
        this.onboardRequestText = onboardRequestText;
        this.onboardResponseText = onboardResponseText;
    }

    @Override
    public final void onClick(View v) {
        GCMPreferences preferences = this.prefs;
        // Reset all the counters
        preferences.removeBannerRectUses("normal_totat_request");
        preferences.removeBannerRectUses("normal_totat_response");
        preferences.removeBannerRectUses("onboard_totat_request");
        preferences.removeBannerRectUses("onboard_totat_response");
        preferences.removeBannerRectUses("onboard_totat_show_with_fail");
        preferences.removeBannerRectUses("onboard_totat_show");

        // Each label is a fixed prefix plus the value read for its key. The show and
        // show-with-fail labels read onboard keys, while the unprefixed request and response
        // labels read the normal keys.
        StringBuilder builder = new StringBuilder().append("Banner Ract Total Show : ");
        this.totalShowText.setText(builder.append(preferences.getBannerractUses("onboard_totat_show")).toString());
        builder = new StringBuilder().append("Banner Ract Show With Fail Count: ");
        this.showFailCountText.setText(builder.append(preferences.getBannerractUses("onboard_totat_show_with_fail")).toString());
        builder = new StringBuilder().append("Banner Rect Total Request: ");
        this.totalRequestText.setText(builder.append(preferences.getBannerractUses("normal_totat_request")).toString());
        builder = new StringBuilder().append("Banner Rect Total Response : ");
        this.totalResponseText.setText(builder.append(preferences.getBannerractUses("normal_totat_response")).toString());
        builder = new StringBuilder().append("OnBoarding Banner Rect Total Request : ");
        this.onboardRequestText.setText(builder.append(preferences.getBannerractUses("onboard_totat_request")).toString());
        // This prefix has no space after the colon, so the value is appended directly against it.
        builder = new StringBuilder().append("OnBoarding Banner Rect Total Response :");
        this.onboardResponseText.setText(builder.append(preferences.getBannerractUses("onboard_totat_response")).toString());
    }

}
