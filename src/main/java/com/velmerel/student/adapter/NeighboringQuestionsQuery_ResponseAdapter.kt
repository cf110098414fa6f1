/*
 * Reads and writes the JSON response of NeighboringQuestionsQuery, turning it into the query's
 * nested data classes and back. Each nested object has its own adapter. A parent hands each field
 * to its child through obj(), wrapped in nullable() or list() where the field may be null or is an
 * array. A read therefore walks from Data to NeighboringQuestions, then to the three question
 * objects, and finally to the metadata and answer items. Every fromJson matches keys by name
 * against its RESPONSE_NAMES list, so keys may arrive in any order, while every toJson writes its
 * keys in one fixed order.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.NeighboringQuestionsQuery

/**
 * Data adapts the top of the response, and the other objects are reached through its nested calls;
 * none of them holds state besides its constant name list.
 */
object NeighboringQuestionsQuery_ResponseAdapter {
  object Data: Adapter<NeighboringQuestionsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NeighboringQuestionsQuery.Data {
      var _neighboringQuestions: NeighboringQuestionsQuery.NeighboringQuestions? = null
      while(true) {
        // selectName gives the position of the current key in RESPONSE_NAMES, so the when branch
        // numbers must stay in step with that list's order; any other result ends the loop and the
        // collected values are returned.
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the nested JSON object and nullable() lets a JSON null through, so a null
          // or absent field leaves the result null instead of failing.
          0 -> _neighboringQuestions = NeighboringQuestions.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NeighboringQuestionsQuery.Data(
        neighboringQuestions = _neighboringQuestions
      )
    }

    /**
     * Writes only names and values, so it expects the caller to have opened the enclosing JSON
     * object, as obj() does for the nested adapters.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NeighboringQuestionsQuery.Data) {
      writer.name("neighboringQuestions")
      NeighboringQuestions.obj().nullable().toJson(writer, customScalarAdapters, value.neighboringQuestions)
    }

    val RESPONSE_NAMES = listOf("neighboringQuestions")
  }

  /**
   * @nullable
   */
  object NeighboringQuestions: Adapter<NeighboringQuestionsQuery.NeighboringQuestions> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NeighboringQuestionsQuery.NeighboringQuestions {
      var _previousQuestion: NeighboringQuestionsQuery.PreviousQuestion? = null
      var _question: NeighboringQuestionsQuery.Question? = null
      var _nextQuestion: NeighboringQuestionsQuery.NextQuestion? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // The three neighbours are read with separate adapters and each is nullable on its own,
          // so any of them may come back null while the others are filled.
          0 -> _previousQuestion = PreviousQuestion.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _question = Question.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _nextQuestion = NextQuestion.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If a key appears twice, the later value wins, since each branch just reassigns its
      // variable.
      return NeighboringQuestionsQuery.NeighboringQuestions(
        previousQuestion = _previousQuestion,
        question = _question,
        nextQuestion = _nextQuestion
      )
    }

    /**
     * Writes all three names even when a neighbour is null, in which case nullable() emits a JSON
     * null for it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NeighboringQuestionsQuery.NeighboringQuestions) {
      writer.name("previousQuestion")
      PreviousQuestion.obj().nullable().toJson(writer, customScalarAdapters, value.previousQuestion)
      writer.name("question")
      Question.obj().nullable().toJson(writer, customScalarAdapters, value.question)
      writer.name("nextQuestion")
      NextQuestion.obj().nullable().toJson(writer, customScalarAdapters, value.nextQuestion)
    }

    val RESPONSE_NAMES = listOf("previousQuestion", "question", "nextQuestion")
  }

  object PreviousQuestion: Adapter<NeighboringQuestionsQuery.PreviousQuestion> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NeighboringQuestionsQuery.PreviousQuestion {
      var _id: String? = null
      var _slug: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! makes id and slug required: if either key never appeared, the read throws a
      // NullPointerException rather than building a partial object.
      return NeighboringQuestionsQuery.PreviousQuestion(
        id = _id!!,
        slug = _slug!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NeighboringQuestionsQuery.PreviousQuestion) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }

    /**
     * Index 0 is id and 1 is slug, matching the branches above; reordering this list without the
     * branches would swap the two strings.
     */
    val RESPONSE_NAMES = listOf("id", "slug")
  }

