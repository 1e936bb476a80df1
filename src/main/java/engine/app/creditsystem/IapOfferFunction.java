/*
 * Kotlin Function0 callback that opens the in-app purchase page for the held activity under the
 * "iap_offer" tag and returns Unit. Every mode branch, 0 through 8 and the default alike, runs the
 * same two calls, so the mode value changes nothing in what happens. Keeping the mode field
 * preserves the constructor shape shared with the other mode-switched listeners in this package.
 * Because it returns Unit.INSTANCE, Kotlin callers can use it wherever a () -> Unit lambda is
 * expected.
 */
package engine.app.creditsystem;

import android.app.Activity;

import engine.app.adshandler.AHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IapOfferFunction implements Function0 {
    public final int mode;

    public final Activity activity;

    public IapOfferFunction(Activity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // The result of getInstance is thrown away; the call stays so that its side
                // effects, if any, happen before the static showInAppPage call.
                AHandler.getInstance().getClass();
                AHandler.showInAppPage(this.activity, "iap_offer");
                return Unit.INSTANCE;
            case 1:
                AHandler.getInstance().getClass();
                AHandler.showInAppPage(this.activity, "iap_offer");
                return Unit.INSTANCE;
            case 2:
                AHandler.getInstance().getClass();
                AHandler.showInAppPage(this.activity, "iap_offer");
                return Unit.INSTANCE;
            case 3:
                AHandler.getInstance().getClass();
                AHandler.showInAppPage(this.activity, "iap_offer");
                return Unit.INSTANCE;
            case 4:
                AHandler.getInstance().getClass();
                AHandler.showInAppPage(this.activity, "iap_offer");
                return Unit.INSTANCE;
            case 5:
                AHandler.getInstance().getClass();
                AHandler.showInAppPage(this.activity, "iap_offer");
                return Unit.INSTANCE;
            case 6:
                AHandler.getInstance().getClass();
                AHandler.showInAppPage(this.activity, "iap_offer");
                return Unit.INSTANCE;
            case 7:
                AHandler.getInstance().getClass();
                AHandler.showInAppPage(this.activity, "iap_offer");
                return Unit.INSTANCE;
            case 8:
                AHandler.getInstance().getClass();
                AHandler.showInAppPage(this.activity, "iap_offer");
                return Unit.INSTANCE;
            // A mode outside 0 to 8 also opens the "iap_offer" page, so no value takes a different
            // path.
            default:
                AHandler.getInstance().getClass();
                AHandler.showInAppPage(this.activity, "iap_offer");
                return Unit.INSTANCE;
        }
    }
}
