/*
 * Writes the SearchQuestionsQuery variables. The required keywords string is always written first.
 * The optional integers page and count are added only when their Optionals are Present. The caller
 * must open the enclosing object, and reading the variables back throws.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.velmerel.student.SearchQuestionsQuery

object SearchQuestionsQuery_VariablesAdapter : Adapter<SearchQuestionsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuestionsQuery {
    // This adapter works in the writing direction only, so a read attempt throws
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchQuestionsQuery
  ) {
    // keywords has no Optional wrapper and is always written, even when it is an empty string.
    writer.name("keywords")
    StringAdapter.toJson(writer, customScalarAdapters, value.keywords)
    // If page is Absent, the key is skipped. With page Present(2) and count Absent, the output is
    // "keywords":…,"page":2.
    if (value.page is Optional.Present) {
      writer.name("page")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.page)
    }
    // count is checked on its own. Present(null) writes "count":null, which differs from omitting
    // the key when count is Absent.
    if (value.count is Optional.Present) {
      writer.name("count")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.count)
    }
  }
}
