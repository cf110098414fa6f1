/*
 * Writes the single required slug variable of a PublicProfileQuery as a JSON string into an open
 * object. Reading it back is not supported.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.velmerel.student.PublicProfileQuery

object PublicProfileQuery_VariablesAdapter : Adapter<PublicProfileQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicProfileQuery {
    // Variables are only sent, never parsed, so this method throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PublicProfileQuery
  ) {
    // The slug key is always written, even when the string is empty. A slug of "ana" becomes
    // "slug":"ana".
    writer.name("slug")
    StringAdapter.toJson(writer, customScalarAdapters, value.slug)
  }
}
