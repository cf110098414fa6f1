/*
 * Writes the PaginatedRecentlyViewedBooksQuery variables: studentId, page and count as required
 * JSON numbers, followed by keyword only if it is Present. The caller supplies the enclosing
 * object. Deserialization of the variables is rejected.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.velmerel.student.PaginatedRecentlyViewedBooksQuery

object PaginatedRecentlyViewedBooksQuery_VariablesAdapter : Adapter<PaginatedRecentlyViewedBooksQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedRecentlyViewedBooksQuery {
    // These variables are input only, so any read attempt throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PaginatedRecentlyViewedBooksQuery
  ) {
    // The three required integers are always written in this order. studentId 12, page 3 and count
    // 25 give "studentId":12,"page":3,"count":25.
    writer.name("studentId")
    IntAdapter.toJson(writer, customScalarAdapters, value.studentId)
    writer.name("page")
    IntAdapter.toJson(writer, customScalarAdapters, value.page)
    writer.name("count")
    IntAdapter.toJson(writer, customScalarAdapters, value.count)
    // If keyword is Absent, it is omitted. If it is Present, the value is unwrapped and written,
    // and a Present null produces "keyword":null.
    if (value.keyword is Optional.Present) {
      writer.name("keyword")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.keyword)
    }
  }
}
