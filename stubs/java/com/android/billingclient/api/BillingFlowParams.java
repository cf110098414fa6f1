// Stand-in of the Play billing library (com.android.billingclient:billing) for this build, whose Play
// Store service can't be had here: what launchBillingFlow is to buy, and the purchase it replaces.
package com.android.billingclient.api;

import java.util.List;

public class BillingFlowParams {
  public static final class Builder {
    private List<ProductDetailsParams> productDetailsParamsList;
    private SubscriptionUpdateParams subscriptionUpdateParams;

    private Builder() {}

    public Builder setProductDetailsParamsList(List<ProductDetailsParams> productDetailsParamsList) {
      this.productDetailsParamsList = productDetailsParamsList;
      return this;
    }

    public Builder setSubscriptionUpdateParams(SubscriptionUpdateParams subscriptionUpdateParams) {
      this.subscriptionUpdateParams = subscriptionUpdateParams;
      return this;
    }

    public BillingFlowParams build() {
      // Only the first product is bought; an empty or unset list fails with a plain runtime
      // exception, not Play billing's check.
      return new BillingFlowParams(productDetailsParamsList.get(0).productDetails.getProductId(),
          subscriptionUpdateParams == null ? null : subscriptionUpdateParams.oldPurchaseToken);
    }
  }

  public static final class ProductDetailsParams {
    public static final class Builder {
      private ProductDetails productDetails;

      private Builder() {}

      public Builder setProductDetails(ProductDetails productDetails) {
        this.productDetails = productDetails;
        return this;
      }

      /** The store here charges no particular offer, so the token is not kept. */
      public Builder setOfferToken(String offerToken) {
        return this;
      }

      public ProductDetailsParams build() {
        return new ProductDetailsParams(productDetails);
      }
    }

    private final ProductDetails productDetails;

    private ProductDetailsParams(ProductDetails productDetails) {
      this.productDetails = productDetails;
    }

    public static Builder newBuilder() {
      return new Builder();
    }
  }

  public static final class SubscriptionUpdateParams {
    public static final class ReplacementMode {
      public static final int CHARGE_FULL_PRICE = 5;

      private ReplacementMode() {}
    }

    public static final class Builder {
      private String oldPurchaseToken;

      private Builder() {}

      public Builder setOldPurchaseToken(String oldPurchaseToken) {
        this.oldPurchaseToken = oldPurchaseToken;
        return this;
      }

      /** The store here replaces the old purchase at once whatever the mode, so it is not kept. */
      public Builder setSubscriptionReplacementMode(int replacementMode) {
        return this;
      }

      public SubscriptionUpdateParams build() {
        return new SubscriptionUpdateParams(oldPurchaseToken);
      }
    }

    private final String oldPurchaseToken;

    private SubscriptionUpdateParams(String oldPurchaseToken) {
      this.oldPurchaseToken = oldPurchaseToken;
    }

    public static Builder newBuilder() {
      return new Builder();
    }
  }

  private final String productId;
  private final String oldPurchaseToken;

  private BillingFlowParams(String productId, String oldPurchaseToken) {
    this.productId = productId;
    this.oldPurchaseToken = oldPurchaseToken;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /** The product bought: the first one of the list. */
  String getProductId() {
    return productId;
  }

  /** The token of the purchase this one replaces, or null. */
  String getOldPurchaseToken() {
    return oldPurchaseToken;
  }
}
