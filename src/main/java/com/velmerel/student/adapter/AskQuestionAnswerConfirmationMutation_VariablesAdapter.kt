/*
 * Writes userId and questionId of AskQuestionAnswerConfirmationMutation as integer JSON fields
 * inside an object opened by the caller; the reverse direction is rejected.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.velmerel.student.AskQuestionAnswerConfirmationMutation

object AskQuestionAnswerConfirmationMutation_VariablesAdapter : Adapter<AskQuestionAnswerConfirmationMutation> {
  /**
   * Always throws, so no code path builds this mutation from a response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AskQuestionAnswerConfirmationMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Emits exactly two name/value pairs and neither begins nor closes an object, so nesting stays
   * under the caller's control.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AskQuestionAnswerConfirmationMutation
  ) {
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("questionId")
    IntAdapter.toJson(writer, customScalarAdapters, value.questionId)
  }
}
