/*
 * Runnable that copies the credit coin count from GCMPreferences into the tvCoinValue label of a
 * DailyCreditActivity. It reads the activity's binding and preferences only when it runs, so it
 * can be posted early and does nothing while the binding is still null.
 */
package engine.app.creditsystem;

import app.pnd.adshandler.databinding.DailyCreditLayoutBinding;

import engine.app.fcm.GCMPreferences;

public final class CoinValueUpdater implements Runnable {
    public final DailyCreditActivity activity;

    public CoinValueUpdater(DailyCreditActivity dailyCreditActivity) {
        this.activity = dailyCreditActivity;
    }

    @Override
    public final void run() {
        DailyCreditActivity dailyCreditActivity = this.activity;
        DailyCreditLayoutBinding dailyCreditLayoutBinding = dailyCreditActivity.binding;
        if (dailyCreditLayoutBinding != null) {
            GCMPreferences gcmPreferences = dailyCreditActivity.gcmPreferences;
            // When gcmPreferences is null the ternary yields a null Integer, and String.valueOf
            // turns that into the text "null".
            String coinValue = String.valueOf(gcmPreferences != null ? Integer.valueOf(gcmPreferences.getCreditSystemCoinValue()) : null);
            dailyCreditLayoutBinding.tvCoinValue.setText(coinValue);
        }
    }
}
