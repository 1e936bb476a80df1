/*
 * Shows a subscription page that lists billing plans and premium benefits from SlavePrefs, runs an
 * offer countdown chosen by the configured offer mode, and starts purchases through
 * InAppBillingManager, which answers through the InAppBillingListener callbacks. Tapping a plan
 * row updates the subscribe button, and the subscribe button reads the adapter's selected
 * position, picks a product id and opens a billing connection. Purchase results set per-tier flags
 * in BillingPreference, copy them into the Slave.IS_* flags and report Attempt, Success, Failed or
 * UserCancel through EngineHandler. Offer timers keep their state in SlavePrefs (offerStartTime,
 * offerTimeExceedP2P, lastOfferConfigKey), so it carries over between openings of the page. The
 * back arrow, back press, continue link and offline start all leave through exitBillingPage, which
 * may show a cross offer instead of finishing.
 */
package engine.app.inapp

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.pnd.adshandler.R

import app.ads.ActionRunner

import com.airbnb.lottie.LottieAnimationView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams

import engine.app.adshandler.AHandler
import engine.app.adshandler.EngineHandler
import engine.app.analytics.logFirebaseEvent
import engine.app.analytics.logIapEvent
import engine.app.creditsystem.CreditSystemCoinRefreshCallback
import engine.app.fcm.GCMPreferences
import engine.app.inapp.adaptor.BillingListAdapterTheme2
import engine.app.inapp.adaptor.BillingListPremiumAdapter
import engine.app.listener.InAppBillingListener
import engine.app.listener.OnBannerAdsIdLoaded
import engine.app.listener.RecyclerViewClickListener
import engine.app.openads.AppOpenAdsHandler
import engine.app.server.v2.Billing
import engine.app.server.v2.BillingPremium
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

