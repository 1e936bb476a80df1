/*
 * Shows a purchase page that lists billing plans from SlavePrefs, starts a purchase for the
 * selected plan, and applies the result to per-tier flags. onCreate filters the plan list, picks
 * an offer countdown by offer mode, can hide the exit controls behind a progress bar, and wires
 * the adapter and buttons. onClick passes the selected item to startPurchaseFlow, which hands a
 * product query to InAppBillingManager. The manager reports back through the InAppBillingListener
 * callbacks, which set BillingPreference and copy each tier into the static Slave flags that the
 * click and button logic read. Countdowns run as self-reposting Runnables on a shared handler, and
 * the back key, back arrow and continue button all leave through finishWithResult.
 */
package engine.app.inapp

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView

import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.pnd.adshandler.R

import app.ads.ActionRunner

import com.airbnb.lottie.LottieAnimationView
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams

import engine.app.adshandler.AHandler
import engine.app.adshandler.EngineHandler
import engine.app.adshandler.VideoErrorListener
import engine.app.analytics.logFirebaseEvent
import engine.app.analytics.logIapEvent
import engine.app.fcm.GCMPreferences
import engine.app.inapp.adaptor.BillingListAdaptertheme1
import engine.app.listener.InAppBillingListener
import engine.app.listener.OnBannerAdsIdLoaded
import engine.app.listener.RecyclerViewClickListener
import engine.app.openads.AppOpenAdsHandler
import engine.app.server.v2.Billing
import engine.app.server.v2.DataHubPreference
import engine.app.server.v2.Slave
import engine.app.server.v2.SlavePrefs
import engine.app.serviceprovider.Utils
import engine.app.utils.EngineConstant
import engine.app.utils.UrlCacheManager

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Acts as its own click listener for the adapter and the buttons, and as the billing listener
 * given to InAppBillingManager, so every callback arrives on this one instance.
 */
