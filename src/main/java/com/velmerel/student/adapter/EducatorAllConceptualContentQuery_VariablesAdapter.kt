/*
 * Serialises the educatorID and courseID of EducatorAllConceptualContentQuery as integer fields
 * into an already-open JSON object; fromJson is refused.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.velmerel.student.EducatorAllConceptualContentQuery

object EducatorAllConceptualContentQuery_VariablesAdapter : Adapter<EducatorAllConceptualContentQuery> {
  /**
   * Always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorAllConceptualContentQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Both keys use the uppercase ID suffix and are required, so each call writes exactly these two
   * pairs, educatorID first.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EducatorAllConceptualContentQuery
  ) {
    writer.name("educatorID")
    IntAdapter.toJson(writer, customScalarAdapters, value.educatorID)
    writer.name("courseID")
    IntAdapter.toJson(writer, customScalarAdapters, value.courseID)
  }
}
