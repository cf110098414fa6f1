/*
 * Converts the ask-flag answer mutation response between JSON and FlagAskAnswerMutation objects
 * through four nested adapters: Data reads flagAskAnswer, FlagAskAnswer reads askFlag, AskFlag
 * reads id, status, comment and answer, and Answer reads only an id. Each outer level hands the
 * inner object to the next adapter wrapped in obj().nullable(), so a null at one level leaves
 * every deeper property unset. Reading loops over field names into locals and constructs the model
 * at the end; writing emits the names in a fixed order, including those whose value is null.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.FlagAskAnswerMutation
import com.velmerel.student.type.AskFlagStatus
import com.velmerel.student.type.adapter.AskFlagStatus_ResponseAdapter

object FlagAskAnswerMutation_ResponseAdapter {
  object Data: Adapter<FlagAskAnswerMutation.Data> {
    /**
     * selectName returns positions in this list, which must match the numbered branches in
     * fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
          "flagAskAnswer"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FlagAskAnswerMutation.Data {
      var _flagAskAnswer: FlagAskAnswerMutation.FlagAskAnswer? = null

      // Reading continues until selectName yields a value outside the listed indexes; if the same
      // name repeats, the later value overwrites the earlier.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _flagAskAnswer = FlagAskAnswer.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // An absent flagAskAnswer and a JSON null both end up as null here.
      return FlagAskAnswerMutation.Data(
        flagAskAnswer = _flagAskAnswer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FlagAskAnswerMutation.Data,
    ) {
      writer.name("flagAskAnswer")
      FlagAskAnswer.obj().nullable().toJson(writer, customScalarAdapters,
          value.flagAskAnswer)
    }
  }

  object FlagAskAnswer: Adapter<FlagAskAnswerMutation.FlagAskAnswer> {
    val RESPONSE_NAMES: List<String> = listOf(
          "askFlag"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FlagAskAnswerMutation.FlagAskAnswer {
      var _askFlag: FlagAskAnswerMutation.AskFlag? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // askFlag is nullable, so a response such as {"askFlag":null} still yields a
          // FlagAskAnswer, with a null askFlag.
          0 -> _askFlag = AskFlag.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return FlagAskAnswerMutation.FlagAskAnswer(
        askFlag = _askFlag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FlagAskAnswerMutation.FlagAskAnswer,
    ) {
      writer.name("askFlag")
      AskFlag.obj().nullable().toJson(writer, customScalarAdapters,
          value.askFlag)
    }
  }

  object AskFlag: Adapter<FlagAskAnswerMutation.AskFlag> {
    val RESPONSE_NAMES: List<String> = listOf(
          "id",
          "status",
          "comment",
          "answer"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FlagAskAnswerMutation.AskFlag {
      var _id: String? = null
      var _status: AskFlagStatus? = null
      var _comment: String? = null
      var _answer: FlagAskAnswerMutation.Answer? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Status is decoded by AskFlagStatus_ResponseAdapter, a separate type from the
          // FlagStatus used by the flag-answer response.
          1 -> _status = AskFlagStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> _comment = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _answer = Answer.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only id and status must be present; if either was never read, its !! throws a
      // NullPointerException, e.g. {"status":…} with no id fails on id, whereas a missing comment
      // or answer just gives null.
      return FlagAskAnswerMutation.AskFlag(
        id = _id!!,
        status = _status!!,
        comment = _comment,
        answer = _answer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FlagAskAnswerMutation.AskFlag,
    ) {
      // Fields are written as id, status, comment, answer no matter how they were read, and the
      // nullable ones are written as JSON null when empty.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("status")
      AskFlagStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("comment")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.comment)

      writer.name("answer")
      Answer.obj().nullable().toJson(writer, customScalarAdapters, value.answer)
    }
  }

  object Answer: Adapter<FlagAskAnswerMutation.Answer> {
    val RESPONSE_NAMES: List<String> = listOf(
          "id"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FlagAskAnswerMutation.Answer {
      var _id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The answer's id is required, so an answer object without it throws here rather than
      // producing a partial Answer.
      return FlagAskAnswerMutation.Answer(
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FlagAskAnswerMutation.Answer,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
