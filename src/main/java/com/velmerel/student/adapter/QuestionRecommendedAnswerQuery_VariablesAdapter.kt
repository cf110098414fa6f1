/*
 * Serializes the required questionID variable of a QuestionRecommendedAnswerQuery as a JSON
 * number. It writes into an object that the caller opens and closes. Reading the variables back
 * throws.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.velmerel.student.QuestionRecommendedAnswerQuery

object QuestionRecommendedAnswerQuery_VariablesAdapter : Adapter<QuestionRecommendedAnswerQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionRecommendedAnswerQuery {
    // Parsing variables is not part of this adapter's role, so the method always throws
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: QuestionRecommendedAnswerQuery
  ) {
    // The key is spelled questionID with a capital ID. A value of 6 produces "questionID":6.
    writer.name("questionID")
    IntAdapter.toJson(writer, customScalarAdapters, value.questionID)
  }
}
