/*
 * Converts between JSON and the FirstQuestionQuery model classes, with one adapter object for each
 * nested type. Data reads "firstQuestion" through FirstQuestion, which reads "question" through
 * Question, which reads a list of metadata entries through QuestionMetadatum, which in turn reads
 * optional Chapter and Section objects. Each fromJson loops on selectName against its
 * RESPONSE_NAMES list and dispatches by the returned index. Each toJson writes every field name
 * followed by its value, in the same order as that list. The adapters hold no state apart from
 * these constant name lists.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.FirstQuestionQuery

public object FirstQuestionQuery_ResponseAdapter {
  /**
   * @return [FirstQuestionQuery.Data]
   */
  public object Data : Adapter<FirstQuestionQuery.Data> {
    /**
     * selectName returns a position in this list, so the order here must match the numbered
     * branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("firstQuestion")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FirstQuestionQuery.Data {
      var _firstQuestion: FirstQuestionQuery.FirstQuestion? = null
      while (true) {
        // Only index 0 is handled, so any other result from selectName ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // The obj().nullable() wrapper lets a JSON null become a null firstQuestion. If the
          // field never appears, _firstQuestion simply stays null.
          0 -> _firstQuestion = FirstQuestion.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the nested adapters, this one has no `!!`, so a Data is built even when
      // firstQuestion is missing.
      return FirstQuestionQuery.Data(
        firstQuestion = _firstQuestion
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FirstQuestionQuery.Data) {
      // Only name/value pairs are emitted here, so the enclosing JSON object must already be open
      // on the writer.
      writer.name("firstQuestion")
      FirstQuestion.obj().nullable().toJson(writer, customScalarAdapters, value.firstQuestion)
    }
  }

  /**
   * @return [FirstQuestionQuery.FirstQuestion]
   */
  public object FirstQuestion : Adapter<FirstQuestionQuery.FirstQuestion> {
    public val RESPONSE_NAMES: List<String> = listOf("question")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FirstQuestionQuery.FirstQuestion {
      var _question: FirstQuestionQuery.Question? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This follows the same nullable pattern as Data. A missing or null "question" gives a
          // FirstQuestion whose question is null.
          0 -> _question = Question.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FirstQuestionQuery.FirstQuestion(
        question = _question
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FirstQuestionQuery.FirstQuestion) {
      writer.name("question")
      Question.obj().nullable().toJson(writer, customScalarAdapters, value.question)
    }
  }

  /**
   * @return [FirstQuestionQuery.Question]
   */
  public object Question : Adapter<FirstQuestionQuery.Question> {
    /**
     * Indices 0 to 3 map to id, slug, isActive and questionMetadata, in that order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "slug", "isActive", "questionMetadata")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FirstQuestionQuery.Question {
      var _id: String? = null
      var _slug: String? = null
      var _isActive: Boolean? = null
      var _questionMetadata: List<FirstQuestionQuery.QuestionMetadatum>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Unlike the object fields elsewhere in this adapter, neither the list nor its entries
          // are wrapped in nullable().
          3 -> _questionMetadata = QuestionMetadatum.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each `!!` throws if its field never appeared. For example, JSON with id, slug and isActive
      // but no questionMetadata fails here rather than producing a partial Question.
      return FirstQuestionQuery.Question(
        id = _id!!,
        slug = _slug!!,
        isActive = _isActive!!,
        questionMetadata = _questionMetadata!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FirstQuestionQuery.Question) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("questionMetadata")
      // Elements are written in list order, each one serialized by QuestionMetadatum.
      QuestionMetadatum.obj().list().toJson(writer, customScalarAdapters, value.questionMetadata)
    }
  }

  /**
   * @return [FirstQuestionQuery.QuestionMetadatum]
   */
  public object QuestionMetadatum : Adapter<FirstQuestionQuery.QuestionMetadatum> {
    /**
     * All three fields are nullable, so a missing or null field just leaves its value null and
     * construction still succeeds.
     */
    public val RESPONSE_NAMES: List<String> = listOf("problemNumber", "chapter", "section")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FirstQuestionQuery.QuestionMetadatum {
      var _problemNumber: Int? = null
      var _chapter: FirstQuestionQuery.Chapter? = null
      var _section: FirstQuestionQuery.Section? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableIntAdapter accepts a JSON null here. Compare IntAdapter, which Chapter and
          // Section use for their numbers.
          0 -> _problemNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _chapter = Chapter.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _section = Section.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No `!!` is used here, so an empty JSON object yields a QuestionMetadatum with all three
      // fields null.
      return FirstQuestionQuery.QuestionMetadatum(
        problemNumber = _problemNumber,
        chapter = _chapter,
        section = _section
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FirstQuestionQuery.QuestionMetadatum) {
      writer.name("problemNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.problemNumber)
      writer.name("chapter")
      Chapter.obj().nullable().toJson(writer, customScalarAdapters, value.chapter)
      writer.name("section")
      Section.obj().nullable().toJson(writer, customScalarAdapters, value.section)
    }
  }

  /**
   * @return [FirstQuestionQuery.Chapter]
   */
  public object Chapter : Adapter<FirstQuestionQuery.Chapter> {
    /**
     * Section uses the same four names and indices. Editing either list means updating the when
     * branches that read it.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "number", "slug")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FirstQuestionQuery.Chapter {
      var _id: String? = null
      var _title: String? = null
      var _number: Int? = null
      var _slug: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // IntAdapter is not nullable, so the number must be a JSON integer.
          2 -> _number = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four fields are required, and a Chapter missing any one of them throws at its `!!`.
      return FirstQuestionQuery.Chapter(
        id = _id!!,
        title = _title!!,
        number = _number!!,
        slug = _slug!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FirstQuestionQuery.Chapter) {
      // The write order mirrors RESPONSE_NAMES, and no null handling is needed because every
      // property is non-null.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("number")
      IntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
  }

  /**
   * @return [FirstQuestionQuery.Section]
   */
  public object Section : Adapter<FirstQuestionQuery.Section> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "number", "slug")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FirstQuestionQuery.Section {
      var _id: String? = null
      var _title: String? = null
      var _number: Int? = null
      var _slug: String? = null
      while (true) {
        // The dispatch is identical to Chapter's: indices 0 to 3 cover id, title, number and slug.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _number = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As with Chapter, any absent field makes its `!!` throw instead of producing a Section.
      return FirstQuestionQuery.Section(
        id = _id!!,
        title = _title!!,
        number = _number!!,
        slug = _slug!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FirstQuestionQuery.Section) {
      // Fields are written in the same order they are listed in RESPONSE_NAMES.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("number")
      IntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
  }
}
