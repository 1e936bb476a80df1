package engine.app.adshandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.valtetor.unseen.activity.HomeActivity;
import com.valtetor.unseen.engine.TransLaunchFullAdsActivity;

import engine.app.fcm.GCMPreferences;
import engine.app.inapp.BillingListActivitytheme1;
import engine.app.server.v2.DataHubConstant;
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

    @Test
    public void theLaunchGateShowsTheBillingPageShowCountTimes() {
        SlavePrefs.INSTANCE.setInappShowAfterLaunch("1");
        SlavePrefs.INSTANCE.setInappShowCount("2");
        List<String> opened = new ArrayList<>();
        for (int start = 0; start < 3; start++) {
            opened.add(shadowOf(openLaunchGate()).getNextStartedActivity().getComponent().getClassName());
        }
        String billing = BillingListActivitytheme1.class.getName();
        assertEquals(Arrays.asList(billing, billing, HomeActivity.class.getName()), opened);
    }

    @Test
    public void aRepeatAdsValueOfZeroGoesHomeWithoutAnAd() {
        // the server sends "0" for the every-Nth-launch repeat ad
        SlavePrefs.INSTANCE.setLaunchRepeatFullAds("0");
        TransLaunchFullAdsActivity gate = openLaunchGate();

        assertEquals(HomeActivity.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gate.isFinishing());
    }

    // The launch gate on the third launch, with onboarding, permission tutorial and language done.
    private TransLaunchFullAdsActivity openLaunchGate() {
        DataHubConstant.APP_LAUNCH_COUNT = 3;
        GCMPreferences preferences = new GCMPreferences(activity);
        preferences.setRemainingTutorialPage(1);
        preferences.setSkipPermission(true);
        preferences.setLanguagePageShown(true);
        Intent launch = new Intent(activity, TransLaunchFullAdsActivity.class).putExtra("full_ads_type", "Launch");
        return Robolectric.buildActivity(TransLaunchFullAdsActivity.class, launch).setup().get();
    }
}
