/*
 * Writes StudentPlaylistsQuery's optional studentID into a caller-opened variables object only
 * when a value was supplied. Decoding is refused.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.velmerel.student.StudentPlaylistsQuery

object StudentPlaylistsQuery_VariablesAdapter : Adapter<StudentPlaylistsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StudentPlaylistsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StudentPlaylistsQuery
  ) {
    // When the value is Optional.Absent, the key is skipped and the object can stay empty.
    // Present(null) still writes "studentID": null, which the server receives differently from an
    // omitted key.
    if (value.studentID is Optional.Present) {
      writer.name("studentID")
      // present() unwraps the Optional so that NullableIntAdapter writes either the Int or null.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.studentID)
    }
  }
}
