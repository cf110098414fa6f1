// Stand-in of the Play billing library (com.android.billingclient:billing) for this build, whose Play
// Store service can't be had here: the products BillingClient.queryProductDetailsAsync asks for.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class QueryProductDetailsParams {
  public static final class Product {
    public static final class Builder {
      private String productId;

      private Builder() {}

      public Builder setProductId(String productId) {
        this.productId = productId;
        return this;
      }

      /** The catalogue here holds subscriptions only, so the type is not kept. */
      public Builder setProductType(String productType) {
        return this;
      }

      public Product build() {
        // No check that an id and type are set, as Play billing makes.
        return new Product(productId);
      }
    }

    private final String productId;

    private Product(String productId) {
      this.productId = productId;
    }

    public static Builder newBuilder() {
      return new Builder();
    }
  }

  public static final class Builder {
    private List<Product> productList;

    private Builder() {}

    public Builder setProductList(List<Product> productList) {
      this.productList = productList;
      return this;
    }

    public QueryProductDetailsParams build() {
      List<String> ids = new ArrayList<>();
      for (Product product : productList) ids.add(product.productId);
      return new QueryProductDetailsParams(ids);
    }
  }

  private final List<String> productIds;

  private QueryProductDetailsParams(List<String> productIds) {
    this.productIds = productIds;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /** The ids asked for, in the order asked. */
  List<String> getProductIds() {
    return productIds;
  }
}
