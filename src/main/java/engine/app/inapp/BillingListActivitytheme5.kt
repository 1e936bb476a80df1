package engine.app.inapp

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.actions.DialogClickListener as PlanSheetClickListener
import app.ads.ActionRunner
import app.pnd.adshandler.R

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.android.material.bottomsheet.BottomSheetDialog

import engine.app.adshandler.AHandler
import engine.app.adshandler.EngineHandler
import engine.app.analytics.logFirebaseEvent
import engine.app.analytics.logIapEvent
import engine.app.fcm.GCMPreferences
import engine.app.inapp.adaptor.BillingListAdapterTheme5
import engine.app.inapp.adaptor.BillingListPremiumPillAdapter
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

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Billing page theme 5, shown to users the server marks as premium: the premium features as pills,
 * the offer countdown, and a subscribe button that opens the plan sheet. A purchase sets the plan's
 * flag as on the other pages.
 */
class BillingListActivitytheme5 : Activity(), RecyclerViewClickListener, View.OnClickListener,
    InAppBillingListener {

    @JvmField
    var gcmPreferences: GCMPreferences? = null
    var adapter: BillingListAdapterTheme5? = null
    var handler: Handler? = null
    var countDownRunnable: Runnable? = null
    var offerCode: String = "NA" // NA = no offer applied
    var billingList: ArrayList<Billing> = ArrayList()
    var billingManager: InAppBillingManager? = null
    private var billingPreference: BillingPreference? = null
    private var subscribeButton: Button? = null
    private var descriptionView: TextView? = null
    private var timerValueView: TextView? = null
    private var expTimerLayout: LinearLayout? = null
    private var expTimerValidTillView: TextView? = null
    private var purchaseType: String = "d"
    private var productOfferText: String? = null
    private var billingPageId: String = ""
    private var awaitingPurchase = false

    val secondMillis = 1000L
    val minuteMillis = secondMillis * 60
    val hourMillis = minuteMillis * 60
    val dayMillis = hourMillis * 24

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!Utils.isNetworkConnected(this)) {
            Utils.showToast(this, getString(R.string.check_internet_connections))
            finish()
            return
        }
        setContentView(R.layout.billing_list_layout_theme5)
        logFirebaseEvent("SHOW_BILLING_PAGE5")
        val fromSplash = intent.getStringExtra("FromSplash")
        val pageId = intent.getStringExtra("Billing_PageId")
        billingPageId = if (pageId.isNullOrEmpty()) "Unknown" else pageId

        gcmPreferences = GCMPreferences(this)
        billingPreference = BillingPreference(this)
        billingManager = InAppBillingManager(this, this)

        expTimerLayout = findViewById(R.id.expTimer)
        expTimerValidTillView = findViewById(R.id.expTimerValidTill)
        timerValueView = findViewById(R.id.txtTimerValue)
        descriptionView = findViewById(R.id.tvDescription)
        subscribeButton = findViewById(R.id.subs_now)
        val continueWithAds = findViewById<TextView>(R.id.conti_with_ads)
        Slave.setTextWithHTML(findViewById(R.id.txtTopTitle), SlavePrefs.inappTopTitle)
        Slave.setTextWithHTML(findViewById(R.id.tv_get_premimum), SlavePrefs.inappBenefitTitle)

        val pills = findViewById<RecyclerView>(R.id.premiumRecylerView)
        pills.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        pills.adapter = BillingListPremiumPillAdapter(SlavePrefs.billingPremiumResponseList)

        billingList = SlavePrefs.billingResponseList
        adapter = BillingListAdapterTheme5(this, billingList, this)
        billingList = adapter!!.billingList

        // "Continue with ads" only on the launch page, and not for a buyer
        continueWithAds.visibility =
            if (fromSplash == "true" && !Slave.hasPurchased(this)) View.VISIBLE else View.GONE

        if (Slave.isShowOfferWithAnyCondition(this) && SlavePrefs.showoffertimer == "true") {
            handler = Handler()
            if (Slave.offerModeType() == "installation_minute") {
                offerCode = "IM"
                countDownRunnable = CountDownStartForMinutesTheme5(this)
                handler?.postDelayed(countDownRunnable!!, 0)
            } else {
                offerCode = if (Slave.offerModeType() == "custom_conditions") "IS" else "GB"
                startCountDown()
            }
        } else {
            setTimerVisible(false)
        }

        subscribeButton?.setOnClickListener(this)
        continueWithAds.setOnClickListener(this)
        findViewById<View>(R.id.iv_back).setOnClickListener(this)
        findViewById<View>(R.id.manange_subs).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.adsBanner).addView(
            AHandler.getInstance().getBannerView(this, "BillingListActivityTheme5", object : OnBannerAdsIdLoaded {
                override fun onAdsIdLoaded() {}
                override fun onAdsIdFailed() {}
            })
        )
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.subs_now -> {
                logFirebaseEvent("BILLING_PAGE5_SUBS_BTN_CLICK")
                showPlanSheet()
            }

            R.id.manange_subs -> {
                logFirebaseEvent("BILLING_MANAGE_SUBS_CLICK")
                AppOpenAdsHandler.showAppOpenAd = false
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")))
                } catch (e: Exception) {
                    Log.d("BillingListActivity", "Test openPlaystoreAccount.." + e.message)
                }
            }

            R.id.iv_back, R.id.conti_with_ads -> {
                logFirebaseEvent("BILLING_PAGE5_EXIT")
                finishPage()
            }
        }
    }

    /** The plans in a bottom sheet; its button buys the selected one (onPlanSelected). */
    fun showPlanSheet() {
        val sheet = BottomSheetDialog(this)
        sheet.setContentView(R.layout.billing_plans_sheet_theme5)
        val plans = sheet.findViewById<RecyclerView>(R.id.planRecyclerView)!!
        plans.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        plans.adapter = adapter
        sheet.findViewById<View>(R.id.planContinue)!!
            .setOnClickListener(PlanSheetClickListener(this, 3, sheet, adapter))
        sheet.show()
    }

    /** Buys the plan at [position] of the sheet, unless a plan as good or better is owned. */
    fun onPlanSelected(position: Int) {
        if (position < 0 || position >= billingList.size) return
        val billing = billingList[position]
        productOfferText = billing.product_offer_text
        val owned = when (billing.billing_type) {
            "weekly" -> Slave.IS_PRO || Slave.IS_YEARLY || Slave.IS_HALFYEARLY || Slave.IS_QUARTERLY || Slave.IS_MONTHLY || Slave.IS_WEEKLY
            "monthly" -> Slave.IS_PRO || Slave.IS_YEARLY || Slave.IS_HALFYEARLY || Slave.IS_QUARTERLY || Slave.IS_MONTHLY
            "quarterly" -> Slave.IS_PRO || Slave.IS_YEARLY || Slave.IS_HALFYEARLY || Slave.IS_QUARTERLY
            "halfYear" -> Slave.IS_PRO || Slave.IS_YEARLY || Slave.IS_HALFYEARLY
            "yearly" -> Slave.IS_PRO || Slave.IS_YEARLY
            "pro" -> Slave.IS_PRO
            else -> Slave.hasPurchased(this)
        }
        if (owned) {
            Toast.makeText(this, "You are already a premium member", Toast.LENGTH_SHORT).show()
            return
        }
        purchaseType = when (billing.billing_type) {
            "weekly" -> "W"
            "monthly" -> "M"
            "quarterly" -> "Q"
            "halfYear" -> "HY"
            "yearly" -> "Y"
            "pro" -> "P"
            else -> "F"
        }
        startPurchase(billing)
    }

    fun startPurchase(billing: Billing) {
        // The offer product is bought while an offer applies
        val productId =
            if (Slave.isShowOfferWithAnyCondition(this) && billing.offer_product_id.isNotEmpty()) billing.offer_product_id
            else billing.product_id
        reportPurchase(productId, "Attempt")
        val productType = if (billing.billing_type.equals("pro", true)) "inapp" else "subs"
        val products = arrayListOf(
            QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(productType).build()
        )
        billingManager!!.pendingProductId = productId
        billingManager!!.startConnection(productType, products, false)
    }

    override fun onPurchaseSuccess(purchases: ArrayList<Purchase>) {
        logIapEvent("su", purchaseType, offerCode, billingPageId)
        for (purchase in purchases) {
            for (billing in SlavePrefs.billingResponseList) {
                if (!purchase.products.contains(billing.product_id)) continue
                when (billing.billing_type) {
                    "weekly" -> { billingPreference!!.setWeekly(true); Slave.IS_WEEKLY = billingPreference!!.isWeekly() }
                    "monthly" -> { billingPreference!!.setMonthly(true); Slave.IS_MONTHLY = billingPreference!!.isMonthly() }
                    "quarterly" -> { billingPreference!!.setQuarterly(true); Slave.IS_QUARTERLY = billingPreference!!.isQuarterly() }
                    "halfYear" -> { billingPreference!!.setHalfYearly(true); Slave.IS_HALFYEARLY = billingPreference!!.isHalfYearly() }
                    "yearly" -> { billingPreference!!.setYearly(true); Slave.IS_YEARLY = billingPreference!!.isYearly() }
                    "pro" -> { billingPreference!!.setPro(true); Slave.IS_PRO = billingPreference!!.isPro() }
                    else -> continue
                }
                if (billing.billing_type != "pro" && billing.credit_coin.isNotEmpty()) {
                    gcmPreferences?.addedCoinUpdate(billing.credit_coin, "Purchase", "add", AddCreditCoinCallback())
                }
                showPurchaseDialog(billing.product_id)
                break
            }
            for (productId in purchase.products) {
                reportPurchase(productId, "Success")
            }
        }
    }

    override fun onPurchaseUserCancel(productId: String) {
        logIapEvent("user_can", purchaseType, offerCode, billingPageId)
        if (awaitingPurchase) {
            awaitingPurchase = false
            reportPurchase(productId, "UserCancel")
        }
    }

    override fun onPurchaseFailed(productIds: ArrayList<String>) {
        for (billing in SlavePrefs.billingResponseList) {
            when (billing.billing_type) {
                "weekly" -> { billingPreference!!.setWeekly(false); Slave.IS_WEEKLY = billingPreference!!.isWeekly() }
                "monthly" -> { billingPreference!!.setMonthly(false); Slave.IS_MONTHLY = billingPreference!!.isMonthly() }
                "quarterly" -> { billingPreference!!.setQuarterly(false); Slave.IS_QUARTERLY = billingPreference!!.isQuarterly() }
                "halfYear" -> { billingPreference!!.setHalfYearly(false); Slave.IS_HALFYEARLY = billingPreference!!.isHalfYearly() }
                "yearly" -> { billingPreference!!.setYearly(false); Slave.IS_YEARLY = billingPreference!!.isYearly() }
                "pro" -> { billingPreference!!.setPro(false); Slave.IS_PRO = billingPreference!!.isPro() }
            }
        }
        logIapEvent("fa", purchaseType, offerCode, billingPageId)
        for (productId in productIds) {
            reportPurchase(productId, "Failed")
        }
    }

    private fun reportPurchase(productId: String, result: String) {
        if (result == "Attempt") awaitingPurchase = true
        if (SlavePrefs.inappExperimentStatus.equals("true", ignoreCase = true)) {
            EngineHandler(this).reportInAppExperiment(
                productId, billingPageId, SlavePrefs.inappExperimentType,
                SlavePrefs.inappExperimentBannerId, SlavePrefs.inappExperimentId, result
            )
        }
        EngineHandler(this).reportInAppStatus(productId, result)
    }

    private fun showPurchaseDialog(productId: String) {
        val dialog = Dialog(this, R.style.BaseTheme)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.purchase_ok)
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        logFirebaseEvent("BILLING_AFTER_PURCHASE_SUCCESS5_$productId")
        val appName = DataHubPreference(this).appname.orEmpty().replace("#", "")
        dialog.findViewById<TextView>(R.id.tv_header).text = Html.fromHtml("<b>$appName</b> User,")
        dialog.findViewById<TextView>(R.id.tv_description).text =
            Html.fromHtml("You have been upgraded to <b>$productOfferText</b> successfully.")
        dialog.findViewById<View>(R.id.restartLater).setOnClickListener(DialogClickListener(dialog, this, 0))
        dialog.findViewById<View>(R.id.restartNow).setOnClickListener(DialogClickListener(dialog, this, 1))
        dialog.show()
    }

    /** The selected plan's button text and description on the page. */
    override fun onItemRemoved(position: Int) {
        val billing = billingList[position]
        if (!Slave.hasPurchased(this)) Slave.setTextWithHTML(subscribeButton, billing.button_text)
        Slave.setTextWithHTML(descriptionView, billing.iap_trial_des)
    }

    override fun onItemClick(position: Int, view: View) {
        onItemRemoved(position)
    }

    override fun onItemAction(view: View, url: String) {
    }

    override fun onToggle(isTrial: Boolean?) {
    }

    /** Leaving a custom-conditions offer page the threshold-th time shows the cross offer instead. */
    fun finishPage() {
        if (!Slave.hasPurchased(this) && Slave.isOfferAvailable() && Slave.offerModeType() == "custom_conditions") {
            SlavePrefs.IAP_CROSS_LIMIT = SlavePrefs.IAP_CROSS_LIMIT + 1
            if (SlavePrefs.IAP_CROSS_LIMIT == Slave.iapbillingStringToIntegerCount(SlavePrefs.iap_cross_threshold) &&
                SlavePrefs.iap_cross_threshold_toggle == "true"
            ) {
                val item = Slave.getOfferBillingItem()
                val offerPrice = item?.let { Slave.getOfferProductPrice(it) }
                EngineConstant.showOfferDialog(
                    this, item?.billing_type, item?.let { Slave.getOfferProductType(it) },
                    EngineConstant.OfferType.IN_APP_CROSS, item?.product_price, offerPrice,
                    Slave.getOfferPercentageOff(item?.product_price, offerPrice),
                    Slave.getCrossOfferEndTimeMillis(), ActionRunner(this, 7)
                )
                return
            }
        }
        setResult(RESULT_OK)
        countDownRunnable?.let { handler?.removeCallbacks(it) }
        finish()
    }

    override fun onBackPressed() {
        finishPage()
    }

    /** The offer countdown in days (offerexpdays from the offer start). */
    fun startCountDown() {
        countDownRunnable = object : Runnable {
            override fun run() {
                handler?.postDelayed(this, secondMillis)
                val noOfDays = SlavePrefs.offerexpdays?.toLongOrNull() ?: 0L
                if (SlavePrefs.offerStartTime == 0L) {
                    SlavePrefs.offerStartTime = System.currentTimeMillis()
                }
                val end = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                end.timeInMillis = SlavePrefs.offerStartTime + noOfDays * dayMillis
                val now = Date()
                if (noOfDays > 60L || now.after(end.time)) {
                    SlavePrefs.offerTimeExceedP2P = true
                    setTimerVisible(false)
                    handler?.removeCallbacks(this)
                    adapter?.notifyDataSetChanged()
                } else {
                    setTimerVisible(true)
                    val remaining = end.time.time - now.time
                    updateCountdownText(remaining / dayMillis, remaining % dayMillis / hourMillis,
                        remaining % hourMillis / minuteMillis, remaining % minuteMillis / secondMillis)
                }
            }
        }
        handler?.postDelayed(countDownRunnable!!, 0)
    }

    fun setTimerVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        expTimerLayout?.visibility = visibility
        expTimerValidTillView?.visibility = visibility
    }

    // Days, hours and minutes, or hours, minutes and seconds on the last day
    fun updateCountdownText(days: Long, hours: Long, minutes: Long, seconds: Long) {
        timerValueView?.text = if (days > 0) {
            String.format(Locale.ENGLISH, "%02dD:%02dH:%02dM", days, hours, minutes)
        } else {
            String.format(Locale.ENGLISH, "%02dH:%02dM:%02dS", hours, minutes, seconds)
        }
    }

    override fun onDestroy() {
        billingManager?.endConnection()
        countDownRunnable?.let { handler?.removeCallbacks(it) }
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
