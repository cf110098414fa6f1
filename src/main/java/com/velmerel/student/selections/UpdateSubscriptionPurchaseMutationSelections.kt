/*
 * Describes the updateSubscriptionPurchase mutation: three arguments bound to operation variables,
 * and a single nullable Boolean, status, read from its payload.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.velmerel.student.type.GraphQLBoolean
import com.velmerel.student.type.UpdateSubscriptionPurchaseMutation

public object UpdateSubscriptionPurchaseMutationSelections {
  /**
   * status is not marked notNull, so callers reading it must handle null as well as true and
   * false.
   */
  private val __updateSubscriptionPurchase: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * purchaseInfo, purchaseToken and transactionId each take their value from the same-named
   * operation variable when the operation runs.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateSubscriptionPurchase",
      type = UpdateSubscriptionPurchaseMutation.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "purchaseInfo",
        value = CompiledVariable("purchaseInfo")
      ).build(),
      CompiledArgument.Builder(
        name = "purchaseToken",
        value = CompiledVariable("purchaseToken")
      ).build(),
      CompiledArgument.Builder(
        name = "transactionId",
        value = CompiledVariable("transactionId")
      ).build()
    ))
    .selections(__updateSubscriptionPurchase).build()
  )
}
