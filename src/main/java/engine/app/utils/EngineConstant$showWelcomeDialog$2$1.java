/*
 * Implements CreditSystemCoinRefreshCallback, so an instance can be used wherever a coin-refresh
 * callback is required.
 */
package engine.app.utils;

import engine.app.creditsystem.CreditSystemCoinRefreshCallback;

public final class EngineConstant$showWelcomeDialog$2$1 implements CreditSystemCoinRefreshCallback {

    @Override // engine.app.creditsystem.CreditSystemCoinRefreshCallback
    public final void onCoinRefresh() {
        throw null;
    }
}
