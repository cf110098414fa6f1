/*
 * Describes a GraphQL query that fetches a student's recently viewed books one page at a time,
 * along with the typed result it is parsed into. The query object holds the variables and gives
 * Apollo the fixed document text, id and name. Writing variables and reading the response are
 * handed to generated adapters. The response nests Data, then a list of
 * PaginatedRecentlyViewedBook, then Book, Chapter and Section.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.PaginatedRecentlyViewedBooksQuery_ResponseAdapter
import com.velmerel.student.adapter.PaginatedRecentlyViewedBooksQuery_VariablesAdapter
import com.velmerel.student.selections.PaginatedRecentlyViewedBooksQuerySelections

@Suppress("DEPRECATION", "DEPRECATED_SINCE_KOTLIN", "UNUSED_ANONYMOUS_PARAMETER")
data class PaginatedRecentlyViewedBooksQuery(
  val studentId: Int,
  val page: Int,
  val count: Int,
  val keyword: Optional<String?> = Optional.Absent
) : Query<PaginatedRecentlyViewedBooksQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes this query to the variables adapter as the source of studentId, page, count and
    // keyword.
    PaginatedRecentlyViewedBooksQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads the response's data object.
   */
  override fun adapter(): Adapter<Data> = PaginatedRecentlyViewedBooksQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.velmerel.student.type.Query.type)
    .selections(PaginatedRecentlyViewedBooksQuerySelections.__root)
    .build()

  /**
   * Both the list and each of its entries may be null, so callers must handle a missing list and
   * null rows.
   */
  @Suppress("DEPRECATION", "DEPRECATED_SINCE_KOTLIN", "UNUSED_ANONYMOUS_PARAMETER")
  data class Data(
    val paginatedRecentlyViewedBooks: List<PaginatedRecentlyViewedBook?>?
  ) : Query.Data

  @Suppress("DEPRECATION", "DEPRECATED_SINCE_KOTLIN", "UNUSED_ANONYMOUS_PARAMETER")
  data class PaginatedRecentlyViewedBook(
    val book: Book?,
    val bookCount: Int?,
    val questionCount: Int?,
    val viewCount: Int?
  )

  /**
   * isbn is the only nullable field here, and chapters and sections arrive as non-null lists.
   */
  @Suppress("DEPRECATION", "DEPRECATED_SINCE_KOTLIN", "UNUSED_ANONYMOUS_PARAMETER")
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

  @Suppress("DEPRECATION", "DEPRECATED_SINCE_KOTLIN", "UNUSED_ANONYMOUS_PARAMETER")
  data class Chapter(
    val id: String,
    val number: Int,
    val title: String,
    val slug: String,
    val sections: List<Section>
  )

  @Suppress("DEPRECATION", "DEPRECATED_SINCE_KOTLIN", "UNUSED_ANONYMOUS_PARAMETER")
  data class Section(
    val id: String,
    val title: String,
    val number: Int,
    val slug: String
  )

  companion object {
    const val OPERATION_ID: String =
        "51329175a838c436c6f40a3ebc540c7c635cf998c5d82a311f76e3764e0c8acf"

    /**
     * The sort order is a literal in the text rather than a variable, so callers cannot change it,
     * and editing this string leaves OPERATION_ID unchanged.
     */
    val OPERATION_DOCUMENT: String =
        """query PaginatedRecentlyViewedBooks(${'$'}studentId: Int!, ${'$'}page: Int!, ${'$'}count: Int!, ${'$'}keyword: String) { paginatedRecentlyViewedBooks(studentId: ${'$'}studentId, page: ${'$'}page, count: ${'$'}count, sorted: ["1","view_count"], keywords: ${'$'}keyword) { book { id title isbn author edition imageUrl slug hasQuestionsAtChapterEnd chapters { id number title slug sections { id title number slug } } } bookCount questionCount viewCount } }"""

    const val OPERATION_NAME: String = "PaginatedRecentlyViewedBooks"
  }
}
