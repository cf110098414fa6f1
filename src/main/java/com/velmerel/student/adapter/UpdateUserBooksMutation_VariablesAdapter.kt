/*
 * Writes UpdateUserBooksMutation's variables into a caller-opened object. userId is always
 * written, and bookIds is written only when it was supplied. Decoding throws.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.velmerel.student.UpdateUserBooksMutation

object UpdateUserBooksMutation_VariablesAdapter : Adapter<UpdateUserBooksMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserBooksMutation {
    // Variables are only ever written, so this always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateUserBooksMutation
  ) {
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters, value.userId)
    // Optional.Absent omits "bookIds" entirely. Present(null) writes "bookIds": null, and
    // Present(listOf(1, 2)) writes "bookIds": [1,2].
    if (value.bookIds is Optional.Present) {
      writer.name("bookIds")
      // The chain reads from the inside out: non-null Int elements, then a list that may itself be
      // null, then present() to unwrap the Optional.
      IntAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.bookIds)
    }
  }
}
