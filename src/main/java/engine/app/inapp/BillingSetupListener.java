/*
 * Reacts to the billing client's connection result. On success it asks for details of the
 * manager's configured products and hands them to a ProductDetailsListener, which either
 * re-queries owned purchases or launches purchase flows, depending on queryPurchasesOnly. A failed
 * setup or a disconnect does nothing further.
 */
package engine.app.inapp;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;

class BillingSetupListener implements BillingClientStateListener {
    public final InAppBillingManager manager;
    /**
     * When true, the details query only leads to queryPurchases instead of a purchase flow.
     */
    public final boolean queryPurchasesOnly;

    public BillingSetupListener(InAppBillingManager manager, boolean queryPurchasesOnly) {
        this.manager = manager;
        this.queryPurchasesOnly = queryPurchasesOnly;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
           if ((billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)) {
            // The library throws on the billing callback thread for an empty product list or
            // products of mixed types.
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder().setProductList(manager.products).build();
            manager.billingClient
                    .queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsListener(this));
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {

    }
}
