/*
 * Serialises the optional curriculumCourseId and curriculumSlug of CurriculumCourseTopicsQuery,
 * writing each into the open JSON object only when it is Optional.Present; reading throws.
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
import com.velmerel.student.CurriculumCourseTopicsQuery

object CurriculumCourseTopicsQuery_VariablesAdapter : Adapter<CurriculumCourseTopicsQuery> {
  /**
   * Always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurriculumCourseTopicsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CurriculumCourseTopicsQuery
  ) {
    // Each check guards both the name and its value, so a skipped variable leaves no dangling key;
    // both, one or neither may be sent.
    if (value.curriculumCourseId is Optional.Present) {
      writer.name("curriculumCourseId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.curriculumCourseId)
    }
    if (value.curriculumSlug is Optional.Present) {
      writer.name("curriculumSlug")
      // Present(null) still writes "curriculumSlug": null, which is not the same as leaving the
      // key out.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.curriculumSlug)
    }
  }
}
