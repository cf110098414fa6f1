/*
 * Writes UploadProfilePicMutation's studentId and fileName into a caller-opened variables object.
 * Decoding is refused.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.velmerel.student.UploadProfilePicMutation

object UploadProfilePicMutation_VariablesAdapter : Adapter<UploadProfilePicMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UploadProfilePicMutation {
    // Variables flow only to the server, so reading them always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UploadProfilePicMutation
  ) {
    writer.name("studentId")
    // Both values are non-null and are always written, first the id as a number and then the file
    // name as a string.
    IntAdapter.toJson(writer, customScalarAdapters, value.studentId)
    writer.name("fileName")
    // The name is sent exactly as given; this code does not check it or change it.
    StringAdapter.toJson(writer, customScalarAdapters, value.fileName)
  }
}
