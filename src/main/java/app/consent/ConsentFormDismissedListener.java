package app.consent;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import engine.app.analytics.AppAnalyticsKt;
import engine.app.gdpr.ConsentAppListener;
import engine.app.gdpr.ConsentRequestHandler;

/**
 * After the consent form closes (or could not show): marks consent as handled, logs a form error, and lets the start
 * go on.
 */
public final class ConsentFormDismissedListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentRequestHandler handler;
    public final int kind;
    public final Activity activity;
    public final ConsentAppListener listener;

    public ConsentFormDismissedListener(ConsentRequestHandler handler, int kind, Activity activity, ConsentAppListener listener) {
        this.handler = handler;
        this.kind = kind;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        handler.consentHandled = true;
        if (formError != null) {
            Log.d("ConsentRequestHandler", "consent form error: " + formError.getErrorCode() + " " + formError.getMessage());
            AppAnalyticsKt.logFirebaseEvent(activity, "FIREBASE_CONSENT_FORM_ERROR_" + formError.getMessage());
        }
        listener.onConsentComplete();
    }
}
