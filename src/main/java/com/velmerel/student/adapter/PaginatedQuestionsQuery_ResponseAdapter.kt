/*
 * Converts the JSON response of PaginatedQuestionsQuery into its Kotlin data classes and back,
 * with one adapter object for each selected JSON object. Reading starts at Data, which passes each
 * element of paginatedQuestions to PaginatedQuestion, which passes question to Question, and so on
 * down to Educator, SelectedAnswer and Section. Every nested object goes through obj(), which
 * opens and closes the JSON object around the call, so each fromJson sees only the names and
 * values inside its own object. Each fromJson collects fields into locals in whatever order they
 * arrive and builds the result once its loop ends, while each toJson writes fields in the fixed
 * order of its RESPONSE_NAMES. The adapters hold no state besides their constant name lists.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.PaginatedQuestionsQuery
import com.velmerel.student.type.QuestionStatus
import com.velmerel.student.type.adapter.QuestionStatus_ResponseAdapter

/**
 * Data sits at the root of the nesting, and each of the other objects is reached from it through a
 * field.
 */
object PaginatedQuestionsQuery_ResponseAdapter {

  object Data : Adapter<PaginatedQuestionsQuery.Data> {
    /**
     * Reads the response root. selectName maps the next field name to its index in RESPONSE_NAMES,
     * and any result other than 0 breaks the loop. Because the only field is nullable, a response
     * without paginatedQuestions still builds Data with a null list instead of failing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedQuestionsQuery.Data {
      var _paginatedQuestions: List<PaginatedQuestionsQuery.PaginatedQuestion?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapter chain reads from the inside out: each element is an object that may be
          // null, the elements form a list, and the list itself may be null. For example, [null,
          // {…}] gives a two-element list whose first entry is null, and JSON null gives a null
          // list.
          0 -> _paginatedQuestions = PaginatedQuestion.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PaginatedQuestionsQuery.Data(paginatedQuestions = _paginatedQuestions)
    }

    /**
     * The index order here must match the when branches in fromJson, because reordering this list
     * without the branches would send values to the wrong adapters.
     */
    val RESPONSE_NAMES = listOf("paginatedQuestions")

    /**
     * Writes only the name and value of the field; the enclosing braces are left to the caller or
     * to the obj() wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedQuestionsQuery.Data) {
      writer.name("paginatedQuestions")
      PaginatedQuestion.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.paginatedQuestions)
    }
  }

  object PaginatedQuestion : Adapter<PaginatedQuestionsQuery.PaginatedQuestion> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedQuestionsQuery.PaginatedQuestion {
      // Both locals stay nullable and neither is checked after the loop, so a PaginatedQuestion is
      // built even when neither key appears.
      var _questionTotal: Int? = null
      var _question: PaginatedQuestionsQuery.Question? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableIntAdapter accepts a JSON null for questionTotal, unlike the IntAdapter used
          // for the required integers further down.
          0 -> _questionTotal = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _question = Question.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PaginatedQuestionsQuery.PaginatedQuestion(questionTotal = _questionTotal, question = _question)
    }

    val RESPONSE_NAMES = listOf("questionTotal", "question")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedQuestionsQuery.PaginatedQuestion) {
      writer.name("questionTotal")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.questionTotal)
      writer.name("question")
      // A null question is written as JSON null through the nullable() wrapper.
      Question.obj().nullable().toJson(writer, customScalarAdapters, value.question)
    }
  }

  object Question : Adapter<PaginatedQuestionsQuery.Question> {
    /**
     * Each required field (id, text, status, isActive, slug, answers, questionMetadata) starts as
     * null and is checked with !! only after the loop, so the keys may arrive in any order. If one
     * never arrives, construction throws NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedQuestionsQuery.Question {
      var _id: String? = null
      var _text: String? = null
      var _status: QuestionStatus? = null
      var _isActive: Boolean? = null
      var _slug: String? = null
      var _answers: List<PaginatedQuestionsQuery.Answer>? = null
      var _aiAnswer: PaginatedQuestionsQuery.AiAnswer? = null
      var _generatedVideoAnswer: PaginatedQuestionsQuery.GeneratedVideoAnswer? = null
      var _questionMetadata: List<PaginatedQuestionsQuery.QuestionMetadatum>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          // status goes through the generated QuestionStatus adapter instead of a string adapter,
          // so the value comes back typed as QuestionStatus.
          2 -> _status = QuestionStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          // answers and questionMetadata use list() without nullable(), so neither the list nor
          // its elements may be JSON null. aiAnswer and generatedVideoAnswer are wrapped in
          // nullable() and may be null.
          5 -> _answers = Answer.obj().list().fromJson(reader, customScalarAdapters)
          6 -> _aiAnswer = AiAnswer.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> _generatedVideoAnswer = GeneratedVideoAnswer.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> _questionMetadata = QuestionMetadatum.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If a key repeats, the later value wins, because each branch simply reassigns its local.
      return PaginatedQuestionsQuery.Question(id = _id!!, text = _text!!, status = _status!!, isActive = _isActive!!, slug = _slug!!, answers = _answers!!, aiAnswer = _aiAnswer, generatedVideoAnswer = _generatedVideoAnswer, questionMetadata = _questionMetadata!!)
    }

    /**
     * Nine names match the nine when branches. Index 4 is slug, so a "slug" key is read with
     * StringAdapter.
     */
    val RESPONSE_NAMES = listOf("id", "text", "status", "isActive", "slug", "answers", "aiAnswer", "generatedVideoAnswer", "questionMetadata")

