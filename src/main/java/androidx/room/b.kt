package androidx.room

import android.net.Uri
import engine.app.inapp.BillingListActivitytheme4
import engine.app.inapp.VideoInfoListener
import engine.app.inapp.VideoPreparedListener
import engine.app.server.v2.SlavePrefs

// Bundles several small callbacks; [a] selects the one that runs against the captured [b]. Only
// selector 2 (the theme 4 billing page video) is kept; the others were Room and Kotlin library internals.
class b(
    @JvmField val b: Any,
    @JvmField val a: Int
) : (Any?) -> Any? {
    @Override
    public override fun invoke(input: Any?): Any? {
        when (a) {
            2 -> {
                var adsUrl: String? = input as String?
                if (null == adsUrl) {
                    // A null argument falls back to the stored in-app video URL.
                    adsUrl = SlavePrefs.getInappVideoUrl().toString()
                }
                var activity: BillingListActivitytheme4 = b as BillingListActivitytheme4
                // Only video files are played, and only once.
                if (activity.paused && (adsUrl.endsWith(".mp4", false) || adsUrl.endsWith(".3GP", false) || adsUrl.endsWith(".MP4", false) || adsUrl.endsWith(".3gp", false))) {
                    // Clearing paused before loading keeps a second call from starting the same
                    // video again.
                    activity.paused = false
                    // 0 is View.VISIBLE and 8 is View.GONE, so the video view takes the image
                    // view's place.
                    activity.videoView?.setVisibility(0)
                    activity.defaultImageView?.setVisibility(8)
                    var uri: Uri = Uri.parse(adsUrl)
                    activity.videoView?.setVideoURI(uri)
                    activity.videoView?.setOnPreparedListener(VideoPreparedListener(activity, 2))
                    activity.videoView?.setOnInfoListener(VideoInfoListener(activity, 1))
                }
                return Unit
            }
            else -> {
                input as Int
                // Any other selector never returns: a non-Int input fails the cast, and any other
                // input throws NullPointerException.
                throw NullPointerException()
            }
        }
    }
}
