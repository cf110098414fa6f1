/*
 * Converts the JSON result of the reject-answer mutation to and from its Kotlin model through
 * three nested adapters: Data wraps an optional rejectAnswer, which wraps an optional question,
 * which holds a required id. Each fromJson reads fields through selectName until the loop ends and
 * then builds its model, and each toJson writes the same single field back.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.RejectAnswerMutation

object RejectAnswerMutation_ResponseAdapter {

  /**
   * @see RejectAnswerMutation.Data
   */
  object Data : Adapter<RejectAnswerMutation.Data> {
    val RESPONSE_NAMES = listOf(
      "rejectAnswer"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RejectAnswerMutation.Data {
      var rejectAnswer: RejectAnswerMutation.RejectAnswer? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets the whole rejectAnswer be JSON null, and obj() handles the braces of
          // the nested object.
          0 -> rejectAnswer = RejectAnswer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing rejectAnswer key also produces a Data with a null rejectAnswer.
      return RejectAnswerMutation.Data(
        rejectAnswer = rejectAnswer
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RejectAnswerMutation.Data) {
      writer.name("rejectAnswer")
      RejectAnswer.obj().nullable().toJson(writer, customScalarAdapters, value.rejectAnswer)
    }
  }

  /**
   * @see RejectAnswerMutation.RejectAnswer
   */
  object RejectAnswer : Adapter<RejectAnswerMutation.RejectAnswer> {
    val RESPONSE_NAMES = listOf(
      "question"
    )

    /**
     * Reads only the question field; the loop ends on the first selectName result that is not 0.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RejectAnswerMutation.RejectAnswer {
      var question: RejectAnswerMutation.Question? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null question is accepted, so a rejected answer may come back without its question.
          0 -> question = Question.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RejectAnswerMutation.RejectAnswer(
        question = question
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RejectAnswerMutation.RejectAnswer) {
      writer.name("question")
      Question.obj().nullable().toJson(writer, customScalarAdapters, value.question)
    }
  }

  /**
   * @see RejectAnswerMutation.Question
   */
  object Question : Adapter<RejectAnswerMutation.Question> {
    val RESPONSE_NAMES = listOf(
      "id"
    )

    /**
     * The question carries only its id, which must be present.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RejectAnswerMutation.Question {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A Question object without an id throws here, even though the enclosing question field
      // itself may be null.
      return RejectAnswerMutation.Question(
        id = id!!
      )
    }

    /**
     * Writes only the name and value; the braces come from the obj() wrapper in
     * RejectAnswer.toJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RejectAnswerMutation.Question) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
