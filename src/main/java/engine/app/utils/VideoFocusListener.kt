/*
 * Pauses the dialog's video when its window loses focus and saves the position in the shared
 * holder. When focus returns, it reloads the URI and resumes from that position. A null URI leaves
 * the video paused.
 */
package engine.app.utils

import android.net.Uri
import android.view.ViewTreeObserver
import android.widget.VideoView
import kotlin.jvm.internal.Ref

class VideoFocusListener(
    val uri: Ref.ObjectRef<String?>,
    val videoView: VideoView,
    val position: Ref.IntRef
) : ViewTreeObserver.OnWindowFocusChangeListener {
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            // Resume playback when focus is regained
            uri.element?.let { videoUrl ->
                videoView.setVideoURI(Uri.parse(videoUrl))
                // Reloading the URI resets playback, so this seek restores the position saved on
                // focus loss.
                videoView.seekTo(position.element)
                videoView.start()
            }
        } else {
            // Pause playback when focus is lost
            position.element = videoView.currentPosition
            videoView.pause()
        }
    }
}
