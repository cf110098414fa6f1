/*
 * Converts the JSON response of QuizCurriculumOptionsQuery to and from its Kotlin model through a
 * chain of nested adapters. Data reads the top-level quizCurriculumOptions list and hands each
 * element to QuizCurriculumOption, which hands its topics to Topic, which hands its subtopics to
 * Subtopic. Each fromJson walks the keys of the current object into local nullable variables and
 * builds the model once the loop ends. Each toJson writes the same keys in a fixed order. For
 * nested levels, the obj() wrappers open and close the object braces.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.QuizCurriculumOptionsQuery

object QuizCurriculumOptionsQuery_ResponseAdapter {

  object Data : Adapter<QuizCurriculumOptionsQuery.Data> {
    /**
     * The position of a name in this list is the branch number it selects in the when below, so
     * index 0 means quizCurriculumOptions.
     */
    val RESPONSE_NAMES: List<String> = listOf("quizCurriculumOptions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        QuizCurriculumOptionsQuery.Data {
      var _quizCurriculumOptions: List<QuizCurriculumOptionsQuery.QuizCurriculumOption?>? = null
      // Any selectName result that is not an index of RESPONSE_NAMES falls to else and ends the
      // loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read outside-in: the whole list may be JSON null, each element may be null, and each
          // non-null element is an object. An absent key leaves the field null instead of failing.
          0 -> _quizCurriculumOptions =
              QuizCurriculumOption.obj().nullable().list().nullable()
                  .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return QuizCurriculumOptionsQuery.Data(
        quizCurriculumOptions = _quizCurriculumOptions
      )
    }

    /**
     * Writes only the key and its value; the enclosing object must already be open on the writer.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: QuizCurriculumOptionsQuery.Data,
    ) {
      writer.name("quizCurriculumOptions")
      QuizCurriculumOption.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.quizCurriculumOptions)
    }
  }

  object QuizCurriculumOption : Adapter<QuizCurriculumOptionsQuery.QuizCurriculumOption> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "topics")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        QuizCurriculumOptionsQuery.QuizCurriculumOption {
      var _id: String? = null
      var _title: String? = null
      var _topics: List<QuizCurriculumOptionsQuery.Topic>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Neither this list nor its elements are wrapped in nullable(), so topics must be an
          // array of objects.
          2 -> _topics =
              Topic.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! calls make id, title and topics required. If a key never appeared, its variable is
      // still null and construction throws NullPointerException. A repeated key overwrites the
      // earlier value.
      return QuizCurriculumOptionsQuery.QuizCurriculumOption(
        id = _id!!,
        title = _title!!,
        topics = _topics!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: QuizCurriculumOptionsQuery.QuizCurriculumOption,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("topics")
      Topic.obj().list().toJson(writer, customScalarAdapters, value.topics)
    }
  }

  object Topic : Adapter<QuizCurriculumOptionsQuery.Topic> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "subtopics")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        QuizCurriculumOptionsQuery.Topic {
      var _id: String? = null
      var _title: String? = null
      var _subtopics: List<QuizCurriculumOptionsQuery.Subtopic>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // This has the same strict shape as topics: subtopics must be an array of objects, with
          // no nulls.
          2 -> _subtopics =
              Subtopic.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return QuizCurriculumOptionsQuery.Topic(
        id = _id!!,
        title = _title!!,
        subtopics = _subtopics!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: QuizCurriculumOptionsQuery.Topic,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("subtopics")
      Subtopic.obj().list().toJson(writer, customScalarAdapters, value.subtopics)
    }
  }

  object Subtopic : Adapter<QuizCurriculumOptionsQuery.Subtopic> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        QuizCurriculumOptionsQuery.Subtopic {
      var _id: String? = null
      var _title: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both strings are required, and a missing key fails here in the same way as at the levels
      // above.
      return QuizCurriculumOptionsQuery.Subtopic(
        id = _id!!,
        title = _title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: QuizCurriculumOptionsQuery.Subtopic,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
