package engine.app.inappmessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.pnd.adshandler.R;
import engine.app.inappmessage.response.NotificationCard;
import engine.app.server.v2.SlavePrefs;

@RunWith(RobolectricTestRunner.class)
public class InAppMessageManagerTest {
    @Test
    public void cardSlidesInAndASwipeClosesItForGood() {
        NotificationCard card = new NotificationCard("#00796B", "Check", "#FFFFFF", "#E0F2F1", "deeplink", "load_media", "", "", "Recover media");
        SlavePrefs.INSTANCE.setNotification_cards(new ArrayList<>(Collections.singletonList(card)));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout container = new LinearLayout(activity);
        activity.setContentView(container);

        InAppMessageManager.INSTANCE.showCards(activity, container);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        SwipeDismissLayout layout = (SwipeDismissLayout) container.getChildAt(0);
        assertEquals("Recover media", ((TextView) layout.findViewById(R.id.inapp_title)).getText().toString());
        assertEquals("Check", ((TextView) layout.findViewById(R.id.inapp_check)).getText().toString());
        assertEquals(1, SlavePrefs.INSTANCE.getInappHistoryCards().size());

        // a sideways swipe over most of the width
        float width = layout.getWidth();
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, width * 0.6f, 12, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, width * 0.8f, 12, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
        assertTrue(SlavePrefs.INSTANCE.getInappClosedKeys().contains(InAppMessageManager.INSTANCE.cardKey(card)));
        InAppMessageManager.INSTANCE.showCards(activity, container);
        assertEquals(0, container.getChildCount());
    }
}
