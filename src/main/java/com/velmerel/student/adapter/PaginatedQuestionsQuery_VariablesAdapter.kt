/*
 * Writes the variables of the paginated questions query as JSON fields, and cannot read them back.
 * Each variable is an Optional, so it can be left out or sent with a value, which may be null.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.velmerel.student.PaginatedQuestionsQuery

object PaginatedQuestionsQuery_VariablesAdapter : Adapter<PaginatedQuestionsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedQuestionsQuery {
    // Variables are only ever written, so reading them is rejected.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: PaginatedQuestionsQuery) {
    // An Absent variable writes neither key nor value, and Present(null) writes "sectionID": null.
    // For example, page = Present(2) with all other variables Absent writes only "page": 2.
    if (value.sectionID is Optional.Present) {
      writer.name("sectionID")
      // present() unwraps the Optional.Present before the nullable int adapter writes the number
      // or a JSON null.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.sectionID)
    }
    if (value.chapterID is Optional.Present) {
      writer.name("chapterID")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.chapterID)
    }
    if (value.count is Optional.Present) {
      writer.name("count")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.count)
    }
    if (value.page is Optional.Present) {
      writer.name("page")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.page)
    }
    // keywords is the only string variable; the other four are nullable ints.
    if (value.keywords is Optional.Present) {
      writer.name("keywords")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.keywords)
    }
  }
}
