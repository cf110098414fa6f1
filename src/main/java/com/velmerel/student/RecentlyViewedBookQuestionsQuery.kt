/*
 * Describes one GraphQL query operation for the Apollo Kotlin runtime, fetching a student's
 * recently viewed questions in a book. An instance carries the three variables;
 * `serializeVariables` passes them to the variables adapter, and `adapter` supplies the response
 * adapter that builds `Data`. `rootField` binds the compiled selections to the schema's `Query`
 * type. The nested data classes mirror the response shape, with nullability following the
 * operation document.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.RecentlyViewedBookQuestionsQuery_ResponseAdapter
import com.velmerel.student.adapter.RecentlyViewedBookQuestionsQuery_VariablesAdapter
import com.velmerel.student.selections.RecentlyViewedBookQuestionsQuerySelections

/**
 * `numQuestions` defaults to `Optional.Absent`, which is distinct from `Optional.Present(null)`,
 * so a caller can either omit the variable or send an explicit null.
 */
data class RecentlyViewedBookQuestionsQuery(
  val studentID: Int,
  val bookID: Int,
  val numQuestions: Optional<Int?> = Optional.Absent
) : Query<RecentlyViewedBookQuestionsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = RecentlyViewedBookQuestionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters,
      this)

  /**
   * `obj()` wraps the generated `Data` adapter so it reads and writes a JSON object.
   */
  override fun adapter(): Adapter<Data> =
      RecentlyViewedBookQuestionsQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's `Query`, with its selection set taken
   * from the generated selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Query.type
  )
  .selections(selections = RecentlyViewedBookQuestionsQuerySelections.__root)
  .build()

  /**
   * Both the list and each of its entries may be null, so callers must check both levels.
   */
  data class Data(
    val recentlyViewedBookQuestions: List<RecentlyViewedBookQuestion?>?
  ) : Query.Data

  data class RecentlyViewedBookQuestion(
    val id: String,
    val slug: String,
    val isActive: Boolean,
    val questionMetadata: List<QuestionMetadatum>
  )

  data class QuestionMetadatum(
    val problemNumber: Int?,
    val chapter: Chapter?,
    val section: Section?
  )

  data class Chapter(
    val id: String,
    val title: String,
    val number: Int,
    val slug: String
  )

  data class Section(
    val id: String,
    val title: String,
    val number: Int,
    val slug: String
  )

  companion object {
    const val OPERATION_ID: String =
        "50df925092d8b894c19a61801b65ec782b16ede6a1070d9d86bbba31f080c67e"

    const val OPERATION_NAME: String = "RecentlyViewedBookQuestions"

    /**
     * The document maps the variables `$studentID` and `$bookID` to the field arguments
     * `studentId` and `bookId`.
     */
    val OPERATION_DOCUMENT: String
      get() = "query RecentlyViewedBookQuestions(\$studentID: Int!, \$bookID: Int!, \$numQuestions: Int) { recentlyViewedBookQuestions(studentId: \$studentID, bookId: \$bookID, numQuestions: \$numQuestions) { id slug isActive questionMetadata { problemNumber chapter { id title number slug } section { id title number slug } } } }"
  }
}
