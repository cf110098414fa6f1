/*
 * Reads and writes the answer-quiz-question mutation's response as AnswerQuizQuestionMutation
 * models through Apollo Kotlin adapters. The outer Data adapter reads answerQuizQuestion and
 * passes that object to AnswerQuizQuestion. AnswerQuizQuestion in turn passes quizQuestion to
 * QuizQuestion, which holds only the id. Each adapter keeps its own RESPONSE_NAMES list.
 * Serialising walks the same three levels in the same order.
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
import com.velmerel.student.AnswerQuizQuestionMutation

object AnswerQuizQuestionMutation_ResponseAdapter {

  object Data : Adapter<AnswerQuizQuestionMutation.Data> {
    /**
     * Lists the only field this level maps. selectName gives 0 for it, and the loop treats every
     * other result as the end of input.
     */
    val RESPONSE_NAMES = listOf<String>(
            "answerQuizQuestion"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnswerQuizQuestionMutation.Data {
      var _answerQuizQuestion: AnswerQuizQuestionMutation.AnswerQuizQuestion? = null
      loop@ while (true) {
        // The loop runs until selectName gives something other than 0. A response with the field
        // missing therefore yields Data with a null answerQuizQuestion.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _answerQuizQuestion = AnswerQuizQuestion.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return AnswerQuizQuestionMutation.Data(
        answerQuizQuestion = _answerQuizQuestion
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AnswerQuizQuestionMutation.Data) {
      writer.name("answerQuizQuestion")
      // The name is written first and then the value. A null answerQuizQuestion comes out as JSON
      // null because of the nullable() wrapper.
      AnswerQuizQuestion.obj().nullable().toJson(writer, customScalarAdapters, value.answerQuizQuestion)
    }
  }

  object AnswerQuizQuestion : Adapter<AnswerQuizQuestionMutation.AnswerQuizQuestion> {
    val RESPONSE_NAMES = listOf<String>(
            "quizQuestion"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnswerQuizQuestionMutation.AnswerQuizQuestion {
      var _quizQuestion: AnswerQuizQuestionMutation.QuizQuestion? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // With nullable() in the chain, JSON null for quizQuestion is stored as null rather than
          // being read as an object.
          0 -> _quizQuestion = QuizQuestion.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return AnswerQuizQuestionMutation.AnswerQuizQuestion(
        quizQuestion = _quizQuestion
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AnswerQuizQuestionMutation.AnswerQuizQuestion) {
      writer.name("quizQuestion")
      QuizQuestion.obj().nullable().toJson(writer, customScalarAdapters, value.quizQuestion)
    }
  }

  object QuizQuestion : Adapter<AnswerQuizQuestionMutation.QuizQuestion> {
    val RESPONSE_NAMES = listOf<String>(
            "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnswerQuizQuestionMutation.QuizQuestion {
      var _id: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The id field is required: if it never appeared, _id is still null and !! throws
      // NullPointerException during parsing.
      return AnswerQuizQuestionMutation.QuizQuestion(
        id = _id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AnswerQuizQuestionMutation.QuizQuestion) {
      writer.name("id")
      // StringAdapter accepts only a non-null String, which matches the non-null id in the model.
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
