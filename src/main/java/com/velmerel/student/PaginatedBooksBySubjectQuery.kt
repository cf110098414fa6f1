/*
 * Describes one GraphQL query for the Apollo Kotlin runtime that fetches a page of books for a
 * subject, with per-book counts. The constructor properties are the query variables, which
 * serializeVariables passes to a generated variables adapter. adapter() parses the JSON response
 * into the nested Data, PaginatedBooksBySubject, Book, Chapter and Section classes. id, document
 * and name return the companion constants, and rootField ties the response to the selections on
 * the schema's Query type.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.PaginatedBooksBySubjectQuery_ResponseAdapter
import com.velmerel.student.adapter.PaginatedBooksBySubjectQuery_VariablesAdapter
import com.velmerel.student.selections.PaginatedBooksBySubjectQuerySelections

/**
 * subjectID, page and count map to required Int! variables. keyword defaults to Optional.Absent,
 * so it can be left out of the request, while Optional.Present(null) sends an explicit null.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
data class PaginatedBooksBySubjectQuery(
  val subjectID: Int,
  val page: Int,
  val count: Int,
  val keyword: Optional<String?> = Optional.Absent
) : Query<PaginatedBooksBySubjectQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      PaginatedBooksBySubjectQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = PaginatedBooksBySubjectQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.velmerel.student.type.Query.type).selections(PaginatedBooksBySubjectQuerySelections.__root).build()

  /**
   * Both the list and each of its entries may be null, so callers must handle a missing result as
   * well as missing items.
   */
  @Suppress("NAME_SHADOWING", "PropertyName")
  data class Data(
    val paginatedBooksBySubject: List<PaginatedBooksBySubject?>?
  ) : Query.Data

  data class PaginatedBooksBySubject(
    val book: Book?,
    val bookCount: Int?,
    val questionCount: Int?,
    val viewCount: Int?
  )

  data class Book(
    val id: String,
    val title: String,
    val isbn: Double?,
    val author: String,
    val edition: Int,
    val imageUrl: String,
    val slug: String,
    val hasQuestionsAtChapterEnd: Boolean,
    val chapters: List<Chapter>
  )

  data class Chapter(
    val id: String,
    val number: Int,
    val title: String,
    val slug: String,
    val sections: List<Section>
  )

  data class Section(
    val id: String,
    val title: String,
    val number: Int,
    val slug: String
  )

  companion object {
    const val OPERATION_ID: String = "73c6cc828299f3a6383b99d35550cc9e57563d522f886e68323e9ad6568fb717"

    /**
     * The sort order is a literal list inside this string rather than a variable, so changing it
     * means editing the document itself.
     */
    val OPERATION_DOCUMENT: String = "query PaginatedBooksBySubject(\$subjectID: Int!, \$page: Int!, \$count: Int!, \$keyword: String) { paginatedBooksBySubject(subjectId: \$subjectID, page: \$page, count: \$count, sorted: [\"1\",\"view_count\",\"1\"], keywords: \$keyword) { book { id title isbn author edition imageUrl slug hasQuestionsAtChapterEnd chapters { id number title slug sections { id title number slug } } } bookCount questionCount viewCount } }"

    const val OPERATION_NAME: String = "PaginatedBooksBySubject"
  }
}
