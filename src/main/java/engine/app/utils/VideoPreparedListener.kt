/*
 * Once the player is ready, sets it to loop and starts from the shared saved position, so a
 * reopened video resumes where it paused.
 */
package engine.app.utils

import android.media.MediaPlayer
import android.widget.VideoView
import kotlin.jvm.internal.Ref

class VideoPreparedListener(
    val videoView: VideoView,
    val position: Ref.IntRef // Reference holder for Seek Position
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        mediaPlayer.isLooping = true
        videoView.seekTo(position.element)
        videoView.start()
    }
}
