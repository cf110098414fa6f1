/*
 * Describes a GraphQL query that fetches the books a student recently viewed, each inside an entry
 * whose book may be absent. The studentID property goes out as the $studentID variable through the
 * variables adapter, and the response adapter builds Data from the reply. The companion constants
 * supply the operation id, name and text, and rootField binds the selection set to the schema's
 * Query type.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.RecentlyViewedBooksMinifiedQuery_ResponseAdapter
import com.velmerel.student.adapter.RecentlyViewedBooksMinifiedQuery_VariablesAdapter
import com.velmerel.student.selections.RecentlyViewedBooksMinifiedQuerySelections

data class RecentlyViewedBooksMinifiedQuery(
  val studentID: Int
) : Query<RecentlyViewedBooksMinifiedQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> =
      RecentlyViewedBooksMinifiedQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RecentlyViewedBooksMinifiedQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Query.type
  ).selections(RecentlyViewedBooksMinifiedQuerySelections.__root).build()

  data class Data(
    val recentlyViewedBooks: List<RecentlyViewedBook?>?
  ) : Query.Data

  data class RecentlyViewedBook(
    val book: Book?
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
    /**
     * id() returns this constant, which names the operation apart from its document text.
     */
    const val OPERATION_ID: String = "cbf5504c3b90325ae3ddae8aa0538edf0883c78c9e906d95ae13c9cde9eee91b"

    const val OPERATION_NAME: String = "RecentlyViewedBooksMinified"

    /**
     * ${'$'} puts a literal dollar into the string so $studentID is sent as a GraphQL variable.
     */
    val OPERATION_DOCUMENT: String
      get() = "query RecentlyViewedBooksMinified(${'$'}studentID: Int!) { recentlyViewedBooks(studentId: ${'$'}studentID) { book { id title author edition imageUrl slug } } }"
  }
}
