/*
 * Listener for a loaded rewarded ad that removes the held view from layout with GONE. Both
 * branches do the same thing, so the mode has no effect.
 */
package engine.app.creditsystem;

import android.view.View;

import engine.app.listener.OnRewardedLoaded;

public final class ViewHider implements OnRewardedLoaded {
    public final int mode;
    public final View view;

    public ViewHider(View view, int i) {
        this.mode = i;
        this.view = view;
    }

    @Override
    public final void onRewardedLoaded() {
        switch (mode) {
            case 0:
                view.setVisibility(View.GONE);
                return;
            default:
                view.setVisibility(View.GONE);
                return;
        }
    }
}
