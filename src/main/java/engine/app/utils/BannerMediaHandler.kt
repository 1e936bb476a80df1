/*
 * Shows a banner dialog's media from a cached path or, when that is null, from the fallback URL,
 * picking the view by how the path ends. Video files play in the VideoView, .json loads a Lottie
 * animation from the network or a local file, and anything else loads into the ImageView through
 * Glide. Its (String?) -> Unit shape fits the callback of UrlCacheManager.downloadAsync, which
 * passes null when caching fails. An exception while setting up the media closes the dialog.
 */
package engine.app.utils

import android.app.Activity
import android.app.Dialog
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.VideoView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import engine.app.adshandler.LottieSuccessListener
import engine.app.adshandler.VideoErrorListener
import engine.app.serviceprovider.ServiceVideoPreparedListener
import java.io.File
import java.io.FileInputStream

class BannerMediaHandler(
    val fallbackUrl: String,
    val imageView: ImageView,
    val videoView: VideoView?,
    val lottieView: LottieAnimationView?,
    val activity: Activity,
    val dialog: Dialog
) : (String?) -> Unit {

    override fun invoke(cachedUrl: String?) {
        // A non-null cachedUrl is used as it is, and only null falls back; for example, null with
        // a fallback of a.gif shows a.gif.
        val finalUrl = cachedUrl ?: fallbackUrl
        if (finalUrl.isBlank()) {
            dialog.dismiss()
            dialog.cancel()
            return
        }
try{
    println("EngineConstant.showInhouseBannerDialog asmdghasjkda"+finalUrl)

    when {
        // The suffix checks are case-sensitive. Only .mp4, .MP4, .3gp and .3GP play as video, so a
        // path ending in .Mp4 falls through to the Glide branch.
        finalUrl.endsWith(".mp4") || finalUrl.endsWith(".3GP") || finalUrl.endsWith(".MP4") || finalUrl.endsWith(".3gp") -> {
            imageView.visibility = View.GONE
            // This branch and the .gif branch need both videoView and lottieView to be non-null. A
            // null one throws, and the outer catch then closes the dialog.
            videoView!!.visibility = View.VISIBLE
            lottieView!!.visibility = View.GONE
            videoView.setVideoURI(Uri.parse(finalUrl))
            videoView.scaleX = 1f
            videoView.setOnPreparedListener(ServiceVideoPreparedListener(videoView, 1))
            videoView.setOnErrorListener(VideoErrorListener(
                videoView, 2)
            )
            videoView.start()
        }

        finalUrl.endsWith(".gif") -> {
            imageView.visibility = View.VISIBLE
            videoView!!.visibility = View.GONE
            lottieView!!.visibility = View.GONE
            Glide.with(activity).load(finalUrl).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(false)).into(imageView)
        }

        finalUrl.endsWith(".json") -> {
            try {
                imageView.visibility = View.GONE
                videoView?.visibility = View.GONE
                lottieView?.visibility = View.VISIBLE

                // A path starting with http in any letter case is fetched with fromUrl. Any other
                // path, such as a cached file path, is opened as a local file.
                val isRemote = finalUrl.startsWith("http", ignoreCase = true) || finalUrl.startsWith("https", ignoreCase = true)

                // Configure ONLY ONE task based on the path type
                val lottieTask = if (isRemote) {
                    val task = LottieCompositionFactory.fromUrl(activity, finalUrl)
                    Log.d("Lottie", "Loading remote Lottie JSON: $finalUrl")
                    task
                } else {
                    val file = File(finalUrl)
                    // A missing local file throws here. The inner catch logs it and closes the
                    // dialog.
                    val fis = FileInputStream(file)
                    val task = LottieCompositionFactory.fromJsonInputStream(fis, null)
                    Log.d("Lottie", "Loading local Lottie JSON: $finalUrl")
                    task
                }

                // Attach the success and failure listeners
                lottieTask.addListener(LottieSuccessListener(lottieView, 2))

                // Load failures go to LottieFallbackListener with the URL and both views, so a
                // failure is not handled by closing the dialog here.
                lottieTask.addFailureListener(LottieFallbackListener(finalUrl, lottieView, imageView, activity))


            } catch (e: Exception) {
                Log.e("Banner", "Lottie loading exception", e)
                dialog.dismiss()
                dialog.cancel()
            }
        }

        else -> {
            // Any other ending, such as .png, is loaded as an image, and DATA caching keeps the
            // fetched source on disk.
            Glide.with(activity).load(finalUrl).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(false)).into(imageView)

        }
    }
}catch (e: Exception) {
    dialog.dismiss()
    dialog.cancel()
}

    }
}
