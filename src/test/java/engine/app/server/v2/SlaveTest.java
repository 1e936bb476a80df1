package engine.app.server.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlaveTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @After
    public void clearPlans() {
        Slave.IS_MONTHLY = false;
    }

    @Test
    public void hasPurchasedOnlyOnceAPlanFlagIsSet() {
        assertFalse(Slave.hasPurchased(context));
        Slave.IS_MONTHLY = true;
        assertTrue(Slave.hasPurchased(context));
    }

    @Test
    public void offerPriceComesFromThePlansOfferRowWhileTheOfferIsOn() {
        SlavePrefs.INSTANCE.setBillingResponseList(new ArrayList<>(Arrays.asList(
                new Billing("monthly", "m1", "$10", "", "", null, false, "no", "m1_offer", "", "", "", "", "", "", null),
                new Billing("monthly", "m1_offer", "$6", "50% off", "", null, false, "yes", "", "", "", "", "", "", "", null))));
        SlavePrefs.INSTANCE.setIsoffer("true");
        SlavePrefs.INSTANCE.setOffermode("global");
        Billing plan = Slave.getOfferBillingItem();
        assertEquals("m1", plan.getProduct_id());
        assertEquals("$6", Slave.getOfferProductPrice(plan));
        assertEquals(40, Slave.getOfferPercentageOff("$10", "$6"));
        assertTrue(Slave.isShowOfferWithAnyCondition(context));
        SlavePrefs.INSTANCE.setOfferTimeExceedP2P(true);
        assertFalse(Slave.isShowOfferWithAnyCondition(context));
        assertNull(Slave.getOfferProductPrice(new Billing()));
    }
}
