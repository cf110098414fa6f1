/*
 * Serialises the single questionSlug string variable of AskQuestionDetailBySlugQuery into the
 * caller's open JSON object; decoding is not allowed.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.velmerel.student.AskQuestionDetailBySlugQuery

object AskQuestionDetailBySlugQuery_VariablesAdapter : Adapter<AskQuestionDetailBySlugQuery> {
  /**
   * Throws IllegalStateException every time, because query variables are only written.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AskQuestionDetailBySlugQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * StringAdapter writes the slug as a JSON string under the exact key questionSlug, which must
   * match the variable name the query declares.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AskQuestionDetailBySlugQuery
  ) {
    writer.name("questionSlug")
    StringAdapter.toJson(writer, customScalarAdapters, value.questionSlug)
  }
}
