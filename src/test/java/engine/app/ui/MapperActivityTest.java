package engine.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import engine.app.creditsystem.DailyCreditActivity;
import engine.app.server.v2.SlavePrefs;
import engine.app.utils.WebViewActivity;

@RunWith(RobolectricTestRunner.class)
public class MapperActivityTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    private Intent route(String type, String value) {
        Intent link = new Intent(context, MapperActivity.class).putExtra("click_type", type).putExtra("click_value", value);
        MapperActivity mapper = Robolectric.buildActivity(MapperActivity.class, link).setup().get();
        assertTrue(mapper.isFinishing());
        return shadowOf(mapper).getNextStartedActivity();
    }

    @Test
    public void deepLinksOpenTheirScreens() {
        Intent web = route("webview", "https://example.org/help");
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.org/help", web.getStringExtra("URL"));

        SlavePrefs.INSTANCE.setInappThemeType("theme4");
        Intent removeAds = route("deeplink", "gcm_removeads");
        assertEquals("engine.app.inapp.BillingListActivitytheme4", removeAds.getComponent().getClassName());
        assertEquals("gcm_removeads", removeAds.getStringExtra("Billing_PageId"));

        // the credit system's notification opens the daily-credit screen
        assertEquals(DailyCreditActivity.class.getName(), route("deeplink", "credit_notification").getComponent().getClassName());
    }
}
