/*
 * Attaches VideoPreparedListener only once the dialog is shown, passing the same position holder
 * used by the focus and dismiss listeners.
 */
package engine.app.utils

import android.content.DialogInterface
import android.widget.VideoView
import kotlin.jvm.internal.Ref

class VideoShowListener(
    val videoView: VideoView,
    val position: Ref.IntRef
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        videoView.setOnPreparedListener(VideoPreparedListener(videoView, position))
    }
}
