/*
 * Shows the daily credit screen, but only when the device is online and the remote credit flag
 * reads "true"; otherwise the activity closes before any view is built. onCreate fills the shared
 * binding and gcmPreferences fields. It then builds the credit cards from SlavePrefs values and
 * hands them to a ViewPager2 together with an item click listener and a page-change callback that
 * both reach back into this activity. Coin totals are refreshed by refetching the credit history
 * on start, on a local "TestCreditSystem" broadcast and on onCoinRefresh. It also schedules a
 * delayed CoinValueUpdater run after any claim.
 */
package engine.app.creditsystem

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.MarginPageTransformer
import app.pnd.adshandler.R
import app.pnd.adshandler.databinding.DailyCreditLayoutBinding
import com.google.gson.Gson
import com.valtetor.unseen.whatsappstatus.status11.wastatus.MultiPurposeListener
import com.squareup.picasso.Picasso
import engine.app.adshandler.AHandler
import engine.app.fcm.GCMPreferences
import engine.app.retrofit.api.ApiHelper
import engine.app.server.v2.DataHubPreference
import engine.app.server.v2.Slave
import engine.app.server.v2.SlavePrefs
import engine.app.serviceprovider.Utils
import engine.app.utils.DialogClickListener
import engine.app.utils.DialogDismissClickListener
import engine.login.pref.LoginPreference
import engine.login.response.LoginData
import kotlinx.coroutines.launch

class DailyCreditActivity : AppCompatActivity(), CreditSystemCoinRefreshCallback {

    /**
     * Stays null when onCreate exits early, and the helpers below reach it through ?. so they then
     * do nothing to the views.
     */
    @JvmField var binding: DailyCreditLayoutBinding? = null
    /**
     * Read by the click listener, the page callback and the rewarded callback through this
     * activity; setAdapter dereferences it with !!, so it must be assigned before any adapter is
     * set.
     */
    @JvmField var gcmPreferences: GCMPreferences? = null

    /**
     * Runs on lifecycleScope, so the request is cancelled with the activity; only a null result
     * produces output.
     */
    fun callFeatchUserDataAPI() {
        lifecycleScope.launch {

            val result = ApiHelper.fetchUserCreditHistoryAPI(this@DailyCreditActivity)

            result?.let {

            } ?: println("Failed to fetch user credit history")
        }
    }

    /**
     * Registered in onCreate for local "TestCreditSystem" broadcasts; a true google_logout extra
     * closes the screen, and any other broadcast reloads the avatar and the credit history.
     */
    val broadcastReceiver1 = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val isGoogleLogout = intent.getBooleanExtra("google_logout", false)

