/*
 * Shows a subscription page that lists paid plans, starts a store purchase for the chosen plan and
 * records the result. onCreate reads the plan list and offer settings from SlavePrefs, picks an
 * offerCode, starts an offer countdown and a timer that delays the way out, then builds the
 * adapter and the banner ad. A click on the subscribe button goes through onClick to
 * startPurchase, which reports an "Attempt" and hands the product to InAppBillingManager. The
 * manager answers through the InAppBillingListener callbacks, which write plan flags to
 * BillingPreference and copy them into the static Slave flags. Offer-window fields in SlavePrefs
 * are read and written here and last beyond one visit, so their reset order matters.
 */
package engine.app.inapp

import android.app.Activity
import android.app.Dialog
import android.content.Intent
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
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.room.b

import app.ads.ActionRunner
import app.pnd.adshandler.R

import com.airbnb.lottie.LottieAnimationView
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams

import engine.app.adshandler.AHandler
import engine.app.adshandler.EngineHandler
import engine.app.analytics.logFirebaseEvent
import engine.app.analytics.logIapEvent
import engine.app.fcm.GCMPreferences
import engine.app.inapp.adaptor.BillingListAdapterTheme4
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
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Acts as its own adapter click listener, view click listener and billing listener, so the
 * adapter, the buttons and InAppBillingManager all call back into this one instance.
 */
