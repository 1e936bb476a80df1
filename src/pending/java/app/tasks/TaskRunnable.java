package app.tasks;

import androidx.core.content.res.ResourcesCompat;

import com.applovin.impl.sdk.i;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.material.sidesheet.SideSheetBehavior;

import engine.app.inapp.adaptor.BillingListAdapterTheme2;
import engine.app.inapp.adaptor.BillingListAdapterTheme4;
import engine.app.inapp.adaptor.BillingListAdapterTheme5;
import engine.app.inapp.adaptor.BillingListAdaptertheme1;

/**
 * Deferred callback: the kind selects which target is notified, and the stored int is passed along.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int argument;

    /**
     * Argument comes first, then kind, then target. The target's class must match what run() casts
     * it to for that kind.
     */
    public TaskRunnable(int argument, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Each case casts target to a fixed type. A mismatched target throws ClassCastException
        // only when run() executes, not at construction.
        switch (this.kind) {
            case 0:
                ((BillingListAdapterTheme2) this.target).clickListener.onViewClicked(this.argument);
                return;
            case 1:
                ((BillingListAdapterTheme4) this.target).clickListener.onViewClicked(this.argument);
                return;
            case 2:
                ((BillingListAdapterTheme5) this.target).clickListener.onViewClicked(this.argument);
                return;
            case 3:
                ((BillingListAdaptertheme1) this.target).recyclerViewClickListener.onViewClicked(this.argument);
                return;
            // For kind 4 the stored int is handed to the font callback as the failure reason.
            case 4:
                ((ResourcesCompat.FontCallback) this.target).onFontRetrievalFailed(this.argument);
                return;
            case 5:
                com.applovin.impl.adview.a_2.r((com.applovin.impl.adview.a_2) this.target, this.argument);
                return;
            case 6:
                i.b((i.a_2) this.target, this.argument);
                return;
            case 7:
                MaxAdPlacer.a((MaxAdPlacer) this.target, this.argument);
                return;
            // Any kind other than 0 to 7 lands here, so an unknown kind is treated as a
            // SideSheetBehavior target.
            default:
                SideSheetBehavior.b((SideSheetBehavior) this.target, this.argument);
                return;
        }
    }
}
