/*
 * Converts the forgot-password mutation response between JSON and ForgotPasswordMutation objects
 * in two levels: Data reads forgotPassword and passes its object through obj().nullable() to
 * ForgotPassword, which reads the single sentResetCode flag. Neither level has a required field,
 * so a missing or null value at either level gives null rather than an exception.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.ForgotPasswordMutation

object ForgotPasswordMutation_ResponseAdapter {
  object Data: Adapter<ForgotPasswordMutation.Data> {
    /**
     * The index selectName returns for forgotPassword is its position here, 0, matching the branch
     * below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
          "forgotPassword"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ForgotPasswordMutation.Data {
      var _forgotPassword: ForgotPasswordMutation.ForgotPassword? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _forgotPassword = ForgotPassword.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // With no forgotPassword in the JSON, Data carries null rather than failing.
      return ForgotPasswordMutation.Data(
        forgotPassword = _forgotPassword
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ForgotPasswordMutation.Data,
    ) {
      writer.name("forgotPassword")
      ForgotPassword.obj().nullable().toJson(writer, customScalarAdapters,
          value.forgotPassword)
    }
  }

  object ForgotPassword: Adapter<ForgotPasswordMutation.ForgotPassword> {
    val RESPONSE_NAMES: List<String> = listOf(
          "sentResetCode"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ForgotPasswordMutation.ForgotPassword {
      // sentResetCode ends up null when absent or JSON null and false only when the JSON says
      // false, so callers must tell null apart from false.
      var _sentResetCode: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sentResetCode = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return ForgotPasswordMutation.ForgotPassword(
        sentResetCode = _sentResetCode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ForgotPasswordMutation.ForgotPassword,
    ) {
      // The flag's name is written even when its value is null, giving {"sentResetCode":null}.
      writer.name("sentResetCode")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.sentResetCode)
    }
  }
}
