/*
 * Writes the single required studentID variable of a RecentlyViewedBooksMinifiedQuery as a JSON
 * number. It writes into an object that the caller has already opened. Deserialization throws.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.velmerel.student.RecentlyViewedBooksMinifiedQuery

object RecentlyViewedBooksMinifiedQuery_VariablesAdapter : Adapter<RecentlyViewedBooksMinifiedQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecentlyViewedBooksMinifiedQuery {
    // Variables travel only outward, so an attempt to read them throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RecentlyViewedBooksMinifiedQuery
  ) {
    // studentID is always written. For example, studentID 8 becomes "studentID":8.
    writer.name("studentID")
    IntAdapter.toJson(writer, customScalarAdapters, value.studentID)
  }
}
