package engine.app.creditsystem

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.pnd.adshandler.R
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.gson.Gson
import com.squareup.picasso.PicassoProvider
import engine.app.fcm.GCMPreferences
import engine.app.inapp.BillingListCreditSystemThemeThree
import engine.app.inapp.InAppBillingManager
import engine.app.retrofit.client.RetrofitClient
import engine.app.server.v2.CreditResponse
import engine.app.server.v2.SlavePrefs
import engine.app.server.v4.PageEvents
import engine.login.pref.LoginPreference
import engine.login.response.LoginData
import engine.login.ui.LoginActivity
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.EngineServer
import java.nio.file.Files
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CreditSystemTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val calls = mutableListOf<String>()
    private val callback = object : CreditSystemAdsEventUtils.RewardedContinueCallback {
        override fun onAccessGranted() { calls.add("granted") }
        override fun onContinueWithType(type: String) { calls.add(type) }
        override fun onContinue() { calls.add("continue") }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main looper and the credit server's answers (OkHttp threads) run until [done]. */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 250) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun click(dialogView: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(dialogView).performClick()
        idle()
    }

    @Test
    fun aGatedFeatureContinuesWhileFreeUsesLastThenCoinsAreDeductedOnTheServer() {
        SlavePrefs.setFullAdsPageEventList(mapOf(
            "NAV_CHAT" to listOf(PageEvents(page_id = "chat", event_type = "limited", limit_count = "1")),
            "NAV_STATUS" to listOf(PageEvents(page_id = "status", event_type = "deduction", deduction_coin = "3")),
        ))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val gate = CreditSystemAdsEventUtils(activity)
        // one free use left: the prompt offers it
        gate.handleAdsEvent("NAV_CHAT", "chat", callback)
        click(R.id.rlContinue)
        assertEquals(listOf("continue"), calls)
        // none left: only the paid way out
        gate.handleAdsEvent("NAV_CHAT", "chat", callback)
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById<View>(R.id.rlContinue).visibility)

        val server = EngineServer(EngineServer.DEFAULT_PORT, Files.createTempDirectory("engine-data"))
        server.start()
        try {
            val prefs = GCMPreferences(activity)
            val user = prefs.uniqueId
            prefs.addedCoinUpdate("5", "Daily bonus", "claim", AddedCoins())
            // the claim's answer is handled before the next call, or it could overwrite the later total
            val http = RetrofitClient.getClient(activity).callFactory() as OkHttpClient
            waitFor { server.credits.accounts[user]?.total == 5 && http.dispatcher.runningCallsCount() == 0 }
            idle()
            // the coin path: the feature's 3 coins are taken off on the server, whose total is the new balance
            gate.handleAdsEvent("NAV_STATUS", "status", callback)
            click(R.id.credit_dialog_continue)
            assertEquals(listOf("continue", "continue"), calls)
            waitFor { server.credits.accounts[user]!!.total == 2 && prefs.creditSystemCoinValue == 2 }
            assertEquals("deduct", server.credits.accounts[user]!!.history.last().asJsonObject["credit_status"].asString)
            // too few coins left: the credit packs open instead and the feature stays closed
            gate.handleAdsEvent("NAV_STATUS", "status", callback)
            click(R.id.credit_dialog_continue)
            assertEquals(BillingListCreditSystemThemeThree::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            assertEquals(listOf("continue", "continue", "granted"), calls)
            assertEquals(2, server.credits.accounts[user]!!.total)
        } finally {
            server.stop()
        }
    }

    private class AddedCoins : CreditSystemCoinRefreshCallback {
        override fun onCoinRefresh() {}
    }

    @Test
    fun theDailyCoinIsClaimableOnlyInItsWindow() {
        SlavePrefs.setCreditStatus("true")
        SlavePrefs.setCreditDailyCoin("10")
        SlavePrefs.setCreditWelcomeCoin("50")
        val prefs = GCMPreferences(context)
        prefs.setWelcomeCoinClaim(true)
        val screen = Robolectric.buildActivity(DailyCreditActivity::class.java).setup().get()
        idle()
        val pager = screen.binding!!.viewPager.getChildAt(0) as RecyclerView
        val claim = pager.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvClaimClick)
        val looper = shadowOf(Looper.getMainLooper())
        // the screen opens on the wait before a window
        claim.performClick()
        assertEquals(0, prefs.creditSystemCoinValue)
        looper.idleFor(Duration.ofSeconds(181))
        claim.performClick()
        idle()
        assertEquals(10, prefs.creditSystemCoinValue)
        // claimed: not again in the same window
        claim.performClick()
        assertEquals("Please wait for next available", ShadowToast.getTextOfLatestToast())
        // the next window passes unclaimed: after it the coin is gone
        looper.idleFor(Duration.ofSeconds(181))
        looper.idleFor(Duration.ofSeconds(121))
        claim.performClick()
        idle()
        assertEquals(10, prefs.creditSystemCoinValue)
    }

    @Test
    fun aCreditPackPurchaseNeedsALogin() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        SlavePrefs.setCreditResponseList(arrayListOf(
            CreditResponse("coins_100", "100", "Beginner", "$0.99"),
            CreditResponse("coins_500", "500", "Popular", "$3.99"),
            CreditResponse("coins_1000", "1000", "Pro", "$6.99"),
        ))
        val page = Robolectric.buildActivity(BillingListCreditSystemThemeThree::class.java).setup().get()
        idle()
        val manager = page.javaClass.declaredFields.first { it.type == InAppBillingManager::class.java }
            .apply { isAccessible = true }.get(page) as InAppBillingManager
        page.findViewById<View>(R.id.rlBeginnerContainer).performClick()
        idle()
        val login = shadowOf(page).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertTrue(manager.pendingProductId.isEmpty())
        // the login screen asks to keep the coins safe; its Google button opens Google's sign-in screen
        val loginScreen = Robolectric.buildActivity(LoginActivity::class.java, login).setup().get()
        assertEquals("Don't Lose Your Coins!", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.title_header).text.toString())
        click(R.id.ll_continue_with_google)
        assertEquals(SignInHubActivity::class.java.name, shadowOf(loginScreen).nextStartedActivity.component!!.className)
        // signed in, the pack is bought
        LoginPreference(page).preferences.edit().putString("KEY_LOGIN_DATA", Gson().toJson(LoginData("42", null, "a@b.c", "A"))).apply()
        page.findViewById<View>(R.id.rlBeginnerContainer).performClick()
        idle()
        assertNull(shadowOf(page).nextStartedActivity)
        assertEquals("coins_100", manager.pendingProductId)
    }
}
