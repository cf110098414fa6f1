/*
 * Serialises the two integer variables of AddUserBookMutation into a JSON object the caller has
 * already opened, writing userId and then bookId; reading them back is not supported.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.velmerel.student.AddUserBookMutation

object AddUserBookMutation_VariablesAdapter : Adapter<AddUserBookMutation> {
  /**
   * Always throws IllegalStateException, because operation variables are only ever written out and
   * never parsed back.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddUserBookMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes bare name/value pairs with no beginObject or endObject, so the caller must have opened
   * the enclosing object first.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AddUserBookMutation
  ) {
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("bookId")
    IntAdapter.toJson(writer, customScalarAdapters, value.bookId)
  }
}
