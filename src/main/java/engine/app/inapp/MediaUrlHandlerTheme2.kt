/*
 * Media callback for BillingListActivitytheme2, where mode selects the target. Mode 0 resumes a
 * paused video. Mode 1 sends images, Lottie JSON or video to the view that fits the extension, and
 * an empty URL hides all three views. Mode 2 loads the offer icon, and any other mode loads the
 * premium image. A null url falls back to a mode-specific value in SlavePrefs.
 */
package engine.app.inapp

import android.util.Log
import android.view.View
import engine.app.server.v2.SlavePrefs
import engine.app.utils.GlideSafe
import java.io.File

class MediaUrlHandlerTheme2(
    private val activity: BillingListActivitytheme2,
    private val mode: Int   // 0=video URL, 1=image/animation/video URL, 2=offer icon, 3=premium image
) : Function1<String?, Unit> {

    override fun invoke(url: String?) {
        when (mode) {
            0 -> {   // video URL
                // A null preference becomes the string "null" here, which ends in no video suffix,
                // so nothing happens.
                var mediaUrl = url ?: SlavePrefs.getInappVideoUrl().toString()
                // Only exact lower- or upper-case suffixes pass; a URL with a query string, such
                // as "v.mp4?x=1", is not played.
                if (activity.isPaused && (mediaUrl.endsWith(".mp4") || mediaUrl.endsWith(".3GP") || mediaUrl.endsWith(".MP4") || mediaUrl.endsWith(".3gp"))) {
                    // Clearing isPaused first means later callbacks skip playback until the
                    // activity sets the flag again.
                    activity.isPaused = false
                    activity.playVideo(mediaUrl)
                }
            }
            1 -> {   // image/animation/video URL
                // The !! throws when both url and the stored video URL are null.
                val mediaUrl = url ?: SlavePrefs.getInappVideoUrl()!!
                if (mediaUrl != "") {
                    when {
                        // Matching ignores case, so "BANNER.PNG" takes the image path.
                        mediaUrl.endsWith(".jpeg", ignoreCase = true) ||
                                mediaUrl.endsWith(".jpg", ignoreCase = true) ||
                                mediaUrl.endsWith(".png", ignoreCase = true) -> {
                            GlideSafe.showImageSafely(activity,mediaUrl,activity.defaultImageView)
                            activity.defaultImageView!!.visibility = View.VISIBLE
                            activity.videoView!!.visibility = View.GONE
                            activity.lottieAnimation?.visibility = View.GONE
                        }
                        mediaUrl.endsWith(".gif", ignoreCase = true) -> {
                            GlideSafe.showImageSafely(activity,mediaUrl,activity.defaultImageView)
                            activity.defaultImageView!!.visibility = View.VISIBLE
                            activity.videoView!!.visibility = View.GONE
                            activity.lottieAnimation?.visibility = View.GONE
                        }
                        mediaUrl.endsWith(".json", ignoreCase = true) -> {
                            // Taken with !! before any view is changed; a missing Lottie view
                            // throws here.
                            val lottieAnimation = activity.lottieAnimation!!
                            activity.lottieAnimation?.visibility = View.VISIBLE
                            activity.defaultImageView?.visibility = View.GONE
                            activity.videoView?.visibility = View.GONE

                            // Check if the file exists
                            val file = File(mediaUrl)
                            if (!file.exists()) {
                                Log.e("Lottie", "File not found at $mediaUrl")
                            } else {
                                try {
                                    val jsonString = file.readText()

                                    // Add validation for Lottie JSON structure
                                    if (jsonString.contains("\"v\"") && jsonString.contains("\"fr\"")) {
                                        lottieAnimation.setAnimationFromJson(jsonString)
                                        // -1 means infinite repeat.
                                        lottieAnimation.setRepeatCount(-1)
                                        lottieAnimation.playAnimation()
                                    } else {
                                        Log.e("Lottie", "Invalid Lottie JSON: missing required fields")
                                    }
                                } catch (e: Exception) {
                                    Log.e("Lottie", "Failed to load Lottie animation", e)
                                }
                            }
                        }
                        else -> {
                            // Anything that is not an image, GIF or JSON suffix is assumed to be
                            // video.
                            activity.playVideo(mediaUrl)
                        }
                    }
                } else {
                    // An empty URL hides the video, image and Lottie views together.
                    activity.videoView?.visibility = View.GONE
                    activity.defaultImageView?.visibility = View.GONE
                    activity.lottieAnimation?.visibility = View.GONE
                }
            }
            2 -> {   // offer icon
                // An empty offer icon URL leaves offerImageView as it was; nothing is hidden.
                val mediaUrl = url ?: SlavePrefs.getInappTheme2OfferIcon()!!
                if (mediaUrl != "") {
                    GlideSafe.showImageSafely(activity,mediaUrl,activity.offerImageView)
                }
            }
            else -> {  // premium image
                val premiumImage = url ?: SlavePrefs.getInappTheme2PremiumDefault()!!
                // Loading is skipped once the activity is finishing or destroyed, since image
                // loads need a live activity context.
                if (premiumImage != "" && !activity.isFinishing && !activity.isDestroyed) {
                    // A null premiumImageView is skipped silently, so the !! on the next line
                    // cannot throw.
                    if (activity.premiumImageView != null) {
                        GlideSafe.showImageSafely(activity,premiumImage,activity.premiumImageView!!)
                    }
                }
            }
        }
    }
}
