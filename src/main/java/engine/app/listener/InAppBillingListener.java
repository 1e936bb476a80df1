/*
 * What InAppBillingManager reports to a billing page: verified purchases, a cancelled purchase
 * flow, or the product ids of a purchase that failed or could not be verified.
 */
package engine.app.listener;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

public interface InAppBillingListener {
    void onPurchaseSuccess(ArrayList<Purchase> purchases);

    void onPurchaseUserCancel(String productId);

    void onPurchaseFailed(ArrayList<String> productIds);
}
