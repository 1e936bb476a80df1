/*
 * Wraps the Play Billing client for one purchase or restore session. startConnection stores the
 * product type and product list, builds a client whose purchase updates go to purchaseListener,
 * and connects; BillingSetupListener then queries product details, and the result either launches
 * purchase flows or calls queryPurchases. Purchases reported by either path reach handlePurchases,
 * which checks each signature against the stored public key, acknowledges and optionally consumes
 * each purchase, and reports to the InAppBillingListener. startConnection must run before
 * queryPurchases or consumePurchase, since both use billingClient, and endConnection sets that
 * field to null.
 */
package engine.app.inapp;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import engine.app.fcm.GCMPreferences;
import engine.app.listener.InAppBillingListener;
import engine.app.server.v2.SlavePrefs;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class InAppBillingManager {
    static final String TAG = "InAppBillingManager";

    /**
     * Created anew by each startConnection and set to null by endConnection.
     */
    public BillingClient billingClient;
    /**
     * Cast to Activity when a billing flow is launched, so a purchase flow needs an Activity here.
     */
    public final Context context;
    /**
     * Elements must be QueryProductDetailsParams.Product; every failure path reports their ids to
     * listener.onPurchaseFailed (Product.zza(): the library has no other getter for the id).
     */
    public List products = new ArrayList<>();
    /**
     * Set by startConnection; queryPurchases asks only for owned purchases of this type.
     */
    public String productType = "";
    /**
     * Passed to listener.onPurchaseUserCancel when the user cancels the purchase flow.
     */
    public String pendingProductId="";

    /**
     * When true, each verified purchase is consumed and handlePurchases leaves the connection
     * open; when false, handlePurchases ends the connection after reporting success.
     */
    public boolean consumable=false;
    public final InAppBillingListener listener;
    /**
     * This instance receives live purchase updates from the client; queryPurchases creates a
     * separate PurchaseListener for each query, and both kinds route to handlePurchases.
     */
    public final PurchaseListener purchaseListener = new PurchaseListener(this);

    public InAppBillingManager(Context context, InAppBillingListener resultListener) {
        this.context = context;
        this.listener = resultListener;
    }

    /**
     * productId is the list of QueryProductDetailsParams.Product to look up; queryOnly chooses
     * between restoring owned purchases and starting a purchase flow for each product found. Setup
     * runs asynchronously, so this returns before any listener fires.
     */
    public final void startConnection(String productType, List productId, boolean queryOnly) {
        this.productType = productType;
        this.products = productId;
        BillingClient.Builder builder = BillingClient.newBuilder(context);
        builder.setListener(purchaseListener);
        // Lets pending one-time purchases be delivered; handlePurchases leaves them out of the
        // success list.
        builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build());
        billingClient = builder.build();

        billingClient.startConnection(new BillingSetupListener(this, queryOnly));
    }

    public final void queryPurchases() {
        // A null productType throws in build().
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(productType).build();
        // Results return to onQueryPurchasesResponse of a new PurchaseListener, not to the
        // purchaseListener field.
        billingClient.queryPurchasesAsync(params, new PurchaseListener(this));
    }

    public final void consumePurchase(Purchase purchase) {
        // Consuming needs only the purchase token; ConsumeResultListener merely logs the outcome.
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();

       billingClient.consumeAsync(consumeParams,new ConsumeResultListener());
    }

    /**
     * A second call does nothing because the client is already null; any exception from the
     * library is printed and swallowed.
     */
    public final void endConnection() {
        try {
            if (billingClient != null) {
                billingClient.endConnection();
                billingClient = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Verifies each non-pending purchase against the RSA key from SlavePrefs, acknowledges it,
     * optionally consumes it and then reports the valid ones. Any verification failure reports
     * every configured product id through listener.onPurchaseFailed and returns at once, without
     * calling listener.onPurchaseSuccess or endConnection.
     */
    public final void handlePurchases(List purchases) {
        // Collects the purchases that pass verification; pending ones never enter it.
        ArrayList<Purchase> validPurchases = new ArrayList<>();
        new GCMPreferences(context);
        // The raw List must hold Purchase objects; any other element type throws
        // ClassCastException here.
        for (Purchase item : (List<Purchase>) purchases) {
            // The purchase JSON always yields identifiers (empty strings when absent).
            AccountIdentifiers identifiers = item.getAccountIdentifiers();
            Objects.requireNonNull(identifiers);
            Log.d(TAG, "handlePurchases: item sdgasdg" + item + " " + identifiers.getObfuscatedAccountId());
            AccountIdentifiers identifiers2 = item.getAccountIdentifiers();
            Objects.requireNonNull(identifiers2);
            Log.d(TAG, "handlePurchases: item sdgasdg" + item + " " + identifiers2.getObfuscatedAccountId());
            Log.d(TAG, "handlePurchases: item " + item);
            Log.d(TAG, "handlePurchases: consumable " + consumable);

            // A pending purchase is skipped
            if (item.getPurchaseState() != Purchase.PurchaseState.PENDING) {
                // Read again for each purchase; expected as Base64 of an X.509-encoded RSA public
                // key.
                String base64PublicKey = SlavePrefs.INSTANCE.getInappPublicKey();
                // Earlier items in the batch may already have been acknowledged or consumed by the
                // time a later item fails here.
                if (TextUtils.isEmpty(item.getOriginalJson()) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(item.getSignature())) {
                    Log.e("IABUtil/Security", "Purchase verification failed: missing data.");
                    ArrayList<String> idList = new ArrayList<>();
                    for (QueryProductDetailsParams.Product product : (List<QueryProductDetailsParams.Product>) products) {
                        idList.add(product.zza());
                    }
                    listener.onPurchaseFailed(idList);
                    Log.d(TAG, "handlePurchases: invalid purchase ");

                    return;
                }

                PublicKey publicKey = null;
                try {
                    // A malformed key makes decode or generatePublic throw out of this method,
                    // unlike signature problems, which are reported through onPurchaseFailed.
                    byte[] decodedKey = Base64.decode(base64PublicKey, Base64.DEFAULT);
                    KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                    publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                } catch (InvalidKeySpecException e) {
                    Log.e("IABUtil/Security", "Invalid key specification.");
                    throw new IllegalArgumentException(e);
                }

                byte[] signatureBytes;
                try {
                    // Signature text that is not valid Base64 is handled like a failed
                    // verification.
                    signatureBytes = Base64.decode(item.getSignature(), Base64.DEFAULT);
                } catch (IllegalArgumentException e) {
                    Log.e("IABUtil/Security", "Base64 decoding failed.");
                    ArrayList<String> idList = new ArrayList<>();

                    for (QueryProductDetailsParams.Product product : (List<QueryProductDetailsParams.Product>) products) {
                        idList.add(product.zza());
                    }
                    listener.onPurchaseFailed(idList);
                    Log.d(TAG, "handlePurchases: invalid purchase ");

                    return;
                }

                try {
                    // The signature covers the exact bytes of the original JSON, encoded with the
                    // platform default charset.
                    Signature signature = Signature.getInstance("SHA1withRSA");
                    signature.initVerify(publicKey);
                    signature.update(item.getOriginalJson().getBytes());
                    // verify returns false on a mismatch; the catch blocks below cover an unusable
                    // key or corrupt signature data.
                    if (!signature.verify(signatureBytes)) {
                        Log.e("IABUtil/Security", "Signature verification failed.");

                        ArrayList<String> idList = new ArrayList<>();
                        for (QueryProductDetailsParams.Product product : (List<QueryProductDetailsParams.Product>) products) {
                            idList.add(product.zza());
                        }
                        listener.onPurchaseFailed(idList);
                        Log.d(TAG, "handlePurchases: invalid purchase ");

                        return;
                    }
                } catch (NoSuchAlgorithmException e) {
                    Log.e("IABUtil/Security", "NoSuchAlgorithmException.");

                    ArrayList<String> idList = new ArrayList<>();
                    for (QueryProductDetailsParams.Product product : (List<QueryProductDetailsParams.Product>) products) {
                        idList.add(product.zza());
                    }
                    listener.onPurchaseFailed(idList);
                    Log.d(TAG, "handlePurchases: invalid purchase ");

                    return;
                } catch (InvalidKeyException e) {
                    Log.e("IABUtil/Security", "Invalid key specification.");

                    ArrayList<String> idList = new ArrayList<>();
                    for (QueryProductDetailsParams.Product product : (List<QueryProductDetailsParams.Product>) products) {
                        idList.add(product.zza());
                    }
                    listener.onPurchaseFailed(idList);
                    Log.d(TAG, "handlePurchases: invalid purchase ");

                    return;
                } catch (SignatureException e) {
                    Log.e("IABUtil/Security", "Signature exception.");

                    ArrayList<String> idList = new ArrayList<>();
                    for (QueryProductDetailsParams.Product product : (List<QueryProductDetailsParams.Product>) products) {
                        idList.add(product.zza());
                    }
                    listener.onPurchaseFailed(idList);
                    Log.d(TAG, "handlePurchases: invalid purchase ");

                    return;
                }

                // Acknowledgement is asynchronous, and the item is added below without waiting for
                // it.
                if (!item.isAcknowledged()) {
                    // The callback only logs the response code, so a failed acknowledgement does
                    // not change what is reported.
                    AcknowledgePurchaseParams acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(item.getPurchaseToken()).build();
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, (billingResult) -> {
                        Log.d(TAG, "acknowledge: " + billingResult.getResponseCode());
                    });
                }

                // Consumption starts right after the acknowledge request, without waiting for it.
                if(consumable){
                    consumePurchase(item);
                }
                Log.d(TAG, "handlePurchases: save here to pref ");
                validPurchases.add(item);
            }
        }
        // Reached only if no item failed verification; the list is empty when, for example, every
        // purchase in the batch was pending.
        listener.onPurchaseSuccess(validPurchases);

        if(!consumable){
            endConnection();
        }
    }

}
