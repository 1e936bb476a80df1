/*
 * The daily credit card's two events: the coin was claimed in its window, or the window passed.
 */
package engine.app.creditsystem;

public interface CreditSystemEventCallBack {
    void onClaim();

    void onExpire();
}
