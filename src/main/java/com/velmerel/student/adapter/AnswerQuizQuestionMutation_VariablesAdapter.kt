/*
 * Writes the three variables of AnswerQuizQuestionMutation into an open JSON object: two integer
 * ids, then startTime, whose value is written without a fixed type; parsing is refused.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.velmerel.student.AnswerQuizQuestionMutation

object AnswerQuizQuestionMutation_VariablesAdapter : Adapter<AnswerQuizQuestionMutation> {
  /**
   * Throws unconditionally, because a variables holder is an input and is never built from JSON.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnswerQuizQuestionMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Keys are emitted in a fixed order, and each name call must be followed by exactly one value
   * write, or the JsonWriter is left with a name that has no value.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AnswerQuizQuestionMutation
  ) {
    writer.name("quizQuestionId")
    IntAdapter.toJson(writer, customScalarAdapters, value.quizQuestionId)
    writer.name("selectedQuizQuestionOptionId")
    IntAdapter.toJson(writer, customScalarAdapters, value.selectedQuizQuestionOptionId)
    // AnyAdapter picks the JSON form from startTime's runtime type (map, list, string, number,
    // boolean or null) instead of using a fixed scalar type.
    writer.name("startTime")
    AnyAdapter.toJson(writer, customScalarAdapters, value.startTime)
  }
}
