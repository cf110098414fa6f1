// Stand-in of the Play billing library (com.android.billingclient:billing) for this build, whose Play
// Store service can't be had here. The client talks to PlayStore, the in-memory store of this
// stand-in, and answers every call on the main looper, never inline.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.List;

public class BillingClient {
  public static final class BillingResponseCode {
    public static final int SERVICE_DISCONNECTED = -1;
    public static final int FEATURE_NOT_SUPPORTED = -2;
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int SERVICE_UNAVAILABLE = 2;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int ITEM_UNAVAILABLE = 4;
    public static final int DEVELOPER_ERROR = 5;
    public static final int ERROR = 6;
    public static final int ITEM_ALREADY_OWNED = 7;
    public static final int ITEM_NOT_OWNED = 8;

    private BillingResponseCode() {}
  }

  public static final class ProductType {
    public static final String SUBS = "subs";

    private ProductType() {}
  }

  public static final class Builder {
    private PurchasesUpdatedListener listener;

    private Builder() {}

    public Builder setListener(PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    /** Pending purchases need no setting up here: the store only ever completes or cancels. */
    public Builder enablePendingPurchases() {
      return this;
    }

    /**
     * No check for a listener or for pending purchases, both of which Play billing requires.
     */
    public BillingClient build() {
      return new BillingClient(listener);
    }
  }

  private final Handler main = new Handler(Looper.getMainLooper());
  private final PurchasesUpdatedListener purchasesUpdatedListener;
  private boolean ready;

  private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
    this.purchasesUpdatedListener = purchasesUpdatedListener;
  }

  public static Builder newBuilder(Context context) {
    return new Builder();
  }

  public boolean isReady() {
    return ready;
  }

  public void startConnection(BillingClientStateListener listener) {
    // Always succeeds and never reports a disconnect, unlike Play billing.
    ready = true;
    main.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
  }

  public void endConnection() {
    ready = false;
  }

  /**
   * Answers even when not connected, where Play billing gives SERVICE_DISCONNECTED.
   */
  public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
    List<ProductDetails> found = PlayStore.products(params.getProductIds());
    main.post(() -> listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), found));
  }

  public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
    List<Purchase> onRecord = PlayStore.purchases();
    main.post(() -> listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), onRecord));
  }

  /**
   * Returns OK at once; the store's answer comes to the PurchasesUpdatedListener: the new purchase when
   * a test approved it beforehand, otherwise USER_CANCELED, as nothing was paid.
   */
  public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
    Purchase purchase = PlayStore.purchase(params.getProductId(), params.getOldPurchaseToken());
    main.post(() -> {
      if (purchase == null) {
        purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "Nothing was paid"), null);
      } else {
        purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), List.of(purchase));
      }
    });
    return new BillingResult(BillingResponseCode.OK, "");
  }
}
