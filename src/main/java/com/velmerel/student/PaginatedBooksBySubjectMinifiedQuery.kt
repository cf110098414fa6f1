/*
 * Apollo query that fetches one page of books for a subject, where each row holds a Book and a
 * bookCount. id(), document() and name() give the client the companion constants.
 * serializeVariables() writes the four constructor values through the variables adapter. adapter()
 * parses the reply into Data, and rootField() describes the same selection tree from the
 * selections object.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.PaginatedBooksBySubjectMinifiedQuery_ResponseAdapter
import com.velmerel.student.adapter.PaginatedBooksBySubjectMinifiedQuery_VariablesAdapter
import com.velmerel.student.selections.PaginatedBooksBySubjectMinifiedQuerySelections

/**
 * subjectID, page and count are Int! in the document, so they are plain Int here. keyword is a
 * nullable String there and defaults to Optional.Absent, which Apollo keeps apart from
 * Optional.Present(null).
 */
data class PaginatedBooksBySubjectMinifiedQuery(
  val subjectID: Int,
  val page: Int,
  val count: Int,
  val keyword: Optional<String?> = Optional.Absent
) : Query<PaginatedBooksBySubjectMinifiedQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = PaginatedBooksBySubjectMinifiedQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = PaginatedBooksBySubjectMinifiedQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Query.type
  ).selections(
    selections = PaginatedBooksBySubjectMinifiedQuerySelections.__root
  ).build()

  /**
   * The list and each row may be null, so a caller gets the books with
   * paginatedBooksBySubject.orEmpty().mapNotNull { it?.book }.
   */
  data class Data(
    val paginatedBooksBySubject: List<PaginatedBooksBySubject?>?
  ) : Query.Data

  data class PaginatedBooksBySubject(
    val book: Book?,
    val bookCount: Int?
  )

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
        "13b2fc74ad2ed6b05b6454292f78a70443bd269b955bbac89ab9ff73d8383b9b"

    /**
     * ${'$'} puts a literal dollar sign into the text. The sorted argument is written into the
     * text and is not passed as a variable.
     */
    val OPERATION_DOCUMENT: String
      get() = "query PaginatedBooksBySubjectMinified(${'$'}subjectID: Int!, ${'$'}page: Int!, ${'$'}count: Int!, ${'$'}keyword: String) { paginatedBooksBySubject(subjectId: ${'$'}subjectID, page: ${'$'}page, count: ${'$'}count, sorted: [\"1\",\"view_count\",\"1\"], keywords: ${'$'}keyword) { book { id title author edition imageUrl slug } bookCount } }"

    const val OPERATION_NAME: String = "PaginatedBooksBySubjectMinified"
  }
}
