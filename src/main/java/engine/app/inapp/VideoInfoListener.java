/*
 * Hides a billing screen's placeholder image once its background video starts rendering. themeType
 * picks the activity class to cast to: 0 means BillingListActivitytheme2 and any other value means
 * BillingListActivitytheme4, unlike VideoPreparedListener, where theme2 is 1.
 */
package engine.app.inapp;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

public final class VideoInfoListener implements MediaPlayer.OnInfoListener {
    public final int themeType;
    /**
     * Must be an instance of the class that themeType selects, or the cast in onInfo throws
     * ClassCastException.
     */
    public final Activity activity;

    public VideoInfoListener(Activity activity, int i) {
        this.themeType = i;
        this.activity = activity;
    }

    @Override // android.media.MediaPlayer.OnInfoListener
    public final boolean onInfo(MediaPlayer mediaPlayer, int i, int i2) {
        Activity activity = this.activity;
        int themeType = this.themeType;
        // 3 is MEDIA_INFO_VIDEO_RENDERING_START: hide the placeholder image once the video shows
        if (themeType != 0) {
            if (i == 3) {
                ImageView imageView = ((BillingListActivitytheme4) activity).defaultImageView;
                // A null image view still returns true.
                if (imageView != null) {
                    // GONE, so the image also gives up its layout space.
                    imageView.setVisibility(View.GONE);
                }
                // Returning true marks the event as handled; every other info code returns false
                // and changes nothing.
                return true;
            }
            int i5 = BillingListActivitytheme4.ZERO_VALUE;
        } else if (i == 3) {
            ImageView imageView2 = ((BillingListActivitytheme2) activity).defaultImageView;
            if (imageView2 != null) {
                imageView2.setVisibility(View.GONE);
            }
            return true;
        } else {
            int i5 = BillingListActivitytheme2.UNSET_VALUE;
        }
        return false;
    }
}
