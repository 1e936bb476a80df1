// Stand-in for Google's User Messaging Platform (UMP consent SDK), which no registry serves: only the members the
// project calls. With no consent server, consent is "not required" and no form is shown.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation() {
            @Override public int getConsentStatus() { return ConsentStatus.NOT_REQUIRED; }

            @Override public boolean isConsentFormAvailable() { return false; }

            @Override public boolean canRequestAds() { return true; }
        };
    }

    // No form is required, so none is shown and the caller is told at once that the (absent) form is done.
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