  /**
   * Same shape as PreviousQuestion: two required strings, read by name and written in id then slug
   * order.
   */
  object Question: Adapter<NeighboringQuestionsQuery.Question> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NeighboringQuestionsQuery.Question {
      var _id: String? = null
      var _slug: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NeighboringQuestionsQuery.Question(
        id = _id!!,
        slug = _slug!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NeighboringQuestionsQuery.Question) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }

    val RESPONSE_NAMES = listOf("id", "slug")
  }

  object NextQuestion: Adapter<NeighboringQuestionsQuery.NextQuestion> {
    /**
     * Five required fields; for example a key "slug" sits at index 2 of RESPONSE_NAMES, so it
     * lands in _slug, and an object lacking "answers" fails at the !! below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NeighboringQuestionsQuery.NextQuestion {
      var _id: String? = null
      var _text: String? = null
      var _slug: String? = null
      var _questionMetadata: List<NeighboringQuestionsQuery.QuestionMetadatum>? = null
      var _answers: List<NeighboringQuestionsQuery.Answer>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and applies the object adapter to each element, so an empty
          // array yields an empty list while a null or absent array fails the !! check.
          3 -> _questionMetadata = QuestionMetadatum.obj().list().fromJson(reader, customScalarAdapters)
          4 -> _answers = Answer.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NeighboringQuestionsQuery.NextQuestion(
        id = _id!!,
        text = _text!!,
        slug = _slug!!,
        questionMetadata = _questionMetadata!!,
        answers = _answers!!
      )
    }

    /**
     * Writes the five fields in the same order as RESPONSE_NAMES, with the two lists written as
     * arrays of objects.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NeighboringQuestionsQuery.NextQuestion) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("questionMetadata")
      QuestionMetadatum.obj().list().toJson(writer, customScalarAdapters, value.questionMetadata)
      writer.name("answers")
      Answer.obj().list().toJson(writer, customScalarAdapters, value.answers)
    }

    val RESPONSE_NAMES = listOf("id", "text", "slug", "questionMetadata", "answers")
  }

  object QuestionMetadatum: Adapter<NeighboringQuestionsQuery.QuestionMetadatum> {
    /**
     * problemNumber is the only field and it is nullable, so an object with a null or missing
     * problemNumber still yields a QuestionMetadatum.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NeighboringQuestionsQuery.QuestionMetadatum {
      var _problemNumber: Int? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _problemNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NeighboringQuestionsQuery.QuestionMetadatum(
        problemNumber = _problemNumber
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NeighboringQuestionsQuery.QuestionMetadatum) {
      writer.name("problemNumber")
      // NullableIntAdapter writes a JSON null when problemNumber is null.
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.problemNumber)
    }

    val RESPONSE_NAMES = listOf("problemNumber")
  }

  object Answer: Adapter<NeighboringQuestionsQuery.Answer> {
    /**
     * videoUrl must be a string and duration a number read as Double; both are required through
     * the !! below, so an answer missing either makes the whole response read fail.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NeighboringQuestionsQuery.Answer {
      var _videoUrl: String? = null
      var _duration: Double? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _videoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _duration = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NeighboringQuestionsQuery.Answer(
        videoUrl = _videoUrl!!,
        duration = _duration!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NeighboringQuestionsQuery.Answer) {
      writer.name("videoUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.videoUrl)
      writer.name("duration")
      // duration goes out as a JSON number through DoubleAdapter.
      DoubleAdapter.toJson(writer, customScalarAdapters, value.duration)
    }

    /**
     * Index 0 is videoUrl and 1 is duration, matching the branches in fromJson.
     */
    val RESPONSE_NAMES = listOf("videoUrl", "duration")
  }
}
