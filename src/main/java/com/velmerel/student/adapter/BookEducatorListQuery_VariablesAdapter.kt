/*
 * Writes the variables of BookEducatorListQuery as JSON name/value pairs for Apollo Kotlin. Only
 * output is supported, and reading throws at once. Each of the five nullable Int variables is
 * written only when the caller set it.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier")

package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.velmerel.student.BookEducatorListQuery

object BookEducatorListQuery_VariablesAdapter : Adapter<BookEducatorListQuery> {
  /**
   * The variables are only sent and never parsed, so every call fails with IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookEducatorListQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * No beginObject is called here, so the writer must already be inside the enclosing JSON object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookEducatorListQuery) {
    // Optional.Absent skips both the name and the value. Optional.Present(null) writes an explicit
    // null. For example, bookID = Present(12) with all other variables Absent produces only
    // "bookID": 12.
    if (value.bookID is Optional.Present) {
      writer.name("bookID")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.bookID)
    }
    if (value.chapterID is Optional.Present) {
      writer.name("chapterID")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.chapterID)
    }
    if (value.sectionID is Optional.Present) {
      writer.name("sectionID")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.sectionID)
    }
    if (value.questionID is Optional.Present) {
      writer.name("questionID")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.questionID)
    }
    // count follows the same rule as the other four variables.
    if (value.count is Optional.Present) {
      writer.name("count")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.count)
    }
  }
}
