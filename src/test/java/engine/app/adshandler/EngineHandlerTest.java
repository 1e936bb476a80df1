package engine.app.adshandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.squareup.picasso.PicassoProvider;

import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import app.pnd.adshandler.R;
import engine.app.inapp.BillingListActivitytheme1;
import engine.app.server.v2.SlavePrefs;
import engine.app.server.v4.AdsProviders;
import engine.dynamicnotification.receiver.MasterAlarmReceiver;
import standin.EngineServer;

@RunWith(RobolectricTestRunner.class)
public class EngineHandlerTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void configFromTheServerLandsInSlavePrefsArmsTheMasterAlarmAndFillsTheBillingPage() throws Exception {
        assertTrue(SlavePrefs.INSTANCE.getRectangleBannerProviders().isEmpty());
        assertTrue(SlavePrefs.INSTANCE.getBillingResponseList().isEmpty());
        EngineServer server = new EngineServer(EngineServer.DEFAULT_PORT, Paths.get("stubs/server/data"));
        server.start();
        AtomicBoolean ready = new AtomicBoolean();
        try {
            // the master alarm's refresh: forced
            new EngineHandler(context).updateMasterData(true, () -> ready.set(true), null);
            for (int i = 0; i < 500 && !ready.get(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.stop();
        }
        assertTrue(ready.get());
        AdsProviders first = SlavePrefs.INSTANCE.getRectangleBannerProviders().get(0);
        assertEquals("Admob_Banner_Rectangle", first.provider_id);
        assertEquals(2, SlavePrefs.INSTANCE.getRectangleBannerProviders().size());
        assertEquals("unseen_yearly", SlavePrefs.INSTANCE.getBillingResponseList().get(1).getProduct_id());
        assertEquals("3", SlavePrefs.INSTANCE.getLaunchRepeatFullAds());
        // master_notification_live "true" with 1 repeat day: the first master alarm a day from now
        ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(MasterAlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        long inADay = System.currentTimeMillis() + 24 * 3600 * 1000L;
        assertTrue(Math.abs(alarm.getTriggerAtMs() - inADay) < 60_000);

        // the billing page lists the shipped plans; the yearly one shows its offer row's title and price
        Robolectric.setupContentProvider(PicassoProvider.class);
        RecyclerView plans = Robolectric.buildActivity(BillingListActivitytheme1.class).setup().get().findViewById(R.id.mRecyclerView);
        plans.measure(0, 0);
        plans.layout(0, 0, 1080, 1920);
        assertEquals(3, plans.getAdapter().getItemCount());
        View yearly = plans.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Yearly at half price", ((TextView) yearly.findViewById(R.id.tv_pro_title)).getText().toString());
        assertEquals("$9.99", ((TextView) yearly.findViewById(R.id.tv_price_pro)).getText().toString());
        assertEquals("$19.99", ((TextView) yearly.findViewById(R.id.tv_price_exp_original)).getText().toString());
    }
}
