/*
 * When the offer dialog is dismissed, cancels any countdown timer held in the shared reference,
 * stops the animation view's running animation and dismisses the given dialog.
 */
package engine.app.utils

import android.app.Dialog
import android.content.DialogInterface
import android.os.CountDownTimer
import app.pnd.adshandler.databinding.OfferPurchaseLayoutBinding
import kotlin.jvm.internal.Ref

class AnimationDismissListener(
    val timerRef: Ref.ObjectRef<CountDownTimer?>,
    val binding: OfferPurchaseLayoutBinding,
    val dialog: Dialog
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface) {
        // The timer sits in a Ref, so a timer created after this listener was built is still
        // cancelled.
        timerRef.element?.cancel()
        binding.animationView.clearAnimation() // Stop the running view animation
        dialog.dismiss()
    }
}
