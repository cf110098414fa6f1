/*
 * Serializes the single required recommendedAnswerID variable of a RejectAnswerMutation as a JSON
 * number. It writes into an object that the caller has already opened. Reading the variables back
 * is refused.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.velmerel.student.RejectAnswerMutation

object RejectAnswerMutation_VariablesAdapter : Adapter<RejectAnswerMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RejectAnswerMutation {
    // This adapter only writes variables, so the read path always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RejectAnswerMutation
  ) {
    // The key keeps the capital ID spelling. A value of 30 produces "recommendedAnswerID":30.
    writer.name("recommendedAnswerID")
    IntAdapter.toJson(writer, customScalarAdapters, value.recommendedAnswerID)
  }
}
