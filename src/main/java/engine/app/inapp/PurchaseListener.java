/*
 * Routes billing results for InAppBillingManager, acting both as the client's live purchase
 * listener and as the callback for queryPurchases. Successful results that carry purchases go to
 * handlePurchases. An already-owned response triggers a purchase query, so a repeated purchase
 * still reaches handlePurchases through onQueryPurchasesResponse. Cancel, error and empty results
 * end the connection.
 */
package engine.app.inapp;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseListener implements PurchasesUpdatedListener, PurchasesResponseListener {
    public final InAppBillingManager manager;

    public PurchaseListener(InAppBillingManager manager) {
        this.manager = manager;
    }
    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        InAppBillingManager inAppBillingManager = this.manager;
        Log.d(InAppBillingManager.TAG, "queryAlreadyPurchasesResult: " + inAppBillingManager.productType + "  " + inAppBillingManager.products + "  " + billingResult.getResponseCode() + " " + list.size() + "  " + list);
        // Code 0 with purchases goes to verification. An error or an empty list reports every
        // configured product id through listener.onPurchaseFailed and ends the connection.
        if (billingResult.getResponseCode() == 0 && list.size() > 0) {
            inAppBillingManager.handlePurchases(list);
            return;
        }
        ArrayList<String> idList = new ArrayList<>();
        // products must still hold the QueryProductDetailsParams.Product objects from
        // startConnection for this cast loop.
        for (QueryProductDetailsParams.Product product : (List<QueryProductDetailsParams.Product>) inAppBillingManager.products) {
            idList.add(product.zza());
            Log.d(InAppBillingManager.TAG, "queryAlreadyPurchasesResult: product " + product.zza() + " " + inAppBillingManager.productType);
        }
        inAppBillingManager.listener.onPurchaseFailed(idList);
        // After this, a later queryPurchases or consumePurchase needs a new startConnection first.
        inAppBillingManager.endConnection();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        InAppBillingManager inAppBillingManager = this.manager;
        Log.d(InAppBillingManager.TAG, "onPurchasesUpdated: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
        int i = billingResult.getResponseCode();
        // 7 means the item is already owned, 1 that the user canceled
        if (i == 0 && list != null) {
            Log.d(InAppBillingManager.TAG, "onPurchasesUpdated: user ok ");
            inAppBillingManager.handlePurchases(list);
        } else if (i == 7) {
            // Owned purchases are re-read through the same client; that response comes back to
            // onQueryPurchasesResponse on a fresh PurchaseListener.
            inAppBillingManager.queryPurchases();
        } else if (i == 1) {
            Log.d(InAppBillingManager.TAG, "onPurchasesUpdated: user canceled " + billingResult.getResponseCode());
            // The connection ends before listener.onPurchaseUserCancel runs.
            inAppBillingManager.endConnection();
            inAppBillingManager.listener.onPurchaseUserCancel(inAppBillingManager.pendingProductId);
        } else {
            Log.d(InAppBillingManager.TAG, "onPurchasesUpdated: error " + billingResult.getResponseCode());
            // Other codes end without notice: the listener gets neither a failure callback nor a
            // cancel callback.
            inAppBillingManager.endConnection();
        }
    }
}
