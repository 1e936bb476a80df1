/*
 * Runs a purchase page that lists subscription plans from SlavePrefs.billingResponseList in a
 * RecyclerView and shows up to three credit-coin packs from SlavePrefs.creditResponseList. A
 * subscribe tap turns the adapter's selected plan into a product query for
 * InAppBillingManager.startConnection, and the manager answers through the InAppBillingListener
 * callbacks here. On success, plan flags are written to BillingPreference and copied into the
 * static Slave flags, coins go through GCMPreferences, and outcomes are reported via
 * reportPurchaseEvent. onCreate must run first, because it builds billingManager,
 * billingPreference and the views that the callbacks use.
 */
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
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.pnd.adshandler.R
import app.pnd.adshandler.databinding.InappBillingTypeCreditSystemBinding

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.squareup.picasso.Picasso

import engine.app.adshandler.AHandler
import engine.app.adshandler.EngineHandler
import engine.app.analytics.logFirebaseEvent
import engine.app.fcm.GCMPreferences
import engine.app.inapp.adaptor.BillingListAdaptertheme1
import engine.app.listener.InAppBillingListener
import engine.app.listener.OnBannerAdsIdLoaded
import engine.app.listener.RecyclerViewClickListener
import engine.app.openads.AppOpenAdsHandler
import engine.app.server.v2.Billing
import engine.app.server.v2.CreditResponse
import engine.app.server.v2.DataHubPreference
import engine.app.server.v2.Slave
import engine.app.server.v2.SlavePrefs
import engine.app.serviceprovider.Utils

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class BillingListCreditSystemThemeThree : Activity(), RecyclerViewClickListener,
    View.OnClickListener, InAppBillingListener {

    /**
     * Millisecond sizes of one second, minute, hour and day, used only to split the countdown's
     * remaining time into units.
     */
    private val secondMillis: Long = 1000
    private val minuteMillis = 60 * secondMillis
    private val hourMillis = 60 * minuteMillis
    private val dayMillis = 24 * hourMillis

    /**
     * Assigned in onCreate only after the network check passes; on the early-close path it is
     * never set, and reading it would throw.
     */
    lateinit var binding: InappBillingTypeCreditSystemBinding

    /**
     * Stays null when the plan list is empty, and then the subscribe click does nothing because
     * onClick goes through adapter?.let.
     */
    var adapter: BillingListAdaptertheme1? = null
    lateinit var billingManager: InAppBillingManager
    lateinit var subscribeButton: Button
    lateinit var continueWithAdsView: TextView
    /**
     * The same list object as SlavePrefs.billingResponseList, taken in onCreate; the adapter's
     * selected position and the click callbacks index straight into it.
     */
    lateinit var billingResponses: ArrayList<Billing>
    /**
     * Credit packs: positions 0, 1 and 2 fill the beginner, popular and pro cards, and
     * selectedCreditIndex points into this list when a credit purchase completes.
     */
    var creditResponses: ArrayList<CreditResponse>? = null
    private lateinit var descriptionView: TextView
    private var backButton: ImageView? = null
    private var manageSubsView: TextView? = null
    private var topTitleView: TextView? = null
    private var timerContainer: LinearLayout? = null
    private var expiryValidTillView: TextView? = null
    private var hoursValueView: TextView? = null
    private var hoursLabelView: TextView? = null
    private var minutesValueView: TextView? = null
    private var minutesLabelView: TextView? = null
    private var secondsValueView: TextView? = null
    private var secondsLabelView: TextView? = null
    private lateinit var billingPreference: BillingPreference
    var gcmPreferences: GCMPreferences? = null
    /**
     * Offer text of the plan last chosen with the subscribe button, shown in the success dialog
     * body.
     */
    private var productOfferText: String? = null
    /**
     * Replaced by the FromSplash extra in onCreate; only the exact string "true" shows the
     * continue-with-ads link.
     */
    private var fromSplash: String? = "false"
    /**
     * Taken from the Billing_PageId extra and sent with every experiment report.
     */
    private var billingPageId: String? = ""
    /**
     * When true, the next onPurchaseSuccess is handled as a credit-pack purchase instead of a plan
     * purchase; it is cleared by the subscribe button, by a failure and by the success that
     * consumes it.
     */
    var pendingCreditPurchase = false
    /**
     * Index into creditResponses of the pack being bought; if it is still null when a credit
     * purchase succeeds, onPurchaseSuccess returns without granting coins.
     */
    var selectedCreditIndex: Int? = null

    /**
     * Handler and task that drive the experiment countdown; both stay null when the timer is off,
     * which closePage checks before removing callbacks.
     */
    private var countDownHandler: Handler? = null
    private var countDownTask: Runnable? = null
    /**
     * Lets at most one matching credit purchase per activity instance add coins, even if the
     * callback carries several purchases or fires again.
     */
    var purchaseHandled = false
    /**
     * Set when an Attempt is reported and cleared by the first cancel callback, so a user cancel
     * is reported at most once per attempt.
     */
    private var attemptPending = false

    companion object {
        const val ZERO = 0
    }

    /**
     * Routes the four tappable views by id; any other id is ignored.
     */
    override fun onClick(v: View) {
        val viewId = v.id
        if (viewId == R.id.conti_with_ads) {
            this.logFirebaseEvent("BILLING_PAGE_CONTINUE_WITH_ADS")
            closePage()
        } else if (viewId == R.id.iv_back) {
            this.logFirebaseEvent("BILLING_PAGE_EXIT")
            closePage()
        } else if (viewId == R.id.subs_now) {
            // A plan bought through this button is never a credit purchase, so the flag is cleared
            // before the billing callback can arrive.
            pendingCreditPurchase = false
            this.logFirebaseEvent("ATTEMPT_SUBS_BTN_CLICK")
            adapter?.let { myAdapter ->
                val position = myAdapter.selectedPosition
                // Uses the adapter's highlighted row, not a position remembered from onItemClick.
                val response = billingResponses[position]
                productOfferText = response.product_offer_text
                Log.d(
                    "BillingListActivity",
                    "Test onViewClicked...." + response.billing_type + " " + position
                )
                // Each plan type may be bought only while no plan of the same or a longer tier is
                // active; shorter tiers do not block it. For example, with only Slave.IS_WEEKLY
                // set, monthly passes its check as an upgrade while weekly gets the premium toast.
                // The free type checks Slave.hasPurchased instead of the tier flags, and an
                // unknown billing_type does nothing.
                when (response.billing_type) {
                    "free" -> if (!Slave.hasPurchased(this)) {
                        this.logFirebaseEvent("BILLING_PAGE_ITEM_CLICK_FREE")
                        startPurchase(response)
                    } else {
                        Toast.makeText(this, "You are already a premium member", Toast.LENGTH_SHORT)
                            .show()
                    }

                    "monthly" -> if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY && !Slave.IS_QUARTERLY && !Slave.IS_MONTHLY) {
                        this.logFirebaseEvent("BILLING_PAGE_ITEM_CLICK_MONTHLY")
                        startPurchase(response)
                    } else {
                        Toast.makeText(
                            this,
                            "You are already a premium member",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    "weekly" -> if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY && !Slave.IS_QUARTERLY && !Slave.IS_MONTHLY && !Slave.IS_WEEKLY) {
                        this.logFirebaseEvent("BILLING_PAGE_ITEM_CLICK_WEEKLY")
                        startPurchase(response)
                    } else {
                        Toast.makeText(
                            this,
                            "You are already a premium member",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    "quarterly" -> if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY && !Slave.IS_QUARTERLY) {
                        this.logFirebaseEvent("BILLING_PAGE_ITEM_CLICK_QUARTERLY")
                        startPurchase(response)
                    } else {
                        Toast.makeText(
                            this,
                            "You are already a premium member",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    "halfYear" -> if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY) {
                        this.logFirebaseEvent("BILLING_PAGE_ITEM_CLICK_FREE_HALFYEARLY")
                        startPurchase(response)
                    } else {
                        Toast.makeText(
                            this,
                            "You are already a premium member",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    "yearly" -> if (!Slave.IS_PRO && !Slave.IS_YEARLY) {
                        this.logFirebaseEvent("BILLING_PAGE_ITEM_CLICK_YEARLY")
                        startPurchase(response)
                    } else {
                        Toast.makeText(
                            this,
                            "You are already a premium member",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    "pro" -> if (!Slave.IS_PRO) {
                        this.logFirebaseEvent("BILLING_PAGE_ITEM_CLICK_PRO")
                        startPurchase(response)
                    } else {
                        Toast.makeText(
                            this,
                            "You are already a premium member",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                }
            }
        } else if (viewId == R.id.manange_subs) {
            this.logFirebaseEvent("BILLING_MANAGE_SUBS_CLICK")
            // The AppOpenAdsHandler flag is cleared before leaving for the store's subscriptions
            // page; if no activity can handle the view intent, the exception is only logged.
            AppOpenAdsHandler.showAppOpenAd = false
            try {
                val intent = Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/account/subscriptions")
                )
                startActivity(intent)
            } catch (e: Exception) {
                Log.d("BillingListActivity", "Test openPlaystoreAccount.." + e.message)
            }
        }
    }

    fun onBillingSetupFinished(isPurchase: Boolean?) {
    }

    /**
     * Reports a cancel only when an Attempt was reported before, and consumes that attempt so
     * repeated cancels are not counted twice.
     */
    override fun onPurchaseUserCancel(productId: String) {
        this.logFirebaseEvent("PURCHASE_USER_CANCELED")
        if (attemptPending) {
            attemptPending = false
            reportPurchaseEvent(productId, "UserCancel")
        }
    }

    /**
     * Does not look at which product failed: for every plan type present in the billing list it
     * stores false and copies the stored value into the matching Slave flag, then reports each
     * failed product id with status Failed. The free type has no flag and is skipped.
     */
    override fun onPurchaseFailed(purchaseDetails: ArrayList<String>) {
        this.pendingCreditPurchase = false
        this.logFirebaseEvent("PURCHASE_FAILED")
        val it = SlavePrefs.billingResponseList.iterator()
        while (it.hasNext()) {
            val response = it.next() as Billing
            when (response.billing_type) {
                "quarterly" -> {
                    billingPreference.setBillingQuarterly(false)
                    Slave.IS_QUARTERLY = billingPreference.isBillingQuarterly
                }

                "weekly" -> {
                    billingPreference.setBillingWeekly(false)
                    Slave.IS_WEEKLY = billingPreference.isBillingWeekly
                }

                "yearly" -> {
                    billingPreference.setBillingYearly(false)
                    Slave.IS_YEARLY = billingPreference.isBillingYearly
                }

                "halfYear" -> {
                    billingPreference.setBillingHalfyearly(false)
                    Slave.IS_HALFYEARLY = billingPreference.isBillingHalfyearly
                }

                "pro" -> {
                    billingPreference.setBillingPro(false)
                    Slave.IS_PRO = billingPreference.isBillingPro
                }

                "monthly" -> {
                    billingPreference.setBillingMonthly(false)
                    Slave.IS_MONTHLY = billingPreference.isBillingMonthly
                }
            }
        }
        purchaseDetails.iterator().forEach {
            reportPurchaseEvent(
                it,
                "Failed"
            )
        }
        Log.d("InAppBillingManager", "onPurchasesUpdated: listener onPurchaseFailed   ")
    }

    /**
     * Chooses one of two paths by pendingCreditPurchase: a credit pack grants coins, and anything
     * else is matched against the plan list.
     */
    override fun onPurchaseSuccess(purchaseDetails: ArrayList<Purchase>) {
        this.logFirebaseEvent("PURCHASE_SUCCESSFULL")
        Log.d("BillingListActivitytheme1", "onPurchaseSuccess A13 : >>> suceess$purchaseDetails")
        val creditProductId: CreditResponse?
        if (pendingCreditPurchase) {
            pendingCreditPurchase = false
            if (creditResponses != null) {
                // The elvis return leaves the whole callback, so nothing is granted, reported or
                // logged when no pack index was set.
                creditProductId = creditResponses!![selectedCreditIndex ?: return]
            } else {
                creditProductId = null
            }
            val iterator = purchaseDetails.iterator()
            while (iterator.hasNext()) {
                val purchase = iterator.next()
                val coinString = creditProductId?.credit_coin.toString()
                // A purchase counts only if its products contain the selected pack's id; with a
                // null pack the id is null and nothing matches.
                if (purchase.products.contains(creditProductId?.credit_product_id) && !purchaseHandled) {
                    purchaseHandled = true
                    // Coins scale with the bought quantity: a pack with credit_coin "100" bought
                    // with quantity 3 adds 300. A credit_coin that is not a whole number makes
                    // toInt throw.
                    val coins = coinString.toInt() * purchase.quantity
                    gcmPreferences?.getCreditSystemCoinValue()
                    // Sends the total as text with reason Purchase and action add;
                    // AddCreditCoinCallback receives the result.
                    this.gcmPreferences?.addedCoinUpdate(
                        coins.toString(),
                        "Purchase",
                        "add",
                        AddCreditCoinCallback()
                    )
                    reportPurchaseEvent(creditProductId?.credit_product_id.toString(), "Success")
                }
            }
        } else {

            // Plan path: each purchase is checked against the plan list in list order, and the
            // first plan whose product_id it contains stores its flag, grants that plan's
            // credit_coin through addCreditCoin and shows the success dialog. The pro plan grants
            // no coins, and free plans are not matched here.
            for (purchase in purchaseDetails) {
                val array = purchase.products
                this.logFirebaseEvent("SET_PURCHASEDATA")
                // Only the first plan whose product was bought is handled
                for (response in SlavePrefs.billingResponseList) {
                    when (response.billing_type) {
                        "pro" -> if (array.contains(response.product_id)) {
                            billingPreference.setBillingPro(true)
                            Slave.IS_PRO = billingPreference.isBillingPro
                            this.logFirebaseEvent("BILLING_LIFETIME_SUCCESS")
                            showPurchaseSuccessDialog(response.product_id)
                            // Leaves only the inner plan loop; the outer loop still reports every
                            // product of this purchase as Success.
                            break
                        }

                        "monthly" -> if (array.contains(response.product_id)) {
                            // Coins are added before the flag is stored; an empty credit_coin is
                            // skipped inside addCreditCoin.
                            addCreditCoin(response.credit_coin)
                            this.logFirebaseEvent("BILLING_MONTHLY_SUCCESS")
                            billingPreference.setBillingMonthly(true)
                            Slave.IS_MONTHLY = billingPreference.isBillingMonthly
                            showPurchaseSuccessDialog(response.product_id)
                            break
                        }

                        "weekly" -> if (array.contains(response.product_id)) {
                            addCreditCoin(response.credit_coin)
                            billingPreference.setBillingWeekly(true)
                            this.logFirebaseEvent("BILLING_WEEKLY_SUCCESS")
                            Slave.IS_WEEKLY = billingPreference.isBillingWeekly
                            showPurchaseSuccessDialog(response.product_id)
                            break
                        }

                        "quarterly" -> if (array.contains(response.product_id)) {
                            addCreditCoin(response.credit_coin)
                            this.logFirebaseEvent("BILLING_QUARTERLY_SUCCESS")
                            billingPreference.setBillingQuarterly(true)
                            Slave.IS_QUARTERLY = billingPreference.isBillingQuarterly
                            showPurchaseSuccessDialog(response.product_id)
                            break
                        }

                        "halfYear" -> if (array.contains(response.product_id)) {
                            addCreditCoin(response.credit_coin)
                            this.logFirebaseEvent("BILLING_HALFYEARLY_SUCCESS")
                            billingPreference.setBillingHalfyearly(true)
                            Slave.IS_HALFYEARLY = billingPreference.isBillingHalfyearly
                            showPurchaseSuccessDialog(response.product_id)
                            break
                        }

                        "yearly" -> if (array.contains(response.product_id)) {
                            addCreditCoin(response.credit_coin)
                            this.logFirebaseEvent("BILLING_YEARLY_SUCCESS")
                            billingPreference.setBillingYearly(true)
                            Slave.IS_YEARLY = billingPreference.isBillingYearly
                            showPurchaseSuccessDialog(response.product_id)
                            break
                        }
                    }
                }

                // Reports every product in the purchase, whether or not a plan matched it.
                for (product in purchase.products) {
                    reportPurchaseEvent(product, "Success")

                }

            }
        }
        Log.d("InAppBillingManager", "onPurchasesUpdated: listener onPurchaseSuccess   ")
    }

    /**
     * Builds the page in a fixed order: network check, view binding, pack cards, optional
     * countdown, billing manager, listeners, benefit lines, plan list and banner.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a network connection the page closes before any view or billing object is
        // created, so none of the lateinit fields are set in that case.
        if (!Utils.isNetworkConnected(this)) {
            Utils.showToast(this, getString(R.string.check_internet_connections))
            closePage()
            return
        }

        // The local binding shadows the field; both refer to the same inflated layout.
        val binding = InappBillingTypeCreditSystemBinding
            .inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)

        this.logFirebaseEvent("SHOW_BILLING_PAGE")
        this.packageName
        if (intent != null) {
            intent.getBooleanExtra("isShowBackArrow", false)
            fromSplash = intent.getStringExtra("FromSplash")
            billingPageId = intent.getStringExtra("Billing_PageId")
        }

        expiryValidTillView = findViewById(R.id.expTimerValidTill)
        timerContainer = findViewById(R.id.expTimer)
        hoursValueView = findViewById(R.id.txtHTime)
        hoursLabelView = findViewById(R.id.txtHours)
        minutesValueView = findViewById(R.id.txtMTime)
        minutesLabelView = findViewById(R.id.txtMinutes)
        secondsValueView = findViewById(R.id.txtSTime)
        secondsLabelView = findViewById(R.id.txtSec)
        topTitleView = findViewById(R.id.txtTopTitle)
        gcmPreferences = GCMPreferences(this)
        billingPreference = BillingPreference(this)
        billingResponses = SlavePrefs.billingResponseList
        creditResponses = SlavePrefs.creditResponseList
        descriptionView = findViewById(R.id.tvDescription)
        backButton = findViewById(R.id.iv_back)
        manageSubsView = findViewById(R.id.manange_subs)
        // 0 is View.VISIBLE and 8 is View.GONE throughout this class.
        manageSubsView?.setVisibility(0)
        continueWithAdsView = findViewById(R.id.conti_with_ads)
        if (continueWithAdsView != null) {
            val textView = continueWithAdsView
            // ORs in Paint.UNDERLINE_TEXT_FLAG, whose value is 8, to underline the link text.
            textView.setPaintFlags(continueWithAdsView.getPaintFlags() or 8)
        }
        val getPremiamTextView = findViewById<TextView>(R.id.tv_get_premimum)
        val getPremiamSubTextLayout =
            findViewById<LinearLayout>(R.id.tv_get_premimum_subtext)
        // Only a FromSplash extra of exactly "true" shows continue-with-ads; the back arrow is
        // visible either way.
        if (fromSplash == "true") {
            continueWithAdsView.setVisibility(0)
            backButton?.setVisibility(0)
        } else {
            continueWithAdsView.setVisibility(8)
            backButton?.setVisibility(0)
        }
        // Each pack card gets a listener with a fixed index 0, 1 or 2, matching the positions
        // filled from creditResponses below.
        binding.rlBeginnerContainer.setOnClickListener(
            CreditPlanClickListener(
                this,
                0
            )
        )
        binding.rlPopularContainer.setOnClickListener(
            CreditPlanClickListener(
                this,
                1
            )
        )
        binding.rlProContainer.setOnClickListener(
            CreditPlanClickListener(
                this,
                2
            )
        )
        // Fills card i from creditResponses[i] for i up to 2; extra packs are ignored and missing
        // ones leave the card with its layout defaults. Prices are parsed as HTML in legacy mode
        // (flag 0), and icons load asynchronously through Picasso.
        if (creditResponses != null) {
            for ((index, item) in creditResponses!!.withIndex()) {
                println("Index: $index, Item: $item")
                when (index) {
                    0 -> {
                        binding.tvCoinBeginner.setText(item.credit_coin)
                        binding.tvBeginnerSubtext.setText(item.credit_subtitle)
                        binding.tvBuyCoinBeginner.setText(
                            Html.fromHtml(
                                item.credit_price,
                                0
                            )
                        )
                        Picasso.get().load(item.credit_icon)
                            .into(binding.ivPurchasedIconBeginner)
                    }

                    1 -> {
                        binding.tvCoinPopular.setText(item.credit_coin)
                        binding.tvPopularSubtext.setText(item.credit_subtitle)
                        binding.tvBuyCoinPopular.setText(
                            Html.fromHtml(
                                item.credit_price,
                                0
                            )
                        )
                        Picasso.get().load(item.credit_icon)
                            .into(binding.ivPurchasedIconPopular)

                    }

                    2 -> {
                        binding.tvCoinPro.setText(item.credit_coin)
                        binding.tvProSubtext.setText(item.credit_subtitle)
                        binding.tvBuyCoinPro.setText(
                            Html.fromHtml(
                                item.credit_price,
                                0
                            )
                        )
                        Picasso.get().load(item.credit_icon)
                            .into(binding.ivPurchasedIconPro)
                    }
                }
            }
        }


        topTitleView?.text = SlavePrefs.inappTopTitle
        getPremiamTextView.text = SlavePrefs.inappBenefitTitle


        // The timer runs only when the experiment status is "true" in any letter case and the type
        // and timer values match "price" and "true" exactly; otherwise both timer views are
        // hidden.
        if (SlavePrefs.inappExperimentStatus.equals(
                "true",
                ignoreCase = true
            ) && SlavePrefs.inappExperimentType.equals("price", ignoreCase = false)
            && SlavePrefs.inappExperimentIsTimer.equals("true", ignoreCase = false)
        ) {
            countDownHandler = Handler()

            // Ticks every second until the experiment end date has passed
            countDownTask = object : Runnable {
                // Reposts itself first, so a tick that throws still schedules the next one, and
                // removeCallbacks on expiry cancels that already queued tick.
                override fun run() {
                    try {
                        countDownHandler?.postDelayed(this, 1000)
                        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                        val instance = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                        val currentDate: Date = Date()
                        // The end date is a millisecond epoch value; a null or non-numeric value
                        // throws and lands in the catch block, which hides the timer.
                        instance.setTimeInMillis(SlavePrefs.inappExperimentEndDate!!.toLong())
                        if (!currentDate.after(instance.getTime())) {
                            timerContainer?.setVisibility(0)
                            expiryValidTillView?.setVisibility(0)
                            timerContainer?.setVisibility(0)
                            val diff: Long = instance.getTime().getTime() -
                                    currentDate.getTime()
                            // Splits the remaining time into units. For example, 1 day 2 h 3 min 4
                            // s left (93,784,000 ms) gives days 1, hours 2, min 3 and seconds 4,
                            // later shown as 26 HRS :03 MIN :04 SEC.
                            var days: Long = diff / dayMillis
                            var diff1 = diff % dayMillis
                            var hours: Long = diff1 / hourMillis
                            diff1 %= hourMillis
                            val min = diff1 / minuteMillis
                            diff1 %= minuteMillis
                            val seconds = diff1 / secondMillis
                            // Adding days times 24 turns hours into total hours left, so no
                            // separate day field is shown.
                            if (days.toInt() > 0) {
                                hours = hours + days * 24
                            }
                            hoursValueView?.setText(String.format("%02d", hours))
                            hoursLabelView?.setText("HRS")
                            minutesValueView?.setText(":" + String.format("%02d", min))
                            minutesLabelView?.setText("MIN")
                            secondsValueView?.setText(":" + String.format("%02d", seconds))
                            secondsLabelView?.setText("SEC")
                        } else {
                            // Once the end date has passed, the timer views are hidden and the
                            // queued tick is removed, which ends the loop.
                            timerContainer?.setVisibility(8)
                            expiryValidTillView?.setVisibility(8)
                            countDownTask?.let {
                                countDownHandler?.removeCallbacks(
                                    it
                                )
                            }
                        }

                        println(
                            "printing inapp page experiment time current time " + currentDate + "  endTime: " + SlavePrefs.inappExperimentEndDate
                        )
                    } catch (e: Exception) {
                        // Keeps the page usable when the end date cannot be read; the next tick is
                        // already queued, so it retries each second.
                        e.printStackTrace()
                        expiryValidTillView?.setVisibility(8)
                        timerContainer?.setVisibility(8)
                        println("checking timer Exception..." + e.message)
                    }
                }
            }
            // A zero delay still runs the first tick through the message queue, after onCreate
            // returns, rather than inline.
            countDownHandler?.postDelayed(countDownTask as Runnable, 0)
        } else {
            expiryValidTillView?.setVisibility(8)
            timerContainer?.setVisibility(8)
        }
        // The activity is both context and listener, so billing results arrive in the onPurchase
        // callbacks above.
        billingManager = InAppBillingManager(this, this)


        subscribeButton = findViewById<Button>(R.id.subs_now)


        // An existing purchase hides the continue link even when the page came from the splash
        // screen.
        if (Slave.hasPurchased(this)) {
            continueWithAdsView.setText(getResources().getString(R.string.continuet))
            continueWithAdsView.setVisibility(8)
        } else {
            continueWithAdsView.setText(getResources().getString(R.string.continue_with_ads))
        }

        subscribeButton.setOnClickListener(this)
        continueWithAdsView?.setOnClickListener(this)
        backButton?.setOnClickListener(this)
        manageSubsView?.setOnClickListener(this)
        val recyclerView = findViewById<RecyclerView>(R.id.mRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // After two seconds the list is scrolled back to its first row and given focus.
        Handler().postDelayed({
            recyclerView.scrollToPosition(0)
            recyclerView.requestFocus()
        }, 2000)
        val benefitText = SlavePrefs.inappBenefitSubtitle.toString()
        try {
            // Each line becomes its own row with the bullet icon; trailing empty lines from a
            // final newline are dropped, but empty lines in the middle still produce rows.
            val lines =
                benefitText.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            lines.forEach { line ->
                val textView = TextView(this)
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.inapp_des_icon_new, 0, 0, 0)
                textView.compoundDrawablePadding = 10
                params.setMargins(0, 5, 0, 0)
                textView.text = line
                textView.setTextColor(ContextCompat.getColor(this, R.color.inapp_timer_color_theme_3))

                textView.layoutParams = params
                getPremiamSubTextLayout.addView(textView)

            }
        } catch (e: Exception) {
            // Fallback if building the rows throws: the whole subtitle goes into one plain black
            // TextView without the icon.
            val textView = TextView(this)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            textView.text = benefitText
            textView.setTextColor(ContextCompat.getColor(this, R.color.black))
            textView.layoutParams = params
            getPremiamSubTextLayout.addView(textView)

        }
        if (billingResponses.size > 0) {
            // The adapter gets this activity as its click listener, which is how onItemClick and
            // onItemRemoved receive their positions.
            adapter = BillingListAdaptertheme1(this, billingResponses, this)
            recyclerView.setAdapter(adapter)
        }
        val layout = findViewById<LinearLayout>(R.id.adsBanner)
        // The banner view is added straight away; both ad-id callbacks do nothing here.
        val banner = AHandler.getInstance().getBannerView(
            this,
            "BillingListActivityTheme1",
            object : OnBannerAdsIdLoaded {
                override fun onAdsIdLoaded() {}
                override fun onAdsIdFailed() {
                }
            })
        layout.addView(banner)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Queries a single one-time product and sets pendingProductId and consumable on the manager
     * before startConnection. Unlike startPurchase, it reports no Attempt.
     */
    fun launchInAppPurchase(productId: String) {
        val products: MutableList<QueryProductDetailsParams.Product> = java.util.ArrayList()
        val productBuilder = QueryProductDetailsParams.Product.newBuilder()
        productBuilder.setProductId(productId)
        productBuilder.setProductType("inapp")
        products.add(productBuilder.build())
        billingManager.pendingProductId = productId
        billingManager.consumable = true
        billingManager.startConnection("inapp", products, false)
    }

    /**
     * An empty coin value is skipped and any exception from the update is swallowed, so a failed
     * grant leaves no trace here.
     */
    fun addCreditCoin(coin: String) {
        if (coin != "") {
            try {
                gcmPreferences?.addedCoinUpdate(coin, "Purchase", "add", AddCreditCoinCallback())
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Status strings used in this class are Attempt, Success, Failed and UserCancel. Every call
     * reports the status through EngineHandler, and while the experiment is active it first also
     * sends an experiment report with the page id and experiment fields.
     */
    fun reportPurchaseEvent(productId: String, status: String) {
        println("response INApp reporting calling purchase..$status  ${SlavePrefs.inappExperimentStatus}  $productId")
        // Arms the one-time cancel report in onPurchaseUserCancel.
        if (status == "Attempt") {
            attemptPending = true
        }
        if (SlavePrefs.inappExperimentStatus?.equals(
                "true",
                ignoreCase = true
            ) == true
        ) {
            EngineHandler(this).reportInAppExperiment(
                productId, billingPageId, SlavePrefs.inappExperimentType,
                SlavePrefs.inappExperimentBannerId, SlavePrefs.inappExperimentId,
                status
            )
        }
        EngineHandler(this).reportInAppStatus(productId, status)
    }

    /**
     * Sets RESULT_OK (-1) and removes the pending countdown tick before finishing, so no tick runs
     * after this call.
     */
    fun closePage() {
        setResult(-1)

        if (countDownTask != null && countDownHandler != null) {
            countDownHandler!!.removeCallbacks(countDownTask!!)
        }

        finish()
    }

    /**
     * With an existing purchase the button shows the user's upgrade state instead of the plan's
     * own text.
     */
    override fun onItemClick(position: Int, view: View) {
        var selectedBillingResponse = billingResponses[position]
        if (Slave.hasPurchased(this)) {
            refreshSubscribeButton()
        } else {
            val buttonTxt = selectedBillingResponse.button_text
            subscribeButton.setText(buttonTxt)
        }
    }

    override fun onItemAction(v: View, url: String) {
    }

    override fun onToggle(b: Boolean?) {
    }

    /**
     * Clears the single-grant guard used by onPurchaseSuccess.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.purchaseHandled = false
    }

    /**
     * Reports Attempt before connecting, which arms the cancel report. A pro plan is queried as a
     * one-time inapp product, and every other type, free included, is queried as a subs product;
     * both branches set pendingProductId before startConnection.
     */
    fun startPurchase(billingResponse: Billing) {
        val productId = billingResponse.product_id
        reportPurchaseEvent(productId, "Attempt")
        if (billingResponse.billing_type.equals("pro", ignoreCase = true)) {
            val products: MutableList<QueryProductDetailsParams.Product> = java.util.ArrayList()
            val productBuilder = QueryProductDetailsParams.Product.newBuilder()
            productBuilder.setProductId(billingResponse.product_id)
            productBuilder.setProductType("inapp")
            products.add(productBuilder.build())
            this.billingManager.pendingProductId = billingResponse.product_id
            this.billingManager.startConnection("inapp", products, false)
            return
        }
        val products: MutableList<QueryProductDetailsParams.Product> = java.util.ArrayList()
        val productBuilder = QueryProductDetailsParams.Product.newBuilder()
        productBuilder.setProductId(billingResponse.product_id)
        productBuilder.setProductType("subs")
        products.add(productBuilder.build())
        this.billingManager.pendingProductId = billingResponse.product_id
        this.billingManager.startConnection("subs", products, false)
    }

    /**
     * Sets the button from the highest active plan flag: pro or yearly shows Subscribed and
     * disables it, and a lower active plan with nothing above it shows Upgrade Subscription. Each
     * upgrade case needs every higher flag to be off, so at most one kind of text applies; if
     * nothing matches, the button keeps its earlier text.
     */
    fun refreshSubscribeButton() {
        SlavePrefs.billingResponseList.iterator().forEach { billingResponse ->
            when (billingResponse.billing_type) {
                "halfYear" -> if (!Slave.IS_PRO && !Slave.IS_YEARLY && Slave.IS_HALFYEARLY) {
                    subscribeButton.setText("Upgrade Subscription")
                    subscribeButton.setEnabled(true)
                }

                "monthly" -> if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY && !Slave.IS_QUARTERLY && Slave.IS_MONTHLY) {
                    subscribeButton.setText("Upgrade Subscription")
                    subscribeButton.setEnabled(true)
                }

                "pro" -> if (Slave.IS_PRO) {
                    subscribeButton.setText("Subscribed")
                    subscribeButton.setEnabled(false)
                }

                "quarterly" -> if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY && Slave.IS_QUARTERLY) {
                    subscribeButton.setText("Upgrade Subscription")
                    subscribeButton.setEnabled(true)
                }

                "weekly" -> if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY && !Slave.IS_QUARTERLY && !Slave.IS_MONTHLY && Slave.IS_WEEKLY) {
                    subscribeButton.setText("Upgrade Subscription")
                    subscribeButton.setEnabled(true)
                }

                "yearly" -> if (Slave.IS_YEARLY) {
                    subscribeButton.setText("Subscribed")
                    subscribeButton.setEnabled(false)
                }

            }

        }

    }

    /**
     * Shows a non-cancelable, full-width dialog that greets the user by app name with every #
     * removed and names productOfferText from the last subscribe click. A null appname throws at
     * the !! below.
     */
    fun showPurchaseSuccessDialog(productId: String?) {
        val dialog = Dialog(this, R.style.BaseTheme)
        if (dialog.getWindow() != null) {
            dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.purchase_ok)
        val window = dialog.getWindow()
        window?.setLayout(-1, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The event name carries the product id, or the text null when none is given.
        this.logFirebaseEvent("BILLING_AFTER_PURCHASE_SUCCESS_$productId")

        val headerView = dialog.findViewById<TextView>(R.id.tv_header)
        val bodyView = dialog.findViewById<TextView>(R.id.tv_description)
        val appName = DataHubPreference(this).appname!!
        headerView.setText(
            Html.fromHtml(
                "<b>" +
                        (if (appName.contains("#")) appName.replace(
                            "#",
                            ""
                        ) else appName) + "</b> User,"
            )
        )
        bodyView.setText(Html.fromHtml("You have been upgraded to <b>" + productOfferText + "</b> successfully."))
        val cancelButton = dialog.findViewById<View>(R.id.restartLater)
        val restartButton = dialog.findViewById<View>(R.id.restartNow)
        // Both buttons use ExitDialogClickListener with the same dialog, told apart only by codes
        // 0 and 1.
        cancelButton.setOnClickListener(ExitDialogClickListener(dialog, this, 0))
        restartButton.setOnClickListener(ExitDialogClickListener(dialog, this, 1))
        dialog.show()
    }

    /**
     * Updates the button as onItemClick does and also rewrites the description under the list.
     */
    override fun onItemRemoved(position: Int) {
        var selectedBillingResponse = billingResponses[position]
        if (Slave.hasPurchased(this)) {
            refreshSubscribeButton()
        } else {
            val buttonTxt = selectedBillingResponse.button_text
            subscribeButton.setText(buttonTxt)
        }
        val iapDesc = selectedBillingResponse.iap_trial_des

        if (iapDesc != null && iapDesc.isNotEmpty()) {
            // A # marks where the price goes: for "Free trial, then # per month" and price
            // "$4.99", the split gives "Free trial, then " and " per month", and the text becomes
            // "Free trial, then $4.99 per month". Only the first two parts are used.
            if (iapDesc.contains("#")) {
                val deslist = iapDesc.split("#".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                descriptionView.setText("")
                var proPrice: String? = ""
                // The plan's own product_price wins; only a null or empty one falls back to
                // Slave.getOfferProductPrice.
                if (selectedBillingResponse.product_price != null && selectedBillingResponse.product_price.length != 0) {
                    proPrice = selectedBillingResponse.product_price.toString()
                } else
                    proPrice = Slave.getOfferProductPrice(selectedBillingResponse)
                // Concatenating with Strings turns the parsed HTML into plain text, so markup in
                // the price is stripped rather than styled.
                var text = deslist[0] + Html.fromHtml(proPrice ?: "") + deslist[1]
                descriptionView.setText(text)
            } else {
                descriptionView.setText(selectedBillingResponse.iap_trial_des)

            }
        } else {
            descriptionView.setText(selectedBillingResponse.iap_trial_des)

        }
    }

    /**
     * closePage already calls finish; super then performs the default back handling.
     */
    override fun onBackPressed() {
        closePage()
        super.onBackPressed()
    }

}