class BillingListActivitytheme4 : Activity(), RecyclerViewClickListener, View.OnClickListener,
    InAppBillingListener {

    /**
     * Holds only the plans whose offer_product is "no". The adapter is given the same filtered
     * list, so an adapter position indexes this list too, which onClick, onItemClick and
     * onItemRemoved rely on.
     */
    var billingList: List<Billing>? = emptyList()
    var adapter: BillingListAdapterTheme4? = null
    /**
     * Compared with the string "true"; when the page is opened from the splash screen, "continue
     * with ads" is the way out instead of the back arrow.
     */
    var fromSplash: String? = "false"
    private var countdownProgressBar: ProgressBar? = null
    var timerValueView: TextView? = null
    var expTimerValidTillView: TextView? = null
    var expTimerLayout: LinearLayout? = null
    private var billingManager: InAppBillingManager? = null
    /**
     * Set by an "Attempt" report and cleared by the first cancel, so each started purchase reports
     * at most one "UserCancel".
     */
    private var awaitingPurchase = false
    private var billingPreference: BillingPreference? = null
    var paused = false
    private var productOfferText: String? = null
    /**
     * Set in onCreate from the "Billing_PageId" extra, or "Unknown" when that extra is missing or
     * empty; sent with every experiment report and IAP event.
     */
    private var billingPageId: String = ""
    var offerCode: String = "NA" // NA = no offer applied

    // Countdown
    var countDownHandler: Handler? = null
    /**
     * The runnable now driving the offer countdown; finishWithExit and onDestroy remove it from
     * countDownHandler so it stops reposting itself.
     */
    var countDownRunnable: Runnable? = null
    /**
     * Time units used to split a remaining time: a minute is 60,000 ms, an hour 3,600,000 ms and a
     * day 86,400,000 ms.
     */
    val secondMillis = 1000L
    val minuteMillis = 1000L * 60
    val hourMillis = minuteMillis * 60
    val dayMillis = hourMillis * 24

    private var freeTrialSwitch: SwitchCompat? = null
    /**
     * Starts true so the switch works until onCreate has checked the plans; once it is false, the
     * touch and change listeners keep the switch off.
     */
    private var showTrialOffer = true

    /**
     * For each purchase, the first plan in the full response list whose product_id is among the
     * purchase's products gets its BillingPreference flag set, copied to the matching Slave flag,
     * and a success dialog shown; the break then ends the plan scan. After that, every product of
     * the purchase is reported as "Success" whether or not a plan matched.
     */
    override fun onPurchaseSuccess(purchases: ArrayList<Purchase>) {
        this.logIapEvent("su", purchaseType, offerCode, billingPageId)
        for (purchase in purchases) {

            // A purchase can carry more than one product id, so plans are matched with contains
            // rather than equality.
            val purchasedId = purchase.products
            this@BillingListActivitytheme4.logFirebaseEvent("BILLING_PAGE_SET_PURCHASEDATA2"
            )

            // Scans SlavePrefs.billingResponseList, not the filtered billingList, so offer
            // products that are hidden from the list still match.
            for (billing in SlavePrefs.billingResponseList) {

                when (billing.billing_type) {

                    "monthly" -> {

                        if (purchasedId.contains(billing.product_id)) {
                            addCreditCoin(billing.credit_coin)
                            billingPreference!!.setMonthly(true)
                            Slave.IS_MONTHLY = billingPreference!!.isMonthly()
                            this@BillingListActivitytheme4.logFirebaseEvent("BILLING_PAGE_SUCCESSFULL_Billing_Monthly2"
                            )
                            showPurchaseDialog(billing.product_id)
                            break
                        }

                    }

                    "weekly" -> {

                        if (purchasedId.contains(billing.product_id)) {
                            addCreditCoin(billing.credit_coin)
                            billingPreference!!.setWeekly(true)
                            this@BillingListActivitytheme4.logFirebaseEvent("BILLING_PAGE_SUCCESSFULL_Billing_Weekly2"
                            )
                            Slave.IS_WEEKLY = billingPreference!!.isWeekly()
                            showPurchaseDialog(billing.product_id)
                            break
                        }

                    }

                    "quarterly" -> {

                        if (purchasedId.contains(billing.product_id)) {
                            addCreditCoin(billing.credit_coin)
                            billingPreference!!.setQuarterly(true)
                            this@BillingListActivitytheme4.logFirebaseEvent("BILLING_PAGE_SUCCESSFULL_Billing_Quarterly2"
                            )
                            Slave.IS_QUARTERLY = billingPreference!!.isQuarterly()
                            showPurchaseDialog(billing.product_id)
                            break
                        }

                    }

                    "halfYear" -> {

                        if (purchasedId.contains(billing.product_id)) {
                            addCreditCoin(billing.credit_coin)
                            billingPreference!!.setHalfYearly(true)
                            Slave.IS_HALFYEARLY = billingPreference!!.isHalfYearly()
                            this@BillingListActivitytheme4.logFirebaseEvent("BILLING_PAGE_SUCCESSFULL_Billing_HalfYear2"
                            )
                            showPurchaseDialog(billing.product_id)
                            break
                        }

                    }

                    "yearly" -> {

                        if (purchasedId.contains(billing.product_id)) {
                            addCreditCoin(billing.credit_coin)
                            billingPreference!!.setYearly(true)
                            Slave.IS_YEARLY = billingPreference!!.isYearly()
                            this@BillingListActivitytheme4.logFirebaseEvent("BILLING_PAGE_SUCCESSFULL_Billing_Yearly2"
                            )

                            showPurchaseDialog(billing.product_id)
                            break
                        }

                    }

                    "pro" -> {

                        // The "pro" plan sets only its flag and adds no credit coins, unlike the
                        // subscription plans above.
                        if (purchasedId.contains(billing.product_id)) {
                            billingPreference!!.setPro(true)
                            Slave.IS_PRO = billingPreference!!.isPro()
                            this@BillingListActivitytheme4.logFirebaseEvent("BILLING_PAGE_SUCCESSFULL_Billing_Pro2"
                            )

                            showPurchaseDialog(billing.product_id)
                            break
                        }

                    }

                }

            }

            // Runs once per product, so a purchase with two products produces two status reports.
            for (productId in purchase.products) {
                reportPurchase(productId, "Success")
            }

        }
        Log.d("InAppBillingManager", "onPurchasesUpdated: listener onPurchaseSuccess   ")
    }

    /**
     * Logs every cancel event, but reports to the server only when an attempt is still pending,
     * then clears the pending state.
     */
    override fun onPurchaseUserCancel(productId: String) {
        this.logIapEvent("user_can", purchaseType, offerCode, billingPageId)
        if (awaitingPurchase) {
            awaitingPurchase = false
            reportPurchase(productId, "UserCancel")
        }
    }

    /**
     * Resets the stored flag for each plan type present in the response list and copies it into
     * Slave; the failed ids are used only for the "Failed" reports below.
     */
    override fun onPurchaseFailed(productIds: ArrayList<String>) {

        // A type that appears several times in the list is reset once per entry, with the same
        // result.
        for (billing in SlavePrefs.billingResponseList) {

            when (billing.billing_type) {

                "yearly" -> {

                    billingPreference!!.setYearly(false)
                    Slave.IS_YEARLY = billingPreference!!.isYearly()

                }

                "halfYear" -> {

                    billingPreference!!.setHalfYearly(false)
                    Slave.IS_HALFYEARLY = billingPreference!!.isHalfYearly()

                }

                "quarterly" -> {

                    billingPreference!!.setQuarterly(false)
                    Slave.IS_QUARTERLY = billingPreference!!.isQuarterly()

                }

                "weekly" -> {
                    billingPreference!!.setWeekly(false)
                    Slave.IS_WEEKLY = billingPreference!!.isWeekly()

                }

                "monthly" -> {
                    billingPreference!!.setMonthly(false)
                    Slave.IS_MONTHLY = billingPreference!!.isMonthly()

                }

                "pro" -> {
                    billingPreference!!.setPro(false)
                    Slave.IS_PRO = billingPreference!!.isPro()

                }

            }

        }

        // Logged with the purchaseType and offerCode chosen when the subscribe button was clicked.
        this.logIapEvent("fa", purchaseType, offerCode, billingPageId)
        for (productId in productIds) {
            reportPurchase(productId, "Failed")
        }
        Log.d("InAppBillingManager", "onPurchasesUpdated: listener onPurchaseFailed   ")
    }

    /**
     * Adds the plan's credit coins through GCMPreferences under a "Purchase" reason with an "add"
     * action; an empty value skips the call, and any exception is swallowed so a coin failure
     * never stops the success flow.
     */
    fun addCreditCoin(coinValue: String) {
        if (coinValue != "") {
            try {
                if (gcmPreferences != null) {
                    gcmPreferences!!.addedCoinUpdate(
                        coinValue,
                        "Purchase",
                        "add"
                    ) { }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Every result goes to reportInAppStatus; the same result also goes to reportInAppExperiment,
     * with the page id and the experiment fields, when the experiment status is "true" in any
     * letter case.
     */
    private fun reportPurchase(productId: String, result: String) {
        println("response INApp reporting calling purchase.." + result + "  " + SlavePrefs.inappExperimentStatus + "  " + productId)
        // Only "Attempt" arms awaitingPurchase; the callbacks pass "Success", "UserCancel" or
        // "Failed".
        if (result == "Attempt") {
            awaitingPurchase = true
        }

        if (SlavePrefs.inappExperimentStatus != null && SlavePrefs.inappExperimentStatus.equals("true", ignoreCase = true)) {
            EngineHandler(this).reportInAppExperiment(
                productId,
                billingPageId,
                SlavePrefs.inappExperimentType,
                SlavePrefs.inappExperimentBannerId,
                SlavePrefs.inappExperimentId,
                result
            )
        }
        EngineHandler(this).reportInAppStatus(productId, result)
    }

    /**
     * Created in onCreate; addCreditCoin checks it for null because the purchase callbacks are the
     * only callers and may in principle run before setup.
     */
    var gcmPreferences: GCMPreferences? = null
    private var descriptionView: TextView? = null
    private var backButton: ImageView? = null
    private var manageSubsView: TextView? = null
    private var continueWithAdsView: TextView? = null
    private var subscribeButton: Button? = null
    @JvmField
    var videoView: VideoView? = null
    @JvmField
    var defaultImageView: ImageView? = null
    /**
     * A one-letter or two-letter plan code (M, F, Y, W, HY, Q or P) set in onClick just before
     * startPurchase and passed with each IAP event; "d" until a plan is chosen.
     */
    var purchaseType: String = "d"
    private var urlCacheManager: UrlCacheManager? = null

    /**
     * Shows or hides the timer row and its "valid till" text together; GONE is used so the hidden
     * row takes no space.
     */
    fun setTimerVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        expTimerLayout?.visibility = visibility
        expTimerValidTillView?.visibility = visibility
    }

    /**
     * Setup order matters: the offer code is chosen before the timer block, the timer block may
     * reset the offer window, and only then are the exit controls, billing manager, adapter and
     * banner prepared.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a network the page shows a toast and leaves at once through finishWithExit,
        // before any layout is set, so none of the views below exist in that case.
        if (!Utils.isNetworkConnected(this@BillingListActivitytheme4)) {
            Utils.showToast(this, resources.getString(R.string.check_internet_connections))
            finishWithExit()
            return
        }

        setContentView(R.layout.billing_list_layout_theme4)
        this@BillingListActivitytheme4.logFirebaseEvent("SHOW_BILLING_PAGE4")
        val localPackageName = packageName

        if (intent != null) {
            intent.getBooleanExtra("isShowBackArrow", false)
            fromSplash = intent.getStringExtra("FromSplash")
            val pageId = intent.getStringExtra("Billing_PageId")
            billingPageId = if (pageId.isNullOrEmpty()) "Unknown" else pageId
        }

        expTimerLayout = findViewById(R.id.expTimer)
        expTimerValidTillView = findViewById(R.id.expTimerValidTill)
        timerValueView = findViewById(R.id.txtTimerValue)
        countdownProgressBar = findViewById(R.id.progressCountdown)
        val txtTopTitle = findViewById<TextView>(R.id.txtTopTitle)
        urlCacheManager = UrlCacheManager(this)
        gcmPreferences = GCMPreferences(this@BillingListActivitytheme4)

        // init billing pref
        billingPreference = BillingPreference(this@BillingListActivitytheme4)

        // The same filter is applied again when the adapter receives its list, keeping both lists
        // equal in order and length.
        billingList = SlavePrefs.billingResponseList.filter { it.offer_product.equals("no", true) }
        val premiumPlans = SlavePrefs.billingPremiumResponseList

        descriptionView = findViewById(R.id.tvDescription)
        backButton = findViewById<ImageView>(R.id.iv_back)
        manageSubsView = findViewById(R.id.manange_subs)
        manageSubsView?.visibility = View.VISIBLE
        continueWithAdsView = findViewById(R.id.conti_with_ads)
        // Underlines the "continue with ads" text so it reads as a link.
        continueWithAdsView?.paintFlags =
            continueWithAdsView!!.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        videoView = findViewById(R.id.videoPlay)
        defaultImageView = findViewById(R.id.defaultImage)
        val lottieAnimationView =
            findViewById<LottieAnimationView>(R.id.lottieAnim)

        backButton?.visibility = View.VISIBLE

        freeTrialSwitch = findViewById(R.id.switchFreeTrial)
        // The free trial switch can't be turned on when no plan offers a trial
        freeTrialSwitch?.setOnCheckedChangeListener { _, isChecked ->
            if (!showTrialOffer && isChecked) {
                freeTrialSwitch?.isChecked = false
            }
        }

        // Returning true consumes the touch, so the user can't flip the switch at all while no
        // plan offers a trial.
        freeTrialSwitch?.setOnTouchListener { _, _ ->
            !showTrialOffer
        }

        // Chooses offerCode from the offer mode when offers are on; every mode also requires that
        // the offer window has not been marked exceeded. An exception only prints its trace and
        // keeps the code chosen so far, "NA" by default.
        try {
            if (SlavePrefs.isoffer != null && SlavePrefs.isoffer.equals("true", true)) {

                // Each known mode maps to one code: "global" to GB, "custom_date" to CR,
                // "installation_minute" to IM, "installation_date" to ID; "custom_conditions"
                // picks among IS, LE, SE and RT below.
                val mode = Slave.offerModeType()
                if (mode != null) {
                    when (mode) {
                        "global" -> {
                            if (!SlavePrefs.offerTimeExceedP2P) {
                                offerCode = "GB"
                            }
                        }

                        "custom_date" -> {
                            if (Slave.isOfferWithInDateRange()) {
                                if (!SlavePrefs.offerTimeExceedP2P) {
                                    offerCode = "CR"
                                }
                            }
                        }

                        "installation_minute" -> {
                            if (Slave.isshowOfferAccordingToInstallationMinute(this)) {
                                if (!SlavePrefs.offerTimeExceedP2P) {
                                    offerCode = "IM"
                                }
                            }
                        }

                        "installation_date" -> {
                            if (Slave.isshowOfferAccordingToInstallationDate(this)) {
                                if (!SlavePrefs.offerTimeExceedP2P) {
                                    offerCode = "ID"
                                }
                            }
                        }

                        "custom_conditions" -> {
                            if (!SlavePrefs.offerTimeExceedP2P) {
                                // With the cross-threshold toggle on (matched case-sensitively),
                                // only the IS code can apply, and only once the exit count is
                                // above the threshold; for example with a threshold of "3", the
                                // fourth counted exit and later visits qualify.
                                if (SlavePrefs.iap_cross_threshold_toggle != null &&
                                    SlavePrefs.iap_cross_threshold_toggle.equals("true", ignoreCase = false)) {
                                    if (SlavePrefs.IAP_CROSS_LIMIT > Slave.iapbillingStringToIntegerCount(
                                            SlavePrefs.iap_cross_threshold
                                        )) {
                                        offerCode = "IS"
                                    }

                                } else {
                                    // With the toggle off, the checks run in a fixed priority: an
                                    // exhausted limit (which also needs credit_exhaust_offer
                                    // "true"), then subscription expiry, then retention; only the
                                    // first true one sets the code.
                                    if (SlavePrefs.isLimitAlreadyExpaire) { // limit exhaust
                                        if (SlavePrefs.credit_exhaust_offer != null &&
                                            SlavePrefs.credit_exhaust_offer == "true") {
                                            offerCode = "LE"
                                        }
                                    } else if (SlavePrefs.isShowSubscriptionExpaireNotification) {
                                        offerCode = "SE"
                                    } else if (SlavePrefs.isShowRetensionNotification) {
                                        offerCode = "RT"
                                    }
                                }
                            }

                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Offer timer
        if (SlavePrefs.isoffer != null && SlavePrefs.isoffer.equals("true", true)) {
            // Builds one key from the six offer settings so any change to them can be detected by
            // comparing a single string.
            val currentOfferKey =
                Slave.offerModeType() + "|" +
                        SlavePrefs.isoffer + "|" +
                        SlavePrefs.offerexpdays + "|" +
                        SlavePrefs.inappExperimentEndDate + "|" +
                        SlavePrefs.offerexpminutes + "|" +
                        SlavePrefs.minutesafterinstallation
            // a changed offer config resets the offer window
            if (currentOfferKey != SlavePrefs.lastOfferConfigKey ||
                SlavePrefs.minuteOfferBaseTime == 0L) {
                // Runs when the key differs from the stored one or no base time exists yet; it
                // clears the start time and the exceeded flag so the next countdown tick starts a
                // fresh window. The offerCode block above has already read the old flag by this
                // point.
                SlavePrefs.lastOfferConfigKey = currentOfferKey
                // will pick up offerStartTime fresh on next tick
                SlavePrefs.offerStartTime = 0L
                SlavePrefs.offerTimeExceedP2P = false
                SlavePrefs.minuteOfferBaseTime = System.currentTimeMillis()
                Log.d("MINUTE_OFFER", "offer config changed -> window reset. key=$currentOfferKey")
            }

            // Repeats the mode checks, now also requiring showoffertimer "true" (case-sensitive),
            // and starts the matching countdown; the codes set here are the same as in the block
            // above.
            if (Slave.offerModeType() != null) {
                when (Slave.offerModeType()) {
                    "global" -> {
                        // "global", "custom_conditions" and "installation_date" all use
                        // startCountDown, which counts offerexpdays from the stored start time.
                        if (SlavePrefs.showoffertimer != null &&
                            SlavePrefs.showoffertimer.equals("true", ignoreCase = false) && !SlavePrefs.offerTimeExceedP2P) {
                            offerCode = "GB"
                            countDownHandler = Handler()
                            startCountDown()
                        }
                    }

                    "custom_date" -> {
                        // A date-range offer without an end date hides the timer but still keeps
                        // the CR code from the block above.
                        if (Slave.isOfferWithInDateRange()) {
                            if (Slave.isOfferNoEndDate()) {
                                setTimerVisible(false)
                            } else {
                                if (SlavePrefs.showoffertimer != null &&
                                    SlavePrefs.showoffertimer.equals("true", ignoreCase = false) && !SlavePrefs.offerTimeExceedP2P) {
                                    offerCode = "CR"
                                    countDownHandler = Handler()
                                    // Counts down to the end of the configured end day, using the
                                    // "yyyy-MM-dd" date set to 23:59:59 in the device time zone.
                                    countDownRunnable = object : Runnable {
                                        override fun run() {
                                            try {
                                                // Reposts before the work below, so an exception
                                                // can't stop later ticks; the stop paths remove this
                                                // just-posted callback.
                                                countDownHandler?.postDelayed(this, secondMillis)
                                                val sampleDateFormatEnd =
                                                    SlavePrefs.inappExperimentEndDate
                                                // A missing or empty end date hides the timer and
                                                // stops the loop at once.
                                                if (sampleDateFormatEnd == null || sampleDateFormatEnd.isEmpty()) {
                                                    setTimerVisible(false)
                                                    countDownRunnable?.let {
                                                        countDownHandler?.removeCallbacks(
                                                            it
                                                        )
                                                    }
                                                    adapter?.notifyDataSetChanged()
                                                    return
                                                }

                                                // A new formatter per tick; an unparsable date
                                                // throws and the catch below hides the timer, but
                                                // the already-posted tick keeps retrying each
                                                // second.
                                                val dateFormatEnd =
                                                    SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                                                val calendarEnd = Calendar.getInstance()
                                                val endDate =
                                                    dateFormatEnd.parse(sampleDateFormatEnd.trim())
                                                calendarEnd.time = endDate!!
                                                calendarEnd[Calendar.HOUR_OF_DAY] = 23
                                                calendarEnd[Calendar.MINUTE] = 59
                                                calendarEnd[Calendar.SECOND] = 59

                                                val currentDate = Date()
                                                // Past the end of the end day, the timer is hidden
                                                // and stopped, and the adapter redraws so rows can
                                                // show non-offer prices.
                                                if (currentDate.after(calendarEnd.time)) {
                                                    setTimerVisible(false)
                                                    countDownRunnable?.let {
                                                        countDownHandler?.removeCallbacks(
                                                            it
                                                        )
                                                    }
                                                    adapter?.notifyDataSetChanged()
                                                } else {
                                                    setTimerVisible(true)
                                                    val remainingMillis =
                                                        calendarEnd.time.time - currentDate.time
                                                    // Splits the remaining time by division and
                                                    // remainder: for example 90,061,000 ms gives 1 day,
                                                    // then 3,661,000 ms left gives 1 hour, 61,000 ms
                                                    // gives 1 minute and 1,000 ms gives 1 second.
                                                    val noOfDays = remainingMillis / dayMillis
                                                    val seconds = remainingMillis % dayMillis
                                                    val noOfHours = seconds / hourMillis
                                                    val hourSec = seconds % hourMillis
                                                    val noOfMin = hourSec / minuteMillis
                                                    val minSec = hourSec % minuteMillis
                                                    val noOfSec = minSec / secondMillis
                                                    updateCountdownText(
                                                        noOfDays,
                                                        noOfHours,
                                                        noOfMin,
                                                        noOfSec
                                                    )
                                                }

                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                                setTimerVisible(false)
                                            }
                                        }
                                    }
                                    // A zero delay shows the first value as soon as the main
                                    // thread is free, rather than after one second.
                                    countDownHandler?.postDelayed(countDownRunnable!!, 0)
                                }
                            }
                        } else {
                            setTimerVisible(false)
                        }
                    }

                    "custom_conditions" -> {
                        // Follows the same priority as the offerCode block: cross threshold first,
                        // then exhausted limit, subscription expiry and retention.
                        if (SlavePrefs.showoffertimer != null &&
                            SlavePrefs.showoffertimer.equals("true", ignoreCase = false) && !SlavePrefs.offerTimeExceedP2P) {
                            if (SlavePrefs.iap_cross_threshold_toggle != null &&
                                SlavePrefs.iap_cross_threshold_toggle.equals("true", ignoreCase = false)) {
                                if (SlavePrefs.IAP_CROSS_LIMIT > Slave.iapbillingStringToIntegerCount(
                                        SlavePrefs.iap_cross_threshold
                                    )) {
                                    offerCode = "IS"
                                    countDownHandler = Handler()
                                    startCountDown()
                                }
                            } else if (SlavePrefs.isLimitAlreadyExpaire) {
                                if (SlavePrefs.credit_exhaust_offer != null &&
                                    SlavePrefs.credit_exhaust_offer == "true") {
                                    offerCode = "LE"
                                    countDownHandler = Handler()
                                    startCountDown()
                                }
                            } else if (SlavePrefs.isShowSubscriptionExpaireNotification) {
                                offerCode = "SE"
                                countDownHandler = Handler()
                                startCountDown()
                            } else if (SlavePrefs.isShowRetensionNotification) {
                                offerCode = "RT"
                                countDownHandler = Handler()
                                startCountDown()
                            }
                        }
                    }

                    "installation_minute" -> {
                        if (Slave.isshowOfferAccordingToInstallationMinute(this)) {
                            if (SlavePrefs.showoffertimer != null &&
                                SlavePrefs.showoffertimer.equals("true", ignoreCase = false) && !SlavePrefs.offerTimeExceedP2P) {
                                offerCode = "IM"
                                countDownHandler = Handler()
                                // The minute-based offer uses CountDownStartForMinutesTheme4 as
                                // its runnable, built with this activity.
                                countDownRunnable = CountDownStartForMinutesTheme4(this)
                                countDownHandler?.postDelayed(countDownRunnable!!, 0)
                            }
                        }
                    }

                    "installation_date" -> {
                        if (Slave.isshowOfferAccordingToInstallationDate(this)) {
                            if (SlavePrefs.showoffertimer != null &&
                                SlavePrefs.showoffertimer.equals("true", ignoreCase = false) && !SlavePrefs.offerTimeExceedP2P) {
                                offerCode = "ID"
                                countDownHandler = Handler()
                                startCountDown()
                            }
                        }
                    }
                }
            } else setTimerVisible(false)
        } else setTimerVisible(false)

        //set limit

        var limit = 0

        // A null or non-numeric inappContinueBtnTimer leaves the limit at 0, which skips the
        // delayed exit entirely.
        try {
            limit = SlavePrefs.inappContinueBtnTimer!!.toInt()
        } catch (e: Exception) {

        }

        //counter for continue text
        if (limit > 0 && fromSplash == "true") {
            // While the countdown runs, both ways out are hidden, so the user must wait before
            // leaving from the splash flow.
            continueWithAdsView?.visibility = View.GONE
            backButton?.visibility = View.GONE

            // Uses a range of 1,000 steps so the bar fills smoothly instead of in whole-second
            // jumps.
            countdownProgressBar?.max = 1000
            countdownProgressBar?.progress = 0
            countdownProgressBar?.visibility = View.VISIBLE

            // Progress is measured from this start time rather than by counting ticks, so late or
            // skipped frames don't slow the bar.
            val start = System.currentTimeMillis()
            val handler = Handler(Looper.getMainLooper())

            val tick = object : Runnable {
                override fun run() {
                    val elapsed = System.currentTimeMillis() - start
                    // The fraction of the wait that has passed: with a limit of 5 seconds, 2,500
                    // ms elapsed gives 0.5 and a progress of 500.
                    val p = elapsed / (limit * 1000).toFloat()            // 0f..1f

                    if (p < 1f) {
                        countdownProgressBar?.progress = (p * 1000).toInt() // smooth
                        // Reposts about every 16 ms, roughly one frame, until the fraction reaches
                        // 1.
                        handler.postDelayed(this, 16L)
                    } else {
                        countdownProgressBar?.progress = 1000
                        countdownProgressBar?.visibility = View.GONE

                        // At the end, the splash flow shows "continue with ads" and any other
                        // entry shows the back arrow, the same choice as the no-timer branch
                        // below.
                        if (fromSplash.equals("true")) {
                            backButton?.visibility = View.GONE
                            continueWithAdsView?.visibility = View.VISIBLE
                        } else {
                            continueWithAdsView?.visibility = View.GONE
                            backButton?.visibility = View.VISIBLE
                        }

                    }
                }
            }
            handler.post(tick)
        } else {
            if (fromSplash.equals("true")) {
                continueWithAdsView?.visibility = View.VISIBLE
                backButton?.visibility = View.GONE
            } else {
                continueWithAdsView?.visibility = View.GONE
                backButton?.visibility = View.VISIBLE
            }
            countdownProgressBar?.visibility = View.GONE
        }

        // The manager is given this activity both as its context and as its listener for purchase
        // results.
        billingManager = InAppBillingManager(this, this)
        subscribeButton = findViewById(R.id.subs_now)
        subscribeButton?.setOnClickListener(this)
        continueWithAdsView?.setOnClickListener(this)
        backButton?.setOnClickListener(this)
        manageSubsView?.setOnClickListener(this)
        val recyclerView =
            findViewById<RecyclerView>(R.id.mRecyclerViewTheme2)
        val layoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(this@BillingListActivitytheme4, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager

        // After two seconds the recycler view is set again to whatever adapter is current at that
        // moment.
        Handler(mainLooper).postDelayed({
            recyclerView.adapter = adapter
        }, 2000)

        val subscriptionText = SlavePrefs.inappBenefitSubtitle

        // The adapter exists only when at least one plan is listed; with no plans it stays null
        // and the subscribe button does nothing.
        if (billingList != null && billingList!!.isNotEmpty()) {
            adapter = BillingListAdapterTheme4().apply {
                this.context = this@BillingListActivitytheme4
                this.clickListener = this@BillingListActivitytheme4
                this.billingList = emptyList()
            }
            recyclerView.adapter = adapter
            adapter?.run {
                this.billingList = this@BillingListActivitytheme4.billingList!!
                this.billingList = this@BillingListActivitytheme4.billingList!!.filter { it.offer_product.equals("no", true) }
                notifyDataSetChanged()
            }

            // True exactly when at least one listed plan has p_is_trial true; the second clause
            // holds whatever the plans are.
            showTrialOffer = adapter?.billingList?.any { it?.p_is_trial == true } == true &&
                    (adapter?.billingList?.any { it?.p_is_trial != true } != true ||
                            adapter?.billingList?.any { it?.p_is_trial != true } == true)
            // Without a trial plan the switch is forced off and dimmed to half opacity as a
            // disabled look.
            if (!showTrialOffer) {
                freeTrialSwitch?.isChecked = false
                freeTrialSwitch?.alpha = 0.5f
            } else {
                freeTrialSwitch?.alpha = 1f
            }

        }
        // Adds a banner from the shared ad handler into the adsBanner layout; both load callbacks
        // are empty, so a failed load leaves the layout without ad content.
        val handleModel = AHandler.getInstance()
        val adsLayout = findViewById<LinearLayout>(R.id.adsBanner)
        val adModel = handleModel.getBannerView(this, "BillingListActvityTheme2", object :
            OnBannerAdsIdLoaded {
            override fun onAdsIdLoaded() {}
            override fun onAdsIdFailed() {}
        })
        adsLayout.addView(adModel)
    }

    override fun onItemAction(mView: View, reDirectUrl: String) {

    }

    /**
     * A purchased user sees the upgrade or subscribed state; anyone else sees the chosen plan's
     * button text, set as HTML.
     */
    override fun onItemClick(position: Int, mView: View) {

        val mSelected = billingList!![position]
        if (Slave.hasPurchased(this@BillingListActivitytheme4)) {
            updateButtonState()
        } else {
            Slave.setTextWithHTML(subscribeButton, mSelected.button_text)
        }
    }

    /**
     * Walks the plan types present in the response list and sets the button by rank: yearly or pro
     * shows a disabled "Subscribed", while a lower plan shows "Upgrade Subscription" only when no
     * higher plan is owned. For example, a user with only IS_MONTHLY gets "Upgrade Subscription"
     * and every other branch does nothing.
     */
    private fun updateButtonState() {

        for (billing in SlavePrefs.billingResponseList) {

            when (billing.billing_type) {

                "halfYear" -> {
                    if (!Slave.IS_YEARLY && !Slave.IS_PRO) {
                        if (Slave.IS_HALFYEARLY) {
                            subscribeButton!!.isEnabled = true
                            subscribeButton!!.text = "Upgrade Subscription"

                        }
                    }
                }

                "monthly" -> {
                    if (!Slave.IS_YEARLY && !Slave.IS_PRO && !Slave.IS_HALFYEARLY && !Slave.IS_QUARTERLY) {
                        if (Slave.IS_MONTHLY) {
                            subscribeButton!!.isEnabled = true
                            subscribeButton!!.text = "Upgrade Subscription"

                        }
                    }
                }

                "quarterly" -> {
                    if (!Slave.IS_YEARLY && !Slave.IS_PRO && !Slave.IS_HALFYEARLY) {
                        if (Slave.IS_QUARTERLY) {
                            subscribeButton!!.isEnabled = true
                            subscribeButton!!.text = "Upgrade Subscription"

                        }
                    }
                }

                "weekly" -> {
                    if (!Slave.IS_YEARLY && !Slave.IS_PRO && !Slave.IS_HALFYEARLY && !Slave.IS_QUARTERLY && !Slave.IS_MONTHLY) {
                        if (Slave.IS_WEEKLY) {
                            subscribeButton!!.isEnabled = true
                            subscribeButton!!.text = "Upgrade Subscription"

                        }
                    }
                }

                "yearly" -> {
                    // Only the top plans disable the button and swap its background, since nothing
                    // ranks above them.
                    if (Slave.IS_YEARLY) {
                        subscribeButton!!.isEnabled = false
                        subscribeButton!!.text = "Subscribed"
                        subscribeButton?.setBackgroundDrawable(resources.getDrawable(R.drawable.inapp_unsub_btn))

                    }
                }

                "pro" -> {
                    if (Slave.IS_PRO) {
                        subscribeButton!!.isEnabled = false
                        subscribeButton!!.text = "Subscribed"
                        subscribeButton?.setBackgroundDrawable(resources.getDrawable(R.drawable.inapp_unsub_btn))
                    }
                }

            }

        }

    }

    /**
     * Called by the adapter so the switch follows the row's trial state; a null value turns it
     * off.
     */
    override fun onToggle(isChecked: Boolean?) {
        freeTrialSwitch?.isChecked = isChecked == true
    }

    /**
     * Does the same as onItemClick and also shows the selected plan's trial description.
     */
    override fun onItemRemoved(position: Int) {
        val mSelected = billingList!![position]
        if (Slave.hasPurchased(this@BillingListActivitytheme4)) {
            updateButtonState()
        } else {
            Slave.setTextWithHTML(subscribeButton, mSelected.button_text)
        }
        Slave.setTextWithHTML(descriptionView, mSelected.iap_trial_des)
    }

    /**
     * Each click is logged to analytics before its action runs.
     */
    override fun onClick(mView: View) {
        when (mView.id) {
            R.id.subs_now -> {
                this@BillingListActivitytheme4.logFirebaseEvent("FIREBASE_INAPP4_SUBBTN")
                if (adapter != null) {
                    // The adapter keeps the selection; a negative value means no row has been
                    // chosen yet.
                    val mSelected = adapter!!.selectedPosition
                    Log.d(
                        "BillingListActivity",
                        "Test onViewClicked.... $mSelected"
                    )
                    if (mSelected < 0) {
                        Toast.makeText(
                            this@BillingListActivitytheme4,
                            "Please select any item",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // Uses the activity's list with the adapter's position, which is valid
                        // because both hold the same filtered plans.
                        val billing = billingList!![mSelected]
                        productOfferText = billing.product_offer_text
                        // Plans rank pro, yearly, halfYear, quarterly, monthly, weekly; a plan can
                        // be bought only when the user owns neither it nor any higher plan. For
                        // example, a quarterly owner may buy yearly but gets the "already a
                        // premium member" toast for monthly.
                        when (billing.billing_type) {
                            "monthly" -> {
                                if (Slave.IS_PRO || Slave.IS_YEARLY || Slave.IS_HALFYEARLY || Slave.IS_QUARTERLY || Slave.IS_MONTHLY) {
                                    Toast.makeText(
                                        this@BillingListActivitytheme4,
                                        "You are already a premium member",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    purchaseType = "M"
                                    this@BillingListActivitytheme4.logFirebaseEvent("BILLING_PAGE_ITEM_CLICK_MONTHLY"
                                    )
                                    startPurchase(billing)
                                }
                            }

                            "free" -> {
                                // The free plan is blocked by any purchase at all, checked through
                                // Slave.hasPurchased instead of the single flags.
                                if (Slave.hasPurchased(this@BillingListActivitytheme4)) {
                                    Toast.makeText(
                                        this@BillingListActivitytheme4,
                                        "You are already a premium member",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    purchaseType = "F"
                                    this@BillingListActivitytheme4.logFirebaseEvent("BILLING_PAGE_ITEM_CLICK_FREE"
                                    )
                                    startPurchase(billing)
                                }
                            }

                            "yearly" -> {
                                if (Slave.IS_PRO || Slave.IS_YEARLY) {
                                    Toast.makeText(
                                        this@BillingListActivitytheme4,
                                        "You are already a premium member",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    purchaseType = "Y"
                                    this@BillingListActivitytheme4.logFirebaseEvent("BILLING_PAGE_ITEM_CLICK_YEARLY"
                                    )
                                    startPurchase(billing)
                                }
                            }

                            "weekly" -> {
                                if (Slave.IS_PRO || Slave.IS_YEARLY || Slave.IS_HALFYEARLY || Slave.IS_QUARTERLY || Slave.IS_MONTHLY || Slave.IS_WEEKLY) {
                                    Toast.makeText(
                                        this@BillingListActivitytheme4,
                                        "You are already a premium member",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    purchaseType = "W"
                                    this@BillingListActivitytheme4.logFirebaseEvent("BILLING_PAGE_ITEM_CLICK_WEEKLY"
                                    )
                                    startPurchase(billing)
                                }
                            }

                            "halfYear" -> {
                                if (Slave.IS_PRO || Slave.IS_YEARLY || Slave.IS_HALFYEARLY) {
                                    Toast.makeText(
                                        this@BillingListActivitytheme4,
                                        "You are already a premium member",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    purchaseType = "HY"
                                    this@BillingListActivitytheme4.logFirebaseEvent("BILLING_PAGE_ITEM_CLICK_FREE_HALFYEARLY"
                                    )
                                    startPurchase(billing)
                                }
                            }

                            "quarterly" -> {
                                if (Slave.IS_PRO || Slave.IS_YEARLY || Slave.IS_HALFYEARLY || Slave.IS_QUARTERLY) {
                                    Toast.makeText(
                                        this@BillingListActivitytheme4,
                                        "You are already a premium member",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    purchaseType = "Q"
                                    this@BillingListActivitytheme4.logFirebaseEvent("BILLING_PAGE_ITEM_CLICK_QUARTERLY"
                                    )
                                    startPurchase(billing)
                                }
                            }

                            "pro" -> {
                                if (Slave.IS_PRO) {
                                    Toast.makeText(
                                        this@BillingListActivitytheme4,
                                        "You are already a premium member",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    purchaseType = "P"
                                    this@BillingListActivitytheme4.logFirebaseEvent("BILLING_PAGE_ITEM_CLICK_PRO"
                                    )
                                    startPurchase(billing)
                                }
                            }
                        }

                    }
                }
            }

            // Opens the store's subscription management page in a view intent; any failure to
            // start it is only logged.
            R.id.manange_subs -> {
                this@BillingListActivitytheme4.logFirebaseEvent("FIREBASE_INAPP4_MANAGESUBS")
                // Turns off the app-open ad, so returning from the store page doesn't show one.
                AppOpenAdsHandler.showAppOpenAd = false
                try {
                    val intent =
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))
                    startActivity(intent)
                } catch (e: java.lang.Exception) {
                    Log.d(
                        "BillingListActivity",
                        "Test openPlaystoreAccount.." + e.message
                    )
                }
            }

            R.id.iv_back -> {
                this@BillingListActivitytheme4.logFirebaseEvent("BILLING_PAGE_EXIT2"
                )

                finishWithExit()
            }

            R.id.conti_with_ads -> {
                this@BillingListActivitytheme4.logFirebaseEvent("BILLING_PAGE4_CONTINUE_WITH_ADS"
                )
                finishWithExit()
            }
        }
    }

    /**
     * Normally broadcasts the exit, sets RESULT_OK, stops the countdown and finishes; a user
     * without a purchase, while an offer is available in "custom_conditions" mode, may instead get
     * the cross offer dialog and stay on the page.
     */
    private fun finishWithExit() {

        if (!Slave.hasPurchased(this) && Slave.isOfferAvailable()) {

            if (Slave.offerModeType() != null && Slave.offerModeType().equals("custom_conditions")) {
                // Counts every such exit, across visits, through the shared SlavePrefs value.
                SlavePrefs.IAP_CROSS_LIMIT = SlavePrefs.IAP_CROSS_LIMIT + 1
                // Fires only on the exit that makes the count equal to the threshold, with the
                // toggle "true"; with a threshold of "3" the third exit shows the dialog, and
                // later exits pass the check and leave normally.
                if (SlavePrefs.IAP_CROSS_LIMIT == Slave.iapbillingStringToIntegerCount(
                        SlavePrefs.iap_cross_threshold
                    ) && SlavePrefs.iap_cross_threshold_toggle != null
                    && SlavePrefs.iap_cross_threshold_toggle.equals("true", ignoreCase = false)
                ) {

                    // The dialog is filled from the offer plan: its original price, the converted
                    // offer price, the percent off between them and the cross-offer end time.
                    val fieldsOfBillingResponseToUse = Slave.getOfferBillingItem()
                    val originalIapPriceWithCurrency = fieldsOfBillingResponseToUse?.product_price
                    val convertedIapPriceWithCurrency =
                        fieldsOfBillingResponseToUse?.let { Slave.getOfferProductPrice(it) }
                    val iapItemId = fieldsOfBillingResponseToUse?.let { Slave.getOfferProductType(it) }
                    EngineConstant.showOfferDialog(this,
                        fieldsOfBillingResponseToUse?.billing_type,
                        iapItemId,
                        EngineConstant.OfferType.IN_APP_CROSS,
                        originalIapPriceWithCurrency,
                        convertedIapPriceWithCurrency,
                        Slave.getOfferPercentageOff(originalIapPriceWithCurrency, convertedIapPriceWithCurrency),
                        Slave.getCrossOfferEndTimeMillis(),
                        ActionRunner(this, 6)
                    )
                    // Returns without finishing, so the page stays open behind the dialog.
                    return
                }
            }
        }

        val i = Intent("com.exit.in.app.4")
        i.putExtra("exit_page", true)
        // setPackage limits the exit broadcast to receivers in this app's own package.
        i.setPackage(packageName)
        sendBroadcast(i)
        setResult(RESULT_OK)
        // Removes the countdown so it doesn't keep posting after the page finishes; the
        // continue-button ticker isn't tracked by this field.
        if (countDownRunnable != null) {
            countDownHandler?.removeCallbacks(countDownRunnable!!)
        }
        finish()
    }

    /**
     * Reports the attempt first, then queries the product with InAppBillingManager; "pro" (in any
     * letter case) is a one-time "inapp" product and every other type is a "subs" subscription.
     */
    fun startPurchase(selectedFields: Billing) {

        // report the attempt with the offer product when an offer applies
        val offer_product_id = selectedFields.offer_product_id
        var productToReportId = selectedFields.product_id
        // When any offer condition holds and the plan has a non-empty offer_product_id, that id is
        // both reported and bought instead of product_id.
        if (Slave.isShowOfferWithAnyCondition(this) && offer_product_id != null && offer_product_id.length != 0) {
            productToReportId = selectedFields.offer_product_id
        }
        // The chosen id must be non-null here, or this call throws before any billing work starts.
        reportPurchase(productToReportId!!, "Attempt")

        if (selectedFields.billing_type.equals("pro", ignoreCase = true)) {
            val productDetailList: MutableList<QueryProductDetailsParams.Product> = ArrayList()

            productDetailList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productToReportId)
                    .setProductType("inapp").build()
            )
            // The pending id is set before startConnection so the manager knows which product to
            // launch once its query returns.
            billingManager!!.pendingProductId = productToReportId
            billingManager!!.startConnection("inapp", productDetailList, false)

        } else {
            val productDetailList: MutableList<QueryProductDetailsParams.Product> = ArrayList()

            productDetailList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productToReportId)
                    .setProductType("subs").build()
            )
            billingManager!!.pendingProductId = productToReportId
            billingManager!!.startConnection("subs", productDetailList, false)
        }
    }

    /**
     * Closes the billing connection and stops the offer countdown before the activity goes away.
     */
    override fun onDestroy() {
        if (billingManager != null) {
            billingManager!!.endConnection()
        }
        if (countDownRunnable != null) {
            countDownHandler?.removeCallbacks(countDownRunnable!!)
        }
        super.onDestroy()
    }

    /**
     * Stays true after the first pause, since nothing in this class sets it back.
     */
    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()

        // Plays the cached page video again once the page comes back from a pause.
        urlCacheManager?.downloadAsync("" + SlavePrefs.inappVideoUrl) { b(this, 2).invoke(it) }
    }

    /**
     * Shows a non-cancelable success dialog that can only be left through its two buttons; the
     * event name includes the matched product id.
     */
    private fun showPurchaseDialog(id: String?) {
        val dialog = Dialog(this@BillingListActivitytheme4, R.style.BaseTheme)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Disables back and outside touches so the user must choose one of the two buttons.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.purchase_ok)

        val window = dialog.window
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        this@BillingListActivitytheme4.logFirebaseEvent("BILLING_AFTER_PURCHASE_SUCCESS2_$id"
        )

        val header = dialog.findViewById<TextView>(R.id.tv_header)
        val description = dialog.findViewById<TextView>(R.id.tv_description)
        // The app name from DataHubPreference must be non-null here; any '#' characters are
        // removed before it appears in bold in the greeting.
        var mAdsName = DataHubPreference(this).appname!!

        if (mAdsName.contains("#")) {
            mAdsName = mAdsName.replace("#", "")
        }
        header.text = Html.fromHtml(
            "<b>$mAdsName</b>" + " User,"
        )
        // productOfferText is the product_offer_text of the plan last chosen in onClick.
        description.text = Html.fromHtml(
            "You have been upgraded to <b>" + productOfferText + "</b> successfully."
        )
        val restartLater = dialog.findViewById<LinearLayout>(R.id.restartLater)
        val restartNow = dialog.findViewById<LinearLayout>(R.id.restartNow)
        // Passes 0 for the "later" layout and 1 for the "now" layout, with the dialog to close and
        // this activity.
        restartLater.setOnClickListener(DialogClickListenerTheme4(dialog, this, 0))
        restartNow.setOnClickListener(DialogClickListenerTheme4(dialog, this, 1))
        dialog.show()
    }

    /**
     * Counts down a window of offerexpdays days from SlavePrefs.offerStartTime, ticking once a
     * second on countDownHandler; countDownHandler must be set before this is called, or nothing
     * is posted.
     */
    fun startCountDown() {
        countDownRunnable = object : Runnable {
            override fun run() {
                try {
                    // Reposts first so a failure below doesn't end the loop; every stop path then
                    // removes this pending post.
                    countDownHandler?.postDelayed(this, secondMillis)

                    val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                    val currentDate = Date()

                    // A missing or non-numeric value counts as 0 days, so the window ends as soon
                    // as the current time passes the start time.
                    val noOfDays: Long = SlavePrefs.offerexpdays?.toLongOrNull() ?: 0L

                    // 60 days limit allow for count
                    if (noOfDays > 60L) {
                        // A window longer than 60 days is treated as exceeded, which also blocks
                        // the offer codes on the next visit.
                        SlavePrefs.offerTimeExceedP2P = true
                        setTimerVisible(false)
                        countDownRunnable?.let {
                            countDownHandler?.removeCallbacks(
                                it
                            )
                        }
                        return
                    }

                    // The first tick of a fresh window records the start; it stays stored, so the
                    // window keeps running across visits until the offer settings change.
                    if (SlavePrefs.offerStartTime == 0L) {
                        SlavePrefs.offerStartTime = System.currentTimeMillis()
                    }
                    // The end is start plus whole days: a start time plus 3 days gives an end
                    // 259,200,000 ms later.
                    calendar.timeInMillis = SlavePrefs.offerStartTime +
                            (noOfDays * dayMillis)

                    // Once past the end, the window is marked exceeded, the timer is hidden and
                    // stopped, and the list redraws.
                    if (currentDate.after(calendar.time)) {
                        SlavePrefs.offerTimeExceedP2P = true
                        setTimerVisible(false)
                        countDownRunnable?.let {
                            countDownHandler?.removeCallbacks(
                                it
                            )
                        }
                        adapter?.notifyDataSetChanged()

                    } else {
                        // Clearing the flag on every live tick keeps the offer open while time
                        // remains.
                        SlavePrefs.offerTimeExceedP2P = false
                        setTimerVisible(true)
                        // Split the same way as the date countdown: 3,661,000 ms left gives 0
                        // days, 1 hour, 1 minute and 1 second, shown as "01H:01M:01S".
                        val remainingMillis = calendar.time.time - currentDate.time
                        val noOfDaysCalc = remainingMillis / dayMillis
                        val seconds = remainingMillis % dayMillis
                        val noOfHours = seconds / hourMillis
                        val hourSec = seconds % hourMillis
                        val noOfMin = hourSec / minuteMillis
                        val minSec = hourSec % minuteMillis
                        val noOfSec = minSec / secondMillis
                        updateCountdownText(noOfDaysCalc, noOfHours, noOfMin, noOfSec)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    // An error hides the timer but leaves the window open rather than marking it
                    // exceeded.
                    SlavePrefs.offerTimeExceedP2P = false
                    setTimerVisible(false)
                }
            }
        }
        // Posts the first tick with no delay so the timer appears right away.
        countDownHandler?.postDelayed(countDownRunnable!!, 0)
    }

    // Shows days, hours and minutes, or hours, minutes and seconds on the last day
    fun updateCountdownText(days: Long, hours: Long, minutes: Long, seconds: Long) {
        // Each field is padded to two digits in an English locale: 1 day, 1 hour and 1 minute show
        // as "01D:01H:01M", and a value of 100 days shows all three digits.
        val timerValue = StringBuilder()
        if (days > 0) {
            timerValue.append(String.format(Locale.ENGLISH, "%02dD:", days))
            timerValue.append(String.format(Locale.ENGLISH, "%02dH:", hours))
            timerValue.append(String.format(Locale.ENGLISH, "%02dM", minutes))
        } else {
            timerValue.append(String.format(Locale.ENGLISH, "%02dH:", hours))
            timerValue.append(String.format(Locale.ENGLISH, "%02dM:", minutes))
            timerValue.append(String.format(Locale.ENGLISH, "%02dS", seconds))
        }
        timerValueView?.text = timerValue.toString()
    }

    companion object {
        const val ZERO_VALUE = 0
    }

}
