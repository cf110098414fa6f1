/*
 * Defines a GraphQL query that fetches one page of a user's books, with each book's chapters and
 * their sections. An instance holds the query variables, and `serializeVariables` writes them to
 * JSON through the generated variables adapter. `adapter()` parses the JSON response into the
 * nested `Data` classes. `rootField()` attaches the selection tree to the schema's root `Query`
 * type.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.PaginatedUserBooksQuery_ResponseAdapter
import com.velmerel.student.adapter.PaginatedUserBooksQuery_VariablesAdapter
import com.velmerel.student.selections.PaginatedUserBooksQuerySelections

/**
 * `userId`, `userSlug` and `keyword` default to `Optional.Absent`, which Apollo treats differently
 * from `Optional.Present(null)`. `page` and `count` have no default and must always be given,
 * matching the non-null `Int!` variables in the document.
 */
data class PaginatedUserBooksQuery(
  val userId: Optional<Int?> = Optional.Absent,
  val userSlug: Optional<String?> = Optional.Absent,
  val page: Int,
  val count: Int,
  val keyword: Optional<String?> = Optional.Absent,
) : Query<PaginatedUserBooksQuery.Data> {
  data class Chapter(
    val id: String,
    val number: Int,
    val title: String,
    val slug: String,
    val sections: List<Section>,
  )

  data class Section(
    val id: String,
    val title: String,
    val number: Int,
    val slug: String,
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
    val chapters: List<Chapter>,
  )

  data class PaginatedUserBook(
    val book: Book?,
    val bookCount: Int?,
    val questionCount: Int?,
    val viewCount: Int?,
  )

  /**
   * Both the list and each of its entries are nullable, and so is every field of
   * `PaginatedUserBook`, so callers must handle a missing list, null items and a null `book`.
   */
  data class Data(
    val paginatedUserBooks: List<PaginatedUserBook?>?,
  ) : Query.Data

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // All five constructor properties are written from this instance, so the values sent are
    // exactly those the query was built with.
    PaginatedUserBooksQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * `obj()` wraps the `Data` adapter so that it reads and writes a JSON object.
   */
  override fun adapter(): Adapter<Data> = PaginatedUserBooksQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "data",
      type = com.velmerel.student.type.Query.type
  )
  .selections(
      selections = PaginatedUserBooksQuerySelections.__root
  )
  .build()

  companion object {
    const val OPERATION_ID: String = "ca8131866a28a29de25074e294f556af557639fedefdf27ed67380b031170f3e"

    // The `sorted` argument is fixed text rather than a variable, so callers cannot change the
    // ordering. The selected fields must stay in step with the `Data` classes and the response
    // adapter that fills them.
    val OPERATION_DOCUMENT: String
      get() = "query PaginatedUserBooks(${'$'}userId: Int, ${'$'}userSlug: String, ${'$'}page: Int!, ${'$'}count: Int!, ${'$'}keyword: String) { paginatedUserBooks(userId: ${'$'}userId, userSlug: ${'$'}userSlug, page: ${'$'}page, count: ${'$'}count, sorted: [\"0\",\"book_id\"], keywords: ${'$'}keyword) { book { id title isbn author edition imageUrl slug hasQuestionsAtChapterEnd chapters { id number title slug sections { id title number slug } } } bookCount questionCount viewCount } }"

    const val OPERATION_NAME: String = "PaginatedUserBooks"
  }
}
