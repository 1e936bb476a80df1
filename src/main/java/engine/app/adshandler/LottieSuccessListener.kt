package engine.app.adshandler

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener

/**
 * Plays a Lottie animation once its composition has loaded (kind 2: an in-house banner).
 */
class LottieSuccessListener(val view: LottieAnimationView?, val kind: Int) : LottieListener<LottieComposition> {
    override fun onResult(composition: LottieComposition) {
        view?.setComposition(composition)
        view?.playAnimation()
    }
}
