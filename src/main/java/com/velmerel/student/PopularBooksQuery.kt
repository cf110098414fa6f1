/*
 * Describes a GraphQL query with no variables that asks for six lists of popular books, one per
 * subject, along with each book's count, question count and view count. A client sends the query
 * text from OPERATION_DOCUMENT, and the adapter from adapter() reads the JSON reply into the
 * nested Data classes. rootField() connects the generated selections to the schema's Query type so
 * the library can walk the reply from its "data" root.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.PopularBooksQuery_ResponseAdapter
import com.velmerel.student.selections.PopularBooksQuerySelections

class PopularBooksQuery : Query<PopularBooksQuery.Data> {
  /**
   * Equality and the hash depend only on the runtime class, so every instance equals every other;
   * this holds only while the query has no variables to tell instances apart.
   */
  override fun equals(other: Any?) = other!=null && other::class==this::class

  override fun hashCode() = this::class.hashCode()

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * Left empty because the query declares no variables, so there is nothing to write.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * obj() wraps the generated object adapter so it reads and writes the reply as a JSON object.
   */
  override fun adapter(): Adapter<Data> = PopularBooksQuery_ResponseAdapter.Data.obj()

  /**
   * Pairs the "data" root with the Query type and the generated selection tree, so the selections
   * must stay in step with the document text.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Query.type
  )
  .selections(selections = PopularBooksQuerySelections.__root)
  .build()

  /**
   * popularBooks is nullable, so a null value in the reply gives Data(null) rather than a failure.
   */
  data class Data(
    val popularBooks: PopularBooks?
  ) : Query.Data

  /**
   * Each subject list may be null, and so may each element in it, so callers must check both
   * levels.
   */
  data class PopularBooks(
    val popularMath: List<PopularMath?>?,
    val popularPhysics: List<PopularPhysic?>?,
    val popularBiology: List<PopularBiology?>?,
    val popularChemistry: List<PopularChemistry?>?,
    val popularEconomics: List<PopularEconomic?>?,
    val popularPsychology: List<PopularPsychology?>?
  )

  data class PopularMath(
    val book: Book?,
    val bookCount: Int?,
    val questionCount: Int?,
    val viewCount: Int?
  )

  /**
   * Book and Book1 through Book5 have identical fields but are separate types, one per subject, so
   * a book from one list cannot be passed where another subject's type is expected without copying
   * it.
   */
  data class Book(
    val id: String,
    val title: String,
    val isbn: Double?,
    val author: String,
    val edition: Int,
    val imageUrl: String,
    val hasQuestionsAtChapterEnd: Boolean
  )

  data class PopularPhysic(
    val book: Book1?,
    val bookCount: Int?,
    val questionCount: Int?,
    val viewCount: Int?
  )

  data class Book1(
    val id: String,
    val title: String,
    val isbn: Double?,
    val author: String,
    val edition: Int,
    val imageUrl: String,
    val hasQuestionsAtChapterEnd: Boolean
  )

  data class PopularBiology(
    val book: Book2?,
    val bookCount: Int?,
    val questionCount: Int?,
    val viewCount: Int?
  )

  data class Book2(
    val id: String,
    val title: String,
    val isbn: Double?,
    val author: String,
    val edition: Int,
    val imageUrl: String,
    val hasQuestionsAtChapterEnd: Boolean
  )

  data class PopularChemistry(
    val book: Book3?,
    val bookCount: Int?,
    val questionCount: Int?,
    val viewCount: Int?
  )

  data class Book3(
    val id: String,
    val title: String,
    val isbn: Double?,
    val author: String,
    val edition: Int,
    val imageUrl: String,
    val hasQuestionsAtChapterEnd: Boolean
  )

  data class PopularEconomic(
    val book: Book4?,
    val bookCount: Int?,
    val questionCount: Int?,
    val viewCount: Int?
  )

  data class Book4(
    val id: String,
    val title: String,
    val isbn: Double?,
    val author: String,
    val edition: Int,
    val imageUrl: String,
    val hasQuestionsAtChapterEnd: Boolean
  )

  data class PopularPsychology(
    val book: Book5?,
    val bookCount: Int?,
    val questionCount: Int?,
    val viewCount: Int?
  )

  data class Book5(
    val id: String,
    val title: String,
    val isbn: Double?,
    val author: String,
    val edition: Int,
    val imageUrl: String,
    val hasQuestionsAtChapterEnd: Boolean
  )

  companion object {
    const val OPERATION_ID: String =
        "87f7406e056a9134f88e1abc03a57f172f48ab8053769d355e0a9b19388f5ad4"

    // A getter returns the literal on each access. The field names in it must match the data
    // classes and the response adapter.
    val OPERATION_DOCUMENT: String
      get() =
        "query PopularBooks { popularBooks { popularMath { book { id title isbn author edition imageUrl hasQuestionsAtChapterEnd } bookCount questionCount viewCount } popularPhysics { book { id title isbn author edition imageUrl hasQuestionsAtChapterEnd } bookCount questionCount viewCount } popularBiology { book { id title isbn author edition imageUrl hasQuestionsAtChapterEnd } bookCount questionCount viewCount } popularChemistry { book { id title isbn author edition imageUrl hasQuestionsAtChapterEnd } bookCount questionCount viewCount } popularEconomics { book { id title isbn author edition imageUrl hasQuestionsAtChapterEnd } bookCount questionCount viewCount } popularPsychology { book { id title isbn author edition imageUrl hasQuestionsAtChapterEnd } bookCount questionCount viewCount } } }"

    // Returned by name() and matches the name after "query" in the document.
    const val OPERATION_NAME: String = "PopularBooks"
  }
}
