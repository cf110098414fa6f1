/*
 * Defines a GraphQL mutation that sends a user id and a question id and reads back whether the
 * answer was confirmed. The Apollo runtime writes the variables through serializeVariables, sends
 * document() under name(), and parses the reply with adapter() into Data, whose three fixed
 * strings come from the companion object.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.AskQuestionAnswerConfirmationMutation_ResponseAdapter
import com.velmerel.student.adapter.AskQuestionAnswerConfirmationMutation_VariablesAdapter
import com.velmerel.student.selections.AskQuestionAnswerConfirmationMutationSelections

data class AskQuestionAnswerConfirmationMutation(
  val userId: Int,
  val questionId: Int
) : Mutation<AskQuestionAnswerConfirmationMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // The generated adapter receives the whole instance, so both ids are written; they are
    // non-null Int to match the Int! types declared in the document.
    AskQuestionAnswerConfirmationMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      AskQuestionAnswerConfirmationMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Mutation.type
  )
    .selections(AskQuestionAnswerConfirmationMutationSelections.__root)
    .build()

  /**
   * The field and answerConfirmed are both nullable, so callers must check for null at each level.
   */
  public data class Data(
    public val askQuestionAnswerConfirmation: AskQuestionAnswerConfirmation?
  ) : Mutation.Data

  public data class AskQuestionAnswerConfirmation(
    public val answerConfirmed: Boolean?
  )

  public companion object {
    public const val OPERATION_ID: String =
        "32a912aa53ca82fd677242411209022c8822dd40ec021d4b28ff203b4e7ab74b"

    /**
     * The \$ escapes keep the variable names literal in the GraphQL text.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "mutation AskQuestionAnswerConfirmation(\$userId: Int!, \$questionId: Int!) { askQuestionAnswerConfirmation(userId: \$userId, questionId: \$questionId) { answerConfirmed } }"

    public const val OPERATION_NAME: String = "AskQuestionAnswerConfirmation"
  }
}
