/*
 * Writes the id variable of EducatorProfileQuery as an integer field into an already-open JSON
 * object; fromJson throws.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.velmerel.student.EducatorProfileQuery

object EducatorProfileQuery_VariablesAdapter : Adapter<EducatorProfileQuery> {
  /**
   * Always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorProfileQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EducatorProfileQuery
  ) {
    // Unlike the optional id in CurriculumCourseVideoDetailQuery's adapter, this id is required
    // and always written.
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
