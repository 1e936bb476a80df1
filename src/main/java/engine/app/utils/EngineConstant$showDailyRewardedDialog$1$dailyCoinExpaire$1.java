/*
 * No-op coin-refresh callback passed to ApiHelper.makeApiCallAddHistory by the daily-reward
 * onExpire handler; its refresh hook does nothing.
 */
package engine.app.utils;

import engine.app.creditsystem.CreditSystemCoinRefreshCallback;

public final class EngineConstant$showDailyRewardedDialog$1$dailyCoinExpaire$1 implements CreditSystemCoinRefreshCallback {
    @Override // engine.app.creditsystem.CreditSystemCoinRefreshCallback
    public final void onCoinRefresh() {
    }
}
