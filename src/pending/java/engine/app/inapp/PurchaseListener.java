package engine.app.inapp;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles both the purchase flow result and the owned-purchases query result for one manager.
 */
public final class PurchaseListener implements PurchasesUpdatedListener, PurchasesResponseListener {
    public final InAppBillingManager manager;

    public PurchaseListener(InAppBillingManager manager) {
        this.manager = manager;
    }
    @Override
    public void a(BillingResult billingResult, List list) {
        InAppBillingManager inAppBillingManager = this.manager;
        Log.d(InAppBillingManager.TAG, "queryAlreadyPurchasesResult: " + inAppBillingManager.productType + "  " + inAppBillingManager.products + "  " + billingResult.a + " " + list.size() + "  " + list);
        // Code 0 with purchases goes to verification. An error or an empty list reports every
        // configured product id through listener.c and ends the connection.
        if (billingResult.a == 0 && list.size() > 0) {
            inAppBillingManager.handlePurchases(list);
            return;
        }
        List<String> idList = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : (List<QueryProductDetailsParams.Product>) inAppBillingManager.products) {
            idList.add(product.a);
            Log.d(InAppBillingManager.TAG, "queryAlreadyPurchasesResult: product " + product.a + " " + product.b);
        }
        inAppBillingManager.listener.c(idList);
        inAppBillingManager.endConnection();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        InAppBillingManager inAppBillingManager = this.manager;
        Log.d(InAppBillingManager.TAG, "onPurchasesUpdated: " + billingResult.a + " " + billingResult.c);
        int i = billingResult.a;
        // 7 means the item is already owned, 1 that the user canceled
        if (i == 0 && list != null) {
            Log.d(InAppBillingManager.TAG, "onPurchasesUpdated: user ok ");
            inAppBillingManager.handlePurchases(list);
        } else if (i == 7) {
            // Already owned: re-query so the owned purchase is verified and reported.
            inAppBillingManager.queryPurchases();
        } else if (i == 1) {
            Log.d(InAppBillingManager.TAG, "onPurchasesUpdated: user canceled " + billingResult.a);
            // The connection ends before listener.b runs.
            inAppBillingManager.endConnection();
            inAppBillingManager.listener.b(inAppBillingManager.pendingProductId);
        } else {
            Log.d(InAppBillingManager.TAG, "onPurchasesUpdated: error " + billingResult.a);
            // Other errors end the connection without notifying the listener.
            inAppBillingManager.endConnection();
        }
    }
}
