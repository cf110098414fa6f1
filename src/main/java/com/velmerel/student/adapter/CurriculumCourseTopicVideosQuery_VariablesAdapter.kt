/*
 * Writes the three optional variables of CurriculumCourseTopicVideosQuery, a topic id and two
 * slugs, adding each key only when its value is Optional.Present; with all three Absent, the
 * caller's object stays empty.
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
import com.velmerel.student.CurriculumCourseTopicVideosQuery

object CurriculumCourseTopicVideosQuery_VariablesAdapter : Adapter<CurriculumCourseTopicVideosQuery> {
  /**
   * Throws IllegalStateException on every call.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurriculumCourseTopicVideosQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CurriculumCourseTopicVideosQuery
  ) {
    // Absent means the key is omitted, while Present(null) writes an explicit JSON null. For
    // example, a Present(12) id with both slugs Absent gives {"curriculumCourseTopicId":12}.
    if (value.curriculumCourseTopicId is Optional.Present) {
      writer.name("curriculumCourseTopicId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.curriculumCourseTopicId)
    }
    if (value.curriculumSlug is Optional.Present) {
      writer.name("curriculumSlug")
      // present() strips the Optional wrapper, then NullableStringAdapter writes either the string
      // or null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.curriculumSlug)
    }
    if (value.curriculumTopicSlug is Optional.Present) {
      writer.name("curriculumTopicSlug")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.curriculumTopicSlug)
    }
  }
}
