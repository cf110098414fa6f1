/*
 * Converts the JSON result of the paginated chapter-end questions GraphQL query to and from the
 * PaginatedChapterEndQuestionsQuery model classes, with one Adapter object per nested type. Data
 * reads the top-level list and hands each element to PaginatedChapterEndQuestion, which passes its
 * question to Question; Question in turn uses Answer (and Educator), AiAnswer (and
 * SelectedAnswer), GeneratedVideoAnswer and QuestionMetadatum (and Section). Each fromJson matches
 * field names against its RESPONSE_NAMES list, keeps each value in a local nullable variable, then
 * builds the model, using !! on required fields. Each toJson writes the same fields in that same
 * fixed order. The adapters hold no mutable state; only the reader or writer and
 * customScalarAdapters are passed down the chain.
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
import com.velmerel.student.PaginatedChapterEndQuestionsQuery
import com.velmerel.student.type.QuestionStatus
import com.velmerel.student.type.adapter.QuestionStatus_ResponseAdapter

/**
 * Holds one stateless adapter per type in the query's result tree. The adapters refer to each
 * other by object name, so renaming one means updating every chain that reaches it.
 */
object PaginatedChapterEndQuestionsQuery_ResponseAdapter {
    object Data : Adapter<PaginatedChapterEndQuestionsQuery.Data> {
      /**
       * Reads only the fields of an object that is already open; the enclosing object boundaries
       * are not handled here. The loop asks selectName for the index of the next listed field and
       * stores that field's value. Any index outside the listed cases ends the loop.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedChapterEndQuestionsQuery.Data {
        // Starts as null, so an absent field and an explicit JSON null give the same result: a
        // Data whose list is null.
        var _paginatedChapterEndQuestions: List<PaginatedChapterEndQuestionsQuery.PaginatedChapterEndQuestion?>? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // The adapter chain applies from the inside out. obj() reads one element object, the
            // first nullable() allows that element to be null, list() reads the array, and the
            // last nullable() allows the whole array to be null. For example, [null, {...}] gives
            // a two-item list whose first item is null, while null gives a null list.
            0 -> _paginatedChapterEndQuestions = PaginatedChapterEndQuestion.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // There is no !! here because the field is nullable at every level, so a response without
        // the field still produces a Data.
        return PaginatedChapterEndQuestionsQuery.Data(
          paginatedChapterEndQuestions = _paginatedChapterEndQuestions
        )
      }

      /**
       * Writes a field name and then its value, but issues no beginObject or endObject, so the
       * writer must already be positioned inside an object.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedChapterEndQuestionsQuery.Data) {
        writer.name("paginatedChapterEndQuestions")
        PaginatedChapterEndQuestion.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.paginatedChapterEndQuestions)
      }

      /**
       * Index i in this list matches branch i of the when in fromJson. Reordering or inserting a
       * name without renumbering the branches stores values in the wrong variables.
       */
      val RESPONSE_NAMES = listOf("paginatedChapterEndQuestions")

    }

    /**
     * Each page entry carries an optional total and an optional question.
     */
    object PaginatedChapterEndQuestion : Adapter<PaginatedChapterEndQuestionsQuery.PaginatedChapterEndQuestion> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedChapterEndQuestionsQuery.PaginatedChapterEndQuestion {
        var _questionTotal: Int? = null
        var _question: PaginatedChapterEndQuestionsQuery.Question? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // NullableIntAdapter accepts JSON null, so questionTotal is null both when the field
            // is missing and when it is null.
            0 -> _questionTotal = NullableIntAdapter.fromJson(reader, customScalarAdapters)
            // A null question is allowed here, unlike the required fields inside Question itself.
            1 -> _question = Question.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return PaginatedChapterEndQuestionsQuery.PaginatedChapterEndQuestion(
          questionTotal = _questionTotal,
          question = _question
        )
      }

