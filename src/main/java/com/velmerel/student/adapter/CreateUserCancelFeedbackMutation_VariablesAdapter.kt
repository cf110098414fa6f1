/*
 * Writes the three string variables of CreateUserCancelFeedbackMutation (appPlatform, appVersion
 * and cancelReason), then the integer userId, into the caller's open JSON object; fromJson is not
 * supported.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.velmerel.student.CreateUserCancelFeedbackMutation

object CreateUserCancelFeedbackMutation_VariablesAdapter : Adapter<CreateUserCancelFeedbackMutation> {
  /**
   * Always throws, because the variables are only serialised.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateUserCancelFeedbackMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * These calls fix the field order, with the three strings first and userId last; every field is
   * required, so all four keys are always present.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateUserCancelFeedbackMutation
  ) {
    writer.name("appPlatform")
    StringAdapter.toJson(writer, customScalarAdapters, value.appPlatform)
    writer.name("appVersion")
    StringAdapter.toJson(writer, customScalarAdapters, value.appVersion)
    writer.name("cancelReason")
    StringAdapter.toJson(writer, customScalarAdapters, value.cancelReason)
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters, value.userId)
  }
}
