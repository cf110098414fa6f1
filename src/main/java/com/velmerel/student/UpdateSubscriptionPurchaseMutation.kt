/*
 * Describes one GraphQL mutation that updates a subscription purchase, for the Apollo Kotlin
 * client. The client takes the operation text, name and identifier from the companion constants.
 * The variables adapter writes the constructor values as variables, and the response adapter reads
 * the reply into Data, in the shape given by the selections in rootField.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.UpdateSubscriptionPurchaseMutation_ResponseAdapter
import com.velmerel.student.adapter.UpdateSubscriptionPurchaseMutation_VariablesAdapter
import com.velmerel.student.selections.UpdateSubscriptionPurchaseMutationSelections
import com.velmerel.student.type.PurchaseInformationInput

/**
 * transactionId and purchaseToken default to Optional.Absent, which is distinct from
 * Optional.Present(null), and the document declares both as nullable String. purchaseInfo is
 * required (PurchaseInformationInput!) and has no default.
 */
data class UpdateSubscriptionPurchaseMutation(
    val transactionId: Optional<String?> = Optional.Absent,
    val purchaseToken: Optional<String?> = Optional.Absent,
    val purchaseInfo: PurchaseInformationInput
) : Mutation<UpdateSubscriptionPurchaseMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateSubscriptionPurchaseMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads the reply's object. Every field of Data and
   * UpdateSubscriptionPurchase is nullable, so callers must handle a null result or a null status.
   */
  override fun adapter(): Adapter<Data> = UpdateSubscriptionPurchaseMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.velmerel.student.type.Mutation.type).selections(UpdateSubscriptionPurchaseMutationSelections.__root).build()

  data class Data(
    val updateSubscriptionPurchase: UpdateSubscriptionPurchase?
  ) : Mutation.Data

  data class UpdateSubscriptionPurchase(
    val status: Boolean?
  )

  companion object {
    const val OPERATION_ID: String =
        "7451fde1dbc2fe351ddb5d1d140d0874ca53f8fc87ec36e87d43d0b037bba9f3"

    const val OPERATION_NAME: String = "UpdateSubscriptionPurchase"

    /**
     * A getter, so the string is rebuilt each time it is read. ${'$'} emits a literal dollar sign
     * for the GraphQL variable names, and the trailing spaces keep tokens apart once the pieces
     * are joined. The variable names here must match the ones the variables adapter writes.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation UpdateSubscriptionPurchase(${'$'}transactionId: String, ${'$'}purchaseToken: String, ${'$'}purchaseInfo: PurchaseInformationInput!) { "+
              "updateSubscriptionPurchase(transactionId: ${'$'}transactionId, purchaseToken: ${'$'}purchaseToken, purchaseInfo: ${'$'}purchaseInfo) { "   +
              "status "                                                                                                                     +
              "} "                                                                                                                            +
              "}"
  }
}
