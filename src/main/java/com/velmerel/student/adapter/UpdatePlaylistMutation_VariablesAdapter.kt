/*
 * Writes UpdatePlaylistMutation's four required variables, isActive, studentID, playlistID and
 * title, into a caller-opened variables object in that fixed order. Decoding throws.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.velmerel.student.UpdatePlaylistMutation

object UpdatePlaylistMutation_VariablesAdapter : Adapter<UpdatePlaylistMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePlaylistMutation {
    // Only serialization is supported for variables, so this always fails.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdatePlaylistMutation
  ) {
    writer.name("isActive")
    // isActive is written as a JSON number rather than a boolean, since it is passed through
    // IntAdapter.
    IntAdapter.toJson(writer, customScalarAdapters, value.isActive)
    writer.name("studentID")
    IntAdapter.toJson(writer, customScalarAdapters, value.studentID)
    writer.name("playlistID")
    IntAdapter.toJson(writer, customScalarAdapters, value.playlistID)
    writer.name("title")
    // StringAdapter takes a non-null String, so title is always written; an empty title produces
    // "title": "".
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}
