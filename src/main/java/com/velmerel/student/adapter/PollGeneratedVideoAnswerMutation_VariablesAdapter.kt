/*
 * Serializes the PollGeneratedVideoAnswerMutation variables. Two optional integers, askQuestionId
 * and questionId, are written only when Present. The required userId is always written last. The
 * adapter does not read variables.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.velmerel.student.PollGeneratedVideoAnswerMutation

object PollGeneratedVideoAnswerMutation_VariablesAdapter : Adapter<PollGeneratedVideoAnswerMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PollGeneratedVideoAnswerMutation {
    // Parsing variables is unsupported for this adapter and always ends in IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PollGeneratedVideoAnswerMutation
  ) {
    // If askQuestionId is Absent, its key is skipped. If it is Present, the wrapped integer or
    // null is written.
    if (value.askQuestionId is Optional.Present) {
      writer.name("askQuestionId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.askQuestionId)
    }
    // questionId is checked independently of askQuestionId. Present(8) with askQuestionId Absent
    // yields "questionId":8, followed by userId.
    if (value.questionId is Optional.Present) {
      writer.name("questionId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.questionId)
    }
    // userId has no Optional wrapper and is always written. userId 2 appends "userId":2.
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters, value.userId)
  }
}
