package engine.app.inapp;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.google.android.gms.internal.play_billing.zzbl;
import com.google.android.gms.internal.play_billing.zzca;

import java.util.ArrayList;
import java.util.List;

/**
 * When queryPurchasesOnly is set, this restores owned purchases. Otherwise it launches one
 * purchase flow per returned product.
 */
class ProductDetailsListener implements ProductDetailsResponseListener {

    public final BillingSetupListener parentListener;

    public ProductDetailsListener(BillingSetupListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public final void a(BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
        List<ProductDetails> skuDetailsList = queryProductDetailsResult.a;
        // An empty result ends here without any listener callback, whatever the billing result
        // code.
        if (skuDetailsList.size() > 0) {
            Log.d(InAppBillingManager.TAG, "onSkuDetailsResponse: " + billingResult.a + " " + skuDetailsList.size());
            if (parentListener.queryPurchasesOnly) {
                parentListener.manager.queryPurchases();

            } else {
                // Each returned product launches its own billing flow, one after another.
                for (Object item : skuDetailsList) {
                    Log.d(InAppBillingManager.TAG, "onSkuDetailsResponse: " + item);

                    ProductDetails skuDetails = (ProductDetails) item;
                    InAppBillingManager in = parentListener.manager;

                    List productDetailsParamsList = new ArrayList<>();

                    // A null h leaves productDetailsParamsList empty, and the emptiness check
                    // below then throws.
                    if (skuDetails.h != null) {
                        // productDetails for type "subs" retrieved. Add subs offer token params to the productDetailsParamsList.
                        // The token of the first subscription offer is used.
                        BillingFlowParams.ProductDetailsParams.Builder builder = new BillingFlowParams.ProductDetailsParams.Builder();
                        builder.a = skuDetails;
                        // Any offer set here is overwritten by the first offer's token below.
                        if (skuDetails.a() != null) {
                            String offer = skuDetails.a().a;
                            if (offer != null) {
                                builder.b = offer;
                            }
                        }
                        // Index 0 throws if the offer list is empty.
                        String selectedOfferToken = ((ProductDetails.SubscriptionOfferDetails) skuDetails.h.get(0)).a;
                        if (TextUtils.isEmpty(selectedOfferToken)) {
                            throw new IllegalArgumentException("offerToken can not be empty");
                        }
                        builder.b = selectedOfferToken;
                        zzbl.zzc(builder.a, "ProductDetails is required for constructing ProductDetailsParams.");
                        productDetailsParamsList.add(new BillingFlowParams.ProductDetailsParams(builder));

                    } else {
                        Log.d(InAppBillingManager.TAG, "launchBillingFlow: getSubscriptionOfferDetails blank ");
                    }


                    final BillingFlowParams.Builder builder = new BillingFlowParams.Builder();

                    BillingFlowParams.SubscriptionUpdateParams.Builder subscriptionUpdateParamsBuilder =
                            new BillingFlowParams.SubscriptionUpdateParams.Builder();
                    // With this flag set, the flow can be built without old purchase information.
                    // Without it, the check further down throws.
                    subscriptionUpdateParamsBuilder.a = true;
                    builder.b = subscriptionUpdateParamsBuilder;

                    final ArrayList selectedParams = new ArrayList<>(
                            productDetailsParamsList);
                    builder.a = selectedParams;
                    // Products without subscription offers arrive here with an empty list and
                    // throw.
                    if (selectedParams.isEmpty()) {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }

                    if (builder.a != null) {
                        for (BillingFlowParams.ProductDetailsParams params : (ArrayList<BillingFlowParams.ProductDetailsParams>) builder.a) {
                            if (params == null) {
                                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                            }
                        }
                    }

                    // No old purchase or external transaction is replaced by this flow
                    BillingFlowParams billingFlowParams = new BillingFlowParams();
                    // Taken from the first entry; the list is known to be non-empty at this point.
                    billingFlowParams.a = !((BillingFlowParams.ProductDetailsParams)builder.a.get(0)).a.f().isEmpty();
                    billingFlowParams.b = null;
                    billingFlowParams.c = null;
                    BillingFlowParams.SubscriptionUpdateParams.Builder updateParamsBuilder = builder.b;
                    // Both inputs are null, so hasOldPurchaseInfo and hasExternalTransactionId are
                    // always false.
                    boolean hasOldPurchaseInfo = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
                    boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                    if (hasOldPurchaseInfo && hasExternalTransactionId) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    // This passes only because the update flag was set to true above.
                    if (!updateParamsBuilder.a && !hasOldPurchaseInfo && !hasExternalTransactionId) {
                        throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
                    }
                    BillingFlowParams.SubscriptionUpdateParams subscriptionUpdateParams = new BillingFlowParams.SubscriptionUpdateParams();
                    subscriptionUpdateParams.a = null;
                    subscriptionUpdateParams.c = 0;
                    subscriptionUpdateParams.b = null;
                    billingFlowParams.d = subscriptionUpdateParams;
                    billingFlowParams.f = new ArrayList<>();
                    billingFlowParams.g = false;
                    ArrayList builtParamsList = builder.a;
                    billingFlowParams.e = builtParamsList != null ? zzca.zzj(builtParamsList) : zzca.zzk();
                    billingFlowParams.h = null;
                    // in.context must be an Activity, or the cast throws. Only the response code
                    // is logged; purchase results arrive through
                    // PurchaseListener.onPurchasesUpdated.
                    final BillingResult launchResult = in.billingClient.e((Activity) in.context, billingFlowParams);
                    Log.d(InAppBillingManager.TAG, "launchBillingFlow: " + launchResult.a);

                }
            }
        }
    }
}
