/*
 * Writes the single optional id of FetchSectionQuestionsQuery into the caller's JSON object only
 * when it is Optional.Present; fromJson is rejected.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.velmerel.student.FetchSectionQuestionsQuery

object FetchSectionQuestionsQuery_VariablesAdapter : Adapter<FetchSectionQuestionsQuery> {
  /**
   * Throws IllegalStateException on every call.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchSectionQuestionsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FetchSectionQuestionsQuery
  ) {
    // With id Absent nothing is written, leaving the enclosing object empty; Present(null) writes
    // "id": null and Present(9) writes "id":9.
    if (value.id is Optional.Present) {
      writer.name("id")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.id)
    }
  }
}
