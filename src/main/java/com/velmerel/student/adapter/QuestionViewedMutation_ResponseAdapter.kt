/*
 * Converts the JSON response of QuestionViewedMutation to its nested Kotlin model and back, with
 * one adapter per object level: Data holds questionViewed, which holds recentlyViewedQuestion,
 * which holds an id. Each parent hands off to the child adapter wrapped in obj(), which opens and
 * closes the child JSON object. The nullable() wrapper turns a JSON null at either nested level
 * into a Kotlin null. Only the innermost id is required.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.QuestionViewedMutation

public object QuestionViewedMutation_ResponseAdapter {
  public object Data : Adapter<QuestionViewedMutation.Data> {
    /**
     * The position in this list is the index that selectName returns, so the when branches below
     * must keep the same order as these names.
     */
    public val RESPONSE_NAMES: List<String> = listOf("questionViewed")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        QuestionViewedMutation.Data {
      var _questionViewed: QuestionViewedMutation.QuestionViewed? = null
      while (true) {
        // Fields may arrive in any order, and the loop ends once selectName reports no further
        // listed name; a field that never appears stays null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _questionViewed = QuestionViewed.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return QuestionViewedMutation.Data(
        questionViewed = _questionViewed
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QuestionViewedMutation.Data,
    ) {
      // Writes only the name and value pair; opening and closing the surrounding object is left to
      // the caller or to the obj() wrapper.
      writer.name("questionViewed")
      QuestionViewed.obj().nullable().toJson(writer, customScalarAdapters,
          value.questionViewed)
    }
  }

  public object QuestionViewed : Adapter<QuestionViewedMutation.QuestionViewed> {
    public val RESPONSE_NAMES: List<String> = listOf("recentlyViewedQuestion")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        QuestionViewedMutation.QuestionViewed {
      var _recentlyViewedQuestion: QuestionViewedMutation.RecentlyViewedQuestion? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _recentlyViewedQuestion = RecentlyViewedQuestion.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return QuestionViewedMutation.QuestionViewed(
        recentlyViewedQuestion = _recentlyViewedQuestion
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QuestionViewedMutation.QuestionViewed,
    ) {
      writer.name("recentlyViewedQuestion")
      RecentlyViewedQuestion.obj().nullable().toJson(writer, customScalarAdapters,
          value.recentlyViewedQuestion)
    }
  }

  public object RecentlyViewedQuestion : Adapter<QuestionViewedMutation.RecentlyViewedQuestion> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        QuestionViewedMutation.RecentlyViewedQuestion {
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is the non-nullable form, so the id is read as a JSON string and has no
          // null path.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response had no id, _id is still null here, and the !! throws a
      // NullPointerException rather than building an object that lacks a required field.
      return QuestionViewedMutation.RecentlyViewedQuestion(
            id = _id!!
          )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QuestionViewedMutation.RecentlyViewedQuestion,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
