/*
 * Writes the variables of a GlobalRequestedPaginatedQuestionsQuery as JSON name/value pairs and
 * refuses to read them. As with the other variables adapter, each Optional variable is emitted
 * only when Present, and a present null becomes JSON null. The caller must open the surrounding
 * JSON object, since this code writes only names and values.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.velmerel.student.GlobalRequestedPaginatedQuestionsQuery

object GlobalRequestedPaginatedQuestionsQuery_VariablesAdapter :
    Adapter<GlobalRequestedPaginatedQuestionsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GlobalRequestedPaginatedQuestionsQuery {
    // This type is only ever sent, so parsing it always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GlobalRequestedPaginatedQuestionsQuery,
  ) {
    if (value.studentId is Optional.Present) {
      // The key is spelled studentId here, not studentID as in the ask-questions query, and it
      // must match the query's own variable name.
      writer.name("studentId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          (value.studentId as Optional.Present<Int?>))
    }
    if (value.page is Optional.Present) {
      writer.name("page")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          (value.page as Optional.Present<Int?>))
    }
    if (value.count is Optional.Present) {
      writer.name("count")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          (value.count as Optional.Present<Int?>))
    }
    if (value.sorted is Optional.Present) {
      writer.name("sorted")
      // The adapter chain handles a nullable list of nullable strings: Present(listOf("a", null))
      // writes ["a", null], and Present(null) writes null.
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, (value.sorted as Optional.Present<List<String?>?>))
    }
  }
}
