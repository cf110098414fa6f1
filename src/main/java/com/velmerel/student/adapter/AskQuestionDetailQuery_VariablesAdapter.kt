/*
 * Writes the one integer variable of AskQuestionDetailQuery into an already-open JSON object;
 * reading it back throws.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.velmerel.student.AskQuestionDetailQuery

object AskQuestionDetailQuery_VariablesAdapter : Adapter<AskQuestionDetailQuery> {
  /**
   * Fails unconditionally, because this adapter only ever runs in the write direction.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AskQuestionDetailQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AskQuestionDetailQuery
  ) {
    // JSON keys are case-sensitive, so this uppercase-ID spelling must match the variable name in
    // the query text exactly.
    writer.name("questionID")
    IntAdapter.toJson(writer, customScalarAdapters, value.questionID)
  }
}
