/*
 * Converts FlagStatus to and from its bare JSON string for Apollo, writing rawValue and reading
 * back through safeValueOf.
 */
package com.velmerel.student.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.velmerel.student.type.FlagStatus

object FlagStatus_ResponseAdapter : Adapter<FlagStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FlagStatus {
    // A JSON null fails the !! check with a NullPointerException; any other string is handed to
    // safeValueOf as read.
    val rawValue = reader.nextString()!!
    return FlagStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FlagStatus
  ) {
    writer.value(value.rawValue)
  }
}