    /**
     * Writes all nine fields in list order, whatever order they were read in. An absent aiAnswer
     * or generatedVideoAnswer is written as null through its nullable() wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedQuestionsQuery.Question) {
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
      writer.name("answers")
      Answer.obj().list().toJson(writer, customScalarAdapters, value.answers)
      writer.name("aiAnswer")
      AiAnswer.obj().nullable().toJson(writer, customScalarAdapters, value.aiAnswer)
      writer.name("generatedVideoAnswer")
      GeneratedVideoAnswer.obj().nullable().toJson(writer, customScalarAdapters, value.generatedVideoAnswer)
      writer.name("questionMetadata")
      QuestionMetadatum.obj().list().toJson(writer, customScalarAdapters, value.questionMetadata)
    }
  }

  object Answer : Adapter<PaginatedQuestionsQuery.Answer> {
    /**
     * In Answer, only cdnUrl is optional. rank is read with IntAdapter rather than
     * NullableIntAdapter and is then required by !! along with the other fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedQuestionsQuery.Answer {
      var _id: String? = null
      var _isFinal: Boolean? = null
      var _videoUrl: String? = null
      var _cdnUrl: String? = null
      var _rank: Int? = null
      var _educator: PaginatedQuestionsQuery.Educator? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isFinal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _videoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _cdnUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _rank = IntAdapter.fromJson(reader, customScalarAdapters)
          // educator is a single required object, so obj() is applied without nullable().
          5 -> _educator = Educator.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PaginatedQuestionsQuery.Answer(id = _id!!, isFinal = _isFinal!!, videoUrl = _videoUrl!!, cdnUrl = _cdnUrl, rank = _rank!!, educator = _educator!!)
    }

    val RESPONSE_NAMES = listOf("id", "isFinal", "videoUrl", "cdnUrl", "rank", "educator")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedQuestionsQuery.Answer) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isFinal")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFinal)
      writer.name("videoUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.videoUrl)
      writer.name("cdnUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cdnUrl)
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("educator")
      // The output mirrors the read side: the educator object is always written, because the field
      // is non-null.
      Educator.obj().toJson(writer, customScalarAdapters, value.educator)
    }
  }

  object Educator : Adapter<PaginatedQuestionsQuery.Educator> {
    /**
     * Only id and firstName are required. lastName and profilePic may be null or absent, and
     * either case passes through as null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedQuestionsQuery.Educator {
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
      return PaginatedQuestionsQuery.Educator(id = _id!!, firstName = _firstName!!, lastName = _lastName, profilePic = _profilePic)
    }

    /**
     * The order must match the four branches above: index 2 is lastName and index 3 is profilePic.
     */
    val RESPONSE_NAMES = listOf("id", "firstName", "lastName", "profilePic")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedQuestionsQuery.Educator) {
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

  object AiAnswer : Adapter<PaginatedQuestionsQuery.AiAnswer> {
    /**
     * AiAnswer wraps one optional selectedAnswer, so an empty JSON object yields
     * AiAnswer(selectedAnswer = null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedQuestionsQuery.AiAnswer {
      var _selectedAnswer: PaginatedQuestionsQuery.SelectedAnswer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _selectedAnswer = SelectedAnswer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PaginatedQuestionsQuery.AiAnswer(selectedAnswer = _selectedAnswer)
    }

    val RESPONSE_NAMES = listOf("selectedAnswer")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedQuestionsQuery.AiAnswer) {
      writer.name("selectedAnswer")
      SelectedAnswer.obj().nullable().toJson(writer, customScalarAdapters, value.selectedAnswer)
    }
  }

  object SelectedAnswer : Adapter<PaginatedQuestionsQuery.SelectedAnswer> {
    /**
     * No !! appears in this adapter, so a missing text, steps or type key never fails construction
     * and leaves that field null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedQuestionsQuery.SelectedAnswer {
      var _text: String? = null
      var _steps: List<String?>? = null
      var _type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // steps is a nullable list of nullable strings: NullableStringAdapter handles each
          // element, and the outer nullable() handles the list. Both ["a", null] and null are
          // accepted.
          1 -> _steps = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          2 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PaginatedQuestionsQuery.SelectedAnswer(text = _text, steps = _steps, type = _type)
    }

    val RESPONSE_NAMES = listOf("text", "steps", "type")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedQuestionsQuery.SelectedAnswer) {
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("steps")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.steps)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  object GeneratedVideoAnswer : Adapter<PaginatedQuestionsQuery.GeneratedVideoAnswer> {
    /**
     * Of the nine fields, cdnUrl, createdAt and errors are optional; the other six are checked
     * with !! after the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedQuestionsQuery.GeneratedVideoAnswer {
      var _id: String? = null
      var _slug: String? = null
      var _videoUrl: String? = null
      var _cdnUrl: String? = null
      var _createdAt: String? = null
      var _duration: Double? = null
      var _isEncoded: Boolean? = null
      var _errors: String? = null
      var _isActive: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _videoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _cdnUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // createdAt stays a plain string here, because this adapter does no date parsing.
          4 -> _createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // DoubleAdapter reads the JSON number into a Double, and duration is required by !! when
          // the object is built.
          5 -> _duration = DoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> _isEncoded = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> _errors = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The argument order differs from the read order only in naming; each value is matched to
      // its parameter by name.
      return PaginatedQuestionsQuery.GeneratedVideoAnswer(id = _id!!, slug = _slug!!, videoUrl = _videoUrl!!, cdnUrl = _cdnUrl, createdAt = _createdAt, duration = _duration!!, isEncoded = _isEncoded!!, errors = _errors, isActive = _isActive!!)
    }

    val RESPONSE_NAMES = listOf("id", "slug", "videoUrl", "cdnUrl", "createdAt", "duration", "isEncoded", "errors", "isActive")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedQuestionsQuery.GeneratedVideoAnswer) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("videoUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.videoUrl)
      writer.name("cdnUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cdnUrl)
      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("duration")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("isEncoded")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEncoded)
      writer.name("errors")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errors)
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
    }
  }

  object QuestionMetadatum : Adapter<PaginatedQuestionsQuery.QuestionMetadatum> {
    /**
     * Both fields are optional, so a metadata entry with neither problemNumber nor section still
     * decodes.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedQuestionsQuery.QuestionMetadatum {
      var _problemNumber: Int? = null
      var _section: PaginatedQuestionsQuery.Section? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _problemNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // section itself may be null, but when present it goes through Section, which requires
          // all four of its fields.
          1 -> _section = Section.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PaginatedQuestionsQuery.QuestionMetadatum(problemNumber = _problemNumber, section = _section)
    }

    val RESPONSE_NAMES = listOf("problemNumber", "section")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedQuestionsQuery.QuestionMetadatum) {
      writer.name("problemNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.problemNumber)
      writer.name("section")
      Section.obj().nullable().toJson(writer, customScalarAdapters, value.section)
    }
  }

  object Section : Adapter<PaginatedQuestionsQuery.Section> {
    /**
     * Section has no optional fields. id, title and slug must be strings and number an integer,
     * and !! enforces each of them after the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedQuestionsQuery.Section {
      var _id: String? = null
      var _number: Int? = null
      var _title: String? = null
      var _slug: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _number = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PaginatedQuestionsQuery.Section(id = _id!!, number = _number!!, title = _title!!, slug = _slug!!)
    }

    val RESPONSE_NAMES = listOf("id", "number", "title", "slug")

    /**
     * The output order id, number, title, slug mirrors RESPONSE_NAMES, although fromJson does not
     * depend on the order of its input.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedQuestionsQuery.Section) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("number")
      IntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
  }

}
