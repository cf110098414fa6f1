/*
 * Serializes the variables of a FlagAnswerMutation into a JSON object that the caller has already
 * opened. answerId and studentId are written as JSON numbers, and comment and status as JSON
 * strings. The adapter can write these variables but cannot read them back.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.velmerel.student.FlagAnswerMutation

object FlagAnswerMutation_VariablesAdapter : Adapter<FlagAnswerMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FlagAnswerMutation {
    // Variables only travel from client to server, so any attempt to parse them from JSON fails at
    // once with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FlagAnswerMutation
  ) {
    // All four keys are written every time, in this order. For example, answerId 4 and studentId
    // 11 produce "answerId":4,"studentId":11, followed by the comment and status strings.
    writer.name("answerId")
    IntAdapter.toJson(writer, customScalarAdapters, value.answerId)
    writer.name("studentId")
    IntAdapter.toJson(writer, customScalarAdapters, value.studentId)
    writer.name("comment")
    StringAdapter.toJson(writer, customScalarAdapters, value.comment)
    writer.name("status")
    StringAdapter.toJson(writer, customScalarAdapters, value.status)
  }
}
