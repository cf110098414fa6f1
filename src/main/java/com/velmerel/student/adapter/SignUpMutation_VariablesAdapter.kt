/*
 * Serializes the sign-up mutation's input variables to JSON; reading them back is not supported
 * and throws. The four required strings are always written. The three Optional inputs are written
 * only when they are Optional.Present, so an Absent value leaves its key out entirely.
 */
@file:Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "UNUSED_PARAMETER",
  "RedundantVisibilityModifier",
  "LocalVariableName",
  "CanBeVal",
  "PropertyName",
  "EnumEntryName",
  "RemoveRedundantBackticks",
  "ObjectPropertyName",
  "ClassName",
  "UNUSED_ANONYMOUS_PARAMETER",
  "UNCHECKED_CAST"
)

package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.velmerel.student.SignUpMutation

object SignUpMutation_VariablesAdapter : Adapter<SignUpMutation> {
  /**
   * Variables only go from client to server, so reading them throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignUpMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignUpMutation) {
    writer.name("firstName")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstName)

    writer.name("lastName")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastName)

    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)

    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, value.password)

    // Present(null) still writes the key with a JSON null, unlike Absent. For example promoCode =
    // Optional.Present(null) writes "promoCode": null, while Optional.Absent writes no promoCode
    // key.
    if (value.promoCode is Optional.Present) {
      writer.name("promoCode")
      // present() wraps the nullable adapter so it accepts the Optional and writes the value it
      // holds.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.promoCode)
    }

    if (value.grantUnlocks is Optional.Present) {
      writer.name("grantUnlocks")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.grantUnlocks)
    }

    if (value.unlocksRewardAmount is Optional.Present) {
      writer.name("unlocksRewardAmount")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.unlocksRewardAmount)
    }

  }
}
