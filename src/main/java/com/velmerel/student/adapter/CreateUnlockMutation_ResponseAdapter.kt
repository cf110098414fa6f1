/*
 * Converts the unlock mutation response between JSON and model objects. Data holds an optional
 * createUnlock object, and CreateUnlock holds three optional fields. Data hands the nested object
 * to CreateUnlock through obj(), and the status enum goes to Status_ResponseAdapter. Every field
 * here is nullable, so a response missing any of them still parses.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.CreateUnlockMutation
import com.velmerel.student.type.Status
import com.velmerel.student.type.adapter.Status_ResponseAdapter

object CreateUnlockMutation_ResponseAdapter {
  object Data : Adapter<CreateUnlockMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("createUnlock")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateUnlockMutation.Data {
      var _createUnlock: CreateUnlockMutation.CreateUnlock? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _createUnlock = CreateUnlock.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateUnlockMutation.Data(
        createUnlock = _createUnlock
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateUnlockMutation.Data,
    ) {
      writer.name("createUnlock")
      CreateUnlock.obj().nullable().toJson(writer,
          customScalarAdapters, value.createUnlock)
    }
  }

  object CreateUnlock : Adapter<CreateUnlockMutation.CreateUnlock> {
    /**
     * This order sets the when indices below: 0 is status, 1 is message and 2 is remainingUnlocks.
     */
    val RESPONSE_NAMES: List<String> = listOf("status", "message", "remainingUnlocks")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateUnlockMutation.CreateUnlock {
      var _status: Status? = null
      var _message: String? = null
      var _remainingUnlocks: Int? = null

      // Each matched name sets its local, and the loop stops at the first result outside 0..2. Any
      // field never seen stays null, so a body holding only status gives message = null and
      // remainingUnlocks = null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null Status, and only a non-null value is passed
          // on to Status_ResponseAdapter.
          0 -> _status = Status_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _remainingUnlocks = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateUnlockMutation.CreateUnlock(
        status = _status,
        message = _message,
        remainingUnlocks = _remainingUnlocks
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateUnlockMutation.CreateUnlock,
    ) {
      // All three keys are always written, in the same order as RESPONSE_NAMES, and null values
      // are written as JSON null.
      writer.name("status")
      Status_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.status)

      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)

      writer.name("remainingUnlocks")
      NullableIntAdapter.toJson(writer, customScalarAdapters,
          value.remainingUnlocks)
    }
  }
}
