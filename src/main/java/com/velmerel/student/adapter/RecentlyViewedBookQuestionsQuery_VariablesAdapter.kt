/*
 * Serializes the RecentlyViewedBookQuestionsQuery variables. studentID and bookID are always
 * written as numbers. numQuestions is added only when its Optional is Present. The caller must
 * open the enclosing object, and reading the variables back throws.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.velmerel.student.RecentlyViewedBookQuestionsQuery

object RecentlyViewedBookQuestionsQuery_VariablesAdapter : Adapter<RecentlyViewedBookQuestionsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecentlyViewedBookQuestionsQuery {
    // This adapter supports writing only, so reading variables throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RecentlyViewedBookQuestionsQuery
  ) {
    // The two required ids are always written first. studentID 7 and bookID 21 give
    // "studentID":7,"bookID":21.
    writer.name("studentID")
    IntAdapter.toJson(writer, customScalarAdapters, value.studentID)
    writer.name("bookID")
    IntAdapter.toJson(writer, customScalarAdapters, value.bookID)
    // If numQuestions is Absent, it is omitted. Present(5) adds "numQuestions":5, and
    // Present(null) adds "numQuestions":null.
    if (value.numQuestions is Optional.Present) {
      writer.name("numQuestions")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.numQuestions)
    }
  }
}
