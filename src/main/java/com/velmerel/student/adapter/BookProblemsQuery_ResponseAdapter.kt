/*
 * Converts the JSON response of BookProblemsQuery into its nested Kotlin types and back. Data
 * reads the top-level list and hands each element to PaginatedQuestion, which hands its question
 * object to Question, which in turn hands each metadata entry to QuestionMetadatum. Each fromJson
 * collects fields into local variables in whatever order they arrive and builds its result once
 * the object ends. Each toJson writes the same fields in a fixed order, nulls included.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.BookProblemsQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object BookProblemsQuery_ResponseAdapter {
  object Data : Adapter<BookProblemsQuery.Data> {
    /**
     * The position of each name in this list is the index that selectName returns and that the
     * when cases below match on, so reordering it changes which variable each case fills.
     */
    val RESPONSE_NAMES = listOf("paginatedQuestions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BookProblemsQuery.Data {
      var _paginatedQuestions: List<BookProblemsQuery.PaginatedQuestion?>? = null

      // Loops until selectName returns an index that no case matches. A field seen twice keeps its
      // last value, and a missing one stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapter chain reads from the inside out: a nullable list whose elements may each
          // be null or an object. For example, [null, {"questionTotal": 3}] yields a two-element
          // list with null first, and a JSON null yields a null list.
          0 -> _paginatedQuestions =
              PaginatedQuestion.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BookProblemsQuery.Data(
        _paginatedQuestions
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BookProblemsQuery.Data
    ) {
      // Only the field name and its value are written here; the surrounding braces come from the
      // caller or from an obj() wrapper.
      writer.name("paginatedQuestions")
      PaginatedQuestion.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.paginatedQuestions)
    }
  }

  object PaginatedQuestion : Adapter<BookProblemsQuery.PaginatedQuestion> {
    val RESPONSE_NAMES = listOf("questionTotal", "question")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BookProblemsQuery.PaginatedQuestion {
      var _questionTotal: Int? = null
      var _question: BookProblemsQuery.Question? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _questionTotal = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _question = Question.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BookProblemsQuery.PaginatedQuestion(
        _questionTotal,
        _question
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BookProblemsQuery.PaginatedQuestion
    ) {
      writer.name("questionTotal")
      // A null questionTotal is written as a JSON null rather than being left out.
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.questionTotal)
      writer.name("question")
      Question.obj().nullable().toJson(writer, customScalarAdapters, value.question)
    }
  }

  object Question : Adapter<BookProblemsQuery.Question> {
    val RESPONSE_NAMES = listOf("id", "questionMetadata")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BookProblemsQuery.Question {
      var _id: String? = null
      var _questionMetadata: List<BookProblemsQuery.QuestionMetadatum>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Neither the list nor its elements is wrapped in nullable(), so both must be non-null,
          // unlike the top-level paginatedQuestions list.
          1 -> _questionMetadata = QuestionMetadatum.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! checks make id and questionMetadata required, so a response missing either throws
      // NullPointerException here. questionTotal and problemNumber, read by the other adapters,
      // may stay null.
      return BookProblemsQuery.Question(
        _id!!,
        _questionMetadata!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BookProblemsQuery.Question
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("questionMetadata")
      QuestionMetadatum.obj().list().toJson(writer, customScalarAdapters, value.questionMetadata)
    }
  }

  object QuestionMetadatum : Adapter<BookProblemsQuery.QuestionMetadatum> {
    val RESPONSE_NAMES = listOf("problemNumber")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BookProblemsQuery.QuestionMetadatum {
      var _problemNumber: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _problemNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BookProblemsQuery.QuestionMetadatum(
        _problemNumber
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BookProblemsQuery.QuestionMetadatum
    ) {
      writer.name("problemNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.problemNumber)
    }
  }
}
