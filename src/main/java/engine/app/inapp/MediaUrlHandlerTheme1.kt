/*
 * Callback that receives a media URL, or a URL stored in SlavePrefs when given null, and shows it
 * on a BillingListActivitytheme1. Mode 0 resumes video only after a pause. Any other mode picks a
 * view from the file extension. Images and GIFs load into defaultImage through GlideSafe, .json is
 * read as a local Lottie file, and any other URL goes to playVideo. For each media type it shows
 * its own view and hides the others, and an empty URL hides all three.
 */
package engine.app.inapp

import android.util.Log
import android.view.View
import engine.app.server.v2.SlavePrefs
import engine.app.utils.GlideSafe
import java.io.File

// ── Media URL callback for BillingListActivitytheme1 ──────────────────────────
class MediaUrlHandlerTheme1(
    private val activity: BillingListActivitytheme1,
    private val mode: Int   // 0=video URL, else=image/animation/video URL
) : Function1<String?, Unit> {

    override fun invoke(url: String?) {
        when (mode) {
            0 -> {   // video URL
                // toString() turns a null preference into the text "null", which matches no video
                // suffix, so nothing plays instead of throwing.
                val finalUrl = url ?: SlavePrefs.getInappVideoUrl().toString()
                // The suffix test is case-sensitive and accepts only all-lower or all-upper forms:
                // "a.mp4" and "a.MP4" play, "a.Mp4" does not.
                if (activity.isPaused && (finalUrl.endsWith(".mp4") || finalUrl.endsWith(".3GP") || finalUrl.endsWith(".MP4") || finalUrl.endsWith(".3gp"))) {
                    // isPaused is cleared before playback, so a second callback without a new
                    // pause does not restart the video.
                    activity.isPaused = false
                    activity.playVideo(finalUrl)
                }
            }
            else -> {  // image/animation/video URL
                // Unlike mode 0, this uses !!, so a null url with a null stored URL throws.
                val mediaUrl = url ?: SlavePrefs.getInappVideoUrl()!!
                if (mediaUrl != "") {
                    when {
                        mediaUrl.endsWith(".jpeg", ignoreCase = true) ||
                                mediaUrl.endsWith(".jpg", ignoreCase = true) ||
                                mediaUrl.endsWith(".png", ignoreCase = true) -> {
                            GlideSafe.showImageSafely(activity, mediaUrl, activity.defaultImage)
                            activity.defaultImage!!.visibility = View.VISIBLE
                            activity.videoView!!.visibility = View.GONE
                            activity.lottieAnimation?.visibility = View.GONE
                        }
                        // GIFs take the same path as still images; GlideSafe is handed the URL
                        // either way.
                        mediaUrl.endsWith(".gif", ignoreCase = true) -> {
                            GlideSafe.showImageSafely(activity, mediaUrl, activity.defaultImage)
                            activity.defaultImage!!.visibility = View.VISIBLE
                            activity.videoView!!.visibility = View.GONE
                            activity.lottieAnimation?.visibility = View.GONE
                        }
                        mediaUrl.endsWith(".json", ignoreCase = true) -> {
                            // The !! throws before any visibility change if the activity has no
                            // Lottie view, so the ?. calls below never see null.
                            val lottieAnimation = activity.lottieAnimation!!
                            activity.lottieAnimation?.visibility = View.VISIBLE
                            activity.defaultImage?.visibility = View.GONE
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
                                        // A repeat count of -1 makes Lottie loop forever.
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
                            // Every other suffix, or none, is handed to playVideo, e.g.
                            // "promo.webm".
                            activity.playVideo(mediaUrl)
                        }
                    }
                } else {
                    activity.videoView?.visibility = View.GONE
                    activity.defaultImage?.visibility = View.GONE
                    activity.lottieAnimation?.visibility = View.GONE
                }
            }
        }
    }
}
