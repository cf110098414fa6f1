/*
 * Writes the optional id and slug of CurriculumCourseVideoDetailQuery into the caller's JSON
 * object, each only when it is set as Optional.Present; fromJson is unsupported.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.velmerel.student.CurriculumCourseVideoDetailQuery

object CurriculumCourseVideoDetailQuery_VariablesAdapter : Adapter<CurriculumCourseVideoDetailQuery> {
  /**
   * Throws IllegalStateException unconditionally.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurriculumCourseVideoDetailQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CurriculumCourseVideoDetailQuery
  ) {
    // Nothing here requires either id or slug to be set, so with both Absent no keys are written.
    // For id = Present(5) and slug = Absent, the output is {"id":5}.
    if (value.id is Optional.Present) {
      writer.name("id")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.id)
    }
    if (value.slug is Optional.Present) {
      writer.name("slug")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.slug)
    }
  }
}
