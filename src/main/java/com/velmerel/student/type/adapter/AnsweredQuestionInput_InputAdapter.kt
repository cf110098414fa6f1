/*
 * Writes AnsweredQuestionInput as GraphQL input JSON for Apollo, with both ids sent as JSON
 * integers under quizQuestionId and then selectedQuizQuestionOptionId.
 */
package com.velmerel.student.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.velmerel.student.type.AnsweredQuestionInput

object AnsweredQuestionInput_InputAdapter : Adapter<AnsweredQuestionInput> {
  /**
   * Input values are only ever sent, so any attempt to read one back fails at once.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnsweredQuestionInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AnsweredQuestionInput,
  ) {
    // Names are written without opening an object, so the caller must already have begun the
    // enclosing JSON object.
    writer.name("quizQuestionId")
    IntAdapter.toJson(writer, customScalarAdapters, value.quizQuestionId)
    writer.name("selectedQuizQuestionOptionId")
    IntAdapter.toJson(writer, customScalarAdapters, value.selectedQuizQuestionOptionId)
  }
}
