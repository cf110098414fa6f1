/*
 * Writes the mutation's variables as JSON for the request; it cannot read them, because fromJson
 * always throws. toJson writes field names directly, so the caller must already have opened the
 * JSON object that receives them. userId is always written, and every other variable only when it
 * is wrapped in Optional.Present.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.velmerel.student.UpdateStudentProfileMutation

object UpdateStudentProfileMutation_VariablesAdapter : Adapter<UpdateStudentProfileMutation> {
  override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: CustomScalarAdapters): UpdateStudentProfileMutation {
    // Every call throws IllegalStateException, so this adapter cannot parse variables.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: UpdateStudentProfileMutation) {
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters, value.userId)

    // Optional.Absent leaves the key out of the request entirely, whereas Optional.Present(null)
    // writes the key with an explicit JSON null; present() unwraps the Present before
    // NullableStringAdapter writes its value.
    if (value.tiktokHandle is Optional.Present) {
      writer.name("tiktokHandle")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.tiktokHandle)
    }

    if (value.instagramHandle is Optional.Present) {
      writer.name("instagramHandle")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.instagramHandle)
    }

    if (value.pronunciationOfName is Optional.Present) {
      writer.name("pronunciationOfName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.pronunciationOfName)
    }

    if (value.biography is Optional.Present) {
      writer.name("biography")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.biography)
    }

    if (value.location is Optional.Present) {
      writer.name("location")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.location)
    }

    if (value.displayName is Optional.Present) {
      writer.name("displayName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.displayName)
    }

    if (value.subjectIds is Optional.Present) {
      writer.name("subjectIds")
      // Present(listOf(3, 7)) writes [3,7] and Present(null) writes null, but elements themselves
      // cannot be null because IntAdapter is not wrapped in nullable().
      IntAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.subjectIds)
    }
  }
}