      /**
       * Writes fields in RESPONSE_NAMES order, so fromJson meets the names written by toJson in
       * the same sequence as its branch indices.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedChapterEndQuestionsQuery.PaginatedChapterEndQuestion) {
        writer.name("questionTotal")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.questionTotal)

        writer.name("question")
        Question.obj().nullable().toJson(writer, customScalarAdapters, value.question)
      }

      val RESPONSE_NAMES = listOf("questionTotal", "question")

    }

    /**
     * Most of this type's fields are required; only aiAnswer and generatedVideoAnswer may be null.
     */
    object Question : Adapter<PaginatedChapterEndQuestionsQuery.Question> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedChapterEndQuestionsQuery.Question {
        var _id: String? = null
        var _text: String? = null
        var _status: QuestionStatus? = null
        var _isActive: Boolean? = null
        var _slug: String? = null
        var _answers: List<PaginatedChapterEndQuestionsQuery.Answer>? = null
        var _aiAnswer: PaginatedChapterEndQuestionsQuery.AiAnswer? = null
        var _generatedVideoAnswer: PaginatedChapterEndQuestionsQuery.GeneratedVideoAnswer? = null
        var _questionMetadata: List<PaginatedChapterEndQuestionsQuery.QuestionMetadatum>? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // Required scalars use the non-nullable StringAdapter and BooleanAdapter, while
            // optional fields elsewhere in this file use the Nullable variants.
            0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
            // Status is decoded through the QuestionStatus enum adapter, which decides how each
            // status string is mapped.
            2 -> _status = QuestionStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
            3 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
            4 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
            // Unlike the top-level list, answers has no nullable(): both the array and each of its
            // elements must be present objects.
            5 -> _answers = Answer.obj().list().fromJson(reader, customScalarAdapters)
            // aiAnswer and generatedVideoAnswer are the only object fields of Question that may be
            // null, so they are built below without !!.
            6 -> _aiAnswer = AiAnswer.obj().nullable().fromJson(reader, customScalarAdapters)
            7 -> _generatedVideoAnswer = GeneratedVideoAnswer.obj().nullable().fromJson(reader, customScalarAdapters)
            // Like answers, questionMetadata must be a non-null array of non-null objects.
            8 -> _questionMetadata = QuestionMetadatum.obj().list().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // The !! turns each missing required field into a NullPointerException. For example, a
        // question object with no "slug" leaves _slug null, and the throw at slug = _slug!! passes
        // up through PaginatedChapterEndQuestion and Data, neither of which catches it.
        return PaginatedChapterEndQuestionsQuery.Question(
          id = _id!!,
          text = _text!!,
          status = _status!!,
          isActive = _isActive!!,
          slug = _slug!!,
          answers = _answers!!,
          aiAnswer = _aiAnswer,
          generatedVideoAnswer = _generatedVideoAnswer,
          questionMetadata = _questionMetadata!!
        )
      }