            if (isGoogleLogout) {
                finish()
            } else {
                loadUserPhoto()
                callFeatchUserDataAPI()
            }
        }
    }

    /**
     * The no-argument Handler posts to the calling thread's looper, so this runs CoinValueUpdater
     * on the main thread one second later; each call posts another run.
     */
    fun scheduleDelayedRefresh() {
        val runnable = CoinValueUpdater(this)
        Handler().postDelayed(runnable, 1000L)
    }

    /**
     * Each call installs a new adapter and adds another DailyCreditPageChangeCallback to the
     * pager, so claiming the welcome credit can rebuild the pager in place.
     */
    fun setAdapter(items: List<DailyCreditDataClass>) {
        binding?.let { binding ->
            val callback = DailyCreditItemClickListener(binding, this)
            val adapter = DailyCreditItemAdapter(items,callback, this)
            binding.viewPager.adapter = adapter
            binding.viewPager.setPageTransformer(MarginPageTransformer(0))
            binding.viewPager.setPageTransformer(MultiPurposeListener(3))
            binding.viewPager.registerOnPageChangeCallback(
                DailyCreditPageChangeCallback(
                    binding,
                    this
                )
            )

            // While the welcome credit is unclaimed the list holds two cards, and the limit is 3;
            // once it is claimed only the daily card remains, and the limit is 2.
            if (!gcmPreferences!!.isWelcomeCoinClaim()){
                binding.viewPager.offscreenPageLimit = 3
            } else {
                binding.viewPager.offscreenPageLimit = 2
            }
        }
    }

    /**
     * Login data is kept as Gson JSON under KEY_LOGIN_DATA; with no stored string, fromJson
     * returns null and the avatar is left unchanged.
     */
    fun loadUserPhoto() {
        val prefs = LoginPreference(this)
        val gson = Gson()
        val jsonLogin = prefs.preferences.getString(
            "KEY_LOGIN_DATA",
            null
        )
        val userData = gson.fromJson(jsonLogin, LoginData::class.java)
        if (userData != null && userData.photUrl != null){
            Picasso.get().load(userData.photUrl).into(binding?.userIcon)
        }
    }

    /**
     * Passed as the click flag for the rewarded-ads row, next to flags 1, 2 and 3 for the other
     * buttons.
     */
    companion object {
        private const val defaultFlag = 0

    }

    override fun onCoinRefresh() {
        callFeatchUserDataAPI()
    }

    /**
     * The return after each finish() is needed because finish() does not stop onCreate, and the
     * rest would otherwise inflate views and register the receiver.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!Utils.isNetworkConnected(this)) {
            Utils.showToast(this, "Please check internet connection...")
            finish()
            return
        }
        AHandler.getInstance()
        // Any exception while reading the flag counts as credits disabled.
        val creditProLogo = try {
            SlavePrefs.creditStatus == "true"
        } catch (e: Exception) {
            false
        }
        if (!creditProLogo) {
            finish()
            return
        }
        binding = DailyCreditLayoutBinding.inflate(layoutInflater)
        gcmPreferences = GCMPreferences(this)
        getSharedPreferences("credit_history_prefs", 0)
        Gson()
        DataHubPreference(this)
        setContentView(binding!!.root)
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(broadcastReceiver1, IntentFilter("TestCreditSystem"))
        AHandler.getInstance().logEvent(this, "why_login")

        // The reward dialog fills the screen with a transparent background (-1 is MATCH_PARENT)
        // and cannot be cancelled, so only the cancel icon or the claim button closes it.
        if (intent.getBooleanExtra("notificaion_coin_value", false) && Slave.CREDIT_NOTIFICATION_COIN != null) {
            val notificationRewardCallback = NotificationRewardCallback()
            val dialog = Dialog(this).apply {
                setContentView(R.layout.notification_reward_layout)
                window!!.apply {
                    setBackgroundDrawable(ColorDrawable(0))
                    setLayout(-1, -1)
                    setLayout(-1, -1)
                }
                setCancelable(false)
            }
            val clamClick = dialog.findViewById<AppCompatTextView>(R.id.clam_click)
            val subTitle = dialog.findViewById<AppCompatTextView>(R.id.sub_title_permission)
            val cancelButton = dialog.findViewById<AppCompatImageView>(R.id.cancel_button)
            subTitle.setText("Yeyy!! You Earned " + Slave.CREDIT_NOTIFICATION_COIN + " Credit as a\nNotification reward.")
            cancelButton.setOnClickListener(
                DialogDismissClickListener(
                    dialog,
                    2
                )
            )
            clamClick.setOnClickListener(
                DialogClickListener(
                    this,
                    notificationRewardCallback,
                    dialog,
                    2
                )
            )
            dialog.show()
        }

        binding?.let { binding ->
            binding.userLogin.setOnClickListener(DailyCreditClickListener(this, 1))
            binding.rlEarnMoreCoin.setOnClickListener(DailyCreditClickListener(this, 2))
            binding.ivBack.setOnClickListener(DailyCreditClickListener(this, 3))

            // The rewarded-ads text is replaced only for a non-empty coin value, and any failure
            // keeps the layout's default text.
            SlavePrefs.creditWatchAdsCoin?.let {
                if (!it.equals("", false)) {
                    try {
                        binding.tvEarnWithRewarded.text = "Watch an ad to earn " + SlavePrefs.creditWatchAdsCoin + " credit and start tracking flights!"
                    } catch (_: Exception) {
                    }
                }
            }
            binding.rlWatchRewardedAds.setOnClickListener(DailyCreditClickListener(this, defaultFlag))
            // Example: daily "5" and welcome "20" with the welcome credit unclaimed give [Daily 5,
            // Welcome 20], and once it is claimed they give [Daily 5]. A null or empty daily or
            // welcome value gives an empty list, so a blank welcome value hides the daily card
            // too. Values must be integer strings, because toInt is not guarded here.
            val itemList =
                SlavePrefs.creditDailyCoin?.let { dailyCoins ->
                    if (dailyCoins.isNotEmpty()) {
                        gcmPreferences?.let { prefs ->
                            SlavePrefs.creditWelcomeCoin?.let {
                                if (it.isNotEmpty()) {
                                    if (! prefs.isWelcomeCoinClaim()){
                                        listOf(
                                            DailyCreditDataClass("Daily Credit", dailyCoins.toInt()),
                                            DailyCreditDataClass("Welcome Credit", it.toInt())
                                        )
                                    }
                                    else
                                    {
                                        listOf(
                                            DailyCreditDataClass("Daily Credit", dailyCoins.toInt())
                                        )
                                    }

                                } else emptyList()
                            } ?: emptyList()
                        } ?: emptyList()
                    } else emptyList()
                } ?: emptyList()

            // The cards are in place before the avatar, the history fetch and the delayed coin
            // update run.
            setAdapter(itemList)
            loadUserPhoto()
            callFeatchUserDataAPI()
            scheduleDelayedRefresh()

        }
    }


    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(broadcastReceiver1)
    }
}
