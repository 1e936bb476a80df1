/*
 * Holds consent state: whether consent is required, the consent information, and whether it was
 * handled.
 */
package engine.app.gdpr;

import com.google.android.ump.ConsentInformation;

public class ConsentRequestHandler {

    public boolean consentRequired;
    public ConsentInformation consentInformation;
    public boolean consentHandled;

}
