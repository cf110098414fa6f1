/*
 * Defines an Apollo GraphQL query that fetches the question before, at and after a given question
 * ID, returning the next question's text, metadata and answer videos. The query object carries the
 * optional variable. serializeVariables hands that variable to a generated variables adapter, and
 * adapter() parses the JSON response into the nested Data classes below. rootField pairs the root
 * "data" field with generated selections, so the client knows which fields the response holds.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.NeighboringQuestionsQuery_ResponseAdapter
import com.velmerel.student.adapter.NeighboringQuestionsQuery_VariablesAdapter
import com.velmerel.student.selections.NeighboringQuestionsQuerySelections

/**
 * questionID defaults to Optional.Absent, which leaves the variable out of the request;
 * Optional.Present(null) sends an explicit null instead.
 */
data class NeighboringQuestionsQuery(
  val questionID: Optional<Int?> = Optional.Absent
) : Query<NeighboringQuestionsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Suppress("DEPRECATION")
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = NeighboringQuestionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = NeighboringQuestionsQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's Query type, and its selections must
   * match the fields requested in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data",
      type = com.velmerel.student.type.Query.type).selections(NeighboringQuestionsQuerySelections.__root).build()

  data class NeighboringQuestions(
    val previousQuestion: PreviousQuestion?,
    val question: Question?,
    val nextQuestion: NextQuestion?
  )

  data class Question(
    val id: String,
    val slug: String
  )

  data class PreviousQuestion(
    val id: String,
    val slug: String
  )

  /**
   * Only the next question carries text, metadata and answers; the previous and current questions
   * hold just id and slug, matching the selection set in the document.
   */
  data class NextQuestion(
    val id: String,
    val text: String,
    val slug: String,
    val questionMetadata: List<QuestionMetadatum>,
    val answers: List<Answer>
  )

  data class Answer(
    val videoUrl: String,
    val duration: Double
  )

  data class QuestionMetadatum(
    val problemNumber: Int?
  )

  data class Data(
    val neighboringQuestions: NeighboringQuestions?
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String =
        "c6e6db39d6a06259ce6b6eca588e1abe8e2d776cda9db25926c6f1bbf7096ca2"

    /**
     * ${'$'} yields a literal dollar sign, so Kotlin does not read $questionID as string
     * interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() = "query NeighboringQuestions(${'$'}questionID: Int) { neighboringQuestions(questionId: ${'$'}questionID) { previousQuestion { id slug } question { id slug } nextQuestion { id text slug questionMetadata { problemNumber } answers { videoUrl duration } } } }"

    const val OPERATION_NAME: String = "NeighboringQuestions"
  }
}
