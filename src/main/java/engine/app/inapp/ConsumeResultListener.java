/*
 * Logs the response code and debug message of a consume request and takes no other action, so a
 * failed consume shows up only in the log.
 */
package engine.app.inapp;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

class ConsumeResultListener implements ConsumeResponseListener {
    @Override
    public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        Log.d(InAppBillingManager.TAG, "consume: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());

    }

    public ConsumeResultListener() {}
}
