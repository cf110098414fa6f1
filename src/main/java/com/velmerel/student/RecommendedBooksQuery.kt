/*
 * Describes a GraphQL query that asks the server for the books recommended to one student, with
 * per-book counts, and maps the JSON reply into nested data classes. The Apollo client calls
 * document(), id() and name() to identify the operation and serializeVariables() to send
 * studentID. It then reads the reply into Data through adapter() and rootField(). Instances hold
 * only an immutable studentID, so one can be reused for repeated requests.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.RecommendedBooksQuery_ResponseAdapter
import com.velmerel.student.adapter.RecommendedBooksQuery_VariablesAdapter
import com.velmerel.student.selections.RecommendedBooksQuerySelections

data class RecommendedBooksQuery(
  val studentID: Int
) : Query<RecommendedBooksQuery.Data> {
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    // The variables adapter writes this instance's studentID under the name declared in
    // OPERATION_DOCUMENT.
    RecommendedBooksQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = RecommendedBooksQuery_ResponseAdapter.Data.obj()

  /**
   * The selections here must match the fields in OPERATION_DOCUMENT, so a change to one needs the
   * same change to the other.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder("data", type =
      com.velmerel.student.type.Query.type).selections(RecommendedBooksQuerySelections.__root).build()

  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  /**
   * Both the list and each element may be null, so callers check each level; a reply like [null,
   * {...}] parses without error.
   */
  public data class Data(
    val recommendedBooks: List<RecommendedBook?>?
  ) : Query.Data

  public data class RecommendedBook(
    val book: Book?,
    val bookCount: Int?,
    val questionCount: Int?,
    val viewCount: Int?
  )

  public data class Book(
    val id: String,
    val title: String,
    val isbn: Double?,
    val author: String,
    val edition: Int,
    val imageUrl: String,
    val hasQuestionsAtChapterEnd: Boolean
  )

  public companion object {
    public const val OPERATION_ID: String =
        "bce26d83bf7b88a6c7388816da041f7ef5bc2fbb7da94f604d3cb2442a40cb84"

    public const val OPERATION_NAME: String = "RecommendedBooks"

    /**
     * ${'$'} produces a literal dollar sign, so the server receives $studentID.
     */
    public val OPERATION_DOCUMENT: String =
        "query RecommendedBooks(${'$'}studentID: Int!) { recommendedBooks(studentId: ${'$'}studentID) { book { id title isbn author edition imageUrl hasQuestionsAtChapterEnd } bookCount questionCount viewCount } }"
  }
}
