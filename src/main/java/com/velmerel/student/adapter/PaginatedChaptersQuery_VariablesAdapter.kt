/*
 * Serializes the PaginatedChaptersQuery variables, all three of which are optional integers. Each
 * key is written only when its Optional is Present, so the object may contain anywhere from zero
 * to three keys. Reading the variables back throws.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.velmerel.student.PaginatedChaptersQuery

object PaginatedChaptersQuery_VariablesAdapter : Adapter<PaginatedChaptersQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedChaptersQuery {
    // Only serialization is supported for these variables, so reading them fails with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PaginatedChaptersQuery
  ) {
    // Each of the three checks is independent. With bookID Present(5), page Absent and count
    // Present(null), the result is "bookID":5,"count":null.
    if (value.bookID is Optional.Present) {
      writer.name("bookID")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.bookID)
    }
    // If page is Absent, no page key is written. A Present page, whether a number or null, is
    // written as such.
    if (value.page is Optional.Present) {
      writer.name("page")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.page)
    }
    // count follows the same rule: the key is left out when Absent and written with its wrapped
    // value when Present.
    if (value.count is Optional.Present) {
      writer.name("count")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.count)
    }
  }
}
