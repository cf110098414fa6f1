/*
 * Converts Status to and from its bare JSON string for Apollo, writing rawValue and reading back
 * through safeValueOf.
 */
package com.velmerel.student.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.velmerel.student.type.Status

object Status_ResponseAdapter : Adapter<Status> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Status {
    // A JSON null fails the !! check with a NullPointerException; any other string goes to
    // safeValueOf unchanged.
    val rawValue = reader.nextString()!!
    return Status.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Status
  ) {
    writer.value(value.rawValue)
  }
}
