package engine.app.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GCMPreferencesTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void launchGateStateSurvivesANewInstance() {
        GCMPreferences first = new GCMPreferences(context);
        assertFalse(first.isSkipPermission());
        assertEquals(0, first.getRemainingTutorialPage());
        first.setSkipPermission(true);
        first.setRemainingTutorialPage(2);
        first.setIsFromLanguage(true);
        GCMPreferences later = new GCMPreferences(context);
        assertTrue(later.isSkipPermission());
        assertEquals(2, later.getRemainingTutorialPage());
        assertTrue(later.getIsFromLanguage());
    }

    @Test
    public void featureTalliesAreCountedPerPage() {
        GCMPreferences prefs = new GCMPreferences(context);
        prefs.setRemainingLimitKey("chatlistclick", prefs.getRemainingLimitKey("chatlistclick") + 1);
        prefs.setRemainingLimitKey("chatlistclick", prefs.getRemainingLimitKey("chatlistclick") + 1);
        assertEquals(2, prefs.getRemainingLimitKey("chatlistclick"));
        assertEquals(0, prefs.getRemainingLimitKey("status"));
    }
}
