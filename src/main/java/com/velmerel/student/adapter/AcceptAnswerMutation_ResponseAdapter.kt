/*
 * Converts the accept-answer mutation's JSON response to and from the AcceptAnswerMutation model
 * classes through Apollo Kotlin's Adapter interface. Reading starts at Data, which passes the
 * nested acceptAnswer object to AcceptAnswer, which passes question on to Question. Writing
 * follows the same chain. Each level collects its fields in a selectName loop and builds its model
 * only after the loop ends.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier")

package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.AcceptAnswerMutation

object AcceptAnswerMutation_ResponseAdapter {

  object Data : Adapter<AcceptAnswerMutation.Data> {
    /**
     * The index that selectName returns is a position in this list, so the when branches below
     * must follow the same order.
     */
    val RESPONSE_NAMES = listOf<String>(
            "acceptAnswer"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptAnswerMutation.Data {
      var _acceptAnswer: AcceptAnswerMutation.AcceptAnswer? = null
      loop@ while (true) {
        // Index 0 reads acceptAnswer, and any other result ends the loop. If the field appears
        // twice, the later value overwrites the earlier one. If it never appears, the property
        // stays null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _acceptAnswer = AcceptAnswer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return AcceptAnswerMutation.Data(
        acceptAnswer = _acceptAnswer
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcceptAnswerMutation.Data) {
      writer.name("acceptAnswer")
      // obj() writes the value as a nested JSON object, and nullable() writes JSON null when
      // acceptAnswer is null instead of calling the inner adapter.
      AcceptAnswer.obj().nullable().toJson(writer, customScalarAdapters, value.acceptAnswer)
    }
  }

  object AcceptAnswer : Adapter<AcceptAnswerMutation.AcceptAnswer> {
    val RESPONSE_NAMES = listOf<String>(
            "question"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptAnswerMutation.AcceptAnswer {
      var _question: AcceptAnswerMutation.Question? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing question is allowed here, so the AcceptAnswer model can carry no
          // question.
          0 -> _question = Question.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return AcceptAnswerMutation.AcceptAnswer(
        question = _question
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcceptAnswerMutation.AcceptAnswer) {
      writer.name("question")
      Question.obj().nullable().toJson(writer, customScalarAdapters, value.question)
    }
  }

  object Question : Adapter<AcceptAnswerMutation.Question> {
    val RESPONSE_NAMES = listOf<String>(
            "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptAnswerMutation.Question {
      var _id: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The !! throws NullPointerException when no id field was read, because Question needs a
      // non-null String.
      return AcceptAnswerMutation.Question(
        id = _id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcceptAnswerMutation.Question) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
