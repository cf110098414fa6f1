/*
 * Serializes the RecordUserFeedbackMutation variables. appPlatform, appVersion and feedback are
 * written as JSON strings, and userId as a JSON number. All four are required and are written in
 * that order into an object that the caller opens. The adapter cannot read the variables back.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.velmerel.student.RecordUserFeedbackMutation

object RecordUserFeedbackMutation_VariablesAdapter : Adapter<RecordUserFeedbackMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecordUserFeedbackMutation {
    // Because variables are only sent, reading them from JSON is rejected with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RecordUserFeedbackMutation
  ) {
    // The three string keys are written before userId every time. For example, appPlatform
    // "android" and appVersion "1.0" are written as "appPlatform":"android","appVersion":"1.0".
    writer.name("appPlatform")
    StringAdapter.toJson(writer, customScalarAdapters, value.appPlatform)
    writer.name("appVersion")
    StringAdapter.toJson(writer, customScalarAdapters, value.appVersion)
    writer.name("feedback")
    StringAdapter.toJson(writer, customScalarAdapters, value.feedback)
    // userId is the only numeric field here. userId 17 is written as "userId":17.
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters, value.userId)
  }
}
