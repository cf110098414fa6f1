/*
 * Bundles a subscription type with Play Billing product details, plus an optional offer and
 * pricing phase.
 */
package com.velmerel.student.util

import com.android.billingclient.api.ProductDetails

class SubPurchaseDetails(
    val billingType: BillingUtil.SUBSCRIPTION_TYPE,
    val productDetails: ProductDetails,
    val subOfferDetails: ProductDetails.SubscriptionOfferDetails?,
    val highestPricePhase: ProductDetails.PricingPhase?
)
