/*
 * Writes the variables of ConsumeUnlockMutation: studentId always, plus questionId and
 * askQuestionId only when each is Optional.Present, so unset ones are left out of the JSON object
 * entirely.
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
import com.velmerel.student.ConsumeUnlockMutation

object ConsumeUnlockMutation_VariablesAdapter : Adapter<ConsumeUnlockMutation> {
  /**
   * Throws, because variables are never read from JSON.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConsumeUnlockMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ConsumeUnlockMutation
  ) {
    writer.name("studentId")
    IntAdapter.toJson(writer, customScalarAdapters, value.studentId)
    // Absent skips both the name and the value, while Present(null) writes "questionId": null. For
    // example, an Absent questionId with a Present(7) askQuestionId yields only studentId and
    // "askQuestionId":7.
    if (value.questionId is Optional.Present) {
      writer.name("questionId")
      // present() unwraps the Optional.Present before NullableIntAdapter writes either the Int or
      // null.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.questionId)
    }
    if (value.askQuestionId is Optional.Present) {
      writer.name("askQuestionId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.askQuestionId)
    }
  }
}
