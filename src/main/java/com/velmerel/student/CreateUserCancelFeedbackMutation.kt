/*
 * Describes a GraphQL mutation that records a user's cancellation reason with the app platform and
 * version, and reads back only the id of the created feedback record. Apollo writes the four
 * constructor values through the variables adapter and sends the document text. It parses the
 * reply into Data, whose nesting follows the selection set createUserCancelFeedback {
 * userCancelFeedback { id } }.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.CreateUserCancelFeedbackMutation_ResponseAdapter
import com.velmerel.student.adapter.CreateUserCancelFeedbackMutation_VariablesAdapter
import com.velmerel.student.selections.CreateUserCancelFeedbackMutationSelections

/**
 * The four properties match the four non-null variables the document declares: three String!
 * values and one Int!.
 */
data class CreateUserCancelFeedbackMutation(
  val appPlatform: String,
  val appVersion: String,
  val cancelReason: String,
  val userId: Int,
) : Mutation<CreateUserCancelFeedbackMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = CreateUserCancelFeedbackMutation_VariablesAdapter.toJson(writer,
      customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      CreateUserCancelFeedbackMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Mutation.type
  ).selections(CreateUserCancelFeedbackMutationSelections.__root).build()

  /**
   * Both levels above id are nullable, so reaching the new id takes two safe calls:
   * data.createUserCancelFeedback?.userCancelFeedback?.id.
   */
  data class Data(
    val createUserCancelFeedback: CreateUserCancelFeedback?,
  ) : Mutation.Data

  data class CreateUserCancelFeedback(
    val userCancelFeedback: UserCancelFeedback?,
  )

  /**
   * id is typed as a non-null String, so whenever userCancelFeedback is present its id is too.
   */
  data class UserCancelFeedback(
    val id: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "7382935f620309bf534a2384f98dd0dcadfa59e78fe5eb0d5088854f04aa5951"

    /**
     * The variable order in the operation header follows the constructor's parameter order, and
     * ${'$'} yields the literal $ that GraphQL variable names need.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation CreateUserCancelFeedback(${'$'}appPlatform: String!, ${'$'}appVersion: String!, ${'$'}cancelReason: String!, ${'$'}userId: Int!) { createUserCancelFeedback(appPlatform: ${'$'}appPlatform, appVersion: ${'$'}appVersion, cancelReason: ${'$'}cancelReason, userId: ${'$'}userId) { userCancelFeedback { id } } }"

    const val OPERATION_NAME: String = "CreateUserCancelFeedback"
  }
}
