// Stand-in of the Play billing library (com.android.billingclient:billing) for this build, whose Play
// Store service can't be had here. PlayStore is this stand-in's own store, not part of the library:
// the catalogue of subscriptions and the purchases on record, kept in memory. It starts empty and
// answers unpaid; only a test (or the start command) may put products in it, approve the next
// purchase or put an earlier purchase on record.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class PlayStore {
  private static final Map<String, ProductDetails> catalogue = new LinkedHashMap<>();
  private static final List<Purchase> purchases = new ArrayList<>();
  private static String approvedToken;

  private PlayStore() {}

  /** Puts a product into the catalogue, in place of one with the same id. */
  public static synchronized void addSubscription(ProductDetails product) {
    catalogue.put(product.getProductId(), product);
  }

  /** The next launchBillingFlow goes through; returns the token the purchase will carry. */
  public static synchronized String approveNextPurchase() {
    approvedToken = newToken();
    return approvedToken;
  }

  /** Puts a purchased, acknowledged purchase of the product on record (an earlier one) and returns it. */
  public static synchronized Purchase recordPurchase(String productId) {
    Purchase purchase = new Purchase(productId, newToken(), System.currentTimeMillis(), true);
    purchases.add(purchase);
    return purchase;
  }

  /** The purchases on record, oldest first. */
  public static synchronized List<Purchase> purchases() {
    return new ArrayList<>(purchases);
  }

  /** Empty catalogue, no purchases on record, no approval pending. */
  public static synchronized void clear() {
    catalogue.clear();
    purchases.clear();
    approvedToken = null;
  }

  /** The catalogue's products among those asked for, in the order asked. */
  static synchronized List<ProductDetails> products(List<String> productIds) {
    List<ProductDetails> found = new ArrayList<>();
    for (String id : productIds) {
      if (catalogue.containsKey(id)) found.add(catalogue.get(id));
    }
    return found;
  }

  /**
   * A purchase of the product if one was approved, put on record in place of the one holding
   * oldPurchaseToken (if any); null when nothing was approved. The approval is used up.
   */
  static synchronized Purchase purchase(String productId, String oldPurchaseToken) {
    if (approvedToken == null) return null;
    Purchase purchase = new Purchase(productId, approvedToken, System.currentTimeMillis(), false);
    approvedToken = null;
    if (oldPurchaseToken != null) purchases.removeIf(p -> p.getPurchaseToken().equals(oldPurchaseToken));
    purchases.add(purchase);
    return purchase;
  }

  private static String newToken() {
    return "play-" + UUID.randomUUID();
  }
}
