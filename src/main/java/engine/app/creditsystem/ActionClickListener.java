/*
 * Dispatches a click by an integer mode fixed at construction, with two untyped payload objects
 * that are cast only when the click arrives. Each caller must therefore pass the object types its
 * mode expects. Mode 0 logs a DailyCreditDataClass item's title and hands the item to a
 * DailyCreditItemClickCallBack. Every other mode dismisses a Dialog and then finishes an Activity.
 */
package engine.app.creditsystem;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.io.PrintStream;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object first;
    public final Object second;

    public ActionClickListener(int i, Object first, Object second) {
        this.mode = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        Object second = this.second;
        Object first = this.first;

        // The casts below run on every click, so a payload of the wrong type throws
        // ClassCastException at click time rather than at construction.
        switch (mode) {
            case 0:
                int defaultPosition = DailyCreditItemAdapter.CardViewHolder.DEFAULT_POSITION;
                DailyCreditDataClass dailyCreditDataClass = (DailyCreditDataClass) first;
                PrintStream printStream = System.out;
                printStream.println((Object) ("CardViewHolder.bind asdhgfaksjh " + dailyCreditDataClass.title));
                printStream.println((Object) "EngineConstant.onTick skdglfjlfsdfjgklasjlkasjd 0002");
                ((DailyCreditItemClickCallBack) second).onItemClick(dailyCreditDataClass);
                return;
            default:
                // The rate-us screen's "remind later" (RateUsActivity).
                ((Dialog) first).dismiss();
                ((Activity) second).finish();
                return;
        }
    }
}
