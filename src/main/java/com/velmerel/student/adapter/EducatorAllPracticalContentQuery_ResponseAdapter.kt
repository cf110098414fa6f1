/*
 * Converts the JSON response of EducatorAllPracticalContentQuery into its Kotlin data classes and
 * back, using one Adapter object per nested selection. Reading starts at Data, which passes each
 * list element to EducatorPracticalQuestion, which passes its field to Question, which in turn
 * delegates to AssignedEducator, School, Answer, Question1, Educator, Textanswer,
 * QuestionMetadatum and QuestionSubtopic. Each fromJson gathers fields into local nullable
 * variables in whatever order the keys arrive, then builds the data class, throwing on any
 * required field that never appeared. Each toJson writes the same fields in the fixed order of its
 * RESPONSE_NAMES list. The objects hold no mutable state, so the same adapters serve every call.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.EducatorAllPracticalContentQuery
import com.velmerel.student.type.QuestionStatus
import com.velmerel.student.type.adapter.QuestionStatus_ResponseAdapter

/**
 * Groups the adapters so that each can refer to the others by short name. None of them opens or
 * closes a JSON object itself: that is left to the obj() wrapper the parent applies, or to the
 * caller for Data.
 */
object EducatorAllPracticalContentQuery_ResponseAdapter {

  object Data: Adapter<EducatorAllPracticalContentQuery.Data> {
    /**
     * Positions in this list are the case numbers matched in fromJson, here and in every adapter
     * below. Reordering a list without renumbering its when branches would store values in the
     * wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("educatorPracticalQuestions")

    /**
     * Expects the reader to already be positioned inside the data object, since no beginObject
     * call is made here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorAllPracticalContentQuery.Data {
      var _educatorPracticalQuestions: List<EducatorAllPracticalContentQuery.EducatorPracticalQuestion?>? = null
      
      // Keys may arrive in any order. selectName maps the next key to its index in RESPONSE_NAMES,
      // and any index without a branch ends the loop. If a key never arrives its variable stays
      // null, and a repeated key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Wrappers read from the outside in: the outer nullable lets the whole list be null,
          // list reads a JSON array, and the inner nullable lets each element be null. For
          // example, [null, {"question": null}] becomes a two-element list holding null and an
          // EducatorPracticalQuestion whose question is null.
          0 -> _educatorPracticalQuestions = EducatorPracticalQuestion.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no !! here, so a response without educatorPracticalQuestions yields a Data with a
      // null list rather than an exception.
      return EducatorAllPracticalContentQuery.Data(
        educatorPracticalQuestions = _educatorPracticalQuestions
      )
    }

    /**
     * Writes only the field name and value, leaving the surrounding object to the caller,
     * mirroring fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorAllPracticalContentQuery.Data) {
      writer.name("educatorPracticalQuestions")
      // Uses the same wrapper chain as fromJson, so that a null list and null elements are written
      // back as JSON null.
      EducatorPracticalQuestion.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.educatorPracticalQuestions)
    }
  }

  /**
   * Adapter for one element of the educatorPracticalQuestions list, holding a single question that
   * may be null.
   */
  object EducatorPracticalQuestion: Adapter<EducatorAllPracticalContentQuery.EducatorPracticalQuestion> {
    val RESPONSE_NAMES: List<String> = listOf("question")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorAllPracticalContentQuery.EducatorPracticalQuestion {
      var _question: EducatorAllPracticalContentQuery.Question? = null
      
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null and an absent key both leave question null, and no !! is applied when
          // building the result.
          0 -> _question = Question.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EducatorAllPracticalContentQuery.EducatorPracticalQuestion(
        question = _question
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorAllPracticalContentQuery.EducatorPracticalQuestion) {
      writer.name("question")
      Question.obj().nullable().toJson(writer, customScalarAdapters, value.question)
    }
  }

