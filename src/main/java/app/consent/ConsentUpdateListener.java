/*
 * Handles the result of a consent-information update. On failure it logs the error and the current
 * consent state, sends an analytics event named after the error message, and tells the splash
 * listener that consent is complete. On success, it acts only when the handler's consentHandled
 * flag is false. It then either completes at once, when consent is not required and no form
 * exists, or loads the form and hands the same handler, activity and listener to a
 * ConsentFormDismissedListener. Both callbacks read the ConsentInformation held by the handler.
 */
package app.consent;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.valtetor.unseen.activity.SplashConsentListener;

import engine.app.analytics.AppAnalyticsKt;
import engine.app.gdpr.ConsentAppListener;
import engine.app.gdpr.ConsentRequestHandler;

public final class ConsentUpdateListener
        implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener {

    /**
     * Supplies the shared ConsentInformation and the consentHandled flag that the success path
     * checks before doing anything.
     */
    public final ConsentRequestHandler handler;
    public final Activity activity;
    public final ConsentAppListener listener;

    /**
     * The splash's listener, kept as the ConsentAppListener that the form callback also takes.
     */
    public ConsentUpdateListener(
            ConsentRequestHandler handler,
            Activity activity,
            SplashConsentListener listener
    ) {
        this.handler = handler;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        Log.d("ConsentRequestHandler", "requestConsentError: " + formError.getErrorCode() + " " + formError.getMessage());
        ConsentInformation consentInformation = handler.consentInformation;
        Log.d("ConsentRequestHandler",
                "check before requestConsentError : " + consentInformation.getConsentStatus() + " "
                + consentInformation.isConsentFormAvailable() + " " + consentInformation.canRequestAds());
        // The raw error message is appended as is; a message "timeout" would give the event
        // "FIREBASE_CONSENT_FORM_ERROR_timeout".
        String event = "FIREBASE_CONSENT_FORM_ERROR_" + formError.getMessage();
        AppAnalyticsKt.logFirebaseEvent(activity, event);
        // A failed update still completes the listener, so the splash flow goes on without consent
        // information.
        listener.onConsentComplete();
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ConsentInformation consentInformation = handler.consentInformation;
        int consentStatus = consentInformation.getConsentStatus();
        boolean consentFormAvailable = consentInformation.isConsentFormAvailable();
        boolean canRequestAds = consentInformation.canRequestAds();
        boolean consentHandled = handler.consentHandled;
        Log.d("ConsentRequestHandler",
                "OnConsentInfoUpdateSuccessListener : " + consentStatus + " " + consentFormAvailable + " "
                + canRequestAds + " " + consentHandled);
        // When consentHandled is already true, this callback does nothing, and the listener is not
        // called from here.
        if (!consentHandled) {
            // No form to show when consent is not required and none is available
            if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED
                    && !consentInformation.isConsentFormAvailable()) {
                AppAnalyticsKt.logFirebaseEvent(activity, "FIREBASE_CONSENT_NOT_AVAILABLE");
                listener.onConsentComplete();
            } else {
                // The dismissed listener is built with code 1. The platform calls it after the
                // form closes, or at once if no form was needed, so completion moves there.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                        new ConsentFormDismissedListener(handler, 1, activity, listener));
            }
        }
    }
}
