/*
 * Turns DeleteUserBookMutation into userId and bookId integer fields inside a JSON object the
 * caller has begun; reading is unsupported.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.velmerel.student.DeleteUserBookMutation

object DeleteUserBookMutation_VariablesAdapter : Adapter<DeleteUserBookMutation> {
  /**
   * Throws on every call.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteUserBookMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Uses the same two keys, in the same order, as AddUserBookMutation's adapter; both are required
   * and always written.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeleteUserBookMutation
  ) {
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("bookId")
    IntAdapter.toJson(writer, customScalarAdapters, value.bookId)
  }
}
