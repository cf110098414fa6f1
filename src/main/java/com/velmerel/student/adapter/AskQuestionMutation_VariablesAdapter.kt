/*
 * Writes the single input variable of AskQuestionMutation as a nested JSON object, produced by the
 * generated AskQuestionInput adapter; parsing is rejected.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.AskQuestionMutation
import com.velmerel.student.type.adapter.AskQuestionInput_InputAdapter

object AskQuestionMutation_VariablesAdapter : Adapter<AskQuestionMutation> {
  /**
   * Throws, because variables only flow from the client into the request body.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AskQuestionMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AskQuestionMutation
  ) {
    writer.name("input")
    // obj() wraps the input adapter so that its fields are enclosed in their own object under the
    // input key, rather than written loose into the outer object.
    AskQuestionInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