  /**
   * Reads the full question record. Its required fields are enforced with !! when the result is
   * built, and assignedEducator is the only field allowed to stay null.
   */
  object Question: Adapter<EducatorAllPracticalContentQuery.Question> {
    val RESPONSE_NAMES: List<String> = listOf("id", "text", "status", "isActive", "slug", "assignedEducator", "answers", "textanswers", "questionMetadata", "questionSubtopics")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorAllPracticalContentQuery.Question {
      var _id: String? = null
      var _text: String? = null
      var _status: QuestionStatus? = null
      var _isActive: Boolean? = null
      var _slug: String? = null
      var _assignedEducator: EducatorAllPracticalContentQuery.AssignedEducator? = null
      var _answers: List<EducatorAllPracticalContentQuery.Answer>? = null
      var _textanswers: List<EducatorAllPracticalContentQuery.Textanswer>? = null
      var _questionMetadata: List<EducatorAllPracticalContentQuery.QuestionMetadatum>? = null
      var _questionSubtopics: List<EducatorAllPracticalContentQuery.QuestionSubtopic>? = null
      
      // Ten fields are matched by the indexes 0 to 9, which follow RESPONSE_NAMES above.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          // The status field is decoded by QuestionStatus_ResponseAdapter rather than a plain
          // string adapter, so it arrives as a QuestionStatus value.
          2 -> _status = QuestionStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          // assignedEducator is read through nullable(), so a JSON null is accepted here, unlike
          // the four list fields below.
          5 -> _assignedEducator = AssignedEducator.obj().nullable().fromJson(reader, customScalarAdapters)
          // The list fields wrap obj() in list() with no nullable(), so each element must be a
          // JSON object. An empty array gives an empty list, which still passes the !! check
          // below.
          6 -> _answers = Answer.obj().list().fromJson(reader, customScalarAdapters)
          7 -> _textanswers = Textanswer.obj().list().fromJson(reader, customScalarAdapters)
          8 -> _questionMetadata = QuestionMetadatum.obj().list().fromJson(reader, customScalarAdapters)
          9 -> _questionSubtopics = QuestionSubtopic.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every !! throws NullPointerException if its key was missing. For example, a question
      // object lacking slug fails here even when all other fields were read.
      return EducatorAllPracticalContentQuery.Question(
        id = _id!!,
        text = _text!!,
        status = _status!!,
        isActive = _isActive!!,
        slug = _slug!!,
        assignedEducator = _assignedEducator,
        answers = _answers!!,
        textanswers = _textanswers!!,
        questionMetadata = _questionMetadata!!,
        questionSubtopics = _questionSubtopics!!
      )
    }

    /**
     * Keeps the key order of RESPONSE_NAMES and uses the same adapter for each field as fromJson,
     * so that fromJson can read the output back.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorAllPracticalContentQuery.Question) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("status")
      QuestionStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("assignedEducator")
      AssignedEducator.obj().nullable().toJson(writer, customScalarAdapters, value.assignedEducator)
      writer.name("answers")
      Answer.obj().list().toJson(writer, customScalarAdapters, value.answers)
      writer.name("textanswers")
      Textanswer.obj().list().toJson(writer, customScalarAdapters, value.textanswers)
      writer.name("questionMetadata")
      QuestionMetadatum.obj().list().toJson(writer, customScalarAdapters, value.questionMetadata)
      writer.name("questionSubtopics")
      QuestionSubtopic.obj().list().toJson(writer, customScalarAdapters, value.questionSubtopics)
    }
  }

  /**
   * Educator assigned to a question. firstName and id are required, while lastName, school,
   * profilePic and degree may be null or absent.
   */
  object AssignedEducator: Adapter<EducatorAllPracticalContentQuery.AssignedEducator> {
    val RESPONSE_NAMES: List<String> = listOf("firstName", "lastName", "id", "school", "profilePic", "degree")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorAllPracticalContentQuery.AssignedEducator {
      var _firstName: String? = null
      var _lastName: String? = null
      var _id: String? = null
      var _school: EducatorAllPracticalContentQuery.School? = null
      var _profilePic: String? = null
      var _degree: String? = null
      
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          // lastName uses NullableStringAdapter, which accepts a JSON null, so it is passed
          // through without !! below.
          1 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // school is an optional nested object handed to the School adapter; a JSON null leaves
          // it null.
          3 -> _school = School.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> _profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _degree = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EducatorAllPracticalContentQuery.AssignedEducator(
        firstName = _firstName!!,
        lastName = _lastName,
        id = _id!!,
        school = _school,
        profilePic = _profilePic,
        degree = _degree
      )
    }

