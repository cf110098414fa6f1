/*
 * Serializes the create-bookmark mutation's variables into JSON and refuses to read them back.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.velmerel.student.CreateBookmarkMutation

object CreateBookmarkMutation_VariablesAdapter : Adapter<CreateBookmarkMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateBookmarkMutation {
    // Variables only travel out with a request, so any attempt to parse this type from JSON ends
    // with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateBookmarkMutation
  ) {
    // studentId and playlistId are always written, while the three optional ids below are written
    // only when Present. For id = Absent and coursevideoId = Present(7), the output holds
    // studentId, playlistId and coursevideoId, but no id key.
    writer.name("studentId")
    IntAdapter.toJson(writer, customScalarAdapters, value.studentId)
    writer.name("playlistId")
    IntAdapter.toJson(writer, customScalarAdapters, value.playlistId)
    if (value.id is Optional.Present) {
      writer.name("id")
      // Present(null) still reaches NullableIntAdapter and is written as an explicit null, whereas
      // Absent omits the key entirely.
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.id)
    }
    if (value.coursevideoId is Optional.Present) {
      writer.name("coursevideoId")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.coursevideoId)
    }
    if (value.askAnswerId is Optional.Present) {
      writer.name("askAnswerId")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.askAnswerId)
    }
  }
}
