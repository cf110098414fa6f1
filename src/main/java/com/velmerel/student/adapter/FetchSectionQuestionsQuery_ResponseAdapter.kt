/*
 * Converts the JSON response of FetchSectionQuestionsQuery to and from its Kotlin model, with one
 * adapter object per nested type. Parsing descends from Data to SectionDetail to Section, then to
 * a list of SectionQuestion entries that each hold one Question. Each adapter hands its child
 * field to the next adapter, wrapped in obj(), list() and nullable() to match that field's shape.
 * Each fromJson collects fields in whatever order they arrive and builds its result once the
 * reader yields no listed name, and each toJson writes the same names in a fixed order.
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
import com.velmerel.student.FetchSectionQuestionsQuery

object FetchSectionQuestionsQuery_ResponseAdapter {

  // Data
  object Data : Adapter<FetchSectionQuestionsQuery.Data> {
    /**
     * The position in this list is the number selectName returns, so it must stay in step with the
     * branches of the when below.
     */
    val RESPONSE_NAMES = listOf("sectionDetail")
    /**
     * The fields of the current object are read one by one, and any selectName result other than 0
     * ends the loop and builds the result. So sectionDetail is null whether the key is missing or
     * its value is JSON null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchSectionQuestionsQuery.Data {
      var _sectionDetail: FetchSectionQuestionsQuery.SectionDetail? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() passes a JSON null through as null, and obj() enters and leaves the nested
          // object around SectionDetail's own field loop.
          0 -> _sectionDetail = SectionDetail.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> {
            return FetchSectionQuestionsQuery.Data(
              sectionDetail = _sectionDetail
            )
          }
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FetchSectionQuestionsQuery.Data,
    ) {
      // Only the name/value pairs are written here; the object's begin and end come from the
      // caller, such as the obj() wrapper.
      writer.name("sectionDetail")
      SectionDetail.obj().nullable().toJson(writer,
          customScalarAdapters, value.sectionDetail)
    }
  }

  // SectionDetail
  object SectionDetail : Adapter<FetchSectionQuestionsQuery.SectionDetail> {
    val RESPONSE_NAMES = listOf("section")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchSectionQuestionsQuery.SectionDetail {
      var _section: FetchSectionQuestionsQuery.Section? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _section = Section.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> {
            return FetchSectionQuestionsQuery.SectionDetail(
              section = _section
            )
          }
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FetchSectionQuestionsQuery.SectionDetail,
    ) {
      writer.name("section")
      Section.obj().nullable().toJson(writer,
          customScalarAdapters, value.section)
    }
  }

  // Section
  object Section : Adapter<FetchSectionQuestionsQuery.Section> {
    /**
     * Indices 0, 1 and 2 map to id, title and sectionQuestions in the branches below, so
     * reordering the list without the branches swaps fields.
     */
    val RESPONSE_NAMES = listOf("id", "title", "sectionQuestions")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchSectionQuestionsQuery.Section {
      var _id: String? = null
      var _title: String? = null
      var _sectionQuestions: List<FetchSectionQuestionsQuery.SectionQuestion>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // With no nullable() layer, the list and every element must be non-null objects; an
          // empty array is accepted and gives an empty list.
          2 -> _sectionQuestions = SectionQuestion.obj().list().fromJson(reader, customScalarAdapters)
          else -> {
            // The !! checks make all three fields required: input with id and sectionQuestions but
            // no title throws a NullPointerException here instead of building a partial Section. A
            // key seen twice keeps its last value, because each branch simply reassigns its
            // variable.
            return FetchSectionQuestionsQuery.Section(
              id = _id!!,
              title = _title!!,
              sectionQuestions = _sectionQuestions!!
            )
          }
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FetchSectionQuestionsQuery.Section,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("sectionQuestions")
      SectionQuestion.obj().list().toJson(writer,
          customScalarAdapters, value.sectionQuestions)
    }
  }

  // SectionQuestion
  object SectionQuestion : Adapter<FetchSectionQuestionsQuery.SectionQuestion> {
    val RESPONSE_NAMES = listOf("id", "question")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchSectionQuestionsQuery.SectionQuestion {
      var _id: String? = null
      var _question: FetchSectionQuestionsQuery.Question? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike sectionDetail and section, question has no nullable() wrapper, so it must
          // arrive as an object.
          1 -> _question = Question.obj().fromJson(reader, customScalarAdapters)
          else -> {
            return FetchSectionQuestionsQuery.SectionQuestion(
              id = _id!!,
              question = _question!!
            )
          }
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FetchSectionQuestionsQuery.SectionQuestion,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("question")
      Question.obj().toJson(writer, customScalarAdapters, value.question)
    }
  }

  // Question
  object Question : Adapter<FetchSectionQuestionsQuery.Question> {
    val RESPONSE_NAMES = listOf("id", "text")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchSectionQuestionsQuery.Question {
      var _id: String? = null
      var _text: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> {
            // Both id and text are required, so one question lacking text throws, and that
            // exception ends the parse of the whole sectionQuestions list.
            return FetchSectionQuestionsQuery.Question(
              id = _id!!,
              text = _text!!
            )
          }
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FetchSectionQuestionsQuery.Question,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }
}
