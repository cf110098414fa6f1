/*
 * Serialises the variables of PaginatedUserBooksQuery into the request's JSON variables object;
 * reading them back is not supported and always throws. Optional variables are written only when
 * set, while page and count are always written.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.velmerel.student.PaginatedUserBooksQuery

object PaginatedUserBooksQuery_VariablesAdapter : Adapter<PaginatedUserBooksQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedUserBooksQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedUserBooksQuery) {
    // An Absent userId leaves the key out entirely, whereas Present(null) writes "userId": null;
    // present() unwraps the Optional before the nullable Int adapter writes it.
    if (value.userId is Optional.Present) {
      writer.name("userId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.userId)
    }
    if (value.userSlug is Optional.Present) {
      writer.name("userSlug")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.userSlug)
    }
    // page and count are plain Ints with no Optional check, so they appear in every request.
    writer.name("page")
    IntAdapter.toJson(writer, customScalarAdapters, value.page)
    writer.name("count")
    IntAdapter.toJson(writer, customScalarAdapters, value.count)
    // keyword follows the same rule as userId and userSlug: the key is sent only when the value is
    // Present, even if that value is null.
    if (value.keyword is Optional.Present) {
      writer.name("keyword")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.keyword)
    }
  }
}
