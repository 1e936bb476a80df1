/*
 * Runs one of two view updates, chosen by kind, using the two stored objects, and returns Kotlin's
 * Unit so that it can serve as a no-argument Kotlin lambda.
 */
package app.actions;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import engine.app.inappmessage.InAppMessageManager;
import engine.app.inappmessage.response.NotificationCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function selected by kind, applied to the two stored objects. (Kinds 2 to 5, Fresco pipeline
 * builder internals, are left out of the build: see README.)
 */
public final class ThunkFunction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Here the kind comes first, unlike ClickHandler and AdCloseHandler.
     */
    public ThunkFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // GONE hides the list and frees its layout space, and the text view is shown in its
            // place.
            case 0:
                ((RecyclerView) this.first).setVisibility(View.GONE);
                ((TextView) this.second).setVisibility(View.VISIBLE);
                return unit;
            case 1:
                // The card is recorded as closed before its container is emptied and hidden.
                InAppMessageManager.INSTANCE.saveClosedCard((NotificationCard) this.first);
                LinearLayout linearLayout = (LinearLayout) this.second;
                linearLayout.removeAllViews();
                linearLayout.setVisibility(View.GONE);
                return unit;
            default:
                // An unmatched kind fails loudly, and the message includes the value; for example,
                // kind 3 gives "ThunkFunction kind 3".
                throw new IllegalArgumentException("ThunkFunction kind " + this.kind);
        }
    }
}
