/*
 * Told when the coin balance has changed, so a screen can show the new balance.
 */
package engine.app.creditsystem;

public interface CreditSystemCoinRefreshCallback {
    void onCoinRefresh();
}
