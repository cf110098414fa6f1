/*
 * Fetches, through the Apollo Kotlin client, a student's recently viewed books, each with its
 * chapters, their sections and a question count. Apollo calls the overridden methods: the
 * studentID property is written out as the operation's variables by the variables adapter. The
 * response JSON is then read into the nested Data, RecentlyViewedBook, Book, Chapter and Section
 * classes by the response adapter, following the selection tree that rootField builds.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.RecentlyViewedBooksQuery_ResponseAdapter
import com.velmerel.student.adapter.RecentlyViewedBooksQuery_VariablesAdapter
import com.velmerel.student.selections.RecentlyViewedBooksQuerySelections

data class RecentlyViewedBooksQuery(
  val studentID: Int,
) : Query<RecentlyViewedBooksQuery.Data> {
  /**
   * Both the list and each entry in it are nullable, so callers must handle a missing list as well
   * as null items inside it.
   */
  data class Data(
    val recentlyViewedBooks: List<RecentlyViewedBook?>?,
  ) : Query.Data

  data class RecentlyViewedBook(
    val book: Book?,
    val questionCount: Int?,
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

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit =
      RecentlyViewedBooksQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = RecentlyViewedBooksQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Query.type
  ).selections(RecentlyViewedBooksQuerySelections.__root).build()

  companion object {
    const val OPERATION_ID: String =
        "09d3d42882940060d13a25560a4afd59c2033547a41b4a13c54b5ae0553607a6"

    const val OPERATION_NAME: String = "RecentlyViewedBooks"

    // A getter that returns the query text; $studentID is declared Int!, so a value is always
    // required, and it is passed to the field under the argument name studentId.
    val OPERATION_DOCUMENT: String
      get() =
        "query RecentlyViewedBooks(\$studentID: Int!) { recentlyViewedBooks(studentId: \$studentID) { book { id title isbn author edition imageUrl slug hasQuestionsAtChapterEnd chapters { id number title slug sections { id title number slug } } } questionCount } }"
  }
}
