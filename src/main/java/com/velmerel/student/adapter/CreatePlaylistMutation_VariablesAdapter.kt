/*
 * Serialises the studentId integer and playlistTitle string of CreatePlaylistMutation into an open
 * JSON object; the reverse direction throws.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.velmerel.student.CreatePlaylistMutation

object CreatePlaylistMutation_VariablesAdapter : Adapter<CreatePlaylistMutation> {
  /**
   * Throws unconditionally, so nothing builds this mutation from JSON.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreatePlaylistMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Both values are required, so two keys are always written, studentId before playlistTitle, with
   * no object begin or end written here.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreatePlaylistMutation
  ) {
    writer.name("studentId")
    IntAdapter.toJson(writer, customScalarAdapters, value.studentId)
    writer.name("playlistTitle")
    StringAdapter.toJson(writer, customScalarAdapters, value.playlistTitle)
  }
}
