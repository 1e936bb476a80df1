package app.tasks;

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
        // only when run() executes, not at construction. Kinds 0 to 3 tell a billing page that
        // the plan at the stored position is the selected one.
        switch (this.kind) {
            case 0:
                ((BillingListAdapterTheme2) this.target).getClickListener().onItemRemoved(this.argument);
                return;
            case 1:
                ((BillingListAdapterTheme4) this.target).clickListener.onItemRemoved(this.argument);
                return;
            case 2:
                ((BillingListAdapterTheme5) this.target).getClickListener().onItemRemoved(this.argument);
                return;
            case 3:
                ((BillingListAdaptertheme1) this.target).getRecyclerViewClickListener().onItemRemoved(this.argument);
                return;
        }
    }
}
