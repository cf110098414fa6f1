/*
 * Serializes the variables of a BookProblemsQuery to JSON and writes only the variables that are
 * set. fromJson always throws IllegalStateException, so this adapter is used only for serializing.
 * The fields are written in a fixed order, and the enclosing object braces come from the caller.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.velmerel.student.BookProblemsQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object BookProblemsQuery_VariablesAdapter : Adapter<BookProblemsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BookProblemsQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BookProblemsQuery
  ) {
    // An Optional.Absent variable is left out entirely, while Optional.Present(null) writes the
    // name with a JSON null. For example, sectionID = Present(null) with page = Absent yields
    // "sectionID": null and no page entry.
    if (value.sectionID is Optional.Present) {
      writer.name("sectionID")
      // optional() unwraps the Present value before the nullable int adapter writes it.
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.sectionID)
    }
    if (value.chapterID is Optional.Present) {
      writer.name("chapterID")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.chapterID)
    }
    if (value.count is Optional.Present) {
      writer.name("count")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.count)
    }
    if (value.page is Optional.Present) {
      writer.name("page")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.page)
    }
    if (value.keywords is Optional.Present) {
      writer.name("keywords")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.keywords)
    }
  }
}
