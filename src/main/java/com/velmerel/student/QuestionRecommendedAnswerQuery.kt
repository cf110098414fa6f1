/*
 * Defines a GraphQL query that fetches the recommended answer for one question, identified by an
 * integer, through Apollo Kotlin's Query contract. When the query runs, serializeVariables writes
 * questionID as the request's variables. The response JSON is then read through adapter() into the
 * nested Data classes. rootField gives the same selection tree as a CompiledField.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.QuestionRecommendedAnswerQuery_ResponseAdapter
import com.velmerel.student.adapter.QuestionRecommendedAnswerQuery_VariablesAdapter
import com.velmerel.student.selections.QuestionRecommendedAnswerQuerySelections

/**
 * questionID is the only variable and fills the non-null $questionID declared in the document.
 */
class QuestionRecommendedAnswerQuery(
  val questionID: Int
) : Query<QuestionRecommendedAnswerQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Delegates to the variables adapter, which writes this instance's questionID into the
    // variables JSON.
    QuestionRecommendedAnswerQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the field adapter so Data is read from a JSON object.
   */
  override fun adapter(): Adapter<Data> = QuestionRecommendedAnswerQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Query.type
  ).selections(
    selections = QuestionRecommendedAnswerQuerySelections.__root
  ).build()

  /**
   * recommendedAnswer is null when the response carries no answer for the question.
   */
  data class Data(
    val recommendedAnswer: RecommendedAnswer?
  ) : Query.Data

  /**
   * Each entry in answerLikes holds only its own id and the liking user's id.
   */
  data class RecommendedAnswer(
    val id: String,
    val question: Question?,
    val videoUrl: String,
    val cdnUrl: String?,
    val createdAt: String?,
    val educator: Educator,
    val transcript: String?,
    val answerLikes: List<AnswerLike>
  )

  data class Question(
    val id: String,
    val text: String
  )

  data class Educator(
    val id: String,
    val firstName: String,
    val lastName: String?,
    val profilePic: String?,
    val imageUrl: String?
  )

  data class AnswerLike(
    val id: String,
    val user: User
  )

  data class User(
    val id: String
  )

  companion object {
    const val OPERATION_ID: String =
        "2bc2c4f5a9ac86c706167cbc356cc7824a202eea77d9d114ac9ac105439a7b27"

    /**
     * ${'$'} emits a literal dollar sign, so Kotlin does not read $questionID as string
     * interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() = "query QuestionRecommendedAnswer(${'$'}questionID: Int!) { recommendedAnswer(questionId: ${'$'}questionID) { id question { id text } videoUrl cdnUrl createdAt educator { id firstName lastName profilePic imageUrl } transcript answerLikes { id user { id } } } }"

    const val OPERATION_NAME: String = "QuestionRecommendedAnswer"
  }
}
