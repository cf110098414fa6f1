/*
 * Serializes the ResetPasswordMutation variables, password and resetCode, as two required JSON
 * strings. They go into an object that the caller has already opened. The adapter rejects any
 * attempt to read them back.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.velmerel.student.ResetPasswordMutation

object ResetPasswordMutation_VariablesAdapter : Adapter<ResetPasswordMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResetPasswordMutation {
    // These variables are only written to a request, so parsing them throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ResetPasswordMutation
  ) {
    // Both strings are always written, in this order: password first, then resetCode. Empty
    // strings are emitted as empty JSON strings rather than skipped.
    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, value.password)
    writer.name("resetCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.resetCode)
  }
}
