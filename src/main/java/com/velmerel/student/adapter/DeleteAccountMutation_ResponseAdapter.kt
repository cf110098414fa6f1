/*
 * Converts the delete-account mutation result between JSON and DeleteAccountMutation.Data. Data
 * reads one nullable deleteAccount object and hands its contents to DeleteAccount, which reads a
 * status through Status_ResponseAdapter and a string message. Keys are matched by their index in
 * each RESPONSE_NAMES list, and any unmatched result ends the read loop.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.DeleteAccountMutation
import com.velmerel.student.type.Status
import com.velmerel.student.type.adapter.Status_ResponseAdapter

object DeleteAccountMutation_ResponseAdapter {
  /**
   * @type DeleteAccountMutation.Data
   */
  object Data : Adapter<DeleteAccountMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
    "deleteAccount"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteAccountMutation.Data {
      var _deleteAccount: DeleteAccountMutation.DeleteAccount? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the braces around DeleteAccount, and nullable() lets a JSON null produce
          // a null deleteAccount without entering that adapter.
          0 -> _deleteAccount = DeleteAccount.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteAccountMutation.Data(
        deleteAccount = _deleteAccount
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteAccountMutation.Data) {
      writer.name("deleteAccount")
      DeleteAccount.obj().nullable().toJson(writer, customScalarAdapters, value.deleteAccount)
    }
  }

  /**
   * @type DeleteAccountMutation.DeleteAccount
   */
  object DeleteAccount : Adapter<DeleteAccountMutation.DeleteAccount> {
    val RESPONSE_NAMES: List<String> = listOf(
    "status",
    "message"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteAccountMutation.DeleteAccount {
      // Both fields start null, so a key missing from the JSON leaves its field null; for example
      // {"message":"done"} yields a null status.
      var _status: Status? = null
      var _message: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Status_ResponseAdapter is wrapped in nullable(), so a JSON null status gives null
          // instead of being passed to that adapter.
          0 -> _status = Status_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteAccountMutation.DeleteAccount(
        status = _status,
        message = _message
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteAccountMutation.DeleteAccount) {
      // Both keys are always written, in the same order as RESPONSE_NAMES, even when null; the
      // braces come from the obj() wrapper used in Data.toJson.
      writer.name("status")
      Status_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
