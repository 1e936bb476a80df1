package engine.app.utils

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.view.Window
import android.view.WindowManager
import app.actions.DialogClickListener
import app.pnd.adshandler.R
import app.pnd.adshandler.databinding.OfferPurchaseLayoutBinding
import engine.app.server.v2.Slave
import kotlin.jvm.internal.Ref

/**
 * The engine's shared dialogs. So far the special-offer dialog that the billing pages and the
 * credit prompt show; the credit system's timers and dialogs join it.
 */
object EngineConstant {

    enum class OfferType { IN_APP_CROSS, LIMIT_EXHAUST }

    /**
     * The special offer: the plan with its old price struck through, the offer price and its
     * percentage off, and a countdown to [endTimeMillis]. "Get offer" closes it and runs [onDone];
     * the close button only closes it.
     */
    @JvmStatic
    fun showOfferDialog(
        activity: Activity,
        billingType: String?,
        productType: String?,
        offerType: OfferType,
        oldPrice: String?,
        newPrice: String?,
        percentOff: Int,
        endTimeMillis: Long,
        onDone: () -> Any?,
    ) {
        if (activity.isFinishing) return
        val binding = OfferPurchaseLayoutBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity, R.style.BaseTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(binding.root)
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        binding.offerTitle.text = activity.getString(
            if (offerType == OfferType.LIMIT_EXHAUST) R.string.offer_limit_exhaust_title else R.string.offer_in_app_cross_title,
            percentOff, billingType ?: "",
        )
        Slave.setTextWithHTML(binding.offerOldPrice, oldPrice)
        binding.offerOldPrice.paintFlags = binding.offerOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        Slave.setTextWithHTML(binding.offerNewPrice, newPrice)

        val timer = Ref.ObjectRef<CountDownTimer?>()
        val remaining = endTimeMillis - System.currentTimeMillis()
        if (remaining > 0) {
            timer.element = `EngineConstant$showOfferPurchaseDialog$2`(remaining, binding).start()
        }
        binding.offerBuyButton.setOnClickListener(DialogClickListener(timer, 4, dialog, onDone))
        binding.offerCancelButton.setOnClickListener(DialogClickListener(timer, 4, dialog, null))
        dialog.setOnDismissListener(AnimationDismissListener(timer, binding, dialog))
        dialog.show()
    }
}
