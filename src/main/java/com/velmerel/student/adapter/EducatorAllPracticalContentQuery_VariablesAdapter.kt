/*
 * Writes the variables of EducatorAllPracticalContentQuery: educatorID always, then sectionID and
 * chapterID only when each is Optional.Present; it cannot parse JSON.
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
import com.velmerel.student.EducatorAllPracticalContentQuery

object EducatorAllPracticalContentQuery_VariablesAdapter : Adapter<EducatorAllPracticalContentQuery> {
  /**
   * Throws unconditionally.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorAllPracticalContentQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EducatorAllPracticalContentQuery
  ) {
    // educatorID is required and written before any optional check, so it is present even when
    // both filters are Absent.
    writer.name("educatorID")
    IntAdapter.toJson(writer, customScalarAdapters, value.educatorID)
    // Absent omits the key, while Present(null) writes null. For example, a Present(4) sectionID
    // with an Absent chapterID gives educatorID and "sectionID":4 only.
    if (value.sectionID is Optional.Present) {
      writer.name("sectionID")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.sectionID)
    }
    if (value.chapterID is Optional.Present) {
      writer.name("chapterID")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.chapterID)
    }
  }
}
