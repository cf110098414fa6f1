/*
 * Describes a GraphQL mutation for Apollo that sends a user ID and device token to the
 * generatePushConsumer field and reads back the resulting push consumer's id. Apollo writes the
 * two constructor values through the variables adapter, sends the operation text, and parses the
 * reply through the response adapter into Data, then GeneratePushConsumer, then PushConsumer.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.GeneratePushConsumerMutation_ResponseAdapter
import com.velmerel.student.adapter.GeneratePushConsumerMutation_VariablesAdapter
import com.velmerel.student.selections.GeneratePushConsumerMutationSelections

data class GeneratePushConsumerMutation(val userID: Int, val deviceToken: String) : Mutation<GeneratePushConsumerMutation.Data> {
  override fun id() = OPERATION_ID

  override fun document() = OPERATION_DOCUMENT

  override fun name() = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GeneratePushConsumerMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GeneratePushConsumerMutation_ResponseAdapter.Data.obj()

  /**
   * Builds the "data" root field on the schema's Mutation type with the generated selection set.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Mutation.type
  )
  .selections(GeneratePushConsumerMutationSelections.__root)
  .build()

  /**
   * Both levels are nullable, so a missing consumer yields null rather than a parse error.
   */
  data class Data(val generatePushConsumer: GeneratePushConsumer?) : Mutation.Data

  data class GeneratePushConsumer(val pushConsumer: PushConsumer?)

  data class PushConsumer(val id: String)

  companion object {
    const val OPERATION_ID: String = "cb586cbc4bbbbf1ae9f2ea323f9ad51d681765841e13ae0e073b8774f1681d3f"

    val OPERATION_DOCUMENT: String
      get() = "mutation GeneratePushConsumer(${'$'}userID: Int!, ${'$'}deviceToken: String!) { generatePushConsumer(token: ${'$'}deviceToken, userId: ${'$'}userID) { pushConsumer { id } } }"

    const val OPERATION_NAME: String = "GeneratePushConsumer"
  }
}
