/*
 * Writes the variables of a GeneratePushConsumerMutation into an open JSON object. userID is
 * written as a number and deviceToken as a string. The order is fixed, and both keys are always
 * present. The reverse direction, reading from JSON, throws.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.velmerel.student.GeneratePushConsumerMutation

object GeneratePushConsumerMutation_VariablesAdapter : Adapter<GeneratePushConsumerMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GeneratePushConsumerMutation {
    // Variables are only serialized for sending, so a read attempt is treated as an illegal state.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GeneratePushConsumerMutation
  ) {
    // The key is spelled userID with a capital ID. For userID 12, the output is
    // "userID":12,"deviceToken" followed by the token string.
    writer.name("userID")
    IntAdapter.toJson(writer, customScalarAdapters, value.userID)
    writer.name("deviceToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.deviceToken)
  }
}
