/*
 * Writes the variables of a MarkQuestionIrrelevantMutation: questionID and quizID as JSON numbers
 * and replaceReason as a JSON string. They go, in that order, into an object that the caller has
 * opened. The adapter cannot deserialize the variables.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.velmerel.student.MarkQuestionIrrelevantMutation

object MarkQuestionIrrelevantMutation_VariablesAdapter : Adapter<MarkQuestionIrrelevantMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkQuestionIrrelevantMutation {
    // Variables only move outward to the server, so a request to parse them throws
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MarkQuestionIrrelevantMutation
  ) {
    // All three keys are mandatory. questionID 10 and quizID 2 give "questionID":10,"quizID":2
    // before the replaceReason string.
    writer.name("questionID")
    IntAdapter.toJson(writer, customScalarAdapters, value.questionID)
    writer.name("quizID")
    IntAdapter.toJson(writer, customScalarAdapters, value.quizID)
    writer.name("replaceReason")
    StringAdapter.toJson(writer, customScalarAdapters, value.replaceReason)
  }
}
