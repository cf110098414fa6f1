/*
 * Serializes the two required integer variables of a QuestionViewedMutation, studentId and
 * questionId, into an already opened JSON object. Reading the variables back throws.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.velmerel.student.QuestionViewedMutation

object QuestionViewedMutation_VariablesAdapter : Adapter<QuestionViewedMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionViewedMutation {
    // The adapter only writes variables, so every read fails with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: QuestionViewedMutation
  ) {
    // studentId always comes before questionId. studentId 5 and questionId 9 produce
    // "studentId":5,"questionId":9.
    writer.name("studentId")
    IntAdapter.toJson(writer, customScalarAdapters, value.studentId)
    writer.name("questionId")
    IntAdapter.toJson(writer, customScalarAdapters, value.questionId)
  }
}