      /**
       * Always writes all nine fields, writing null for absent optional objects, so the output has
       * the same set of keys whichever optional parts are set.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedChapterEndQuestionsQuery.Question) {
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

      /**
       * The nine names here match branches 0 through 8 in fromJson.
       */
      val RESPONSE_NAMES = listOf("id", "text", "status", "isActive", "slug", "answers", "aiAnswer", "generatedVideoAnswer", "questionMetadata")

    }

    /**
     * In an Answer, every field except cdnUrl is required, and each answer must name an educator.
     */
    object Answer : Adapter<PaginatedChapterEndQuestionsQuery.Answer> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedChapterEndQuestionsQuery.Answer {
        var _id: String? = null
        var _isFinal: Boolean? = null
        var _videoUrl: String? = null
        var _cdnUrl: String? = null
        var _rank: Int? = null
        var _educator: PaginatedChapterEndQuestionsQuery.Educator? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> _isFinal = BooleanAdapter.fromJson(reader, customScalarAdapters)
            2 -> _videoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
            // cdnUrl is optional while videoUrl is required. An answer with "cdnUrl": null still
            // parses, but one with "videoUrl": null does not.
            3 -> _cdnUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            // rank is read with the non-nullable IntAdapter, so it must be present as a number.
            4 -> _rank = IntAdapter.fromJson(reader, customScalarAdapters)
            // educator uses obj() without nullable(), so a null educator object fails instead of
            // producing an Answer.
            5 -> _educator = Educator.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // Only cdnUrl is passed without !!. A missing id, isFinal, videoUrl, rank or educator
        // makes construction throw.
        return PaginatedChapterEndQuestionsQuery.Answer(
          id = _id!!,
          isFinal = _isFinal!!,
          videoUrl = _videoUrl!!,
          cdnUrl = _cdnUrl,
          rank = _rank!!,
          educator = _educator!!
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedChapterEndQuestionsQuery.Answer) {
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
        Educator.obj().toJson(writer, customScalarAdapters, value.educator)
      }

      val RESPONSE_NAMES = listOf("id", "isFinal", "videoUrl", "cdnUrl", "rank", "educator")

    }

    /**
     * id and firstName are required; lastName and profilePic may be missing or null.
     */
    object Educator : Adapter<PaginatedChapterEndQuestionsQuery.Educator> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedChapterEndQuestionsQuery.Educator {
        var _id: String? = null
        var _firstName: String? = null
        var _lastName: String? = null
        var _profilePic: String? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> _firstName = StringAdapter.fromJson(reader, customScalarAdapters)
            // lastName is optional even though firstName is required, so display code cannot
            // assume both names exist.
            2 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            3 -> _profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // An educator object such as {"id": "...", "firstName": "..."} with no other keys is valid
        // and yields null lastName and profilePic.
        return PaginatedChapterEndQuestionsQuery.Educator(
          id = _id!!,
          firstName = _firstName!!,
          lastName = _lastName,
          profilePic = _profilePic
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedChapterEndQuestionsQuery.Educator) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("firstName")
        StringAdapter.toJson(writer, customScalarAdapters, value.firstName)

        writer.name("lastName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)

        writer.name("profilePic")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePic)
      }

      val RESPONSE_NAMES = listOf("id", "firstName", "lastName", "profilePic")

    }

    /**
     * Wraps at most one selected answer. An AiAnswer whose selectedAnswer is null is different
     * from a Question whose aiAnswer is null.
     */
    object AiAnswer : Adapter<PaginatedChapterEndQuestionsQuery.AiAnswer> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedChapterEndQuestionsQuery.AiAnswer {
        var _selectedAnswer: PaginatedChapterEndQuestionsQuery.SelectedAnswer? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // selectedAnswer may be missing or null, and both cases leave _selectedAnswer null.
            0 -> _selectedAnswer = SelectedAnswer.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return PaginatedChapterEndQuestionsQuery.AiAnswer(
          selectedAnswer = _selectedAnswer
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedChapterEndQuestionsQuery.AiAnswer) {
        writer.name("selectedAnswer")
        SelectedAnswer.obj().nullable().toJson(writer, customScalarAdapters, value.selectedAnswer)
      }

      val RESPONSE_NAMES = listOf("selectedAnswer")

    }

    object SelectedAnswer : Adapter<PaginatedChapterEndQuestionsQuery.SelectedAnswer> {
      /**
       * Every field of SelectedAnswer is optional, so an empty object {} yields a SelectedAnswer
       * with all three fields null.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedChapterEndQuestionsQuery.SelectedAnswer {
        var _text: String? = null
        var _steps: List<String?>? = null
        var _type: String? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            // This follows the same inside-out reading as the top-level list: steps itself may be
            // null, and so may each step. For example, ["a", null] gives two entries, the second
            // null.
            1 -> _steps = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
            2 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return PaginatedChapterEndQuestionsQuery.SelectedAnswer(
          text = _text,
          steps = _steps,
          type = _type
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedChapterEndQuestionsQuery.SelectedAnswer) {
        writer.name("text")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)

        writer.name("steps")
        // Uses the same adapter chain as the read, so a steps list containing null entries is
        // written back with those nulls in place.
        NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.steps)

        writer.name("type")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      }

      val RESPONSE_NAMES = listOf("text", "steps", "type")

    }

    /**
     * Six fields are required here: id, slug, videoUrl, duration, isEncoded and isActive. cdnUrl,
     * createdAt and errors may be null.
     */
    object GeneratedVideoAnswer : Adapter<PaginatedChapterEndQuestionsQuery.GeneratedVideoAnswer> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedChapterEndQuestionsQuery.GeneratedVideoAnswer {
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
            // createdAt is kept as a plain nullable String; it is not parsed into a date or time
            // value.
            4 -> _createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            // duration is read as a Double through the non-nullable DoubleAdapter, so a missing or
            // null duration prevents the object from being built.
            5 -> _duration = DoubleAdapter.fromJson(reader, customScalarAdapters)
            6 -> _isEncoded = BooleanAdapter.fromJson(reader, customScalarAdapters)
            // errors is a single nullable String, not a list, so a null value and an empty string
            // arrive as different values.
            7 -> _errors = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            8 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // The !! on isEncoded and isActive means that both flags must be present, with no default
        // applied when either is absent.
        return PaginatedChapterEndQuestionsQuery.GeneratedVideoAnswer(
          id = _id!!,
          slug = _slug!!,
          videoUrl = _videoUrl!!,
          cdnUrl = _cdnUrl,
          createdAt = _createdAt,
          duration = _duration!!,
          isEncoded = _isEncoded!!,
          errors = _errors,
          isActive = _isActive!!
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedChapterEndQuestionsQuery.GeneratedVideoAnswer) {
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

      val RESPONSE_NAMES = listOf("id", "slug", "videoUrl", "cdnUrl", "createdAt", "duration", "isEncoded", "errors", "isActive")

    }

    /**
     * Both fields are optional, so a metadata entry may carry neither a problem number nor a
     * section.
     */
    object QuestionMetadatum : Adapter<PaginatedChapterEndQuestionsQuery.QuestionMetadatum> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedChapterEndQuestionsQuery.QuestionMetadatum {
        var _problemNumber: Int? = null
        var _section: PaginatedChapterEndQuestionsQuery.Section? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // problemNumber uses NullableIntAdapter, unlike Section.number below, which is
            // required.
            0 -> _problemNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
            // section may be null, and a null section skips the required-field checks in the
            // Section adapter entirely.
            1 -> _section = Section.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return PaginatedChapterEndQuestionsQuery.QuestionMetadatum(
          problemNumber = _problemNumber,
          section = _section
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedChapterEndQuestionsQuery.QuestionMetadatum) {
        writer.name("problemNumber")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.problemNumber)

        writer.name("section")
        Section.obj().nullable().toJson(writer, customScalarAdapters, value.section)
      }

      val RESPONSE_NAMES = listOf("problemNumber", "section")

    }

    /**
     * All four fields of a Section are required whenever the section object itself is present.
     */
    object Section : Adapter<PaginatedChapterEndQuestionsQuery.Section> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedChapterEndQuestionsQuery.Section {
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

        // For example, a section object missing "title" throws at title = _title!!. The failure
        // passes up through QuestionMetadatum, Question, PaginatedChapterEndQuestion and Data.
        return PaginatedChapterEndQuestionsQuery.Section(
          id = _id!!,
          number = _number!!,
          title = _title!!,
          slug = _slug!!
        )
      }

      /**
       * Writes the four required fields in RESPONSE_NAMES order, matching the branch indices used
       * in fromJson.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedChapterEndQuestionsQuery.Section) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("number")
        IntAdapter.toJson(writer, customScalarAdapters, value.number)

        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)

        writer.name("slug")
        StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      }

      /**
       * The four names here match branches 0 through 3 in fromJson.
       */
      val RESPONSE_NAMES = listOf("id", "number", "title", "slug")

    }
}
