package engine.app.adshandler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import engine.app.fcm.GCMPreferences;
import engine.app.server.v2.SlavePrefs;
import engine.app.server.v4.AdsProviders;

@RunWith(RobolectricTestRunner.class)
public class AHandlerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void bannerWhoseProvidersAllAnswerNoAdEndsHidden() {
        SlavePrefs.INSTANCE.setRectangleBannerProviders(Arrays.asList(new AdsProviders("Pangle_Banner_Rect", "p1"),
                new AdsProviders("Liftoff_Banner_Rect", "v1"), new AdsProviders("Admob_Banner_Rectangle", "a1")));
        View banner = AHandler.getInstance().getBannerView(activity, "NoCrop_Page");
        activity.setContentView(banner);
        AHandler.getInstance().showFullAds(activity, "NoCrop_Page", "default", false);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, banner.getVisibility());
        // the waterfall reached the last provider, AdMob, which counts its requests
        assertEquals(1, new GCMPreferences(activity).getBannerractUses("normal_totat_request"));
    }

    @Test
    public void fullScreenRequestWithNoAdCallsTheCloseListener() {
        SlavePrefs.INSTANCE.setLaunchFullAdsProviders(Arrays.asList(new AdsProviders("Pangle_Full_Ads", "p1"),
                new AdsProviders("Admob_Full_Ads", "a1")));
        int[] closed = {0, 0};
        AHandler.getInstance().showLaunchFullAds(activity, () -> closed[0]++);
        // no onboarding provider is configured at all
        AHandler.getInstance().showFullAd(activity, () -> closed[1]++);

        assertEquals(1, closed[0]);
        assertEquals(1, closed[1]);
    }
}
