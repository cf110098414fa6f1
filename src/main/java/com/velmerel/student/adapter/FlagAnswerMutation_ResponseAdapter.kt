/*
 * Converts the flag-answer mutation response between JSON and FlagAnswerMutation objects, one
 * adapter per nesting level: Data reads flagAnswer, FlagAnswer reads flag, Flag reads its four
 * fields and Answer reads the answer's id. Each level passes the next through obj().nullable(), so
 * a JSON null at any level becomes a null property and nothing below it is read. Every fromJson
 * gathers fields into local variables in a loop and builds the model only after the loop ends, and
 * every toJson writes the same fields back in a fixed order.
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
import com.velmerel.student.FlagAnswerMutation
import com.velmerel.student.type.FlagStatus
import com.velmerel.student.type.adapter.FlagStatus_ResponseAdapter

object FlagAnswerMutation_ResponseAdapter {
  object Data: Adapter<FlagAnswerMutation.Data> {
    /**
     * Each name's position in this list is the index selectName returns, so the when branches
     * below must use the same numbering.
     */
    val RESPONSE_NAMES: List<String> = listOf(
          "flagAnswer"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FlagAnswerMutation.Data {
      var _flagAnswer: FlagAnswerMutation.FlagAnswer? = null

      // Fields may come in any order; the loop stops as soon as selectName returns something other
      // than a listed index, and a field sent twice keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _flagAnswer = FlagAnswer.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // When flagAnswer never appears, the result holds null, exactly as for an explicit JSON
      // null.
      return FlagAnswerMutation.Data(
        flagAnswer = _flagAnswer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FlagAnswerMutation.Data,
    ) {
      // A null flagAnswer is written as JSON null rather than left out, so the name is emitted
      // every time.
      writer.name("flagAnswer")
      FlagAnswer.obj().nullable().toJson(writer, customScalarAdapters,
          value.flagAnswer)
    }
  }

  object FlagAnswer: Adapter<FlagAnswerMutation.FlagAnswer> {
    val RESPONSE_NAMES: List<String> = listOf(
          "flag"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FlagAnswerMutation.FlagAnswer {
      var _flag: FlagAnswerMutation.Flag? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // flag is optional here; only the inner Flag object has required fields.
          0 -> _flag = Flag.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FlagAnswerMutation.FlagAnswer(
        flag = _flag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FlagAnswerMutation.FlagAnswer,
    ) {
      writer.name("flag")
      Flag.obj().nullable().toJson(writer, customScalarAdapters, value.flag)
    }
  }

  object Flag: Adapter<FlagAnswerMutation.Flag> {
    val RESPONSE_NAMES: List<String> = listOf(
          "id",
          "status",
          "comment",
          "answer"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FlagAnswerMutation.Flag {
      var _id: String? = null
      var _status: FlagStatus? = null
      var _comment: String? = null
      var _answer: FlagAnswerMutation.Answer? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // status goes through FlagStatus_ResponseAdapter instead of StringAdapter, so how its
          // JSON text maps to FlagStatus is decided there.
          1 -> _status = FlagStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> _comment = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _answer = Answer.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // id and status are required: a missing one makes its !! throw a NullPointerException, while
      // comment and answer stay null; for example {"id":"f1"} fails at status.
      return FlagAnswerMutation.Flag(
        id = _id!!,
        status = _status!!,
        comment = _comment,
        answer = _answer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FlagAnswerMutation.Flag,
    ) {
      // Output order is id, status, comment, answer regardless of input order, and comment and
      // answer are written as null when empty.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("status")
      FlagStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("comment")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.comment)

      writer.name("answer")
      Answer.obj().nullable().toJson(writer, customScalarAdapters, value.answer)
    }
  }

  object Answer: Adapter<FlagAnswerMutation.Answer> {
    val RESPONSE_NAMES: List<String> = listOf(
          "id"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FlagAnswerMutation.Answer {
      var _id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id throws at the !!, so {} cannot produce an Answer.
      return FlagAnswerMutation.Answer(
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FlagAnswerMutation.Answer,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
