/*
 * Writes UserQuery's single required id as a JSON number into a caller-opened variables object.
 * Decoding throws.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.velmerel.student.UserQuery

object UserQuery_VariablesAdapter : Adapter<UserQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserQuery {
    // This always fails because variables are never parsed.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserQuery
  ) {
    writer.name("id")
    // For example, id 42 becomes "id": 42.
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
