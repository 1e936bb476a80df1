/*
 * Told when the consent step has ended (consent given, not required, or the request failed), so the start goes on.
 */
package engine.app.gdpr;

public interface ConsentAppListener {
    void onConsentComplete();
}
