/*
 * Describes a GraphQL mutation that asks the server to record a solution request for one question
 * on behalf of one user. serializeVariables writes the variables, and adapter() parses the reply
 * into Data, whose shape follows the selection set attached in rootField. Both variables are
 * non-null Int, but every field in the reply may come back null.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.QuestionRequestSolutionMutation_ResponseAdapter
import com.velmerel.student.adapter.QuestionRequestSolutionMutation_VariablesAdapter
import com.velmerel.student.selections.QuestionRequestSolutionMutationSelections

data class QuestionRequestSolutionMutation(
  public val questionId: Int,
  public val userId: Int,
) : Mutation<QuestionRequestSolutionMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    // Writes this instance's two fields as JSON variables, named to match the questionId and
    // userId declarations in the document.
    QuestionRequestSolutionMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> =
      QuestionRequestSolutionMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Mutation.type
  )
  .selections(selections = QuestionRequestSolutionMutationSelections.__root)
  .build()

  public companion object {
    // Identifies this exact document text, so it has to stay in step with OPERATION_DOCUMENT.
    public const val OPERATION_ID: String =
        "4aa9108b42f8fd772eb7b3772ac32e9a9530a676a0dac5d38bfe8f1330d7f2f1"

    // Each ${'$'} yields a literal dollar sign, because a bare $ would start Kotlin string
    // interpolation. GraphQL arguments are passed by name, so their order may differ from the
    // variable list.
    public val OPERATION_DOCUMENT: String
      get() =
          "mutation QuestionRequestSolution(${'$'}questionId: Int!, ${'$'}userId: Int!) { requestSolution(userId: ${'$'}userId, questionId: ${'$'}questionId) { solutionRequested } }"

    public const val OPERATION_NAME: String = "QuestionRequestSolution"
  }

  public data class Data(
    public val requestSolution: RequestSolution?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  public data class RequestSolution(
    public val solutionRequested: Boolean?,
  )
}
