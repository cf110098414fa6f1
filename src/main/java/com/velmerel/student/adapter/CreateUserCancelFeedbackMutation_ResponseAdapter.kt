/*
 * Converts the cancel-feedback mutation response between JSON and models through three nested
 * levels. Data wraps createUserCancelFeedback, which wraps userCancelFeedback, which holds a
 * required id. Each level's fromJson reads its one field and passes nested objects to the next
 * adapter through obj(), and toJson writes the same keys in the same order. The two outer fields
 * may be null, but the innermost id must be present.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.CreateUserCancelFeedbackMutation

object CreateUserCancelFeedbackMutation_ResponseAdapter {
  object Data : Adapter<CreateUserCancelFeedbackMutation.Data> {
    /**
     * With a single name in the list, a match can only return 0, and any other result ends the
     * reading loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("createUserCancelFeedback")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateUserCancelFeedbackMutation.Data {
      // Starts as null, so a response without this key gives a Data with createUserCancelFeedback
      // = null.
      var _createUserCancelFeedback: CreateUserCancelFeedbackMutation.CreateUserCancelFeedback? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _createUserCancelFeedback = CreateUserCancelFeedback.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateUserCancelFeedbackMutation.Data(
        createUserCancelFeedback = _createUserCancelFeedback
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateUserCancelFeedbackMutation.Data,
    ) {
      writer.name("createUserCancelFeedback")
      // nullable() writes JSON null for a null value; otherwise obj() writes the nested object
      // through CreateUserCancelFeedback.toJson.
      CreateUserCancelFeedback.obj().nullable().toJson(writer,
          customScalarAdapters, value.createUserCancelFeedback)
    }
  }

  object CreateUserCancelFeedback :
      Adapter<CreateUserCancelFeedbackMutation.CreateUserCancelFeedback> {
    val RESPONSE_NAMES: List<String> = listOf("userCancelFeedback")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateUserCancelFeedbackMutation.CreateUserCancelFeedback {
      var _userCancelFeedback: CreateUserCancelFeedbackMutation.UserCancelFeedback? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null here gives null without calling UserCancelFeedback.fromJson.
          0 -> _userCancelFeedback = UserCancelFeedback.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateUserCancelFeedbackMutation.CreateUserCancelFeedback(
        userCancelFeedback = _userCancelFeedback
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateUserCancelFeedbackMutation.CreateUserCancelFeedback,
    ) {
      writer.name("userCancelFeedback")
      UserCancelFeedback.obj().nullable().toJson(writer,
          customScalarAdapters, value.userCancelFeedback)
    }
  }

  object UserCancelFeedback :
      Adapter<CreateUserCancelFeedbackMutation.UserCancelFeedback> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateUserCancelFeedbackMutation.UserCancelFeedback {
      // There is no default id, so the value must come from the response.
      var _id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "id" was missing from the object, !! throws a NullPointerException that propagates out
      // of fromJson.
      return CreateUserCancelFeedbackMutation.UserCancelFeedback(
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateUserCancelFeedbackMutation.UserCancelFeedback,
    ) {
      writer.name("id")
      // Writes the id as a plain string, and the non-null type leaves no null case to handle here.
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
