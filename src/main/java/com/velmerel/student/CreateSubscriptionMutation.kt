/*
 * Defines a GraphQL mutation for the Apollo runtime that creates a subscription from a plan and a
 * card token. The two constructor values are the operation's variables, and serializeVariables
 * passes them to a generated variables adapter. The response is parsed through adapter() into
 * Data, then CreateSubscription, then SubscriptionDetail. Every link in that chain is nullable, so
 * callers must check each level before reading status.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.CreateSubscriptionMutation_ResponseAdapter
import com.velmerel.student.adapter.CreateSubscriptionMutation_VariablesAdapter
import com.velmerel.student.selections.CreateSubscriptionMutationSelections

data class CreateSubscriptionMutation(
  val plan: String,
  val ccToken: String
) : Mutation<CreateSubscriptionMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The whole instance goes to the adapter, which writes plan and ccToken as the JSON variables
    // object.
    CreateSubscriptionMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads a JSON object.
   */
  override fun adapter(): Adapter<Data> = CreateSubscriptionMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's Mutation type, with the generated
   * selection tree attached so the runtime knows the response shape.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Mutation.type
  )
    .selections(CreateSubscriptionMutationSelections.__root)
    .build()

  data class Data(
    val createSubscription: CreateSubscription?
  ) : Mutation.Data

  data class CreateSubscription(
    val subscriptionDetail: SubscriptionDetail?
  )

  data class SubscriptionDetail(
    val status: String?
  )

  companion object {
    /**
     * The getter rebuilds the string on each access, and ${'$'} yields a literal dollar sign so
     * that $plan and $ccToken are not read as Kotlin templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation CreateSubscription(${'$'}plan: String!, ${'$'}ccToken: String!) { createSubscription(selectedPlan: ${'$'}plan, ccToken: ${'$'}ccToken) { subscriptionDetail { status } } }"

    const val OPERATION_ID: String = "fb58066636fbbc3d0fd46449a911fd3e35460a5c7feaaa1a67dba06c79b57320"

    const val OPERATION_NAME: String = "CreateSubscription"
  }
}
