/*
 * Writes the variables of UpdateStudentMutation as JSON fields and cannot read them back, so
 * fromJson always throws. userId is always written. Each other variable is written only when it is
 * Optional.Present, so a present null is sent as JSON null, while an Optional.Absent variable is
 * left out entirely.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.velmerel.student.UpdateStudentMutation

object UpdateStudentMutation_VariablesAdapter: Adapter<UpdateStudentMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateStudentMutation {
    // Reading variables back from JSON is not supported, and any call fails with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateStudentMutation) {
    // userId is a non-optional Int and is written first with no presence check.
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters, value.userId)

    // For example, with firstName = Optional.Present("x") and every other optional Absent, the
    // output holds only userId and firstName; present() unwraps the Present value before
    // NullableStringAdapter writes it.
    if (value.firstName is Optional.Present) {
      writer.name("firstName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.firstName)
    }

    if (value.lastName is Optional.Present) {
      writer.name("lastName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.lastName)
    }

    if (value.email is Optional.Present) {
      writer.name("email")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.email)
    }

    if (value.phoneCountryCode is Optional.Present) {
      writer.name("phoneCountryCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phoneCountryCode)
    }

    if (value.phoneNumber is Optional.Present) {
      writer.name("phoneNumber")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phoneNumber)
    }

    // Both password variables follow the same presence rule, so if neither is Present, neither
    // name appears in the JSON.
    if (value.newPassword is Optional.Present) {
      writer.name("newPassword")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.newPassword)
    }

    if (value.oldPassword is Optional.Present) {
      writer.name("oldPassword")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.oldPassword)
    }
  }
}
