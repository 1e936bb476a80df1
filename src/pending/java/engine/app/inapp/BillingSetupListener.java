package engine.app.inapp;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.android.gms.internal.play_billing.zzca;

import java.util.HashSet;
import java.util.List;

/**
 * Runs once the client connects and queries details for the manager's products.
 * ProductDetailsListener then either restores purchases or launches the purchase flow.
 */
class BillingSetupListener implements BillingClientStateListener {
    public final InAppBillingManager manager;
    public final boolean queryPurchasesOnly;

    public BillingSetupListener(InAppBillingManager manager, boolean queryPurchasesOnly) {
        this.manager = manager;
        this.queryPurchasesOnly = queryPurchasesOnly;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
           // Only response code 0 (OK) continues. Any other setup result is dropped, and no
           // callback reaches the listener.
           if ((billingResult.a == 0)) {
            QueryProductDetailsParams.Builder builder = new QueryProductDetailsParams.Builder();
            List products = manager.products;
            // Throws on the billing callback thread if no products were set.
            if (products == null || products.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            // All queried products must share one product type, play pass subscriptions aside
            HashSet productTypes = new HashSet<>();
            for (QueryProductDetailsParams.Product product : (List<QueryProductDetailsParams.Product>) products) {
                if (!"play_pass_subs".equals(product.b)) {
                    productTypes.add(product.b);
                }
            }
            if (productTypes.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            if ((builder.a = zzca.zzj(products)) == null) {
                throw new IllegalArgumentException("Product list must be set to a non empty list.");
            }
            QueryProductDetailsParams queryProductDetailsParams = new QueryProductDetailsParams(builder);
            manager.billingClient
                    .f(queryProductDetailsParams, new ProductDetailsListener(this));
        }
    }

    /**
     * No reconnect is attempted; a new startConnection is needed to continue.
     */
    @Override
    public final void onBillingServiceDisconnected() {

    }
}
