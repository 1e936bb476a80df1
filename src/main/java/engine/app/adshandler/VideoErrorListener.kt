package engine.app.adshandler

import android.app.Activity
import android.media.MediaPlayer
import android.view.View
import app.pnd.adshandler.R

/**
 * A header video that cannot play gives way to the still image: kind 1 is a billing page (its videoPlay and
 * defaultImage views), kind 2 an in-house banner's video view, which is hidden.
 */
class VideoErrorListener(val target: Any, val kind: Int) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        if (kind == 1) {
            val activity = target as Activity
            activity.findViewById<View>(R.id.videoPlay)?.visibility = View.GONE
            activity.findViewById<View>(R.id.defaultImage)?.visibility = View.VISIBLE
        } else {
            (target as View).visibility = View.GONE
        }
        return true
    }
}
