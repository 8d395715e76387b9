/*
 * Stand-in for Play Billing's BillingClient (a billing service). It answers unpaid: the connection succeeds, a
 * price query answers the asked products with the prices of its settings, a restore finds the purchases owned
 * under the asked product type in ownedPurchases (none unless a test puts some there), a consumed purchase is no
 * longer owned, and a purchase flow ends cancelled unless a test queued a purchase in purchasesToDeliver. Every
 * answer arrives on the main looper.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BillingClient {
    public @interface BillingResponseCode {
        int FEATURE_NOT_SUPPORTED = -2;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int ITEM_UNAVAILABLE = 4;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
    }

    public @interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    // ---- settings ----
    /** Formatted prices by product id; a product without one is answered with defaultPrice. */
    public static final Map<String, String> prices = new HashMap<>();
    public static String defaultPrice = "$0.99";
    public static long defaultPriceMicros = 990000L;
    public static int consumeResponseCode = BillingResponseCode.OK;
    /** Purchases a restore finds, by product type (ProductType.INAPP or SUBS). */
    public static final Map<String, List<Purchase>> ownedPurchases = new HashMap<>();
    /** Purchases the next purchase flows deliver, in order; an empty queue ends a flow cancelled. */
    public static final LinkedList<Purchase> purchasesToDeliver = new LinkedList<>();

    // ---- what it was asked ----
    public static final List<String> consumedTokens = new ArrayList<>();
    public static final List<String> acknowledgedTokens = new ArrayList<>();

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static BillingResult result(int code) {
        return new BillingResult(code, "");
    }

    public BillingResult isFeatureSupported(String feature) {
        return result(BillingResponseCode.OK);
    }

    public void startConnection(BillingClientStateListener stateListener) {
        post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> found = new ArrayList<>(ownedPurchases.getOrDefault(params.productType, new ArrayList<>()));
        post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), found));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            String price = prices.getOrDefault(product.productId, defaultPrice);
            details.add(new ProductDetails(product.productId, product.productType, price, defaultPriceMicros));
        }
        post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK), new QueryProductDetailsResult(details)));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase purchase = purchasesToDeliver.poll();
        if (purchase == null) {
            post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
        } else {
            List<Purchase> purchases = new ArrayList<>();
            purchases.add(purchase);
            post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK), purchases));
        }
        return result(BillingResponseCode.OK);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        int code = consumeResponseCode;
        if (code == BillingResponseCode.OK) {
            consumedTokens.add(params.purchaseToken);
            List<Purchase> owned = ownedPurchases.get(ProductType.INAPP);
            if (owned != null) owned.removeIf(p -> params.purchaseToken.equals(p.getPurchaseToken()));
        }
        post(() -> responseListener.onConsumeResponse(result(code), params.purchaseToken));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        acknowledgedTokens.add(params.purchaseToken);
        post(() -> responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK)));
    }
}
