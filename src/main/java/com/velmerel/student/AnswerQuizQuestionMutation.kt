/*
 * Describes the AnswerQuizQuestion GraphQL mutation for the Apollo client. It holds the question
 * id, the chosen option id and the start time, and gives Apollo the operation text, name and id.
 * Generated adapters serialize those variables and parse the reply into Data. The nested classes
 * follow the selection answerQuizQuestion { quizQuestion { id } }.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.AnswerQuizQuestionMutation_ResponseAdapter
import com.velmerel.student.adapter.AnswerQuizQuestionMutation_VariablesAdapter
import com.velmerel.student.selections.AnswerQuizQuestionMutationSelections

data class AnswerQuizQuestionMutation(
  val quizQuestionId: Int,
  val selectedQuizQuestionOptionId: Int,
  val startTime: Any
) : Mutation<AnswerQuizQuestionMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = AnswerQuizQuestionMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = AnswerQuizQuestionMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Mutation.type
  ).selections(
    selections = AnswerQuizQuestionMutationSelections.__root
  ).build()

  /**
   * answerQuizQuestion and quizQuestion are both nullable, so a reply without an error can still
   * lack the question id.
   */
  data class Data(
    val answerQuizQuestion: AnswerQuizQuestion?
  ) : Mutation.Data

  data class AnswerQuizQuestion(
    val quizQuestion: QuizQuestion?
  )

  data class QuizQuestion(
    val id: String
  )

  companion object {
    const val OPERATION_ID: String =
        "d5edcdfc8649c70be7839d89c61440fe12cea0c71588893286db679c200a2363"

    // GraphQL document sent to the server for this operation
    val OPERATION_DOCUMENT: String
      get() = "mutation AnswerQuizQuestion(${'$'}quizQuestionId: Int!, ${'$'}selectedQuizQuestionOptionId: Int!, ${'$'}startTime: DateTime!) { answerQuizQuestion(quizQuestionId: ${'$'}quizQuestionId, selectedQuizQuestionOptionId: ${'$'}selectedQuizQuestionOptionId, startTime: ${'$'}startTime) { quizQuestion { id } } }"

    const val OPERATION_NAME: String = "AnswerQuizQuestion"
  }
}
