package engine.app.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.actions.DialogClickListener
import app.pnd.adshandler.R
import app.pnd.adshandler.databinding.OfferPurchaseLayoutBinding
import engine.app.creditsystem.CreditSystemEventCallBack
import engine.app.creditsystem.utils.TimerPrefs
import engine.app.fcm.GCMPreferences
import engine.app.listener.DialogEventListner
import engine.app.server.v2.Slave
import kotlin.jvm.internal.Ref

/**
 * The engine's shared dialogs and the credit system's timers: the special-offer dialog that the
 * billing pages and the credit prompt show, the coin deduction and in-house dialogs of the credit
 * prompt, and the daily credit's claim window (2 minutes) and cooldown (3 minutes).
 */
object EngineConstant {

    @JvmField var activeTimer: CountDownTimer? = null
    @JvmField var cooldownTimer: CountDownTimer? = null
    @JvmField var resumedTimer: CountDownTimer? = null
    @JvmField var countDownTimer: CountDownTimer? = null

    /** "mm:ss", e.g. 125 gives "02:05". */
    @JvmStatic
    fun formatSeconds(seconds: Long): String = String.format("%02d:%02d", seconds / 60, seconds % 60)

    /** The daily credit's claim window: the coin can be claimed while it runs. */
    @JvmStatic
    fun startActiveTimer(context: Context, statusLabel: TextView, claimButton: TextView, timer: AppCompatTextView, callback: CreditSystemEventCallBack) {
        TimerPrefs.saveTimerPrefs(System.currentTimeMillis(), "active", context)
        activeTimer?.cancel()
        activeTimer = `EngineConstant$startActiveTimer$1`(context, claimButton, statusLabel, timer, callback).start()
    }

    /** The wait until the next claim window. */
    @JvmStatic
    fun startCooldownTimer(context: Context, statusLabel: TextView, claimButton: TextView, timer: AppCompatTextView, callback: CreditSystemEventCallBack) {
        TimerPrefs.saveTimerPrefs(System.currentTimeMillis(), "cooldown", context)
        cooldownTimer?.cancel()
        cooldownTimer = `EngineConstant$startCooldownTimer$1`(context, claimButton, statusLabel, timer, callback).start()
    }

    /** After a claim: the cooldown to the next window. */
    @JvmStatic
    fun startClaimTimer(context: Context, statusLabel: TextView, claimButton: TextView, timer: AppCompatTextView, callback: CreditSystemEventCallBack) {
        startCooldownTimer(context, statusLabel, claimButton, timer, callback)
    }

    /** The window passed: no claim until the next one. */
    @JvmStatic
    fun onActiveTimerFinished(context: Context, statusLabel: TextView, claimButton: TextView, timer: AppCompatTextView, callback: CreditSystemEventCallBack) {
        GCMPreferences(context).setDailyCoinClaim(true)
        startCooldownTimer(context, statusLabel, claimButton, timer, callback)
    }

    @JvmStatic
    fun onCooldownTimerFinished(context: Context, statusLabel: TextView, claimButton: TextView, timer: AppCompatTextView, callback: CreditSystemEventCallBack) {
        startActiveTimer(context, statusLabel, claimButton, timer, callback)
    }

    /** Spend the page's deduction coins on the feature: "use" spends them (or opens the credit packs), cancel leaves. */
    @JvmStatic
    fun showDeductionDialog(activity: Activity, listener: DialogEventListner) {
        val dialog = creditDialog(activity, R.string.credit_deduction_title,
            activity.getString(R.string.credit_deduction_message, Slave.CREDIT_SYSTEM_DEDUCTION_COIN, GCMPreferences(activity).creditSystemCoinValue),
            R.string.credit_use)
        dialog.findViewById<TextView>(R.id.credit_dialog_continue).setOnClickListener(DialogClickListener(activity, listener, dialog, 0))
        dialog.findViewById<TextView>(R.id.credit_dialog_cancel).setOnClickListener(DialogEventClickListener(listener, dialog, 2))
        dialog.show()
    }

    /** The in-house offer (a page of the app or a link) that opens the feature; each use is counted per event and page. */
    @JvmStatic
    fun showInhouseDialog(eventType: String, pageId: String, activity: Activity, listener: DialogEventListner) {
        val dialog = creditDialog(activity, R.string.inhouse_title, activity.getString(R.string.inhouse_message), R.string.continuet)
        dialog.findViewById<TextView>(R.id.credit_dialog_continue).setOnClickListener(CreditClickListener(GCMPreferences(activity), eventType, pageId, listener, dialog))
        dialog.findViewById<TextView>(R.id.credit_dialog_cancel).setOnClickListener(DialogEventClickListener(listener, dialog, 2))
        dialog.show()
    }

    private fun creditDialog(activity: Activity, title: Int, message: String, action: Int): Dialog {
        val dialog = Dialog(activity, R.style.BaseTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.credit_use_dialog)
        dialog.setCancelable(false)
        dialog.findViewById<TextView>(R.id.credit_dialog_title).setText(title)
        dialog.findViewById<TextView>(R.id.credit_dialog_message).text = message
        dialog.findViewById<TextView>(R.id.credit_dialog_continue).setText(action)
        return dialog
    }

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
