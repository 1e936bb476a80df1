/*
 * Receives the product details that BillingSetupListener requested and decides what happens next.
 * In query-only mode it ignores the details and asks the manager for owned purchases; otherwise it
 * launches one billing flow per returned product, giving subscriptions their first offer token and
 * one-time products none. When no details come back, nothing is launched or reported.
 */
package engine.app.inapp;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;

import java.util.ArrayList;
import java.util.List;

class ProductDetailsListener implements ProductDetailsResponseListener {

    /**
     * Gives access to the manager and to the queryPurchasesOnly choice made in startConnection.
     */
    public final BillingSetupListener parentListener;

    public ProductDetailsListener(BillingSetupListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
        // Only the list size is tested; the response code is just logged.
        List<ProductDetails> skuDetailsList = queryProductDetailsResult.getProductDetailsList();
        if (skuDetailsList.size() > 0) {
            Log.d(InAppBillingManager.TAG, "onSkuDetailsResponse: " + billingResult.getResponseCode() + " " + skuDetailsList.size());
            if (parentListener.queryPurchasesOnly) {
                // Owned purchases are queried only when at least one product was found; the
                // details themselves are not used.
                parentListener.manager.queryPurchases();

            } else {
                // Each product gets its own flow, so a list of two products launches two flows
                // back to back.
                for (Object item : skuDetailsList) {
                    Log.d(InAppBillingManager.TAG, "onSkuDetailsResponse: " + item);

                    ProductDetails skuDetails = (ProductDetails) item;
                    InAppBillingManager in = parentListener.manager;

                    List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();

                    // A non-null offer list marks a subscription; one-time products return null
                    // here.
                    if (skuDetails.getSubscriptionOfferDetails() != null) {
                        // productDetails for type "subs" retrieved. Add subs offer token params to the productDetailsParamsList.
                        // The token of the first subscription offer is used; index 0 throws if the
                        // offer list is empty.
                        String selectedOfferToken = skuDetails.getSubscriptionOfferDetails().get(0).getOfferToken();
                        productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(skuDetails)
                                .setOfferToken(selectedOfferToken)
                                .build());

                    } else {
                        Log.d(InAppBillingManager.TAG, "launchBillingFlow: getSubscriptionOfferDetails blank ");
                        // A one-time product ("inapp"): the library takes its offer token from
                        // the product details.
                        productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(skuDetails)
                                .build());
                    }

                    // No old purchase or external transaction is replaced by this flow
                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build();
                    // The manager's context must be an Activity or this cast throws; the outcome
                    // of the flow arrives later in PurchaseListener.onPurchasesUpdated.
                    final BillingResult launchResult = in.billingClient.launchBillingFlow((Activity) in.context, billingFlowParams);
                    Log.d(InAppBillingManager.TAG, "launchBillingFlow: " + launchResult.getResponseCode());

                }
            }
        }
    }
}
