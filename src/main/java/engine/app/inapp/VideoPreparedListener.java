/*
 * Starts a billing screen's background video in a loop once the player is ready. themeType selects
 * the activity class: 0 is BillingListActivitytheme1, 1 is BillingListActivitytheme2, and any
 * other value is BillingListActivitytheme4, so for example 4 reads the video view of
 * BillingListActivitytheme4.
 */
package engine.app.inapp;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.VideoView;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int themeType;
    /**
     * Must match the class that themeType selects; a mismatch throws ClassCastException in
     * onPrepared.
     */
    public final Activity activity;

    public VideoPreparedListener(Activity activity, int i) {
        this.themeType = i;
        this.activity = activity;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        VideoView videoView;
        Activity activity = this.activity;
        switch (this.themeType) {
            case 0:
                int i = BillingListActivitytheme1.DEFAULT_VALUE;
                // Looping is set on the player before the view is checked, so it applies even when
                // the view is null and playback does not start.
                mediaPlayer.setLooping(true);
                videoView = ((BillingListActivitytheme1) activity).videoView;
                if (videoView == null) {
                    return;
                }
                videoView.start();
                return;
            case 1:
                int i2 = BillingListActivitytheme2.UNSET_VALUE;
                mediaPlayer.setLooping(true);
                videoView = ((BillingListActivitytheme2) activity).videoView;
                if (videoView == null) {
                    return;
                }
                videoView.start();
                return;
            default:
                int i3 = BillingListActivitytheme4.ZERO_VALUE;
                mediaPlayer.setLooping(true);
                videoView = ((BillingListActivitytheme4) activity).videoView;
                if (videoView == null) {
                    return;
                }
                videoView.start();
                return;
        }
    }
}
