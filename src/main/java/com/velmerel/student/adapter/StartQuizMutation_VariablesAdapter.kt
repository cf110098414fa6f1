/*
 * Writes the single variable of StartQuizMutation, quizID, as a JSON number into a variables
 * object that the caller opens and closes. Decoding throws.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.velmerel.student.StartQuizMutation

object StartQuizMutation_VariablesAdapter : Adapter<StartQuizMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartQuizMutation {
    // Only the writing direction is used for variables, so this always fails.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StartQuizMutation
  ) {
    writer.name("quizID")
    // IntAdapter takes a non-null Int, so the key is always present; for example, 7 becomes
    // "quizID": 7.
    IntAdapter.toJson(writer, customScalarAdapters, value.quizID)
  }
}
