package engine.app.server.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valtetor.unseen.MainApplication;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SlavePrefsTest {
    private final SlavePrefs prefs = SlavePrefs.INSTANCE;

    @Test
    public void appProcessStartsWithTheConfigStoreOpen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertEquals("1", prefs.getOnboardBannerOccurrence());
    }

    @Test
    public void valuesWrittenThroughEachWriterAreReadByTheScreensGetters() {
        prefs.setInappThemeType("theme3");                 // StringPrefWriter
        prefs.setExitRepeatExit("4");                      // DispatchFunction -> writePref12
        prefs.setRemoveAdsBgColor("#112233");              // PrefsEditorFunction -> setRemoveAdsBgColor2
        prefs.setIAP_CROSS_LIMIT(3);                       // NotificationByIdLoader
        prefs.setOfferTimeExceedP2P(true);                 // BooleanPrefWriter
        prefs.setOfferStartTime(1234L);                    // LongPrefWriter
        ArrayList<String> keys = new ArrayList<>(Collections.singletonList("card|x|ok"));
        prefs.setInappClosedKeys(keys);                    // ListPrefWriter
        assertEquals("theme3", prefs.getInappThemeType());
        assertEquals("4", prefs.getExitRepeatExit());
        assertEquals("#112233", prefs.getRemoveAdsBgColor());
        assertEquals(3, prefs.getIAP_CROSS_LIMIT());
        assertTrue(prefs.getOfferTimeExceedP2P());
        assertEquals(1234L, prefs.getOfferStartTime());
        assertEquals(keys, prefs.getInappClosedKeys());
    }

    @Test
    public void settersThatWroteAnotherKeyNowReachTheirReaders() {
        prefs.setUpdatesVersion("7.1");
        prefs.setBannerRectangleTimeOut("4");
        prefs.setOnboardBannerResetOccurrenceDays("2");
        prefs.setOnboardBannerLastResetOccurrence(5);
        assertEquals("7.1", prefs.getUpdatesVersion());
        assertEquals("", prefs.getAfterCall());
        assertEquals("4", prefs.getBannerRectangleTimeOut());
        assertEquals("2", prefs.getOnboardBannerResetOccurrenceDays());
        assertEquals(5, prefs.getOnboardBannerLastResetOccurrence());
    }
}
