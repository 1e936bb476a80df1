/*
 * Event callback for the daily reward. A claim credits the configured daily coin amount through
 * GCMPreferences.addedCoinUpdate, labelled "Daily bonus" and "claim". An expiry records an
 * "expire" history entry through ApiHelper.makeApiCallAddHistory.
 */
package engine.app.utils;

import android.widget.Toast;

import engine.app.creditsystem.CreditSystemEventCallBack;
import engine.app.fcm.GCMPreferences;
import engine.app.retrofit.api.ApiHelper;
import engine.app.server.v2.SlavePrefs;

import kotlin.text.StringsKt;

public final class EngineConstant$showDailyRewardedDialog$1 implements CreditSystemEventCallBack {
    @Override // engine.app.creditsystem.CreditSystemEventCallBack
    public final void onClaim() {
        new GCMPreferences(null).addedCoinUpdate(SlavePrefs.INSTANCE.getCreditDailyCoin(), "Daily bonus", "claim", new EngineConstant$showDailyRewardedDialog$1$dailyCoinTake$1());
        Toast.makeText(null, "dailyCoinTake", 1).show();
        throw null;
    }

    @Override // engine.app.creditsystem.CreditSystemEventCallBack
    public final void onExpire() {
        SlavePrefs slavePrefs = SlavePrefs.INSTANCE;
        // A null or "0" daily coin value takes the toast branch instead of recording history;
        // StringsKt.equals with false compares case-sensitively.
        if (slavePrefs.getCreditDailyCoin() == null || StringsKt.equals(slavePrefs.getCreditDailyCoin(), "0", false)) {
            Toast.makeText(null, "dailyCoinExpaire", 1).show();
            throw null;
        }
        ApiHelper.makeApiCallAddHistory(null, "expire", "Daily bonus", String.valueOf(slavePrefs.getCreditDailyCoin()), new EngineConstant$showDailyRewardedDialog$1$dailyCoinExpaire$1());
        throw null;
    }
}
