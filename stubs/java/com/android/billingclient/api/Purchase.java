// Stand-in of the Play billing library (com.android.billingclient:billing) for this build, whose Play
// Store service can't be had here: a purchase on the PlayStore's record.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
  public static final class PurchaseState {
    public static final int PURCHASED = 1;

    private PurchaseState() {}
  }

  private final List<String> products;
  private final String purchaseToken;
  private final int purchaseState;
  private final long purchaseTime;
  private final boolean acknowledged;

  Purchase(String productId, String purchaseToken, long purchaseTime, boolean acknowledged) {
    this.products = List.of(productId);
    this.purchaseToken = purchaseToken;
    // Always PURCHASED; Play billing may also report PENDING.
    this.purchaseState = PurchaseState.PURCHASED;
    this.purchaseTime = purchaseTime;
    this.acknowledged = acknowledged;
  }

  public List<String> getProducts() {
    return products;
  }

  public String getPurchaseToken() {
    return purchaseToken;
  }

  public int getPurchaseState() {
    return purchaseState;
  }

  /** Milliseconds since the epoch. */
  public long getPurchaseTime() {
    return purchaseTime;
  }

  public boolean isAcknowledged() {
    return acknowledged;
  }
}
