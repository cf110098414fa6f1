/*
 * Writes the book-request mutation's variables as JSON name/value pairs for sending, and it cannot
 * read them back. The four required fields are written first on every call. Each optional string
 * field is written only when its Optional is Present, so an absent field leaves no key at all.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.velmerel.student.CreateBookRequestMutation

object CreateBookRequestMutation_VariablesAdapter : Adapter<CreateBookRequestMutation> {
  /**
   * Always throws, because these values only flow out of the client and no response shape maps
   * onto this type.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateBookRequestMutation
      = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateBookRequestMutation,
  ) {
    // userId, appVersion, appPlatform and title are not optional, so they are always written in
    // this fixed order through the non-null Int and String adapters.
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("appVersion")
    StringAdapter.toJson(writer, customScalarAdapters, value.appVersion)
    writer.name("appPlatform")
    StringAdapter.toJson(writer, customScalarAdapters, value.appPlatform)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    // Absent leaves out the key, Present(null) writes "version": null, and Present("2") writes
    // "version": "2". This lets the caller tell "not sent" apart from "sent as null", and the same
    // rule holds for author, isbn, country and link below.
    if (value.version is Optional.Present) {
      writer.name("version")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.version)
    }
    if (value.author is Optional.Present) {
      writer.name("author")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.author)
    }
    if (value.isbn is Optional.Present) {
      writer.name("isbn")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.isbn)
    }
    if (value.country is Optional.Present) {
      writer.name("country")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.country)
    }
    if (value.link is Optional.Present) {
      writer.name("link")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.link)
    }
  }
}
