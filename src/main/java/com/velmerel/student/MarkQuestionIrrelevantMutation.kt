/*
 * Builds a GraphQL mutation that marks a quiz question as irrelevant for a given reason and reads
 * back the question that replaces it. The runtime calls serializeVariables to write the three
 * constructor values as request variables. It sends the document or its id and parses the response
 * into Data through adapter(), guided by the selection tree from rootField. The nested classes
 * mirror the document's selection set field by field.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.MarkQuestionIrrelevantMutation_ResponseAdapter
import com.velmerel.student.adapter.MarkQuestionIrrelevantMutation_VariablesAdapter
import com.velmerel.student.selections.MarkQuestionIrrelevantMutationSelections

/**
 * The three properties are the mutation's variables and are matched to $questionID, $quizID and
 * $replaceReason, all non-null.
 */
data class MarkQuestionIrrelevantMutation(
  val questionID: Int,
  val quizID: Int,
  val replaceReason: String
) : Mutation<MarkQuestionIrrelevantMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes this instance's fields into the request's variables object through the variables
   * adapter.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = MarkQuestionIrrelevantMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
      this)

  /**
   * obj() wraps the Data adapter so that it reads a JSON object.
   */
  override fun adapter(): Adapter<Data> = MarkQuestionIrrelevantMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Mutation.type
  )
    .selections(MarkQuestionIrrelevantMutationSelections.__root)
    .build()

  /**
   * markQuestionIrrelevant is null whenever the response carries null for that field.
   */
  data class Data(
    val markQuestionIrrelevant: MarkQuestionIrrelevant?
  ) : Mutation.Data

  data class MarkQuestionIrrelevant(
    val newQuestion: NewQuestion?
  )

  /**
   * isCorrect is the only nullable field here, and options may be an empty list.
   */
  data class NewQuestion(
    val id: String,
    val isActive: Boolean,
    val isCorrect: Boolean?,
    val quiz: Quiz,
    val question: Question,
    val options: List<Option>
  )

  data class Quiz(
    val id: String,
    val name: String
  )

  data class Question(
    val id: String,
    val text: String,
    val isActive: Boolean
  )

  data class Option(
    val id: String,
    val text: String,
    val isAnswer: Boolean
  )

  companion object {
    const val OPERATION_ID: String =
        "3b407588bd493dbc761eefbe66aa64b32ad8419e100fb3dcfd079b1c21872230"

    const val OPERATION_NAME: String = "MarkQuestionIrrelevant"

    /**
     * The field list must stay in step with the nested classes and with the selections used by
     * rootField.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation MarkQuestionIrrelevant(\$questionID: Int!, \$quizID: Int!, \$replaceReason: String!) { markQuestionIrrelevant(questionId: \$questionID, quizId: \$quizID, replaceReason: \$replaceReason) { newQuestion { id isActive isCorrect quiz { id name } question { id text isActive } options { id text isAnswer } } } }"
  }
}
