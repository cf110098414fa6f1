/*
 * Defines a GraphQL mutation that sends a question id and a user id and reads back whether a
 * solution was requested. The Apollo runtime writes the variables via serializeVariables, sends
 * document() under name() and id(), and parses the reply through adapter() into Data, whose shape
 * rootField() also describes.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.AskQuestionRequestSolutionMutation_ResponseAdapter
import com.velmerel.student.adapter.AskQuestionRequestSolutionMutation_VariablesAdapter
import com.velmerel.student.selections.AskQuestionRequestSolutionMutationSelections

data class AskQuestionRequestSolutionMutation(
  val questionId: Int,
  val userId: Int
) : Mutation<AskQuestionRequestSolutionMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // Both ids are written by the generated adapter from this instance; the constructor order,
    // questionId then userId, matches the order declared in the document.
    AskQuestionRequestSolutionMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      AskQuestionRequestSolutionMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Mutation.type
  )
    .selections(AskQuestionRequestSolutionMutationSelections.__root)
    .build()

  /**
   * askQuestionRequestSolution and solutionRequested are both nullable, so callers must handle a
   * null at either level.
   */
  public data class Data(
    public val askQuestionRequestSolution: AskQuestionRequestSolution?
  ) : Mutation.Data

  public data class AskQuestionRequestSolution(
    public val solutionRequested: Boolean?
  )

  public companion object {
    public const val OPERATION_ID: String =
        "235ad6f5ca3abc6d3198aebef03cd5d2e65b11282d779845780f848df7619e94"

    /**
     * The escaped \$ signs keep the variable references literal in the Kotlin string.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "mutation AskQuestionRequestSolution(\$questionId: Int!, \$userId: Int!) { askQuestionRequestSolution(questionId: \$questionId, userId: \$userId) { solutionRequested } }"

    public const val OPERATION_NAME: String = "AskQuestionRequestSolution"
  }
}
