package engine.app.serviceprovider;

import android.media.MediaPlayer;
import android.widget.VideoView;

// Starts an in-house banner video once it is prepared; kind 1 loops it.
public class ServiceVideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoView videoView;
    public final int kind;

    public ServiceVideoPreparedListener(VideoView videoView, int kind) {
        this.videoView = videoView;
        this.kind = kind;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(kind == 1);
        videoView.start();
    }
}
