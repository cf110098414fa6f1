/*
 * Writes the single userId of DeleteAccountMutation as an integer field into an already-open JSON
 * object; reading throws.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.velmerel.student.DeleteAccountMutation

object DeleteAccountMutation_VariablesAdapter : Adapter<DeleteAccountMutation> {
  /**
   * Always throws, because the variables are only written.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteAccountMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeleteAccountMutation
  ) {
    // This is the only key written; it is required, so it appears on every call.
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters, value.userId)
  }
}
