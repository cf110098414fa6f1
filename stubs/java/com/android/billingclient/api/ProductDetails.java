// Stand-in of the Play billing library (com.android.billingclient:billing) for this build, whose Play
// Store service can't be had here: a subscription product of the PlayStore catalogue, with its offers
// and their pricing phases. Tests and the start command make them with the public constructors.
package com.android.billingclient.api;

import androidx.annotation.Nullable;
import java.util.List;

/**
 * Has no product type, name or one-time offer, unlike Play billing's ProductDetails.
 */
public class ProductDetails {
  public static final class SubscriptionOfferDetails {
    private final String offerToken;
    private final List<String> offerTags;
    private final PricingPhases pricingPhases;

    public SubscriptionOfferDetails(String offerToken, List<String> offerTags, List<PricingPhase> phases) {
      this.offerToken = offerToken;
      this.offerTags = List.copyOf(offerTags);
      this.pricingPhases = new PricingPhases(List.copyOf(phases));
    }

    public String getOfferToken() {
      return offerToken;
    }

    public List<String> getOfferTags() {
      return offerTags;
    }

    public PricingPhases getPricingPhases() {
      return pricingPhases;
    }
  }

  public static final class PricingPhases {
    private final List<PricingPhase> pricingPhaseList;

    private PricingPhases(List<PricingPhase> pricingPhaseList) {
      this.pricingPhaseList = pricingPhaseList;
    }

    public List<PricingPhase> getPricingPhaseList() {
      return pricingPhaseList;
    }
  }

  public static final class PricingPhase {
    private final String formattedPrice;
    private final long priceAmountMicros;
    private final String priceCurrencyCode;

    /**
     * billingPeriod is ISO-8601 ("P1Y", "P1M", "P1W", "P3D"); the app reads no period, so it is not
     * kept.
     */
    public PricingPhase(String formattedPrice, long priceAmountMicros, String priceCurrencyCode, String billingPeriod) {
      this.formattedPrice = formattedPrice;
      this.priceAmountMicros = priceAmountMicros;
      this.priceCurrencyCode = priceCurrencyCode;
    }

    public String getFormattedPrice() {
      return formattedPrice;
    }

    public long getPriceAmountMicros() {
      return priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
      return priceCurrencyCode;
    }
  }

  private final String productId;
  private final String title;
  private final List<SubscriptionOfferDetails> offers;

  public ProductDetails(String productId, String title, List<SubscriptionOfferDetails> offers) {
    this.productId = productId;
    this.title = title;
    this.offers = offers == null ? null : List.copyOf(offers);
  }

  public String getProductId() {
    return productId;
  }

  public String getTitle() {
    return title;
  }

  /** The catalogue here gives a product no description. */
  public String getDescription() {
    return "";
  }

  /** Null for a product with no subscription offers. */
  @Nullable
  public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
    return offers;
  }
}
