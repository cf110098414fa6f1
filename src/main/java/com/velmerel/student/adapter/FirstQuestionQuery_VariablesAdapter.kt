/*
 * Serializes the query's three optional integer variables to JSON, while reading variables back
 * always throws. Each variable is written only when it is Optional.Present, so an absent value
 * leaves its name out entirely.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.velmerel.student.FirstQuestionQuery

public object FirstQuestionQuery_VariablesAdapter : Adapter<FirstQuestionQuery> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): FirstQuestionQuery {
    // Parsing variables from JSON is not supported, and any call fails immediately.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FirstQuestionQuery,
  ) {
    // NullableIntAdapter.present() writes the value held inside Present. For example, a bookId of
    // Present(null) produces "bookId": null, whereas Absent writes nothing.
    if (value.bookId is Optional.Present) {
      writer.name("bookId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.bookId)
    }
    if (value.chapterID is Optional.Present) {
      writer.name("chapterID")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.chapterID)
    }
    if (value.sectionID is Optional.Present) {
      writer.name("sectionID")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.sectionID)
    }
  }
}
