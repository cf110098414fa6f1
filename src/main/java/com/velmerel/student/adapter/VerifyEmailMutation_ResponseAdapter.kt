/*
 * Converts the verify-email mutation's JSON response to and from Kotlin objects. The Data adapter
 * handles the top-level "verifyEmail" field and hands the nested object to the VerifyEmail
 * adapter. That adapter reads "status" through the generated Status adapter and "message" as a
 * nullable string. In both fromJson loops, selectName returns an index into RESPONSE_NAMES, and
 * each toJson writes the fields in that same order. Any field the reader never reaches stays null.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.VerifyEmailMutation
import com.velmerel.student.type.Status
import com.velmerel.student.type.adapter.Status_ResponseAdapter

object VerifyEmailMutation_ResponseAdapter {
  object Data : Adapter<VerifyEmailMutation.Data> {
    /**
     * The position of each name here is the index matched in the when branch of fromJson, so
     * reordering the list would change which field is read.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "verifyEmail"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VerifyEmailMutation.Data {
      // This stays null both when the response omits the field and when it is JSON null.
      var _verifyEmail: VerifyEmailMutation.VerifyEmail? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() makes the nested adapter consume the object's braces, and nullable() maps a JSON
          // null to a null field instead of failing.
          0 -> _verifyEmail = VerifyEmail.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return VerifyEmailMutation.Data(
        verifyEmail = _verifyEmail
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VerifyEmailMutation.Data,
    ) {
      writer.name("verifyEmail")
      // The obj() wrapper writes the braces around the nested fields that VerifyEmail.toJson
      // emits.
      VerifyEmail.obj().nullable().toJson(writer, customScalarAdapters, value.verifyEmail)
    }
  }

  object VerifyEmail : Adapter<VerifyEmailMutation.VerifyEmail> {
    val RESPONSE_NAMES: List<String> = listOf(
      "status",
      "message"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VerifyEmailMutation.VerifyEmail {
      var _status: Status? = null
      var _message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null status pass through as null instead of going to the enum
          // adapter.
          0 -> _status = Status_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return VerifyEmailMutation.VerifyEmail(
        status = _status,
        message = _message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VerifyEmailMutation.VerifyEmail,
    ) {
      // No object braces are written here; the obj() wrapper applied in Data supplies them.
      writer.name("status")
      Status_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
