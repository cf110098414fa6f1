// Stand-in of the Play billing library (com.android.billingclient:billing) for this build, whose Play
// Store service can't be had here: what BillingClient.queryPurchasesAsync asks for.
package com.android.billingclient.api;

public class QueryPurchasesParams {
  public static final class Builder {
    private Builder() {}

    /** The store here sells subscriptions only, so the type is not kept. */
    public Builder setProductType(String productType) {
      return this;
    }

    public QueryPurchasesParams build() {
      // No product type is required, unlike Play billing.
      return new QueryPurchasesParams();
    }
  }

  private QueryPurchasesParams() {}

  public static Builder newBuilder() {
    return new Builder();
  }
}
