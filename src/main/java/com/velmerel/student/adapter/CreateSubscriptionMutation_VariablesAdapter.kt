/*
 * Writes plan and ccToken of CreateSubscriptionMutation as two string fields into a JSON object
 * the caller has opened; parsing is rejected.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.velmerel.student.CreateSubscriptionMutation

object CreateSubscriptionMutation_VariablesAdapter : Adapter<CreateSubscriptionMutation> {
  /**
   * Always fails with IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateSubscriptionMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateSubscriptionMutation
  ) {
    writer.name("plan")
    StringAdapter.toJson(writer, customScalarAdapters, value.plan)
    // ccToken is passed through StringAdapter as it stands; this adapter does not check or
    // transform either string.
    writer.name("ccToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.ccToken)
  }
}
