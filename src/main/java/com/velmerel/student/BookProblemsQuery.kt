/*
 * Defines an Apollo GraphQL query that fetches a page of questions, optionally narrowed by
 * section, chapter and keywords, with a total count, each question's id and its problem numbers.
 * The runtime writes the optional variables through serializeVariables and reads the reply through
 * adapter(), which yields the nested Data classes. It uses the companion's constants as the
 * operation's id, text and name.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.BookProblemsQuery_ResponseAdapter
import com.velmerel.student.adapter.BookProblemsQuery_VariablesAdapter
import com.velmerel.student.selections.BookProblemsQuerySelections

/**
 * Each variable defaults to Optional.Absent, which differs from Optional.Present(null): an absent
 * variable is left out of the variables JSON, while a present null is sent as null.
 */
data class BookProblemsQuery(
  val sectionID: Optional<Int?> = Optional.Absent,
  val chapterID: Optional<Int?> = Optional.Absent,
  val count: Optional<Int?> = Optional.Absent,
  val page: Optional<Int?> = Optional.Absent,
  val keywords: Optional<String?> = Optional.Absent
) : Query<BookProblemsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    BookProblemsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = BookProblemsQuery_ResponseAdapter.Data.obj()

  /**
   * Pairs the root Query type with the generated selection set so the runtime can walk the
   * response fields.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Query.type
  )
    .selections(BookProblemsQuerySelections.__root).build()

  data class Data(
    val paginatedQuestions: List<PaginatedQuestion?>?
  ) : Query.Data

  /**
   * Both fields are nullable, as is each list entry in Data, so callers must handle nulls at every
   * level.
   */
  data class PaginatedQuestion(
    val questionTotal: Int?,
    val question: Question?
  )

  data class Question(
    val id: String,
    val questionMetadata: List<QuestionMetadatum>
  )

  data class QuestionMetadatum(
    val problemNumber: Int?
  )

  companion object {
    const val OPERATION_ID: String =
        "4d0daf91528e3039d21ccac5da5dad4d1c80c8a05b2af9c1abe03dec0782c068"

    /**
     * The ${'$'} escapes emit literal dollar signs for the GraphQL variables, and the sorted
     * argument is fixed in the text rather than passed as a variable.
     */
    val OPERATION_DOCUMENT: String
      get() = "query BookProblems(${'$'}sectionID: Int, ${'$'}chapterID: Int, ${'$'}count: Int, ${'$'}page: Int, ${'$'}keywords: String) { paginatedQuestions(sectionId: ${'$'}sectionID, chapterId: ${'$'}chapterID, page: ${'$'}page, count: ${'$'}count, sorted: [\"1\",\"id\"], keywords: ${'$'}keywords) { questionTotal question { id questionMetadata { problemNumber } } } }"

    const val OPERATION_NAME: String = "BookProblems"
  }
}
