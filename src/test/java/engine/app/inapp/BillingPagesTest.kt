package engine.app.inapp

import android.app.Activity
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.pnd.adshandler.R
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.squareup.picasso.PicassoProvider
import com.valtetor.unseen.MainApplication
import engine.app.server.v2.Billing
import engine.app.server.v2.BillingPremium
import engine.app.server.v2.Slave
import engine.app.server.v2.SlavePrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.security.KeyPairGenerator
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BillingPagesTest {
    private val minute = 60_000L

    private fun plan(type: String, id: String, price: String, text: String, offerRow: String, offerId: String = "") = Billing(
        billing_type = type, product_id = id, product_price = price, product_offer_text = text, offer_product = offerRow,
        offer_product_id = offerId, button_text = "Buy $text", button_text_color = "#000000", button_bg_color = "#FFB300",
    )

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        SlavePrefs.setBillingResponseList(arrayListOf(
            plan("weekly", "week_1", "$1.99", "Weekly", "no"),
            plan("yearly", "year_1", "$19.99", "Yearly", "no", offerId = "year_offer"),
            plan("yearly", "year_offer", "$9.99", "Yearly offer", "yes"),
        ))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    private fun manager(page: Activity): InAppBillingManager {
        val field = page.javaClass.declaredFields.first { it.type == InAppBillingManager::class.java }
        field.isAccessible = true
        return field.get(page) as InAppBillingManager
    }

    /** Taps the second plan of [list] and returns the texts of its row. */
    private fun tapSecondPlan(list: RecyclerView): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        row.performClick()
        idle()
        return texts(row)
    }

    @Test
    fun eachThemeListsThePlansWithTheirOfferAndBuysTheTappedOne() {
        // the offer applies to every page: its price and title replace the plan's on the row
        SlavePrefs.setIsoffer("true")
        SlavePrefs.setOffermode("global")
        val pages = listOf(
            Triple(BillingListActivitytheme1::class.java, R.id.mRecyclerView, "year_offer"),
            Triple(BillingListActivitytheme2::class.java, R.id.mRecyclerViewTheme2, "year_offer"),
            Triple(BillingListActivitytheme4::class.java, R.id.mRecyclerViewTheme2, "year_offer"),
            // theme 3 buys the plan's own product
            Triple(BillingListCreditSystemThemeThree::class.java, R.id.mRecyclerView, "year_1"),
        )
        for ((page, listId, product) in pages) {
            val activity = Robolectric.buildActivity(page).setup().get()
            idle()
            val list = activity.findViewById<RecyclerView>(listId)
            assertEquals(page.simpleName, 2, list.adapter!!.itemCount)
            val row = tapSecondPlan(list)
            val shown = row.joinToString(" ")
            assertTrue(page.simpleName + shown, shown.contains("$9.99") && shown.contains("$19.99"))
            activity.findViewById<View>(R.id.subs_now).performClick()
            idle()
            assertEquals(page.simpleName, product, manager(activity).pendingProductId)
            assertEquals("subs", manager(activity).productType)
            // no store here: the page stays unpaid
            assertFalse(Slave.hasPurchased(activity))
        }
    }

    @Test
    fun themeFiveShowsTheFeaturesAndBuysThePlanChosenInItsSheet() {
        SlavePrefs.setBillingPremiumResponseList(arrayListOf(BillingPremium(feature_text = "No ads"), BillingPremium(feature_text = "All filters")))
        val page = Robolectric.buildActivity(BillingListActivitytheme5::class.java).setup().get()
        idle()
        val pills = page.findViewById<RecyclerView>(R.id.premiumRecylerView)
        pills.measure(0, 0)
        pills.layout(0, 0, 1080, 1920)
        assertEquals(listOf("No ads"), texts(pills.findViewHolderForAdapterPosition(0)!!.itemView))

        page.findViewById<View>(R.id.subs_now).performClick()
        idle()
        val sheet = ShadowDialog.getLatestDialog()
        val row = tapSecondPlan(sheet.findViewById(R.id.planRecyclerView))
        assertTrue(row.toString(), row.contains("Yearly") && row.contains("$19.99"))
        sheet.findViewById<View>(R.id.planContinue).performClick()
        idle()
        assertFalse(sheet.isShowing)
        assertEquals("year_1", page.billingManager!!.pendingProductId)
        assertFalse(Slave.hasPurchased(page))
    }

    @Test
    fun aPurchaseWithABadSignatureLeavesEveryPlanFlagOff() {
        // paid before (set by the test); the app's start restores it
        BillingPreference(ApplicationProvider.getApplicationContext()).setYearly(true)
        ApplicationProvider.getApplicationContext<MainApplication>().onCreate()
        assertTrue(Slave.IS_YEARLY)
        // a public key whose private half signs nothing here
        val key = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair().public
        SlavePrefs.setInappPublicKey(Base64.encodeToString(key.encoded, Base64.NO_WRAP))
        val page = Robolectric.buildActivity(BillingListActivitytheme1::class.java).setup().get()
        idle()
        val manager = manager(page)
        manager.products = listOf(QueryProductDetailsParams.Product.newBuilder().setProductId("year_1").setProductType("subs").build())

        val json = """{"orderId":"GPA.1","packageName":"com.valtetor.unseen","productId":"year_1","purchaseTime":1,"purchaseState":0,"purchaseToken":"t1","acknowledged":true}"""
        manager.handlePurchases(listOf(Purchase(json, Base64.encodeToString("not a signature".toByteArray(), Base64.NO_WRAP))))

        assertFalse(Slave.hasPurchased(page))
        assertFalse(BillingPreference(page).isYearly)
        // and the next start restores no plan
        ApplicationProvider.getApplicationContext<MainApplication>().onCreate()
        assertFalse(Slave.IS_YEARLY)
    }

    @Test
    fun withNoStoreTheUpdateCheckFallsBackToTheUpdateBanner() {
        val updates = InAppUpdateManager()
        updates.activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var banners = 0
        updates.checkForUpdate { banners++ }
        idle()
        assertEquals(1, banners)
    }

    @Test
    fun theOfferCountdownEndsAtItsConfiguredMinute() {
        SlavePrefs.setIsoffer("true")
        SlavePrefs.setOffermode("installation_minute")
        SlavePrefs.setMinutesafterinstallation("0")
        SlavePrefs.setOfferexpminutes("30")
        SlavePrefs.setShowoffertimer("true")
        val page = Robolectric.buildActivity(BillingListActivitytheme1::class.java).setup().get()
        idle()
        // the first visit starts the thirty-minute window
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.expTimer).visibility)
        assertTrue(Slave.isShowOfferWithAnyCondition(page))

        // two seconds before the thirtieth minute the offer still runs
        SlavePrefs.setOfferStartTime(System.currentTimeMillis() - 30 * minute + 2000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("00H:00M:01S", page.timerValueText!!.text.toString())
        // at the thirtieth minute it is over
        SlavePrefs.setOfferStartTime(System.currentTimeMillis() - 30 * minute)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, page.findViewById<View>(R.id.expTimer).visibility)
        assertTrue(SlavePrefs.offerTimeExceedP2P)
        assertFalse(Slave.isShowOfferWithAnyCondition(page))
    }
}