class BillingListActivitytheme1 : Activity(), RecyclerViewClickListener, View.OnClickListener,
    InAppBillingListener {
    /**
     * Millisecond units used to split a remaining time into parts; minuteMillis is 60,000.
     */
    @JvmField
    val minuteMillis: Long = 1000 * 60
    @JvmField
    val secondMillis: Long = 1000
    /**
     * 60 × 60,000 = 3,600,000 ms.
     */
    @JvmField
    val hourMillis: Long = 60 * minuteMillis
    /**
     * 24 × 3,600,000 = 86,400,000 ms, used both to extend offer windows by whole days and to split
     * remaining time.
     */
    @JvmField
    val dayMillis: Long = 24 * hourMillis
    /**
     * Set only when reportPurchaseEvent gets "Attempt". onPurchaseUserCancel reads it and clears
     * it, so a cancel is reported at most once per attempt.
     */
    @JvmField
    var purchaseAttempted: Boolean = false
    var titleText: TextView? = null
    var isPaused: Boolean = false
    @JvmField
    var countdownProgress: ProgressBar? = null
    /**
     * Fetches the page video. It is created in onCreate and used again on every resume.
     */
    var videoCacheManager: UrlCacheManager? = null
    @JvmField
    var billingItems: ArrayList<Billing> = ArrayList<Billing>()
    @JvmField
    var subscribeButton: TextView? = null
    var continueButton: TextView? = null
    var backArrow: ImageView? = null
    @JvmField
    var billingAdapter: BillingListAdaptertheme1? = null
    var descriptionText: TextView? = null
    var inAppBillingManager: InAppBillingManager? = null
    /**
     * Stored purchase flags. Every change made here is read back into the matching Slave field, so
     * the two stay equal.
     */
    @JvmField
    var billingPreference: BillingPreference? = null
    /**
     * Taken from the selected item on each subscribe click and shown in the success dialog. It is
     * null until the first click.
     */
    var productOfferText: String? = null
    @JvmField
    var timerType: String = "NA"
    /**
     * Used only to credit coins after a purchase. It is null before onCreate.
     */
    @JvmField
    var gcmPreferences: GCMPreferences? = null
    var manageSubsView: TextView? = null
    /**
     * The video, default image and animation are shown one at a time; playVideo switches to the
     * video.
     */
    @JvmField
    var videoView: VideoView? = null
    @JvmField
    var defaultImage: ImageView? = null
    @JvmField
    var lottieAnimation: LottieAnimationView? = null
    /**
     * Overwritten from the FromSplash extra. Only the exact string "true" shows the continue
     * button and turns on the exit delay.
     */
    @JvmField
    var fromSplash: String? = "false"
    /**
     * Page id from the intent, or "Unknown" when it is missing or empty. It is sent with log and
     * experiment reports.
     */
    @JvmField
    var billingPageId: String = ""
    /**
     * Created only when a countdown starts, so on pages without a timer every handler?. call does
     * nothing.
     */
    var handler: Handler? = null
    /**
     * Holds whichever countdown is active. Removing it from handler stops the timer, and
     * finishWithResult removes it before finishing.
     */
    @JvmField
    var countDownRunnable: Runnable? = null
    /**
     * The timer views are hidden whenever no countdown applies or a countdown ends.
     */
    @JvmField
    var expiryTimerValidTill: TextView? = null
    @JvmField
    var timerValueText: TextView? = null
    @JvmField
    var expiryTimerLayout: LinearLayout? = null
    /**
     * Letter code of the plan type last clicked, set in onClick before startPurchaseFlow. It stays
     * "d" if no plan was clicked, and is sent with the success, cancel and fail logs.
     */
    @JvmField
    var purchaseTypeCode: String = "d"

    /**
     * For each purchase, walks the full billing response list and applies the first plan whose
     * product_id is among the purchase's products. Applying a plan credits coins, sets the tier in
     * BillingPreference, copies it into the Slave flag and opens the success dialog. Every product
     * id of the purchase is then reported as Success. A null list or a null purchase throws.
     */
    override fun onPurchaseSuccess(purchases: ArrayList<Purchase?>?) {
        this.logIapEvent("su", purchaseTypeCode, timerType, billingPageId)
        for (pur in purchases!!) {
            val subsPurchaseIDs = pur!!.products
            val productIdPurchased = pur.products
            this.logFirebaseEvent("SET_PURCHASEDATA")
            for (item in SlavePrefs.getBillingResponseList()) {
                println("BillingListActivitytheme1.onClickForPurchaseButton asjfhdakhfkajHDS >>> " +
                            item.billing_type + " ")
                // continue skips a plan that was not bought and moves to the next list entry.
                // break after a match ends the scan, so one purchase applies at most one plan.
                // Types with no branch here, such as free, are passed over.
                when (item.billing_type) {
                    "weekly" -> {
                        if (!subsPurchaseIDs.contains(item.product_id)) {
                            continue
                        }
                        addCreditCoin(item.credit_coin)
                        billingPreference!!.setWeekly(true)
                        this.logFirebaseEvent("BILLING_WEEKLY_SUCCESS")
                        // The Slave flag is read back from the preference rather than set to true
                        // directly, which keeps the two equal.
                        Slave.IS_WEEKLY = billingPreference!!.isWeekly()
                        showPurchaseSuccessDialog(item.product_id)
                        break
                    }

                    "monthly" -> {
                        if (!subsPurchaseIDs.contains(item.product_id)) {
                            continue
                        }
                        addCreditCoin(item.credit_coin)
                        this.logFirebaseEvent("BILLING_MONTHLY_SUCCESS")
                        billingPreference!!.setMonthly(true)
                        Slave.IS_MONTHLY = billingPreference!!.isMonthly()
                        showPurchaseSuccessDialog(item.product_id)
                        break
                    }

                    "quarterly" -> {
                        if (!subsPurchaseIDs.contains(item.product_id)) {
                            continue
                        }
                        addCreditCoin(item.credit_coin)
                        this.logFirebaseEvent("BILLING_QUARTERLY_SUCCESS")
                        billingPreference!!.setQuarterly(true)
                        Slave.IS_QUARTERLY = billingPreference!!.isQuarterly()
                        showPurchaseSuccessDialog(item.product_id)
                        break
                    }

                    "halfYear" -> {
                        if (!subsPurchaseIDs.contains(item.product_id)) {
                            continue
                        }
                        addCreditCoin(item.credit_coin)
                        this.logFirebaseEvent("BILLING_HALFYEARLY_SUCCESS")
                        billingPreference!!.setHalfYearly(true)
                        Slave.IS_HALFYEARLY = billingPreference!!.isHalfYearly()
                        showPurchaseSuccessDialog(item.product_id)
                        break
                    }

                    "yearly" -> {
                        if (!subsPurchaseIDs.contains(item.product_id)) {
                            continue
                        }
                        addCreditCoin(item.credit_coin)
                        this.logFirebaseEvent("BILLING_YEARLY_SUCCESS")
                        billingPreference!!.setYearly(true)
                        Slave.IS_YEARLY = billingPreference!!.isYearly()
                        showPurchaseSuccessDialog(item.product_id)
                        break
                    }

                    "pro" -> {
                        if (!subsPurchaseIDs.contains(item.product_id)) {
                            continue
                        }
                        billingPreference!!.setPro(true)
                        Slave.IS_PRO = billingPreference!!.isPro()
                        this.logFirebaseEvent("BILLING_LIFETIME_SUCCESS")
                        showPurchaseSuccessDialog(item.product_id)
                        break
                    }
                }
            }
            // Reports every product of the purchase, not only the matched plan.
            for (value in productIdPurchased) {
                reportPurchaseEvent(value, "Success")
            }
        }
        Log.d("InAppBillingManager", "onPurchasesUpdated: listener onPurchaseSuccess   ")
    }

    /**
     * The cancel log is always sent. The UserCancel report is sent only after an Attempt, and
     * clearing the flag stops a second report for the same attempt.
     */
    override fun onPurchaseUserCancel(productId: String) {
        this.logIapEvent("user_can", purchaseTypeCode, timerType, billingPageId)
        if (purchaseAttempted) {
            purchaseAttempted = false
            reportPurchaseEvent(productId, "UserCancel")
        }
    }

    /**
     * Sets to false every tier type found in the billing response list, whichever products failed.
     * It then logs the failure once and reports each failed id. A null list throws only after the
     * flags have been cleared and logged.
     */
    override fun onPurchaseFailed(productIdPurchased: ArrayList<String?>?) {
        for (item in SlavePrefs.getBillingResponseList()) {
            when (item.billing_type) {
                "weekly" -> {
                    billingPreference!!.setWeekly(false)
                    Slave.IS_WEEKLY = billingPreference!!.isWeekly()
                }

                "monthly" -> {
                    billingPreference!!.setMonthly(false)
                    Slave.IS_MONTHLY = billingPreference!!.isMonthly()
                }

                "quarterly" -> {
                    billingPreference!!.setQuarterly(false)
                    Slave.IS_QUARTERLY = billingPreference!!.isQuarterly()
                }

                "halfYear" -> {
                    billingPreference!!.setHalfYearly(false)
                    Slave.IS_HALFYEARLY = billingPreference!!.isHalfYearly()
                }

                "yearly" -> {
                    billingPreference!!.setYearly(false)
                    Slave.IS_YEARLY = billingPreference!!.isYearly()
                }

                "pro" -> {
                    billingPreference!!.setPro(false)
                    Slave.IS_PRO = billingPreference!!.isPro()
                }
            }
        }
        this.logIapEvent("fa", purchaseTypeCode, timerType, billingPageId)
        for (i in productIdPurchased!!) {
            reportPurchaseEvent(i, "Failed")
        }
        Log.d("InAppBillingManager", "onPurchasesUpdated: listener onPurchaseFailed   ")
    }

    /**
     * An empty value means the plan gives no coins, so it is skipped. With no GCMPreferences yet
     * nothing happens. Any exception from the update is swallowed, so the success flow still
     * reaches the dialog.
     */
    fun addCreditCoin(coinValue: String) {
        if (coinValue.equals("")) return
        try {
            gcmPreferences?.addedCoinUpdate(
                coinValue,
                "Purchase",
                "add",
                AddCreditCoinCallback()
            )
        } catch (e: Exception) {
        }
    }

    /**
     * In this class the status is Attempt, Success, UserCancel or Failed. The experiment report
     * goes out only when the experiment status is "true" in any case. The plain status report is
     * sent every time.
     */
    fun reportPurchaseEvent(productId: String?, status: String?) {
        println(
            "response INApp reporting calling purchase.." + status + "  " +
                    SlavePrefs.getInappExperimentStatus() + "  " + productId
        )
        // Marks the attempt so that a later user cancel is reported.
        if (status.equals("Attempt")) purchaseAttempted = true
        val instntExpStatus = SlavePrefs.getInappExperimentStatus()
        if (instntExpStatus.equals("true", true)) {
            EngineHandler(this).reportInAppExperiment(
                productId,
                billingPageId,
                SlavePrefs.getInappExperimentType(),
                SlavePrefs.getInappExperimentBannerId(),
                SlavePrefs.getInappExperimentId(), status
            )
        }
        EngineHandler(this).reportInAppStatus(productId, status)
    }

    /**
     * Starts a per-second countdown to the offer start time plus getOfferexpdays days. The global,
     * installation_date and custom_conditions modes use it. handler must be set first, otherwise
     * nothing is posted. The first tick is posted with no delay.
     */
    fun startCountDown() {
        countDownRunnable = object : Runnable {
            override fun run() {
                try {
                    // Re-posts itself before doing any work, so the tick goes on even if the body
                    // throws. The expiry branches then remove this pending post to stop the timer.
                    handler?.postDelayed(this, 1000)
                    Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                    val endCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                    var date: Date = Date()

                    // A missing or non-numeric day count becomes 0. The end then equals the start
                    // time, and the offer expires once the clock passes it.
                    val offerExpDays = SlavePrefs.getOfferexpdays()?.toLongOrNull() ?: 0L
                    // More than 60 days counts as over: the exceed flag is set and the timer is
                    // hidden and stopped. For example, "90" stops it and "60" runs.
                    if (offerExpDays > 60) {
                        SlavePrefs.setOfferTimeExceedP2P(true)
                        expiryTimerLayout?.visibility = View.GONE
                        expiryTimerValidTill?.visibility = View.GONE
                        countDownRunnable?.let { handler?.removeCallbacks(it) }
                        return
                    }
                    println("BillingListActivitytheme1.run SFGJKSHDFGJKHSDJHFGSKJHFGK $offerExpDays")

                    // A start time of 0, which onCreate writes when the offer config key changes,
                    // is replaced by now and saved. The window then runs from the first tick that
                    // sees it.
                    var storedStartTime = SlavePrefs.getOfferStartTime()
                    if (storedStartTime == 0L) {
                        storedStartTime = System.currentTimeMillis()
                        SlavePrefs.setOfferStartTime(storedStartTime)
                    }
                    // Example: a start of 1,000,000 ms with 3 days gives an end of 1,000,000 + 3 ×
                    // 86,400,000 = 260,200,000 ms.
                    endCalendar.setTimeInMillis(storedStartTime + offerExpDays * dayMillis)
                    // Past the end, the offer is marked as exceeded, the timer is hidden and
                    // stopped, and the list is refreshed.
                    if (date.after(endCalendar.getTime())) {
                        SlavePrefs.setOfferTimeExceedP2P(true)
                        expiryTimerLayout?.visibility = View.GONE
                        expiryTimerValidTill?.visibility = View.GONE
                        countDownRunnable?.let { handler?.removeCallbacks(it) }
                        billingAdapter?.notifyDataSetChanged()
                    } else {
                        expiryTimerLayout?.visibility = View.VISIBLE
                        SlavePrefs.setOfferTimeExceedP2P(false)
                        expiryTimerValidTill?.visibility = View.VISIBLE
                        expiryTimerLayout?.visibility = View.VISIBLE
                        // Splits the remaining milliseconds into parts. For example, 90,061,000 ms
                        // gives 1 day, 1 hour, 1 minute and 1 second.
                        val diff = endCalendar.getTime().getTime() - date.getTime()
                        val days = diff / dayMillis
                        val hours = diff % dayMillis / hourMillis
                        val minutes = diff % hourMillis / minuteMillis
                        val seconds = diff % minuteMillis / secondMillis
                        updateTimerText(this@BillingListActivitytheme1, days, hours, minutes, seconds)
                    }
                    println("printing inapp page experiment time current time " + date + "  endTime: " + SlavePrefs.getInappExperimentEndDate())
                } catch (e: Exception) {
                    // On error the timer is hidden and the exceed flag is cleared. The tick has
                    // already re-posted itself, so it tries again one second later.
                    e.printStackTrace()
                    SlavePrefs.setOfferTimeExceedP2P(false)
                    expiryTimerValidTill?.visibility = View.GONE
                    expiryTimerLayout?.visibility = View.GONE
                    println("checking timer Exception..." + e.message)
                }
            }
        }
        countDownRunnable?.let { handler?.postDelayed(it, 0) }
    }


    /*CallBacks*/
    override fun onItemClick(position: Int, mView: View) {
        // Updates the subscribe button text for the tapped plan. A user who has bought anything
        // gets the tier-based state from updateSubscriptionButtons instead. position must lie
        // inside billingItems.
        val `object` = billingItems[position]
        println("BillingListActivitytheme1.onClickForPurchaseButton asjfhdakhfkajHDS 003 >>> " + `object`.billing_type + " ")
        if (Slave.hasPurchased(this)) {
            updateSubscriptionButtons()
        } else {
            Slave.setTextWithHTML(subscribeButton, `object`.button_text)
        }
    }

    override fun onItemAction(mView: View, reDirectUrl: String) {
    }

    override fun onToggle(b: Boolean?) {
    }

    /**
     * Closes the page with RESULT_OK and stops the countdown, except in custom_conditions offer
     * mode. There, each close adds one to a stored counter. The close that makes the counter equal
     * the threshold shows the cross offer dialog instead of finishing, when the toggle is "true".
     * Example with threshold 3: closes one and two finish, close three opens the dialog, and close
     * four finishes again, since 4 ≠ 3.
     */
    fun finishWithResult() {
        // Buyers skip the counter entirely.
        if (Slave.hasPurchased(this)) {
            setResult(Activity.RESULT_OK)
            countDownRunnable?.let { handler?.removeCallbacks(it) }
            finish()
            return
        }
        // Counts page closes in custom-conditions mode and shows the cross offer once the threshold is hit
        if (!(Slave.isOfferAvailable() && Slave.offerModeType() != null && Slave.offerModeType()
                .equals("custom_conditions"))
        ) {
            setResult(Activity.RESULT_OK)
            countDownRunnable?.let { handler?.removeCallbacks(it) }
            finish()
        } else {
            // The counter is stored, so closes are counted across openings of the page.
            SlavePrefs.setIAP_CROSS_LIMIT(SlavePrefs.getIAP_CROSS_LIMIT() + 1)
            // The test is exact equality, so the dialog appears on one close only. onCreate later
            // starts the IS timer once the counter has passed this threshold.
            if (SlavePrefs.getIAP_CROSS_LIMIT() == Slave.iapbillingStringToIntegerCount(
                    SlavePrefs.getIap_cross_threshold()
                )
            ) {
                // The toggle must be exactly "true"; case matters here.
                if (SlavePrefs.getIap_cross_threshold_toggle() != null && SlavePrefs.getIap_cross_threshold_toggle()
                        .equals("true", ignoreCase = false)
                ) {
                    // With no offer item, every price and type passed to the dialog is null.
                    val nextOffer = Slave.getOfferBillingItem()
                    val oldPriceStr =
                        if (nextOffer != null) nextOffer.product_price else null
                    val newPriceStr =
                        if (nextOffer != null) Slave.getOfferProductPrice(nextOffer) else null
                    val productType =
                        if (nextOffer != null) Slave.getOfferProductType(nextOffer) else null

                    // The page stays open. What happens next is left to the dialog and its
                    // ActionRunner.
                    EngineConstant.showOfferDialog(
                        this,
                        if (nextOffer != null) nextOffer.billing_type else null,
                        productType,
                        EngineConstant.OfferType.IN_APP_CROSS,
                        oldPriceStr,
                        newPriceStr,
                        Slave.getOfferPercentageOff(oldPriceStr, newPriceStr),
                        Slave.getCrossOfferEndTimeMillis(),
                        ActionRunner(this, 4)
                    )

                } else {
                    setResult(Activity.RESULT_OK)
                    countDownRunnable?.let { handler?.removeCallbacks(it) }
                    finish()
                }
            } else {
                setResult(Activity.RESULT_OK)
                countDownRunnable?.let { handler?.removeCallbacks(it) }
                finish()
            }
        }
    }

    /**
     * Buys the offer product id when an offer currently applies and the item has one, and
     * otherwise the regular product_id. A null result throws. The Attempt report comes first, so
     * purchaseAttempted is set before any cancel callback can arrive.
     */
    fun startPurchaseFlow(item: Billing) {
        val backendOfferId = item.offer_product_id

        val productIdToPurchase = (if (
            Slave.isShowOfferWithAnyCondition(this) &&
            !backendOfferId.isNullOrEmpty()
        ) {
            backendOfferId
        } else {
            item.product_id
        })!!

        reportPurchaseEvent(productIdToPurchase, "Attempt")
        // Only pro, in any case, is queried as a one-time in-app product. Every other type, free
        // included, is queried as a subscription.
        if (item.billing_type.equals("pro", true)) {
            val productList = ArrayList<QueryProductDetailsParams.Product>()
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productIdToPurchase)
                    .setProductType("inapp")
                    .build()
            )
            inAppBillingManager!!.pendingProductId = productIdToPurchase
            inAppBillingManager!!.startConnection(
                "inapp",
                productList,
                false
            )
        } else {
            val productList = ArrayList<QueryProductDetailsParams.Product>()
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productIdToPurchase)
                    .setProductType("subs")
                    .build()
            )
            inAppBillingManager!!.pendingProductId = productIdToPurchase
            inAppBillingManager!!.startConnection(
                "subs",
                productList,
                false
            )
        }

        println("BillingListActivitytheme1.onClickPurchase shjdfgjashgdfhja $productIdToPurchase")
    }

    /**
     * Walks the billing list in order and sets the subscribe button from the Slave flags. The
     * tiers rank pro, yearly, halfYear, quarterly, monthly, weekly. An owned lower tier with no
     * higher tier owned shows an enabled Upgrade Subscription button. An owned yearly or pro shows
     * a disabled Subscribed button with the unsub background. If both yearly and pro are set, the
     * later list entry sets the colour. If no case matches, the button is left unchanged.
     */
    fun updateSubscriptionButtons() {
        for (item in SlavePrefs.getBillingResponseList()) {
            when (item.billing_type) {
                "quarterly" -> if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY) {
                    if (Slave.IS_QUARTERLY) {
                        subscribeButton!!.isEnabled = true
                        subscribeButton!!.text = "Upgrade Subscription"
                        subscribeButton!!.setTextColor(item.button_text_color.toColorInt())
                    }
                }

                "weekly" -> if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY && !Slave.IS_QUARTERLY && !Slave.IS_MONTHLY) {
                    if (Slave.IS_WEEKLY) {
                        subscribeButton!!.isEnabled = true
                        subscribeButton!!.text = "Upgrade Subscription"
                        subscribeButton!!.setTextColor(item.button_text_color.toColorInt())
                    }
                }

                "monthly" -> if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY && !Slave.IS_QUARTERLY) {
                    if (Slave.IS_MONTHLY) {
                        subscribeButton!!.isEnabled = true
                        subscribeButton!!.text = "Upgrade Subscription"
                        subscribeButton!!.setTextColor(item.button_text_color.toColorInt())
                    }
                }

                "halfYear" -> if (!Slave.IS_PRO && !Slave.IS_YEARLY) {
                    if (Slave.IS_HALFYEARLY) {
                        subscribeButton!!.isEnabled = true
                        subscribeButton!!.text = "Upgrade Subscription"
                        subscribeButton!!.setTextColor(item.button_text_color.toColorInt())
                    }
                }

                "yearly" -> if (Slave.IS_YEARLY) {
                    subscribeButton!!.isEnabled = false
                    subscribeButton!!.text = "Subscribed"
                    subscribeButton!!.setTextColor(item.button_text_color.toColorInt())
                    subscribeButton!!.background =
                        resources.getDrawable(R.drawable.inapp_unsub_btn)
                }

                "pro" -> if (Slave.IS_PRO) {
                    subscribeButton!!.isEnabled = false
                    subscribeButton!!.text = "Subscribed"
                    subscribeButton!!.setTextColor(item.button_text_color.toColorInt())
                    subscribeButton!!.background =
                        resources.getDrawable(R.drawable.inapp_unsub_btn)
                }
            }
        }
    }

    /**
     * Shows a full-width dialog that greets the user by app name and names productOfferText. Back
     * and outside taps do not cancel it, and its two layouts get DialogClickListenerTheme1 with 0
     * and 1. It throws if the stored app name is null.
     */
    fun showPurchaseSuccessDialog(productId: String?) {
        val dialog = Dialog(this, R.style.BaseTheme)
        if (dialog.getWindow() != null) {
            dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.purchase_ok)

        val window = dialog.window
        if (window != null) {
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }

        logFirebaseEvent("BILLING_AFTER_PURCHASE_SUCCESS_" + productId)
        val tvHeader = dialog.findViewById<TextView>(R.id.tv_header)
        val tvDescription = dialog.findViewById<TextView>(R.id.tv_description)
        val appName: String = DataHubPreference(this).getAppname()!!
        // Any # in the app name is removed before the name is shown in bold; for example, "My#App"
        // becomes "MyApp".
        tvHeader.text = Html.fromHtml(
            "<b>" + (if (appName.contains("#")) appName.replace("#", "") else appName) + "</b>" + " User,"
        )
        tvDescription.text =
            Html.fromHtml("You have been upgraded to <b>" + productOfferText + "</b> successfully.")

        val restartLaterLayout = dialog.findViewById<LinearLayout>(R.id.restartLater)
        val restartNowLayout = dialog.findViewById<LinearLayout>(R.id.restartNow)
        restartLaterLayout.setOnClickListener(
            DialogClickListenerTheme1(
                dialog,
                this,
                0
            )
        )
        restartNowLayout.setOnClickListener(
            DialogClickListenerTheme1(
                dialog,
                this,
                1
            )
        )
        dialog.show()
    }

    /**
     * Despite its name, this restyles the subscribe button from the item at position when nothing
     * has been bought: text, tint from button_bg_color, and text colour. It always sets the
     * description to that item's iap_trial_des. parseColor throws on a malformed colour string.
     */
    override fun onItemRemoved(position: Int) {
        val `object` = billingItems[position]
        println("BillingListActivitytheme1.onClickForPurchaseButton asjfhdakhfkajHDS 004 >>> " + `object`.billing_type + " ")
        if (Slave.hasPurchased(this)) {
            updateSubscriptionButtons()
        } else {
            Slave.setTextWithHTML(subscribeButton, `object`.button_text)
            subscribeButton!!.backgroundTintList = ColorStateList.valueOf(
                android.graphics.Color.parseColor(`object`.button_bg_color)
            )
            subscribeButton!!.setTextColor(`object`.button_text_color.toColorInt())
        }

        Slave.setTextWithHTML(descriptionText, `object`.iap_trial_des)
    }

    /**
     * Back is ignored while the exit-delay progress bar is showing, so a user coming from the
     * splash must wait it out.
     */
    override fun onBackPressed() {
        if (countdownProgress != null && countdownProgress!!.visibility == View.VISIBLE) {
            return
        }
        finishWithResult()
    }

    /**
     * Subscribe uses the adapter's selected position, or 0 when it has none. It starts a purchase
     * only if the user owns no equal or higher tier, and otherwise shows a toast. Continue and
     * back go through finishWithResult, and manage opens the store's subscriptions page.
     */
    override fun onClick(view: View) {
        val i = view.id
        if (i == R.id.subs_now) {
            logFirebaseEvent("ATTEMPT_SUBS_BTN_CLICK")
            // Before the adapter exists, the click does nothing.
            if (billingAdapter == null) return
            val selectedPosition = billingAdapter?.selectedPosition
            val item = billingItems[selectedPosition ?: 0]
            productOfferText = item.product_offer_text
            println("BillingListActivitytheme1.onClickForPurchaseButton asjfhdakhfkajHDS " + item.billing_type + " " + selectedPosition)
            when (item.billing_type) {
                "weekly" -> {
                    // Weekly is blocked by any owned tier, weekly included. Each case below allows
                    // buying only above what is owned; for example, a weekly owner may still buy
                    // monthly.
                    if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY && !Slave.IS_QUARTERLY && !Slave.IS_MONTHLY && !Slave.IS_WEEKLY) {
                        purchaseTypeCode = "W"
                        logFirebaseEvent("BILLING_PAGE_ITEM_CLICK_WEEKLY")
                        startPurchaseFlow(item)
                    } else {
                        Toast.makeText(
                            this,
                            "You are already a premium member",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                "monthly" -> {
                    if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY && !Slave.IS_QUARTERLY && !Slave.IS_MONTHLY) {
                        purchaseTypeCode = "M"
                        logFirebaseEvent("BILLING_PAGE_ITEM_CLICK_MONTHLY")
                        startPurchaseFlow(item)
                    } else {
                        Toast.makeText(
                            this,
                            "You are already a premium member",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                "quarterly" -> {
                    if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY && !Slave.IS_QUARTERLY) {
                        purchaseTypeCode = "Q"
                        logFirebaseEvent("BILLING_PAGE_ITEM_CLICK_QUARTERLY")
                        startPurchaseFlow(item)
                    } else {
                        Toast.makeText(
                            this,
                            "You are already a premium member",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                "halfYear" -> {
                    if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY) {
                        purchaseTypeCode = "HY"
                        logFirebaseEvent("BILLING_PAGE_ITEM_CLICK_FREE_HALFYEARLY")
                        startPurchaseFlow(item)
                    } else {
                        Toast.makeText(
                            this,
                            "You are already a premium member",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                "yearly" -> {
                    if (!Slave.IS_PRO && !Slave.IS_YEARLY) {
                        purchaseTypeCode = "Y"
                        logFirebaseEvent("BILLING_PAGE_ITEM_CLICK_YEARLY")
                        startPurchaseFlow(item)
                    } else {
                        Toast.makeText(
                            this,
                            "You are already a premium member",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                "pro" -> {
                    if (!Slave.IS_PRO) {
                        purchaseTypeCode = "P"
                        logFirebaseEvent("BILLING_PAGE_ITEM_CLICK_PRO")
                        startPurchaseFlow(item)
                    } else {
                        Toast.makeText(
                            this,
                            "You are already a premium member",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                "free" -> {
                    // Free starts a purchase only when nothing at all has been bought.
                    if (!Slave.hasPurchased(this)) {
                        purchaseTypeCode = "F"
                        logFirebaseEvent("BILLING_PAGE_ITEM_CLICK_FREE")
                        startPurchaseFlow(item)
                    } else {
                        Toast.makeText(
                            this,
                            "You are already a premium member",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        } else if (i == R.id.conti_with_ads) {
            logFirebaseEvent("BILLING_PAGE_CONTINUE_WITH_ADS")
            finishWithResult()
        } else if (i == R.id.manange_subs) {
            logFirebaseEvent("BILLING_MANAGE_SUBS_CLICK")
            // Set before leaving the app. If no app handles the VIEW intent, the exception lands
            // in the catch and is only logged.
            AppOpenAdsHandler.showAppOpenAd = false
            try {
                startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/account/subscriptions")
                    )
                )
            } catch (e: Exception) {
                Log.d(
                    "BillingListActivity",
                    "Test openPlaystoreAccount.." + e.message
                )
            }
        } else if (i == R.id.iv_back) {
            logFirebaseEvent("BILLING_PAGE_EXIT")
            finishWithResult()
        }
    }

    /**
     * Builds the page in a fixed order. It leaves at once when offline, then reads the intent
     * extras and filters the plans. Next it resets the offer window if its config changed, picks a
     * countdown by offer mode and sets up the exit delay. Last, it creates the billing manager,
     * the listeners, the list and the banner. The offline exit goes through finishWithResult, so
     * in custom_conditions mode it still counts as a close.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("InAppBillingHandler.scheduleExpiryNotification askjdhfgahsjf bbbbbb billingggg " + Slave.offerModeType())
        if (!Utils.isNetworkConnected(this)) {
            Utils.showToast(this, getString(R.string.check_internet_connections))
            finishWithResult()
            return
        }

        setContentView(R.layout.billing_list_layout_theme1)
        logFirebaseEvent("SHOW_BILLING_PAGE")
        getPackageName()

        if (getIntent() != null) {
            getIntent().getBooleanExtra("isShowBackArrow", false)
            fromSplash = getIntent().getStringExtra("FromSplash")
            val pageId = getIntent().getStringExtra("Billing_PageId")
            billingPageId = if (pageId == null || pageId.length == 0) "Unknown" else pageId
        }
        expiryTimerValidTill = findViewById<TextView>(R.id.expTimerValidTill)
        expiryTimerLayout = findViewById<LinearLayout>(R.id.expTimer)
        timerValueText = findViewById<TextView>(R.id.txtTimerValue)
        titleText = findViewById<TextView>(R.id.txtTopTitle)
        countdownProgress = findViewById<ProgressBar>(R.id.progressCountdown)
        videoCacheManager = UrlCacheManager(this)
        gcmPreferences = GCMPreferences(this)
        billingPreference = BillingPreference(this)
        val list = ArrayList<Billing>()
        // Offer entries, meaning offer_product other than "no" in any case, are left out of the
        // visible list.
        for (billing in SlavePrefs.getBillingResponseList()) {
            if ("no".equals(billing.offer_product, ignoreCase = true)) {
                list.add(billing)
            }
        }
        billingItems.addAll(list)
        descriptionText = findViewById<TextView>(R.id.tvDescription)
        backArrow = findViewById<ImageView>(R.id.iv_back)
        manageSubsView = findViewById<TextView>(R.id.manange_subs)
        manageSubsView?.visibility = View.VISIBLE
        continueButton = findViewById<TextView>(R.id.conti_with_ads)
        continueButton?.paintFlags = continueButton?.paintFlags!! or Paint.UNDERLINE_TEXT_FLAG
        videoView = findViewById<VideoView?>(R.id.videoPlay)
        defaultImage = findViewById<ImageView>(R.id.defaultImage)
        lottieAnimation = findViewById<LottieAnimationView?>(R.id.lottieAnim)
        val tvPremuimTitle = findViewById<TextView>(R.id.tv_get_premimum)
        val tvPremuimSubTitle = findViewById<TextView>(R.id.tv_get_premimum_subtext)
        Slave.setTextWithHTML(titleText, SlavePrefs.getInappTopTitle())
        Slave.setTextWithHTML(tvPremuimTitle, SlavePrefs.getInappBenefitTitle())
        videoCacheManager?.downloadAsync(
            SlavePrefs.getInappVideoUrl()!!, MediaUrlHandlerTheme1(
                this,
                1
            )
        )
        // The offer timer logic runs only when isoffer is "true" in any case; otherwise the timer
        // views are hidden.
        if (SlavePrefs.getIsoffer() != null && SlavePrefs.getIsoffer().equals("true", ignoreCase = true)) {
            // A key made of all the offer settings joined by |; a null mode becomes the text null.
            // For example, changing the offer days from 3 to 5 changes the key, which clears the
            // start time, so startCountDown begins a new window.
            val exp = Slave.offerModeType()
                .toString() + "|" + SlavePrefs.getIsoffer() + "|" + SlavePrefs.getOfferexpdays() + "|" +
                    SlavePrefs.getInappExperimentEndDate() + "|" + SlavePrefs.getOfferexpminutes() + "|" + SlavePrefs.getMinutesafterinstallation()
            // Also resets when no minute base time has ever been stored.
            if (exp != SlavePrefs.getLastOfferConfigKey() || SlavePrefs.getMinuteOfferBaseTime() == 0L) {
                SlavePrefs.setLastOfferConfigKey(exp)
                SlavePrefs.setOfferStartTime(0L)
                SlavePrefs.setOfferTimeExceedP2P(false)
                SlavePrefs.setMinuteOfferBaseTime(System.currentTimeMillis())
                Log.d("MINUTE_OFFER", "offer config changed -> window reset. key=" + exp)
            }
            println("BillingListActivitytheme1.onStartTimer sdjhgkas " + Slave.offerModeType())
            if (Slave.offerModeType() != null) {
                when (Slave.offerModeType()) {
                    "custom_date" -> {
                        // Shows the timer only inside the offer's date range, only with an end
                        // date, only when showoffertimer is exactly "true", and only if the offer
                        // is not already exceeded.
                        if (Slave.isOfferWithInDateRange()) {
                            if (Slave.isOfferNoEndDate()) {
                                expiryTimerValidTill?.visibility = View.GONE
                                expiryTimerLayout?.visibility = View.GONE
                            } else if (SlavePrefs.getShowoffertimer() != null && SlavePrefs.getShowoffertimer()
                                    .equals("true", ignoreCase = false) && !SlavePrefs.getOfferTimeExceedP2P()
                            ) {
                                timerType = "CR"
                                handler = Handler()
                                // Counts down to 23:59:59 local time on the experiment end date,
                                // parsed as yyyy-MM-dd. Spaces around the value are trimmed before
                                // parsing.
                                countDownRunnable = object : Runnable {
                                    override fun run() {
                                        try {
                                            // Re-posted first, as in startCountDown, so the
                                            // removal in the expiry branches cancels this pending
                                            // tick.
                                            handler?.postDelayed(this, 1000)
                                            val inappExperimentEndDate = SlavePrefs.getInappExperimentEndDate()
                                            // With no end date, the timer is hidden and stopped
                                            // and the list is refreshed.
                                            if (inappExperimentEndDate.isNullOrEmpty()) {
                                                expiryTimerLayout?.visibility = View.GONE
                                                expiryTimerValidTill?.visibility = View.GONE
                                                countDownRunnable?.let { handler?.removeCallbacks(it) }
                                                billingAdapter?.notifyDataSetChanged()
                                            } else {
                                                val format =
                                                    SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                                                val endCalendar: Calendar = Calendar.getInstance()
                                                val date = format.parse(inappExperimentEndDate.trim())
                                                endCalendar.setTime(date!!)
                                                endCalendar.set(Calendar.HOUR_OF_DAY, 23)
                                                endCalendar.set(Calendar.MINUTE, 59)
                                                endCalendar.set(Calendar.SECOND, 59)
                                                val date2 = Date()
                                                if (date2.after(endCalendar.getTime())) {
                                                    expiryTimerLayout?.visibility = View.GONE
                                                    expiryTimerValidTill?.visibility = View.GONE
                                                    countDownRunnable?.let { handler?.removeCallbacks(it) }
                                                    billingAdapter?.notifyDataSetChanged()
                                                } else {
                                                    expiryTimerValidTill?.visibility = View.VISIBLE
                                                    expiryTimerLayout?.visibility = View.VISIBLE
                                                    val diff =
                                                        endCalendar.getTime().getTime() - date2.getTime()
                                                    val days = diff / (dayMillis)
                                                    val hours =
                                                        diff % (dayMillis) / (hourMillis)
                                                    val minutes =
                                                        diff % (hourMillis) / (minuteMillis)
                                                    val seconds =
                                                        diff % (minuteMillis) / (secondMillis)
                                                    updateTimerText(this@BillingListActivitytheme1, days, hours, minutes, seconds)
                                                }
                                            }
                                        } catch (e: Exception) {
                                            // On a date that fails to parse, the views are hidden,
                                            // but the tick keeps repeating every second.
                                            e.printStackTrace()
                                            expiryTimerValidTill?.visibility = View.GONE
                                            expiryTimerLayout?.visibility = View.GONE
                                            println("checking date range timer Exception..." + e.message)
                                        }
                                    }
                                }
                                handler?.postDelayed(countDownRunnable!!, 0)
                            }
                        } else {
                            expiryTimerValidTill?.visibility = View.GONE
                            expiryTimerLayout?.visibility = View.GONE
                        }
                    }

                    "custom_conditions" -> {
                        // With the cross toggle on, the timer starts only after the close counter
                        // has passed the threshold. Otherwise the first matching reason decides
                        // the timer code, checked in order: limit expired, subscription expiry,
                        // retention. If the limit has expired but credit_exhaust_offer is not
                        // "true", no timer starts and the later reasons are not checked.
                        if (SlavePrefs.getShowoffertimer() != null && SlavePrefs.getShowoffertimer()
                                .equals("true", ignoreCase = false) && !SlavePrefs.getOfferTimeExceedP2P()
                        ) {
                            if (SlavePrefs.getIap_cross_threshold_toggle() != null && SlavePrefs.getIap_cross_threshold_toggle()
                                    .equals("true", ignoreCase = false)
                            ) {
                                // The test is strictly greater: with threshold 3, the counter must
                                // reach 4 before this timer starts.
                                if (SlavePrefs.getIAP_CROSS_LIMIT()
                                    > Slave.iapbillingStringToIntegerCount(SlavePrefs.getIap_cross_threshold())
                                ) {
                                    timerType = "IS"
                                    handler = Handler()
                                    startCountDown()
                                }
                            } else if (SlavePrefs.isLimitAlreadyExpaire()) {
                                if (SlavePrefs.getCredit_exhaust_offer() != null && SlavePrefs.getCredit_exhaust_offer()
                                        .equals("true")
                                ) {
                                    timerType = "LE"
                                    handler = Handler()
                                    startCountDown()
                                }
                            } else if (SlavePrefs.isShowSubscriptionExpaireNotification()) {
                                timerType = "SE"
                                handler = Handler()
                                startCountDown()
                            } else if (SlavePrefs.isShowRetensionNotification()) {
                                timerType = "RT"
                                handler = Handler()
                                startCountDown()
                            }
                        }
                    }

                    "global" -> {
                        println("BillingListActivitytheme1.onStartTimer sfjhsakdjf " + SlavePrefs.getShowoffertimer() + " " + SlavePrefs.getOfferTimeExceedP2P())
                        if (SlavePrefs.getShowoffertimer() != null && SlavePrefs.getShowoffertimer()
                                .equals("true", ignoreCase = false) && !SlavePrefs.getOfferTimeExceedP2P()
                        ) {
                            timerType = "GB"
                            handler = Handler()
                            startCountDown()
                        }
                    }

                    "installation_date" -> {
                        // Also requires Slave's installation-date check to pass.
                        if (Slave.isshowOfferAccordingToInstallationDate(this) && SlavePrefs.getShowoffertimer() != null && SlavePrefs.getShowoffertimer()
                                .equals("true", ignoreCase = false) && !SlavePrefs.getOfferTimeExceedP2P()
                        ) {
                            timerType = "ID"
                            handler = Handler()
                            startCountDown()
                        }
                    }

                    "installation_minute" -> {
                        println("BillingListActivitytheme1.onStartTimer asjkdfashdfk " + SlavePrefs.getOfferTimeExceedP2P() + " " + Slave.isshowOfferAccordingToInstallationMinute(
                            this
                        ))
                        // Uses CountDownStartForMinutesTheme1 as the tick instead of
                        // startCountDown.
                        if (Slave.isshowOfferAccordingToInstallationMinute(this) && SlavePrefs.getShowoffertimer() != null && SlavePrefs.getShowoffertimer()
                                .equals("true", ignoreCase = false) && !SlavePrefs.getOfferTimeExceedP2P()
                        ) {
                            timerType = "IM"
                            handler = Handler()
                            countDownRunnable = CountDownStartForMinutesTheme1(this)
                            handler?.postDelayed(countDownRunnable!!, 0)
                        }
                    }
                }
            } else {
                expiryTimerValidTill?.visibility = View.GONE
                expiryTimerLayout?.visibility = View.GONE
            }
        } else {
            expiryTimerValidTill?.visibility = View.GONE
            expiryTimerLayout?.visibility = View.GONE
        }
        // Seconds that the exit controls stay hidden. A missing or non-numeric value counts as 0,
        // which skips the delay.
        val spinnerTime = try {
            SlavePrefs.getInappContinueBtnTimer()!!.toInt()
        } catch (e: Exception) {
            0
        }
        // Only pages opened from the splash get the delay. The continue and back controls are
        // hidden, and a progress bar running from 0 to 1000 fills instead.
        if (spinnerTime > 0 && fromSplash == "true") {
            continueButton?.visibility = View.GONE
            backArrow?.visibility = View.GONE

            countdownProgress?.max = 1000
            countdownProgress?.progress = 0
            countdownProgress?.visibility = View.VISIBLE

            val startTime = System.currentTimeMillis()
            val progressHandler = Handler(Looper.getMainLooper())
            progressHandler.post(object : Runnable {
                override fun run() {
                    // Progress is elapsed time over the full delay, refreshed about every 16 ms.
                    // For example, a 5 s delay with 2,500 ms elapsed gives 0.5, which is progress
                    // 500.
                    val fractionCompleted =
                        (System.currentTimeMillis() - startTime).toFloat() / (spinnerTime * 1000)

                    if (fractionCompleted < 1.0f) {
                        countdownProgress?.progress = (fractionCompleted * 1000).toInt()
                        progressHandler.postDelayed(this, 16)
                    } else {
                        // When the bar is full it is hidden and the controls return, which also
                        // lets onBackPressed through again.
                        countdownProgress?.progress = 1000
                        countdownProgress?.visibility = View.GONE

                        if (fromSplash == "true") {
                            continueButton?.visibility = View.VISIBLE
                        } else {
                            continueButton?.visibility = View.GONE
                        }
                        backArrow?.visibility = View.VISIBLE
                    }
                }
            })
        } else {
            if (fromSplash == "true") {
                continueButton?.visibility = View.VISIBLE
            } else {
                continueButton?.visibility = View.GONE
            }
            backArrow?.visibility = View.VISIBLE
            countdownProgress?.visibility = View.GONE
        }

        // The activity is both the context and the listener, so purchase results come back to the
        // callbacks above.
        inAppBillingManager = InAppBillingManager(this, this)
        subscribeButton = findViewById<TextView>(R.id.subs_now)
        // Buyers never see the continue button, but its text is still set.
        if (Slave.hasPurchased(this)) {
            continueButton!!.text = getResources().getString(R.string.continuet)
            continueButton!!.visibility = View.GONE
        } else {

            continueButton!!.text = getResources().getString(R.string.continue_with_ads)
        }
        subscribeButton?.setOnClickListener(this)
        continueButton?.setOnClickListener(this)
        backArrow?.setOnClickListener(this)
        manageSubsView?.setOnClickListener(this)
        val recyclerView = findViewById<RecyclerView>(R.id.mRecyclerView)
        // Orientation 1 is vertical.
        val linearLayoutManager = LinearLayoutManager(this, 1, false)
        recyclerView.setLayoutManager(linearLayoutManager)
        // Two seconds later, a new adapter replaces both the list's adapter and billingAdapter,
        // even when one was set just below. onClick then reads selectedPosition from the new
        // instance.
        Handler().postDelayed(Runnable {
            billingAdapter = BillingListAdaptertheme1(
                this,
                billingItems,
                this
            )
            recyclerView.setAdapter(billingAdapter)
        }, 2000)

        Slave.setTextWithHTML(tvPremuimSubTitle, SlavePrefs.getInappBenefitSubtitle().toString())
        // Shows the list at once when there are plans. With none, the list stays empty until the
        // delayed adapter above is set.
        if (billingItems.size > 0) {
            billingAdapter = BillingListAdaptertheme1(
                this,
                billingItems,
                this
            )
            recyclerView.setAdapter(billingAdapter)
        }
        // Adds a banner view from AHandler into the adsBanner container; the load callbacks do
        // nothing.
        findViewById<LinearLayout>(R.id.adsBanner)
            .addView(AHandler.getInstance().getBannerView(this, "BillingListActivityTheme1", object : OnBannerAdsIdLoaded {
                override fun onAdsIdLoaded() {
                }

                override fun onAdsIdFailed() {
                }
            }))
    }

    override fun onDestroy() {
        // Closes the connection that startConnection opened for purchases.
        inAppBillingManager?.endConnection()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        // Requests the video again on every resume, with 0 where onCreate passed 1.
        // MediaUrlHandlerTheme1 receives the result.
        videoCacheManager?.downloadAsync(
            SlavePrefs.getInappVideoUrl().toString(),
            MediaUrlHandlerTheme1(this, 0)
        )
    }

    /**
     * Swaps the static image and the animation for the video view and loads videoPath.
     * VideoPreparedListener and VideoErrorListener get this page with 0 and 1.
     */
    fun playVideo(videoPath: String?) {
        videoView?.visibility = View.VISIBLE
        defaultImage?.visibility = View.GONE
        lottieAnimation?.visibility = View.GONE
        val videoURI = Uri.parse(videoPath)
        videoView?.setVideoURI(videoURI)
        videoView?.setOnPreparedListener(VideoPreparedListener(this, 0))
        videoView?.setOnErrorListener(VideoErrorListener(this, 1))

    }

    companion object {
        /**
         * Boundary for the timer format: more than 0 days uses the day format.
         */
        const val DEFAULT_VALUE: Int = 0

        /**
         * Formats each part with at least two digits. With days left it shows days, hours and
         * minutes; otherwise it shows hours, minutes and seconds. For example, 1 day 1 h 1 min 1 s
         * gives 01D:01H:01M, and 0 days 2 h 5 min 9 s gives 02H:05M:09S. Day counts of 100 or more
         * print with three digits.
         */
        fun updateTimerText(
            activitytheme: BillingListActivitytheme1,
            days: Long,
            hours: Long,
            minutes: Long,
            seconds: Long
        ) {
            activitytheme.timerValueText?.text = buildString {
                if (days > DEFAULT_VALUE) {
                    append(String.format(Locale.ENGLISH, "%02dD:", days))
                    append(String.format(Locale.ENGLISH, "%02dH:", hours))
                    append(String.format(Locale.ENGLISH, "%02dM", minutes))
                } else {
                    append(String.format(Locale.ENGLISH, "%02dH:", hours))
                    append(String.format(Locale.ENGLISH, "%02dM:", minutes))
                    append(String.format(Locale.ENGLISH, "%02dS", seconds))
                }
            }
        }
    }
}
