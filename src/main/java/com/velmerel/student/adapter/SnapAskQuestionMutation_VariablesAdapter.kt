/*
 * Serializes the variables of SnapAskQuestionMutation as a single "input" field written into a
 * JSON object that the caller has already opened and will close. Reading them back is not
 * supported.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.SnapAskQuestionMutation
import com.velmerel.student.type.adapter.AskQuestionInput_InputAdapter

object SnapAskQuestionMutation_VariablesAdapter : Adapter<SnapAskQuestionMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SnapAskQuestionMutation {
    // Variables only travel from the client to the server, so decoding is refused and every call
    // throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SnapAskQuestionMutation
  ) {
    writer.name("input")
    // obj() turns the input adapter's fields into a nested JSON object, so the output reads
    // "input": { ... }.
    AskQuestionInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