/** Billing list page, theme 2. */
class BillingListActivitytheme2 :
    Activity(),
    RecyclerViewClickListener,
    View.OnClickListener,
    InAppBillingListener {
    /**
     * Created near the end of onCreate with this activity as both context and listener, and its
     * connection is ended in onDestroy; startPurchase dereferences it with !!, so purchases must
     * not be started before onCreate has reached that point.
     */
    var billingManager: InAppBillingManager? = null
    /**
     * Holds only the entries of SlavePrefs.billingResponseList whose offer_product is "no" (any
     * case). The adapter is given the same entries in the same order, so adapter positions can
     * index this list directly in onClick, onItemClick and onItemRemoved.
     */
    var billingList: ArrayList<Billing>? = null
    /**
     * Taken as-is from SlavePrefs.billingPremiumResponseList; the premium RecyclerView gets an
     * adapter only when this list is non-null and non-empty.
     */
    var premiumList: ArrayList<BillingPremium>? = null
    /**
     * Stores the per-tier purchase flags. After each setter call the matching Slave.IS_* flag is
     * read back from here, so the two stay in step.
     */
    var billingPreference: BillingPreference? = null
    /**
     * Set in onPause; the auto-scroll loop checks it on every tick and stops once it is true.
     */
    var isPaused = false
    /**
     * Code sent with every logIapEvent call. It stays "NA" unless onCreate starts an offer timer,
     * which sets GB (global), CR (custom_date), IS, LE, SE or RT (custom_conditions), IM
     * (installation_minute) or ID (installation_date).
     */
    var offetTypeCode = "NA"

    companion object {
        const val UNSET_VALUE = 0

        @JvmStatic
        fun updateCountdownText(
            activitytheme: BillingListActivitytheme2,
            days: Long,
            hours: Long,
            minutes: Long,
            seconds: Long,
        ) {
            val timer = StringBuilder()
            if (days > 0) {
                timer.append(String.format(Locale.ENGLISH, "%02dD:", days))
                timer.append(String.format(Locale.ENGLISH, "%02dH:", hours))
                timer.append(String.format(Locale.ENGLISH, "%02dM", minutes))
            } else {
                timer.append(String.format(Locale.ENGLISH, "%02dH:", hours))
                timer.append(String.format(Locale.ENGLISH, "%02dM:", minutes))
                timer.append(String.format(Locale.ENGLISH, "%02dS", seconds))
            }
            // Safe-call because the page may finish before the timer view is bound, as in the
            // offline path of onCreate.
            activitytheme.timerText?.text = timer.toString()
        }
    }

    /**
     * Logs "su" with the current purchaseTypeCode and offetTypeCode, then handles each purchase
     * separately: it scans the billing response list for the first entry whose billing_type is one
     * of the six known tiers and whose product_id appears in the purchase's products.
     */
    override fun onPurchaseSuccess(purchases: ArrayList<Purchase>) {
        this.logIapEvent("su", purchaseTypeCode, offetTypeCode, billingPageId)
        // For one purchase at most one tier is granted, because each matching branch breaks out of
        // the scan. Types other than the six listed, such as "free", are never matched here.
        for (purchase in purchases) {
            val productIdList = purchase.products
            this.logFirebaseEvent("BILLING_PAGE_SET_PURCHASEDATA2")
            // Matching is on product_id only. The list is the full SlavePrefs response, not the
            // filtered billingList, so offer entries take part in the scan too.
            for (tempBilling in SlavePrefs.billingResponseList) {
                when (tempBilling.billing_type) {
                    "pro" -> {
                        if (productIdList.contains(tempBilling.product_id)) {
                            // The pro tier grants no credit coins; every other tier calls
                            // addCreditCoin with the entry's credit_coin before setting its flag.
                            billingPreference?.setPro(true)
                            Slave.IS_PRO = billingPreference?.isPro()!!
                            this.logFirebaseEvent("BILLING_PAGE_SUCCESSFULL_Billing_Pro2")
                            showPurchaseSuccessDialog(tempBilling.product_id)
                            break
                        }
                    }

                    "weekly" -> {
                        if (productIdList.contains(tempBilling.product_id)) {
                            // Coins are added before the flag is stored and before the dialog
                            // opens; an empty credit_coin string skips the coin step.
                            addCreditCoin(tempBilling.credit_coin)
                            billingPreference?.setWeekly(true)
                            this.logFirebaseEvent("BILLING_PAGE_SUCCESSFULL_Billing_Weekly2")
                            Slave.IS_WEEKLY = billingPreference?.isWeekly()!!
                            showPurchaseSuccessDialog(tempBilling.product_id)
                            break
                        }
                    }

                    "monthly" -> {
                        if (productIdList.contains(tempBilling.product_id)) {
                            addCreditCoin(tempBilling.credit_coin)
                            this.logFirebaseEvent("BILLING_PAGE_SUCCESSFULL_Billing_Monthly2")
                            billingPreference?.setMonthly(true)
                            Slave.IS_MONTHLY = billingPreference?.isMonthly()!!
                            showPurchaseSuccessDialog(tempBilling.product_id)
                            break
                        }
                    }

                    "quarterly" -> {
                        if (productIdList.contains(tempBilling.product_id)) {
                            addCreditCoin(tempBilling.credit_coin)
                            this.logFirebaseEvent("BILLING_PAGE_SUCCESSFULL_Billing_Quarterly2")
                            billingPreference?.setQuarterly(true)
                            Slave.IS_QUARTERLY = billingPreference?.isQuarterly()!!
                            showPurchaseSuccessDialog(tempBilling.product_id)
                            break
                        }
                    }

                    "halfYear" -> {
                        if (productIdList.contains(tempBilling.product_id)) {
                            addCreditCoin(tempBilling.credit_coin)
                            this.logFirebaseEvent("BILLING_PAGE_SUCCESSFULL_Billing_HalfYear2")
                            billingPreference?.setHalfYearly(true)
                            Slave.IS_HALFYEARLY = billingPreference?.isHalfYearly()!!
                            showPurchaseSuccessDialog(tempBilling.product_id)
                            break
                        }
                    }

                    "yearly" -> {
                        if (productIdList.contains(tempBilling.product_id)) {
                            addCreditCoin(tempBilling.credit_coin)
                            this.logFirebaseEvent("BILLING_PAGE_SUCCESSFULL_Billing_Yearly2")
                            billingPreference?.setYearly(true)
                            Slave.IS_YEARLY = billingPreference?.isYearly()!!
                            showPurchaseSuccessDialog(tempBilling.product_id)
                            break
                        }
                    }
                }
            }
            // Success is reported once for every product id in the purchase, whether or not a
            // billing entry matched it.
            for (productId in purchase.products) {
                reportPurchaseEvent(productId, "Success")
            }
        }
        Log.d("InAppBillingManager", "onPurchasesUpdated: listener onPurchaseSuccess   ")
    }

    /**
     * Clears the purchase flag of every tier type present in the billing response list, not only
     * the tiers of the failed product ids. For example, a failed weekly purchase with monthly and
     * yearly entries in the list also sets IS_MONTHLY and IS_YEARLY to false.
     */
    override fun onPurchaseFailed(productId: ArrayList<String>) {
        for (tempBilling in SlavePrefs.billingResponseList) {
            when (tempBilling.billing_type) {
                "pro" -> {
                    billingPreference?.setPro(false)
                    Slave.IS_PRO = billingPreference?.isPro()!!
                }

                "weekly" -> {
                    billingPreference?.setWeekly(false)
                    Slave.IS_WEEKLY = billingPreference?.isWeekly()!!
                }

                "monthly" -> {
                    billingPreference?.setMonthly(false)
                    Slave.IS_MONTHLY = billingPreference?.isMonthly()!!
                }

                "quarterly" -> {
                    billingPreference?.setQuarterly(false)
                    Slave.IS_QUARTERLY = billingPreference?.isQuarterly()!!
                }

                "halfYear" -> {
                    billingPreference?.setHalfYearly(false)
                    Slave.IS_HALFYEARLY = billingPreference?.isHalfYearly()!!
                }

                "yearly" -> {
                    billingPreference?.setYearly(false)
                    Slave.IS_YEARLY = billingPreference?.isYearly()!!
                }
            }
        }

        // Logged after the flags are cleared, then each id passed in gets its own "Failed" report.
        this.logIapEvent("fa", purchaseTypeCode, offetTypeCode, billingPageId)
        for (id in productId) {
            reportPurchaseEvent(id, "Failed")
        }
        Log.d("InAppBillingManager", "onPurchasesUpdated: listener onPurchaseFailed   ")
    }

    /**
     * The "user_can" analytics event is logged on every cancel callback, but the status report to
     * EngineHandler depends on the flag below.
     */
    override fun onPurchaseUserCancel(productId: String) {
        this.logIapEvent("user_can", purchaseTypeCode, offetTypeCode, billingPageId)
        // Only report a cancel for a purchase this page attempted
        if (purchaseInProgress) {
            // Cleared before reporting, so a second cancel callback for the same attempt sends no
            // second "UserCancel" report.
            purchaseInProgress = false
            reportPurchaseEvent(productId, "UserCancel")
        }
    }

    /**
     * Adds purchased coins through GCMPreferences with the fixed labels "Purchase" and "add". An
     * empty value is skipped, and any exception from the update is caught and dropped, so a coin
     * problem does not stop the rest of onPurchaseSuccess.
     */
    fun addCreditCoin(coinValue: String) {
        if (coinValue != "") {
            try {
                gcmPreferences?.addedCoinUpdate(coinValue, "Purchase", "add", CreditCoinCallback())
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Single reporting point for purchase status. Callers pass "Attempt", "Success", "Failed" or
     * "UserCancel"; the status string is sent unchanged.
     */
    fun reportPurchaseEvent(
        productId: String,
        status: String,
    ) {
        val response = "response " + "INApp" + " reporting calling purchase.." + status + "  " + SlavePrefs.inappExperimentStatus + "  " + "$productId"
        println(response)
        // An "Attempt" marks a purchase as started from this page; onPurchaseUserCancel relies on
        // this flag to decide whether a cancel is reported.
        if (status == "Attempt") {
            purchaseInProgress = true
        }
        // The experiment report goes out only when inappExperimentStatus is "true" (any case) and
        // carries the page id and the experiment type, banner id and id from SlavePrefs; the plain
        // status report below is sent in every case.
        if (SlavePrefs.inappExperimentStatus != null && SlavePrefs.inappExperimentStatus.equals("true", ignoreCase = true)) {
            EngineHandler(this).reportInAppExperiment(productId, billingPageId, SlavePrefs.inappExperimentType, SlavePrefs.inappExperimentBannerId, SlavePrefs.inappExperimentId, status)
        }
        EngineHandler(this).reportInAppStatus(productId, status)
    }

    /**
     * Shared by every offer timer; onCreate assigns a fresh Handler only in the offer branches
     * that start a timer, so it stays null when no timer runs.
     */
    var countDownHandler: Handler? = null
    /**
     * The currently scheduled timer tick. Each exit path removes it from countDownHandler before
     * finishing, and the timers remove it themselves when the offer ends.
     */
    var countDownRunnable: Runnable? = null
    var timerText: TextView? = null
    var validTillView: TextView? = null
    var timerLayout: LinearLayout? = null
    /**
     * True from an "Attempt" report until a cancel callback clears it.
     */
    var purchaseInProgress = false

    /**
     * Finishes with RESULT_OK in all cases except one: when nothing is purchased, an offer is
     * available in "custom_conditions" mode, and this exit brings the counter exactly to the
     * threshold with the toggle set to "true", it shows the cross offer dialog and the page stays
     * open.
     */
    fun exitBillingPage() {
        if (Slave.hasPurchased(this)) {
            setResult(RESULT_OK)
            countDownRunnable?.let { countDownHandler?.removeCallbacks(it) }
            finish()
        } else if (Slave.isOfferAvailable() && (Slave.offerModeType() != null && (Slave.offerModeType() == "custom_conditions"))) {
            // Every exit in this mode counts, including exits that end up finishing. For example,
            // with a threshold of "3" the first two exits finish and the third shows the dialog;
            // because the test is equality, a fourth exit finishes again.
            SlavePrefs.IAP_CROSS_LIMIT = SlavePrefs.IAP_CROSS_LIMIT + 1
            if (SlavePrefs.IAP_CROSS_LIMIT == Slave.iapbillingStringToIntegerCount(SlavePrefs.iap_cross_threshold)) {
                if (SlavePrefs.iap_cross_threshold_toggle != null && SlavePrefs.iap_cross_threshold_toggle == "true") {
                    val item = Slave.getOfferBillingItem()
                    val productPrice = item?.product_price
                    val offerProductPrice = item?.let { Slave.getOfferProductPrice(it) }
                    // The price, offer price and percentage all come from the same offer item; a
                    // null item passes nulls through the safe calls. The dialog's action is handed
                    // to ActionRunner with code 5.
                    EngineConstant.showOfferDialog(
                        this,
                        item?.billing_type,
                        item?.let { Slave.getOfferProductType(it) },
                        EngineConstant.OfferType.IN_APP_CROSS,
                        productPrice,
                        offerProductPrice,
                        Slave.getOfferPercentageOff(productPrice, offerProductPrice),
                        Slave.getCrossOfferEndTimeMillis(),
                        ActionRunner(this, 5),
                    )
                } else {
                    setResult(RESULT_OK)
                    countDownRunnable?.let { countDownHandler?.removeCallbacks(it) }
                    finish()
                }
            } else {
                setResult(RESULT_OK)
                countDownRunnable?.let { countDownHandler?.removeCallbacks(it) }
                finish()
            }
        } else {
            setResult(RESULT_OK)
            countDownRunnable?.let { countDownHandler?.removeCallbacks(it) }
            finish()
        }
    }

    //----------Theme stuffs---------------
    var subscribeNow: TextView? = null
    var continueWithAds: TextView? = null
    var manageSubs: TextView? = null
    var backIcon: ImageView? = null
    var btnDescp: TextView? = null
    var topTitle: TextView? = null
    /**
     * Captured from product_offer_text when the subscribe button is pressed, and later shown in
     * bold in the success dialog.
     */
    var offerText: String? = null
    var gcmPreferences: GCMPreferences? = null
    var urlCacheManager: UrlCacheManager? = null
    /**
     * Millisecond units used to split a time difference; dayMillis is 86,400,000.
     */
    val secondMillis = 1000L
    val minuteMillis = 60 * secondMillis
    val hourMillis = 60 * minuteMillis
    val dayMillis = 24 * hourMillis
    @JvmField
    var videoView: VideoView? = null
    @JvmField
    var defaultImageView: ImageView? = null
    var offerImageView: ImageView? = null
    var premiumImageView: ImageView? = null
    var lottieAnimation: LottieAnimationView? = null
    /**
     * Only the exact string "true" counts as opened from the splash screen; a missing extra makes
     * this null, which is treated like "false".
     */
    var fromSplash: String? = "false"
    /**
     * Code sent with every logIapEvent call. It starts as "d" and is set in onClick to P, W, M, Q,
     * HY, Y or F by the tier being bought, so it keeps the last tier tried on this page.
     */
    private var purchaseTypeCode: String = "d"
    private var billingPageId =
        "" // populated from the "Billing_PageId" Intent extra in onCreate

    //------------------------------------
    override fun onCreate(
        savedInstanceState: Bundle?,
    ) {
        // The network check comes before setContentView, so in the offline path no view is bound
        // and exitBillingPage runs with all view fields still null.
        super.onCreate(savedInstanceState)

        if (!Utils.isNetworkConnected(this)) {
            Utils.showToast(this, getString(R.string.check_internet_connections))
            exitBillingPage()
            return
        }

        setContentView(R.layout.billing_list_layout_theme2)
        this.logFirebaseEvent("SHOW_BILLING_PAGE2")

        val packageName = packageName
        if (intent != null) {
            intent.getBooleanExtra("isShowBackArrow", false)
            fromSplash = intent.getStringExtra("FromSplash")
            // A missing or empty page id becomes "Unknown", so analytics and experiment reports
            // always get a non-empty value.
            val rawBpid = intent.getStringExtra("Billing_PageId")
            billingPageId = if (rawBpid.isNullOrEmpty()) "Unknown" else rawBpid
        }
        validTillView = findViewById(R.id.expTimerValidTill)
        timerLayout = findViewById(R.id.expTimer)
        timerText = findViewById(R.id.txtTimerValue)
        topTitle = findViewById(R.id.txtTopTitle)
        countdownProgress = findViewById(R.id.progressCountdown)

        urlCacheManager = UrlCacheManager(this)
        gcmPreferences = GCMPreferences(this)
        billingPreference = BillingPreference(this)
        // The filter keeps only plan entries whose offer_product is "no"; offer variants are
        // bought through offer_product_id in startPurchase instead.
        val billingResponse = SlavePrefs.billingResponseList
        val filteredBillingList = ArrayList<Billing>()
        for (billing in billingResponse) {
            if ("no".equals(billing.offer_product, ignoreCase = true)) {
                filteredBillingList.add(billing)
            }
        }
        billingList = ArrayList(filteredBillingList)
        premiumList = SlavePrefs.billingPremiumResponseList
        btnDescp = findViewById(R.id.tvDescription)
        backIcon = findViewById(R.id.iv_back)
        manageSubs = findViewById(R.id.manange_subs)
        manageSubs?.visibility = View.VISIBLE
        continueWithAds = findViewById(R.id.conti_with_ads)
        continueWithAds?.let { it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG }
        videoView = findViewById(R.id.videoPlay)
        defaultImageView = findViewById(R.id.defaultImage)
        offerImageView = findViewById(R.id.mgOffer)
        premiumImageView = findViewById(R.id.mgDefaultPremium)
        lottieAnimation = findViewById(R.id.lottieAnim)
        val premiumText = findViewById<TextView>(R.id.tv_get_premimum)
        val get_premimum_subtext = findViewById<LinearLayout>(R.id.tv_get_premimum_subtext)

        // The back arrow is shown at once unless the page came from the splash screen; the
        // continue-timer block below can hide it again.
        if (fromSplash != "true") {
            backIcon?.visibility = View.VISIBLE
        }

        Slave.setTextWithHTML(topTitle, SlavePrefs.inappTopTitle)
        Slave.setTextWithHTML(premiumText, SlavePrefs.inappBenefitTitle)

        // Three media downloads start at once, each with its own MediaUrlHandlerTheme2 tagged 1, 2
        // or 3; onResume starts the video download again with tag 0.
        urlCacheManager?.downloadAsync(
            SlavePrefs.inappVideoUrl!!,
            MediaUrlHandlerTheme2(this, 1),
        )
        urlCacheManager?.downloadAsync(
            SlavePrefs.inappTheme2OfferIcon!!,
            MediaUrlHandlerTheme2(this, 2),
        )
        urlCacheManager?.downloadAsync(
            SlavePrefs.inappTheme2PremiumDefault!!,
            MediaUrlHandlerTheme2(this, 3),
        )

        if (SlavePrefs.isoffer != null && SlavePrefs.isoffer.equals("true", ignoreCase = true)) {
            // Joins the values that define an offer window with "|" separators. If any of them
            // changes, for example offerexpdays going from "3" to "5", the key no longer matches
            // the stored one and the window restarts from now.
            val currentOfferConfigKey =
                Slave.offerModeType() + "|" +
                    SlavePrefs.isoffer + "|" +
                    SlavePrefs.offerexpdays + "|" +
                    SlavePrefs.inappExperimentEndDate + "|" +
                    SlavePrefs.offerexpminutes + "|" +
                    SlavePrefs.minutesafterinstallation
            // Restart the offer window whenever the offer configuration changes
            if (currentOfferConfigKey != SlavePrefs.lastOfferConfigKey ||
                SlavePrefs.minuteOfferBaseTime == 0L
            ) {
                // Zeroing offerStartTime makes countDownStart take a new start time on its next
                // tick, and clearing offerTimeExceedP2P lets the timer branches below run again.
                SlavePrefs.lastOfferConfigKey = currentOfferConfigKey
                SlavePrefs.offerStartTime = 0L
                SlavePrefs.offerTimeExceedP2P = false
                SlavePrefs.minuteOfferBaseTime = System.currentTimeMillis()
                Log.d("MINUTE_OFFER", "offer config changed -> window reset. key=" + currentOfferConfigKey)
            }
            println("BillingListActivitytheme1.onStartTimer sdjhgkas " + Slave.offerModeType())

            if (Slave.offerModeType() != null) {
                when (Slave.offerModeType()) {
                    "global" -> {
                        // Global mode runs the days-based timer only when showoffertimer is "true"
                        // and the window has not already been marked as exceeded.
                        if (SlavePrefs.showoffertimer != null &&
                            SlavePrefs.showoffertimer == "true" &&
                            !SlavePrefs.offerTimeExceedP2P
                        ) {
                            offetTypeCode = "GB"
                            countDownHandler = Handler()
                            countDownStart()
                        }
                    }

                    "custom_date" -> {
                        // The date-range check decides whether an offer is live; outside the range
                        // both timer views are hidden. With no end date the offer stays live but
                        // shows no countdown.
                        if (Slave.isOfferWithInDateRange()) {
                            if (Slave.isOfferNoEndDate()) {
                                validTillView?.visibility = View.GONE
                                timerLayout?.visibility = View.GONE
                            } else if (SlavePrefs.showoffertimer != null && SlavePrefs.showoffertimer == "true" &&
                                !SlavePrefs.offerTimeExceedP2P
                            ) {
                                offetTypeCode = "CR"
                                countDownHandler = Handler()
                                countDownRunnable =
                                    object : Runnable {
                                        // Each tick queues the next one first, so every path that
                                        // must stop the timer removes the callback explicitly, as
                                        // the empty-date and expired branches do.
                                        override fun run() {
                                            try {
                                                countDownHandler?.postDelayed(this, 1000)

                                                // The end date is read again on every tick, so a
                                                // change in SlavePrefs shows up within a second.
                                                val endDate = SlavePrefs.inappExperimentEndDate
                                                if (endDate.isNullOrEmpty()) {
                                                    timerLayout?.visibility = View.GONE
                                                    validTillView?.visibility = View.GONE
                                                    countDownRunnable?.let {
                                                        countDownHandler?.removeCallbacks(
                                                            it,
                                                        )
                                                    }
                                                    themeAdapter?.notifyDataSetChanged()
                                                    return
                                                }

                                                val today = Date() // Current date and time

                                                // The end date must be in yyyy-MM-dd form; a parse
                                                // failure or null result ends up in the catch block,
                                                // which hides the timer views.
                                                val sdf =
                                                    SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

                                                val endTime = Calendar.getInstance()
                                                val parsedDate =
                                                    sdf.parse(
                                                        endDate.trim(),
                                                    )
                                                endTime.time = parsedDate!!
                                                // Set time to 23:59:59
                                                endTime[Calendar.HOUR_OF_DAY] = 23
                                                endTime[Calendar.MINUTE] = 59
                                                endTime[Calendar.SECOND] = 59

                                                if (today.after(endTime.time)) {
                                                    // Offer has expired
                                                    timerLayout?.visibility = View.GONE
                                                    validTillView?.visibility = View.GONE
                                                    countDownRunnable?.let {
                                                        countDownHandler?.removeCallbacks(
                                                            it,
                                                        )
                                                    }
                                                    // Refreshing the adapter lets the plan rows redraw
                                                    // once the offer has ended.
                                                    themeAdapter?.notifyDataSetChanged()
                                                } else {
                                                    // Show timer
                                                    validTillView?.visibility = View.VISIBLE
                                                    timerLayout?.visibility = View.VISIBLE
                                                    // Splits the remaining milliseconds into whole days,
                                                    // then the rest into hours, minutes and seconds,
                                                    // each taken from the remainder of the larger unit.
                                                    val diff = endTime.time.time - today.time
                                                    val days = diff / dayMillis
                                                    val hours = (diff % dayMillis) / hourMillis
                                                    val minutes = (diff % hourMillis) / minuteMillis
                                                    val seconds = (diff % minuteMillis) / secondMillis

                                                    updateCountdownText(this@BillingListActivitytheme2, days, hours, minutes, seconds)
                                                }
                                            } catch (e: Exception) {
                                                e.printStackTrace()

                                                validTillView?.visibility = View.GONE
                                                timerLayout?.visibility = View.GONE
                                                println("checking date range timer Exception..." + e.message)
                                            }
                                        }
                                    }
                                countDownHandler?.postDelayed(countDownRunnable!!, 0)
                            }
                        } else {
                            validTillView?.visibility = View.GONE
                            timerLayout?.visibility = View.GONE
                        }
                    }

                    "custom_conditions" -> {
                        // In custom_conditions mode the first matching condition sets the code, in
                        // this order: cross threshold exceeded (only while the threshold toggle is
                        // "true"), then limit expired with credit_exhaust_offer "true", then
                        // subscription expiry notice, then retention notice.
                        if (SlavePrefs.showoffertimer != null && SlavePrefs.showoffertimer == "true" &&
                            !SlavePrefs.offerTimeExceedP2P
                        ) {
                            if (SlavePrefs.iap_cross_threshold_toggle != null &&
                                SlavePrefs.iap_cross_threshold_toggle == "true"
                            ) {
                                // Strictly greater than the threshold; exitBillingPage acts at
                                // equality, so with a threshold of 3 this timer starts only once
                                // the counter has reached 4.
                                if (SlavePrefs.IAP_CROSS_LIMIT >
                                    Slave.iapbillingStringToIntegerCount(SlavePrefs.iap_cross_threshold)
                                ) {
                                    offetTypeCode = "IS"
                                    countDownHandler = Handler()
                                    countDownStart()
                                }
                            } else if (SlavePrefs.isLimitAlreadyExpaire) {
                                if (SlavePrefs.credit_exhaust_offer != null && SlavePrefs.credit_exhaust_offer == "true"
                                ) {
                                    offetTypeCode = "LE"
                                    countDownHandler = Handler()
                                    countDownStart()
                                }
                            } else if (SlavePrefs.isShowSubscriptionExpaireNotification) {
                                offetTypeCode = "SE"
                                countDownHandler = Handler()
                                countDownStart()
                            } else if (SlavePrefs.isShowRetensionNotification) {
                                offetTypeCode = "RT"
                                countDownHandler = Handler()
                                countDownStart()
                            }
                        }
                    }

                    "installation_minute" -> {
                        if (Slave.isshowOfferAccordingToInstallationMinute(this) &&
                            SlavePrefs.showoffertimer != null &&
                            SlavePrefs.showoffertimer == "true" &&
                            !SlavePrefs.offerTimeExceedP2P
                        ) {
                            offetTypeCode = "IM"

                            countDownHandler = Handler()
                            // Minute-based offers use their own runnable, posted at once, in place
                            // of countDownStart.
                            countDownRunnable = CountDownStartForMinutesTheme2(this)
                            countDownHandler!!.postDelayed(countDownRunnable!!, 0)
                        }
                    }

                    "installation_date" -> {
                        if (Slave.isshowOfferAccordingToInstallationDate(this) &&
                            SlavePrefs.showoffertimer != null && SlavePrefs.showoffertimer == "true" &&
                            !SlavePrefs.offerTimeExceedP2P
                        ) {
                            offetTypeCode = "ID"

                            countDownHandler = Handler()
                            countDownStart()
                        }
                    }
                }
            } else {
                validTillView?.visibility = View.GONE
                timerLayout?.visibility = View.GONE
            }
        } else {
            validTillView?.visibility = View.GONE
            timerLayout?.visibility = View.GONE
        }

        // A missing or non-numeric continue timer leaves this at 0, which skips the delayed-exit
        // block.
        var inappContinueBtnTimerInt = 0
        try {
            inappContinueBtnTimerInt = SlavePrefs.inappContinueBtnTimer!!.toInt()
        } catch (e: Exception) {
        }
        // From the splash screen with a positive timer, both exit controls stay hidden and a
        // progress bar fills over the given number of seconds; onBackPressed ignores back while
        // the bar is visible.
        if (inappContinueBtnTimerInt > 0 && (fromSplash == "true")) {
            // Hide the exit controls until the continue timer has run out
            continueWithAds?.visibility = View.GONE
            backIcon?.visibility = View.GONE
            countdownProgress?.max = 1000
            countdownProgress?.progress = 0
            countdownProgress?.visibility = View.VISIBLE
            val startTimeMillis = System.currentTimeMillis()
            val handler = Handler(Looper.getMainLooper())
            handler.post(
                object : Runnable {
                    override fun run() {
                        // Progress is measured from elapsed wall time, not by counting ticks. For
                        // example, with a 5-second timer at 2,500 ms elapsed, the bar shows 500 of
                        // 1000; the loop reposts every 16 ms.
                        val elapsed = System.currentTimeMillis() - startTimeMillis
                        val progress = elapsed.toFloat() / (inappContinueBtnTimerInt * 1000)
                        if (progress < 1f) {
                            countdownProgress?.progress = (progress * 1000).toInt()
                            handler.postDelayed(this, 16)
                        } else {
                            countdownProgress?.progress = 1000
                            countdownProgress?.visibility = View.GONE
                            if (fromSplash == "true") {
                                continueWithAds?.visibility = View.VISIBLE
                            } else {
                                continueWithAds?.visibility = View.GONE
                            }
                            backIcon?.visibility = View.VISIBLE
                        }
                    }
                },
            )
        } else {
            if (fromSplash == "true") {
                continueWithAds?.visibility = View.VISIBLE
            } else {
                continueWithAds?.visibility = View.GONE
            }
            backIcon?.visibility = View.VISIBLE
            countdownProgress?.visibility = View.GONE
        }
        billingManager = InAppBillingManager(this, this)

        subscribeNow = findViewById(R.id.subs_now)
        // Users who have already purchased never see the continue link, even though it still gets
        // its click listener below.
        if (Slave.hasPurchased(this)) {
            continueWithAds!!.text = resources.getString(R.string.continuet)
            continueWithAds!!.visibility = View.GONE
        } else {
            continueWithAds!!.text = resources.getString(R.string.continue_with_ads)
        }
        subscribeNow?.setOnClickListener(this)
        continueWithAds?.setOnClickListener(this)
        backIcon?.setOnClickListener(this)
        manageSubs?.setOnClickListener(this)

        val mRecyclerViewBilling = findViewById<RecyclerView>(R.id.mRecyclerViewTheme2)
        val billingList = billingList
        mRecyclerViewBilling.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // Auto-scroll starts two seconds after creation and then moves on every four seconds.
        Handler().postDelayed({
            startAutoScrolling(mRecyclerViewBilling, this)
        }, 2000)
        val premiumRecyclerView = findViewById<RecyclerView>(R.id.premiumRecylerView)
        premiumRecyclerView.visibility = View.VISIBLE
        get_premimum_subtext.visibility = View.GONE
        premiumRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The premium list is optional; with no entries the RecyclerView is left visible but
        // without an adapter.
        if (premiumList != null && premiumList!!.size > 0) {
            val premiumBillingAdapter =
                BillingListPremiumAdapter(
                    this,
                    premiumList!!,
                )
            premiumRecyclerView.adapter = premiumBillingAdapter
        }

        if (billingList != null && billingList.size>0) {
            val adapter = BillingListAdapterTheme2(billingList, this)
            adapter.context = this
            // Applies the same offer_product filter to a list that already passed it, so the
            // adapter's entries and order match billingList and positions carry over between the
            // two.
            var filteredBillingList = ArrayList<Billing>()
            for (billing in billingList) {
                if ("no".equals(billing.offer_product, ignoreCase = true)) {
                    filteredBillingList.add(billing)
                }
            }
            adapter.billingList = ArrayList(filteredBillingList)

            // Kept in a field because onClick reads selectedPosition from it and the offer timers
            // refresh it when an offer ends.
            themeAdapter = adapter
            mRecyclerViewBilling.adapter = themeAdapter
        }

        val adsBanner = findViewById<LinearLayout>(R.id.adsBanner)
        val aHandlerTheme1 = AHandler.getInstance()
        // The banner is built by AHandler for this page's name and added under the ads container;
        // both load callbacks are empty, so a failed load leaves the container as it is.
        val abView: View =
            aHandlerTheme1.getBannerView(
                this,
                "BillingListActvityTheme2",
                object : OnBannerAdsIdLoaded {
                    override fun onAdsIdLoaded() {}
                    override fun onAdsIdFailed() {}
                },
            )
        adsBanner.addView(abView)
    }

    var countdownProgress: ProgressBar? = null
    var themeAdapter: BillingListAdapterTheme2? = null

    /**
     * Runs the days-based offer timer used by the global, custom_conditions and installation_date
     * modes. The window starts at SlavePrefs.offerStartTime, which is set once and kept across
     * openings, and lasts offerexpdays days; each tick queues the next one first and then updates
     * or hides the timer.
     */
    fun countDownStart() {
        countDownRunnable =
            object : Runnable {
                override fun run() {
                    try {
                        countDownHandler?.postDelayed(this, 1000)
                        Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                        val calTime =
                            Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                        val curTime = Date()
                        // Calculate offer expiry based on days
                        val offerExpDays =
                            (
                                SlavePrefs.offerexpdays
                                    ?.toLongOrNull() ?: 0L
                            )

                        // Hide timer if the offer runs longer than 60 days

                        if (offerExpDays > 60) {
                            SlavePrefs.offerTimeExceedP2P = true
                            timerLayout?.visibility = View.GONE
                            validTillView?.visibility = View.GONE
                            countDownRunnable?.let {
                                countDownHandler?.removeCallbacks(
                                    it,
                                )
                            }
                            return
                        }
                        // Initialize start time once
                        if (SlavePrefs.offerStartTime == 0L) {
                            SlavePrefs.offerStartTime = System.currentTimeMillis()
                        }

                        // For example, with offerexpdays "3" the window ends 259,200,000 ms after
                        // offerStartTime. Both values are absolute epoch milliseconds, so the UTC
                        // calendar does not shift the result.
                        val endTimeMillis =
                            SlavePrefs.offerStartTime +
                                (offerExpDays * dayMillis)

                        calTime.timeInMillis = endTimeMillis

                        // After the window ends the exceeded flag is stored in SlavePrefs, so the
                        // timer branches in onCreate skip the countdown on later openings as well.
                        if (curTime.after(calTime.time)) {
                            SlavePrefs.offerTimeExceedP2P = true
                            timerLayout?.visibility = View.GONE
                            validTillView?.visibility = View.GONE
                            countDownRunnable?.let {
                                countDownHandler?.removeCallbacks(it)
                            }
                            themeAdapter?.notifyDataSetChanged()
                        } else {
                            timerLayout?.visibility = View.VISIBLE
                            SlavePrefs.offerTimeExceedP2P = false
                            validTillView?.visibility = View.VISIBLE
                            timerLayout?.visibility = View.VISIBLE
                            // For example, 90,061,000 ms left gives 1 day, 1 hour, 1 minute and 1
                            // second, shown as "01D:01H:01M".
                            val different =
                                (calTime.time.time - curTime.time)
                            val daysInMilli = different / dayMillis
                            val different2 = different % dayMillis
                            val hoursInMilli = different2 / hourMillis
                            val different3 = different2 % hourMillis
                            val minutesInMilli = different3 / minuteMillis
                            val different4 = different3 % minuteMillis
                            val secondsInMilli = different4 / secondMillis

                            updateCountdownText(
                                this@BillingListActivitytheme2,
                                daysInMilli,
                                hoursInMilli,
                                minutesInMilli,
                                secondsInMilli,
                            )
                        }
                        println("printing inapp page experiment time current time " + curTime + "  endTime: " + SlavePrefs.inappExperimentEndDate)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // An exception hides the timer but clears the exceeded flag, so the next
                        // opening of the page tries the countdown again.
                        SlavePrefs.offerTimeExceedP2P = false
                        validTillView?.visibility = View.GONE
                        timerLayout?.visibility = View.GONE
                        println("checking timer Exception..." + e.message)
                    }
                }
            }
        countDownHandler?.postDelayed(countDownRunnable!!, 0)
    }

    override fun onDestroy() {
        // Ends the billing connection when the page is destroyed; the offer timers and auto-scroll
        // handler are not stopped here.
        billingManager?.endConnection()
        super.onDestroy()
    }

    /**
     * Shows the selected plan's button_text on the subscribe button, or the subscribed state if
     * something is already purchased. The position indexes billingList, which matches the
     * adapter's list.
     */
    override fun onItemClick(
        position: Int,
        mView: View,
    ) {
        val billing = billingList!![position]
        if (Slave.hasPurchased(this)) {
            refreshSubscribedButtonState()
        } else {
            Slave.setTextWithHTML(subscribeNow, billing.button_text)
        }
    }

    override fun onItemRemoved(position: Int) {
        val billing = billingList!![position]
        if (Slave.hasPurchased(this)) {
            refreshSubscribedButtonState()
        } else {
            Slave.setTextWithHTML(subscribeNow, billing.button_text)
            // Color.parseColor throws IllegalArgumentException for a malformed color string, so
            // button_bg_color and button_text_color must be valid color strings such as "#RRGGBB".
            subscribeNow!!.backgroundTintList = ColorStateList.valueOf(Color.parseColor(billing.button_bg_color))
            subscribeNow!!.setTextColor(
                Color.parseColor(
                    billing.button_text_color,
                ),
            )
        }
        // The trial description is updated even when the user has already purchased.
        Slave.setTextWithHTML(this@BillingListActivitytheme2.btnDescp, billing.iap_trial_des)
    }

    override fun onBackPressed() {
        // Back is blocked while the continue countdown is running
        if (countdownProgress?.visibility == View.VISIBLE) return
        exitBillingPage()
    }

    /**
     * The subscribe button buys the row at the adapter's selected position; nothing happens if the
     * adapter was never created because the plan list was empty.
     */
    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.subs_now) {
            this.logFirebaseEvent("BILLING_PAGE_ATTEMPT_SUBS_BTN_CLICK2")
            if (themeAdapter != null) {
                val selectedPosition = themeAdapter!!.selectedPosition
                val mBillingItemPurchase = billingList?.get(selectedPosition)
                offerText = mBillingItemPurchase!!.product_offer_text

                // Tiers rank pro, yearly, halfYear, quarterly, monthly, weekly, and a tier can be
                // bought only if neither it nor any higher tier is owned. For example, with
                // IS_MONTHLY set, quarterly is allowed but monthly and weekly show the toast.
                // Unknown types do nothing.
                when (mBillingItemPurchase.billing_type) {
                    "pro" -> {
                        if (!Slave.IS_PRO) {
                            purchaseTypeCode = "P"
                            this.logFirebaseEvent("BILLING_PAGE_ITEM_CLICK_PRO")
                            startPurchase(mBillingItemPurchase)
                        } else {
                            Toast.makeText(this, "You are already a premium member", Toast.LENGTH_SHORT).show()
                        }
                    }

                    "weekly" -> {
                        if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY && !Slave.IS_QUARTERLY && !Slave.IS_MONTHLY && !Slave.IS_WEEKLY) {
                            purchaseTypeCode = "W"
                            this.logFirebaseEvent("BILLING_PAGE_ITEM_CLICK_WEEKLY")
                            startPurchase(mBillingItemPurchase)
                        } else {
                            Toast.makeText(this, "You are already a premium member", Toast.LENGTH_SHORT).show()
                        }
                    }

                    "monthly" -> {
                        if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY && !Slave.IS_QUARTERLY && !Slave.IS_MONTHLY) {
                            purchaseTypeCode = "M"
                            this.logFirebaseEvent("BILLING_PAGE_ITEM_CLICK_MONTHLY")
                            startPurchase(mBillingItemPurchase)
                        } else {
                            Toast.makeText(this, "You are already a premium member", Toast.LENGTH_SHORT).show()
                        }
                    }

                    "quarterly" -> {
                        if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY && !Slave.IS_QUARTERLY) {
                            purchaseTypeCode = "Q"
                            this.logFirebaseEvent("BILLING_PAGE_ITEM_CLICK_QUARTERLY")
                            startPurchase(mBillingItemPurchase)
                        } else {
                            Toast.makeText(this, "You are already a premium member", Toast.LENGTH_SHORT).show()
                        }
                    }

                    "halfYear" -> {
                        if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY) {
                            purchaseTypeCode = "HY"
                            this.logFirebaseEvent("BILLING_PAGE_ITEM_CLICK_FREE_HALFYEARLY")
                            startPurchase(mBillingItemPurchase)
                        } else {
                            Toast.makeText(this, "You are already a premium member", Toast.LENGTH_SHORT).show()
                        }
                    }

                    "yearly" -> {
                        if (!Slave.IS_PRO && !Slave.IS_YEARLY) {
                            purchaseTypeCode = "Y"
                            this.logFirebaseEvent("BILLING_PAGE_ITEM_CLICK_YEARLY")
                            startPurchase(mBillingItemPurchase)
                        } else {
                            Toast.makeText(this, "You are already a premium member", Toast.LENGTH_SHORT).show()
                        }
                    }

                    "free" -> {
                        // The free entry is offered only to users with no purchase at all and is
                        // bought like a subscription, since startPurchase uses SUBS for every type
                        // except "pro".
                        if (!Slave.hasPurchased(this)) {
                            purchaseTypeCode = "F"
                            this.logFirebaseEvent("BILLING_PAGE_ITEM_CLICK_FREE")
                            startPurchase(mBillingItemPurchase)
                        } else {
                            Toast.makeText(this, "You are already a premium member", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        } else if (id == R.id.conti_with_ads) {
            this.logFirebaseEvent("BILLING_PAGE_CONTINUE_WITH_ADS2")
            exitBillingPage()
        } else if (id == R.id.manange_subs) {
            this.logFirebaseEvent("BILLING_MANAGE_SUBS_CLICK2")
            // Cleared before leaving the app for the store's subscriptions page; a launch failure
            // is only logged.
            AppOpenAdsHandler.showAppOpenAd = false
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/account/subscriptions"),
                    ),
                )
            } catch (e: Exception) {
                Log.d("BillingListActivity", "Test openPlaystoreAccount.." + e.message)
            }
        } else if (id == R.id.iv_back) {
            this.logFirebaseEvent("BILLING_PAGE_EXIT2")
            exitBillingPage()
        }
    }

    /**
     * Uses the entry's offer_product_id while any offer condition is active and that id is
     * non-empty; otherwise it uses product_id. "pro" (any case) is bought as a one-time INAPP
     * product and every other type as SUBS.
     */
    fun startPurchase(mBillingItemPurchase: Billing) {
        val offerProductId = mBillingItemPurchase.offer_product_id

        val productId =
            if (Slave.isShowOfferWithAnyCondition(this) && !offerProductId.isNullOrEmpty()) {
                mBillingItemPurchase.offer_product_id
            } else {
                mBillingItemPurchase.product_id
            }

        // Reported before connecting, which also sets purchaseInProgress so a later cancel
        // callback can be matched to this attempt.
        reportPurchaseEvent(productId, "Attempt")
        if (mBillingItemPurchase.billing_type.equals("pro", ignoreCase = true)) {
            val productList = arrayListOf<QueryProductDetailsParams.Product>()
            val product =
                QueryProductDetailsParams.Product
                    .newBuilder()
                    .setProductId(productId)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()

            productList.add(product)
            // The chosen id is set on the manager before startConnection so the purchase flow can
            // use it once the connection is ready.
            billingManager!!.pendingProductId = productId
            billingManager!!.startConnection(BillingClient.ProductType.INAPP, productList, false)
        } else {
            val productList = arrayListOf<QueryProductDetailsParams.Product>()
            val product =
                QueryProductDetailsParams.Product
                    .newBuilder()
                    .setProductId(productId)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()

            productList.add(product)
            billingManager!!.pendingProductId = productId
            billingManager!!.startConnection(BillingClient.ProductType.SUBS, productList, false)
        }
    }

    /**
     * Walks the full billing response list, so later entries can overwrite the text set by earlier
     * ones. Pro or yearly ownership disables the button with "Subscribed" and a different
     * background; owning a lower tier with no higher one leaves it enabled as "Upgrade
     * Subscription".
     */
    fun refreshSubscribedButtonState() {
        // Update the subscribe button for the current subscription state
        for (tempBilling in SlavePrefs.billingResponseList) {
            when (tempBilling.billing_type) {
                "pro" -> {
                    if (Slave.IS_PRO) {
                        subscribeNow!!.isEnabled = false
                        subscribeNow!!.text = "Subscribed"
                        subscribeNow?.background = resources.getDrawable(R.drawable.inapp_unsub_btn)
                    }
                }

                "weekly" -> {
                    if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY && !Slave.IS_QUARTERLY && !Slave.IS_MONTHLY && Slave.IS_WEEKLY) {
                        subscribeNow!!.isEnabled = true
                        subscribeNow!!.text = "Upgrade Subscription"
                    }
                }

                "monthly" -> {
                    if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY && !Slave.IS_QUARTERLY && Slave.IS_MONTHLY) {
                        subscribeNow!!.isEnabled = true
                        subscribeNow!!.text = "Upgrade Subscription"
                    }
                }

                "quarterly" -> {
                    if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY && Slave.IS_QUARTERLY) {
                        subscribeNow!!.isEnabled = true
                        subscribeNow!!.text = "Upgrade Subscription"
                    }
                }

                "halfYear" -> {
                    if (!Slave.IS_PRO && !Slave.IS_YEARLY && Slave.IS_HALFYEARLY) {
                        subscribeNow!!.isEnabled = true
                        subscribeNow!!.text = "Upgrade Subscription"
                    }
                }

                "yearly" -> {
                    if (Slave.IS_YEARLY) {
                        subscribeNow!!.isEnabled = false
                        subscribeNow!!.text = "Subscribed"
                        subscribeNow?.background = resources.getDrawable(R.drawable.inapp_unsub_btn)
                    }
                }
            }
        }
    }

    /**
     * Shows a modal that cannot be dismissed by back or outside taps; it stays until one of its
     * two buttons is tapped.
     */
    fun showPurchaseSuccessDialog(productId: String) {
        val dialog = Dialog(this, R.style.BaseTheme)
        if (dialog.window != null) {
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.purchase_ok)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        this.logFirebaseEvent("BILLING_AFTER_PURCHASE_SUCCESS2_" + productId)
        val header = dialog.findViewById<TextView>(R.id.tv_header)
        val description = dialog.findViewById<TextView>(R.id.tv_description)
        val appName = DataHubPreference(this).appname!!
        // Any "#" is removed from the app name, for example "Demo#" becomes "Demo"; appname must
        // be non-null because of the !!.
        header.text =
            Html.fromHtml(
                "<b>" + (if (appName.contains("#")) appName.replace("#", "") else appName) + "</b>" + " User,",
            )
        description.text = Html.fromHtml("You have been upgraded to <b>" + offerText + "</b> successfully.")
        val restartLater = dialog.findViewById<LinearLayout>(R.id.restartLater)
        val restartNow = dialog.findViewById<LinearLayout>(R.id.restartNow)
        restartLater.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        restartNow.setOnClickListener {
            dialog.dismiss()
            // Relaunches the app's launcher activity with NEW_TASK and CLEAR_TASK, which clears
            // the existing task before the new start; if no launch intent exists the page still
            // finishes.
            packageManager.getLaunchIntentForPackage(packageName)?.let {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(it)
            }
            finish()
        }
        dialog.show()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the first one right after onCreate, with handler tag 0.
        urlCacheManager?.downloadAsync(
            SlavePrefs.inappVideoUrl.toString(),
            MediaUrlHandlerTheme2(this, 0),
        )
    }

    /**
     * Swaps the default image for the video view and loads the given cached path as a URI;
     * playback handling is left to the prepared and info listeners tagged 1 and 0.
     */
    fun playVideo(cachedVideoPath: String) {
        videoView?.visibility = View.VISIBLE
        defaultImageView?.visibility = View.GONE
        val uri = Uri.parse(cachedVideoPath)
        videoView?.setVideoURI(uri)
        videoView?.setOnPreparedListener(VideoPreparedListener(this, 1))
        videoView?.setOnInfoListener(VideoInfoListener(this, 0))
    }

    /**
     * No-op callback required by addedCoinUpdate; nothing on this page changes after a coin
     * refresh.
     */
    private class CreditCoinCallback : CreditSystemCoinRefreshCallback {
        override fun onCoinRefresh() {
        }
    }

    /**
     * Required by RecyclerViewClickListener; this page does not react to item actions or toggles.
     */
    override fun onItemAction(
        mView: View,
        reDirectUrl: String,
    ) {
    }

    override fun onToggle(callback: Boolean?) {
    }

    /**
     * Scrolls the plan list one row at a time every four seconds and wraps to the top after the
     * last row. For example, with five plans it shows positions 0, 1, 2, 3, 4, 0 and so on.
     */
    private fun startAutoScrolling(
        mRecyclerViewBilling: RecyclerView,
        BillingListActivity: BillingListActivitytheme2,
    ) {
        val autoScrollHandler = Handler(Looper.getMainLooper())
        val layoutManager = mRecyclerViewBilling.layoutManager as LinearLayoutManager
        var currentItem = 0 // Start position for scrolling
        val topOffset = 0
        val autoScrollDelay = 4000L

        val autoScrollRunnable =
            object : Runnable {
                override fun run() {
                    // Checked on every tick: lists of three or fewer plans never scroll, and once
                    // isPaused is set the loop stops.
                    if (billingList == null || billingList?.size!! <= 3 || BillingListActivity.isPaused) {
                        // Stop if the list is too short or the page was paused
                        autoScrollHandler.removeCallbacks(this)
                        return
                    }

                    // Scroll to the current item with offset
                    layoutManager.scrollToPositionWithOffset(currentItem, topOffset)

                    // Move to the next item, loop back to start if at the end
                    currentItem =
                        if (currentItem >= billingList?.size!! - 1) {
                            0
                        } else {
                            currentItem + 1
                        }

                    // Post next scroll
                    autoScrollHandler.postDelayed(this, autoScrollDelay)
                }
            }

        // Start auto-scrolling
        autoScrollRunnable.run()
    }

    override fun onPause() {
        super.onPause()
        // Stops auto-scrolling on its next tick; the offer timers keep running.
        isPaused = true
    }

}
