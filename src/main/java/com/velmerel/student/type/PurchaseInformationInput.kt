/*
 * Holds a purchase as a GraphQL input object, with planId, usdPrice, mrr and arr optional.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.Optional

/**
 * An Optional.Absent field is left out of the request, while Optional.Present(null) sends an
 * explicit null.
 */
data class PurchaseInformationInput(
  val subscriptionType: String,
  val planId: Optional<String?> = Optional.Absent,
  val localCurrency: String,
  val localPrice: String,
  val usdPrice: Optional<Int?> = Optional.Absent,
  val mrr: Optional<Int?> = Optional.Absent,
  val arr: Optional<Int?> = Optional.Absent
)
