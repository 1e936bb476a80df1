/*
 * On dialog dismissal, stops the video and resets the shared saved position to 0, so later
 * playback starts from the beginning.
 */
package engine.app.utils

import android.content.DialogInterface
import android.widget.VideoView
import kotlin.jvm.internal.Ref

class VideoDismissListener(
    val videoView: VideoView,
    val position: Ref.IntRef
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        videoView.stopPlayback()
        position.element = 0
    }
}
