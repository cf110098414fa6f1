/*
 * Apollo query that searches questions by keywords, one page at a time. It returns each question
 * with its answers, each answer's educator, and metadata that links the question to a problem
 * number and a book. Variables go out through SearchQuestionsQuery_VariablesAdapter and the reply
 * is read into Data through SearchQuestionsQuery_ResponseAdapter.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.SearchQuestionsQuery_ResponseAdapter
import com.velmerel.student.adapter.SearchQuestionsQuery_VariablesAdapter
import com.velmerel.student.selections.SearchQuestionsQuerySelections
import com.velmerel.student.type.QuestionStatus

/**
 * keywords is String! in the document and must be given. page and count default to
 * Optional.Absent.
 */
data class SearchQuestionsQuery(
  val keywords: String,
  val page: Optional<Int?> = Optional.Absent,
  val count: Optional<Int?> = Optional.Absent
) : Query<SearchQuestionsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = SearchQuestionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = SearchQuestionsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Query.type
  ).selections(
    selections = SearchQuestionsQuerySelections.__root
  ).build()

  data class Data(
    val searchQuestions: List<SearchQuestion?>?
  ) : Query.Data

  data class SearchQuestion(
    val question: Question?
  )

  /**
   * Every field of a present question is non-null, including the answers and questionMetadata
   * lists. Nullability sits only at the list, row and question levels above it.
   */
  data class Question(
    val id: String,
    val text: String,
    val status: QuestionStatus,
    val isActive: Boolean,
    val slug: String,
    val answers: List<Answer>,
    val questionMetadata: List<QuestionMetadatum>
  )

  data class Answer(
    val id: String,
    val isFinal: Boolean,
    val videoUrl: String,
    val rank: Int,
    val educator: Educator
  )

  /**
   * Only firstName is required. lastName and profilePic may be null, so code that joins the names
   * has to handle a null lastName.
   */
  data class Educator(
    val id: String,
    val firstName: String,
    val lastName: String?,
    val profilePic: String?
  )

  data class QuestionMetadatum(
    val problemNumber: Int?,
    val book: Book?
  )

  /**
   * This has the same fields as PaginatedBooksBySubjectMinifiedQuery.Book but is a distinct class,
   * so values must be mapped to pass between the two.
   */
  data class Book(
    val id: String,
    val title: String,
    val author: String,
    val edition: Int,
    val imageUrl: String,
    val slug: String
  )

  companion object {
    const val OPERATION_ID: String =
        "53bc8137bccde4038f8d85df82a9f3955ecee74c599580a27686ed96acb79ce0"

    val OPERATION_DOCUMENT: String
      get() = "query SearchQuestions(${'$'}keywords: String!, ${'$'}page: Int, ${'$'}count: Int) { searchQuestions(keywords: ${'$'}keywords, page: ${'$'}page, count: ${'$'}count) { question { id text status isActive slug answers { id isFinal videoUrl rank educator { id firstName lastName profilePic } } questionMetadata { problemNumber book { id title author edition imageUrl slug } } } } }"

    const val OPERATION_NAME: String = "SearchQuestions"
  }
}
