/*
 * Serialises CreateUnlockMutation into userId and addValue integer fields in an already-open JSON
 * object; reading is unsupported.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.velmerel.student.CreateUnlockMutation

object CreateUnlockMutation_VariablesAdapter : Adapter<CreateUnlockMutation> {
  /**
   * Throws on every call.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateUnlockMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateUnlockMutation
  ) {
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters, value.userId)
    // addValue is written as a JSON integer with no range check here, so zero or negative values
    // go out exactly as given.
    writer.name("addValue")
    IntAdapter.toJson(writer, customScalarAdapters, value.addValue)
  }
}
