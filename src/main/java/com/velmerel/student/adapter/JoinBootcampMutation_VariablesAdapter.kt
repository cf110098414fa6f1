/*
 * Serializes the two required integer variables of a JoinBootcampMutation, userId and courseId, as
 * JSON numbers inside an object that the caller opens. Deserialization is not supported.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.velmerel.student.JoinBootcampMutation

object JoinBootcampMutation_VariablesAdapter : Adapter<JoinBootcampMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JoinBootcampMutation {
    // Reading these variables from JSON is unsupported, so the method always throws
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: JoinBootcampMutation
  ) {
    // Both ids are non-optional. userId 3 and courseId 8 yield "userId":3,"courseId":8.
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("courseId")
    IntAdapter.toJson(writer, customScalarAdapters, value.courseId)
  }
}
