/*
 * Converts the JSON response of the reset-password mutation to and from Kotlin objects. Data reads
 * the top-level resetPassword field and hands its nested object to the ResetPassword adapter,
 * which reads the single nullable didReset flag. toJson walks the same path in reverse, writing
 * each field name before its value. Opening and closing the nested JSON object is left to the obj
 * wrapper, so ResetPassword only deals with the fields inside it.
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
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.ResetPasswordMutation

object ResetPasswordMutation_ResponseAdapter {
  object Data : Adapter<ResetPasswordMutation.Data> {
    /**
     * Order matters: selectName returns a position in this list, and fromJson treats position 0 as
     * resetPassword.
     */
    val RESPONSE_NAMES: List<String> = listOf("resetPassword")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResetPasswordMutation.Data {
      var resetPassword: ResetPasswordMutation.ResetPassword? = null
      // Keeps reading names until selectName gives a result with no branch, which ends the loop;
      // if the field never appears, resetPassword stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null property without calling the ResetPassword
          // adapter.
          0 -> resetPassword = ResetPassword.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ResetPasswordMutation.Data(
        resetPassword
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResetPasswordMutation.Data) {
      writer.name("resetPassword")
      ResetPassword.obj(false).nullable().toJson(writer, customScalarAdapters, value.resetPassword)
    }
  }

  object ResetPassword : Adapter<ResetPasswordMutation.ResetPassword> {
    val RESPONSE_NAMES: List<String> = listOf("didReset")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResetPasswordMutation.ResetPassword {
      var didReset: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // didReset ends up null both when the field is absent and when it is JSON null.
          0 -> didReset = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ResetPasswordMutation.ResetPassword(
        didReset
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResetPasswordMutation.ResetPassword) {
      writer.name("didReset")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.didReset)
    }
  }
}
