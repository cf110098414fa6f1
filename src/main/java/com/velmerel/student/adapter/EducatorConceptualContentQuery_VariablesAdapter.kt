/*
 * Writes the single educatorID of EducatorConceptualContentQuery into the caller's open JSON
 * object as an integer; decoding throws.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.velmerel.student.EducatorConceptualContentQuery

object EducatorConceptualContentQuery_VariablesAdapter : Adapter<EducatorConceptualContentQuery> {
  /**
   * Always raises IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorConceptualContentQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EducatorConceptualContentQuery
  ) {
    // The key keeps the uppercase ID spelling and is required, so it is written on every call.
    writer.name("educatorID")
    IntAdapter.toJson(writer, customScalarAdapters, value.educatorID)
  }
}