    /**
     * Writes JSON null for any optional field whose value is null, through the same nullable
     * adapters used for reading.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorAllPracticalContentQuery.AssignedEducator) {
      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("school")
      School.obj().nullable().toJson(writer, customScalarAdapters, value.school)
      writer.name("profilePic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePic)
      writer.name("degree")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.degree)
    }
  }

  /**
   * School reference in which both id and name are required; either one missing throws at the !!
   * below.
   */
  object School: Adapter<EducatorAllPracticalContentQuery.School> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorAllPracticalContentQuery.School {
      var _id: String? = null
      var _name: String? = null
      
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EducatorAllPracticalContentQuery.School(
        id = _id!!,
        name = _name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorAllPracticalContentQuery.School) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * One recorded answer in which every field is required. The nested question and educator use
   * obj() without nullable(), so each must arrive as a JSON object.
   */
  object Answer: Adapter<EducatorAllPracticalContentQuery.Answer> {
    val RESPONSE_NAMES: List<String> = listOf("question", "id", "isFinal", "videoUrl", "rank", "educator")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorAllPracticalContentQuery.Answer {
      var _question: EducatorAllPracticalContentQuery.Question1? = null
      var _id: String? = null
      var _isFinal: Boolean? = null
      var _videoUrl: String? = null
      var _rank: Int? = null
      var _educator: EducatorAllPracticalContentQuery.Educator? = null
      
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Uses Question1, a smaller shape with only id and text, rather than the full Question
          // adapter.
          0 -> _question = Question1.obj().fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isFinal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _videoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          // rank is read with IntAdapter and is required, so an answer without rank fails at the
          // !! below.
          4 -> _rank = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _educator = Educator.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EducatorAllPracticalContentQuery.Answer(
        question = _question!!,
        id = _id!!,
        isFinal = _isFinal!!,
        videoUrl = _videoUrl!!,
        rank = _rank!!,
        educator = _educator!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorAllPracticalContentQuery.Answer) {
      writer.name("question")
      Question1.obj().toJson(writer, customScalarAdapters, value.question)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isFinal")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFinal)
      writer.name("videoUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.videoUrl)
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("educator")
      Educator.obj().toJson(writer, customScalarAdapters, value.educator)
    }
  }

  /**
   * Reduced question shape nested inside an Answer, carrying only the required id and text.
   */
  object Question1: Adapter<EducatorAllPracticalContentQuery.Question1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorAllPracticalContentQuery.Question1 {
      var _id: String? = null
      var _text: String? = null
      
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EducatorAllPracticalContentQuery.Question1(
        id = _id!!,
        text = _text!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorAllPracticalContentQuery.Question1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  /**
   * Educator who gave an Answer. It resembles AssignedEducator but has no school or degree, and id
   * comes first in its key list.
   */
  object Educator: Adapter<EducatorAllPracticalContentQuery.Educator> {
    val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "lastName", "profilePic")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorAllPracticalContentQuery.Educator {
      var _id: String? = null
      var _firstName: String? = null
      var _lastName: String? = null
      var _profilePic: String? = null
      
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only lastName and profilePic may stay null; a missing id or firstName throws.
      return EducatorAllPracticalContentQuery.Educator(
        id = _id!!,
        firstName = _firstName!!,
        lastName = _lastName,
        profilePic = _profilePic
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorAllPracticalContentQuery.Educator) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("profilePic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePic)
    }
  }

  /**
   * Text answer in which id, text and the two Boolean flags are all required and read with
   * non-null adapters.
   */
  object Textanswer: Adapter<EducatorAllPracticalContentQuery.Textanswer> {
    val RESPONSE_NAMES: List<String> = listOf("id", "text", "isActive", "isCorrect")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorAllPracticalContentQuery.Textanswer {
      var _id: String? = null
      var _text: String? = null
      var _isActive: Boolean? = null
      var _isCorrect: Boolean? = null
      
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _isCorrect = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing isActive or isCorrect throws here rather than defaulting to false.
      return EducatorAllPracticalContentQuery.Textanswer(
        id = _id!!,
        text = _text!!,
        isActive = _isActive!!,
        isCorrect = _isCorrect!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorAllPracticalContentQuery.Textanswer) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("isCorrect")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isCorrect)
    }
  }

  /**
   * Metadata entry whose only field, problemNumber, is optional.
   */
  object QuestionMetadatum: Adapter<EducatorAllPracticalContentQuery.QuestionMetadatum> {
    val RESPONSE_NAMES: List<String> = listOf("problemNumber")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorAllPracticalContentQuery.QuestionMetadatum {
      var _problemNumber: Int? = null
      
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableIntAdapter accepts a JSON null, and there is no !! below, so both a null and
          // an absent problemNumber give null.
          0 -> _problemNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EducatorAllPracticalContentQuery.QuestionMetadatum(
        problemNumber = _problemNumber
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorAllPracticalContentQuery.QuestionMetadatum) {
      writer.name("problemNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.problemNumber)
    }
  }

  /**
   * Subtopic reference in which both id and title are required.
   */
  object QuestionSubtopic: Adapter<EducatorAllPracticalContentQuery.QuestionSubtopic> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorAllPracticalContentQuery.QuestionSubtopic {
      var _id: String? = null
      var _title: String? = null
      
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Either key missing throws NullPointerException at its !!.
      return EducatorAllPracticalContentQuery.QuestionSubtopic(
        id = _id!!,
        title = _title!!
      )
    }

    /**
     * Writes id before title, matching RESPONSE_NAMES, so fromJson can read the output back.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorAllPracticalContentQuery.QuestionSubtopic) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
