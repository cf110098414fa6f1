/*
 * Turns the JSON response of a question-by-slug query into the QuestionBySlugQuery model tree, and
 * writes that tree back to JSON. Data reads the single top-level field and passes its object to
 * QuestionBySlug. QuestionBySlug hands each nested object or list to the sibling adapter of the
 * same name, down to leaves such as Subject, User and TestPrepChapter. Each fromJson collects
 * fields into local nullable variables and stops once selectName gives no listed index, then
 * builds the model, so a missing required key fails only at construction. Each toJson writes every
 * field, nulls included, in RESPONSE_NAMES order, passing customScalarAdapters unchanged to every
 * nested call.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.QuestionBySlugQuery
import com.velmerel.student.type.QuestionStatus
import com.velmerel.student.type.adapter.QuestionStatus_ResponseAdapter

/**
 * Holds one adapter object per model type. The objects keep no mutable state: their only property
 * is a read-only name list, and every working value lives in locals of each call.
 */
object QuestionBySlugQuery_ResponseAdapter {
  /**
   * Root adapter that yields QuestionBySlugQuery.Data. Its only field is read through nullable(),
   * so the model may hold null for it.
   */
  object Data : Adapter<QuestionBySlugQuery.Data> {
    /**
     * The position of each name here is the index selectName returns for it, and that index picks
     * the when branch in fromJson. Adding or reordering names means renumbering the branches to
     * match, or values land in the wrong variable.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "questionBySlug",
    )

    /**
     * Expects the reader to be inside the data object already. No beginObject or endObject call
     * appears here, so the caller must open and close the object, as obj() does for the nested
     * adapters below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionBySlugQuery.Data {
      var questionBySlug: QuestionBySlugQuery.QuestionBySlug? = null
      // Runs once per recognised key, so the order of keys in the JSON does not matter. If a key
      // repeats, the later value overwrites the earlier one.
      while (true) {
        // Any result that is not a listed index falls to else and ends the loop; the values
        // gathered so far are then used as they stand.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() adds the begin-object and end-object handling that QuestionBySlug.fromJson
          // lacks. nullable() maps a JSON null to a Kotlin null instead of trying to parse it as
          // an object.
          0 -> questionBySlug = QuestionBySlug.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, questionBySlug is still null here and the result simply holds
      // null. Nothing at this level raises an error for absence.
      return QuestionBySlugQuery.Data(
        questionBySlug = questionBySlug
      )
    }

    /**
     * Writes only the fields, not the surrounding braces, which mirrors fromJson: the caller
     * frames the object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionBySlugQuery.Data) {
      writer.name("questionBySlug")
      // A null questionBySlug is written as a JSON null under its name rather than omitted, so the
      // output always contains the key.
      QuestionBySlug.obj().nullable().toJson(writer, customScalarAdapters, value.questionBySlug)
    }
  }

  /**
   * Adapter for the question object, the widest node in the tree. It has five plain scalars, an
   * enum, three optional objects and three lists, and each nested type goes to its own adapter
   * below.
   */
  object QuestionBySlug : Adapter<QuestionBySlugQuery.QuestionBySlug> {
    /**
     * Twelve names that match branches 0 to 11 in fromJson; toJson writes the fields in this same
     * order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "text",
      "status",
      "isActive",
      "slug",
      "requestedAt",
      "solutionStatus",
      "answers",
      "textanswers",
      "aiAnswer",
      "generatedVideoAnswer",
      "questionMetadata",
    )

    /**
     * Fields read with a non-null adapter (StringAdapter, BooleanAdapter, the enum adapter, the
     * list adapters) are required; the !! in the constructor call throws NullPointerException if
     * their key was absent. requestedAt, solutionStatus, aiAnswer and generatedVideoAnswer may be
     * missing or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionBySlugQuery.QuestionBySlug {
      // Every local starts as null, so a required key that never arrives stays null and is caught
      // by the !! checks at construction.
      var id: kotlin.String? = null
      var text: kotlin.String? = null
      var status: QuestionStatus? = null
      var isActive: kotlin.Boolean? = null
      var slug: kotlin.String? = null
      var requestedAt: kotlin.String? = null
      var solutionStatus: QuestionBySlugQuery.SolutionStatus? = null
      var answers: List<QuestionBySlugQuery.Answer>? = null
      var textanswers: List<QuestionBySlugQuery.Textanswer>? = null
      var aiAnswer: QuestionBySlugQuery.AiAnswer? = null
      var generatedVideoAnswer: QuestionBySlugQuery.GeneratedVideoAnswer? = null
      var questionMetadata: List<QuestionBySlugQuery.QuestionMetadatum>? = null
      while (true) {
        // Each branch reads exactly one value, which leaves the reader at the next name before the
        // loop asks selectName again.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          // The status enum is decoded by QuestionStatus_ResponseAdapter from the type.adapter
          // package; this method only routes the value to it.
          2 -> status = QuestionStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> requestedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // solutionStatus accepts JSON null. A present object is parsed by the SolutionStatus
          // adapter below, which treats every one of its own fields as optional.
          6 -> solutionStatus = SolutionStatus.obj().nullable().fromJson(reader, customScalarAdapters)
          // answers uses list() without nullable(). An empty array gives an empty list that passes
          // the later !!, but a JSON null is not mapped to an empty list.
          7 -> answers = Answer.obj().list().fromJson(reader, customScalarAdapters)
          8 -> textanswers = Textanswer.obj().list().fromJson(reader, customScalarAdapters)
          // aiAnswer and generatedVideoAnswer are optional objects: a JSON null and an absent key
          // both end as null in the model.
          9 -> aiAnswer = AiAnswer.obj().nullable().fromJson(reader, customScalarAdapters)
          10 -> generatedVideoAnswer = GeneratedVideoAnswer.obj().nullable().fromJson(reader, customScalarAdapters)
          // questionMetadata holds zero or more QuestionMetadatum objects, each parsed on its own
          // by that adapter.
          11 -> questionMetadata = QuestionMetadatum.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required keys are enforced here. For example, a payload lacking "slug" leaves slug null,
      // and slug!! throws, which aborts the whole parse even though the other eleven fields were
      // read.
      return QuestionBySlugQuery.QuestionBySlug(
        id = id!!,
        text = text!!,
        status = status!!,
        isActive = isActive!!,
        slug = slug!!,
        requestedAt = requestedAt,
        solutionStatus = solutionStatus,
        answers = answers!!,
        textanswers = textanswers!!,
        aiAnswer = aiAnswer,
        generatedVideoAnswer = generatedVideoAnswer,
        questionMetadata = questionMetadata!!
      )
    }

    /**
     * Emits twelve name/value pairs in RESPONSE_NAMES order. Every name it writes is one that
     * fromJson recognises, so the output can be read back by this same adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionBySlugQuery.QuestionBySlug) {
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

      writer.name("requestedAt")
      // requestedAt is written with NullableStringAdapter, so a null becomes a JSON null rather
      // than being skipped.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.requestedAt)

      writer.name("solutionStatus")
      SolutionStatus.obj().nullable().toJson(writer, customScalarAdapters, value.solutionStatus)

      writer.name("answers")
      // Lists are written as JSON arrays, with each element framed as an object by obj(); an empty
      // list writes [].
      Answer.obj().list().toJson(writer, customScalarAdapters, value.answers)

      writer.name("textanswers")
      Textanswer.obj().list().toJson(writer, customScalarAdapters, value.textanswers)

      writer.name("aiAnswer")
      AiAnswer.obj().nullable().toJson(writer, customScalarAdapters, value.aiAnswer)

      writer.name("generatedVideoAnswer")
      GeneratedVideoAnswer.obj().nullable().toJson(writer, customScalarAdapters, value.generatedVideoAnswer)

      writer.name("questionMetadata")
      QuestionMetadatum.obj().list().toJson(writer, customScalarAdapters, value.questionMetadata)
    }
  }

  /**
   * Adapter for the solution progress object. All four fields are optional, so an empty object {}
   * yields a SolutionStatus whose fields are all null.
   */
  object SolutionStatus : Adapter<QuestionBySlugQuery.SolutionStatus> {
    val RESPONSE_NAMES: List<String> = listOf(
      "step",
      "answerConfirmed",
      "eta",
      "assignedEducator",
    )

    /**
     * No !! appears in this method, so a missing key never makes it throw. Only a value of the
     * wrong JSON type for its adapter can stop the read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionBySlugQuery.SolutionStatus {
      var step: kotlin.String? = null
      var answerConfirmed: kotlin.Boolean? = null
      var eta: QuestionBySlugQuery.Eta? = null
      var assignedEducator: QuestionBySlugQuery.AssignedEducator? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> step = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> answerConfirmed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // eta and assignedEducator are optional nested objects, parsed by the Eta and
          // AssignedEducator adapters further down.
          2 -> eta = Eta.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> assignedEducator = AssignedEducator.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuestionBySlugQuery.SolutionStatus(
        step = step,
        answerConfirmed = answerConfirmed,
        eta = eta,
        assignedEducator = assignedEducator
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionBySlugQuery.SolutionStatus) {
      writer.name("step")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.step)

      writer.name("answerConfirmed")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.answerConfirmed)

      writer.name("eta")
      Eta.obj().nullable().toJson(writer, customScalarAdapters, value.eta)

      writer.name("assignedEducator")
      AssignedEducator.obj().nullable().toJson(writer, customScalarAdapters, value.assignedEducator)
    }
  }

  /**
   * Adapter for one element of the answers list. id, isFinal, videoUrl, rank, answerLikes and
   * educator are required; cdnUrl, transcript and createdAt are optional.
   */
  object Answer : Adapter<QuestionBySlugQuery.Answer> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "isFinal",
      "videoUrl",
      "cdnUrl",
      "rank",
      "transcript",
      "createdAt",
      "answerLikes",
      "educator",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionBySlugQuery.Answer {
      var id: kotlin.String? = null
      var isFinal: kotlin.Boolean? = null
      var videoUrl: kotlin.String? = null
      var cdnUrl: kotlin.String? = null
      var rank: kotlin.Int? = null
      var transcript: kotlin.String? = null
      var createdAt: kotlin.String? = null
      var answerLikes: List<QuestionBySlugQuery.AnswerLike>? = null
      var educator: QuestionBySlugQuery.Educator? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isFinal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> videoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> cdnUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // rank is read with IntAdapter, so it must be a JSON integer number; null is not
          // accepted here.
          4 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> transcript = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // answerLikes may be an empty array, giving an empty list. Each element is an object
          // parsed by AnswerLike, which in turn requires a nested User.
          7 -> answerLikes = AnswerLike.obj().list().fromJson(reader, customScalarAdapters)
          // educator uses obj() without nullable(), so the key must hold an object. A JSON null is
          // not converted, and a missing key is still caught by educator!! below.
          8 -> educator = Educator.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example:
      // {"id":"a1","isFinal":true,"videoUrl":"v","rank":2,"answerLikes":[],"educator":{"id":"e","firstName":"F"}}
      // yields an Answer with cdnUrl, transcript and createdAt null, because those keys never
      // appeared and their locals stayed null.
      return QuestionBySlugQuery.Answer(
        id = id!!,
        isFinal = isFinal!!,
        videoUrl = videoUrl!!,
        cdnUrl = cdnUrl,
        rank = rank!!,
        transcript = transcript,
        createdAt = createdAt,
        answerLikes = answerLikes!!,
        educator = educator!!
      )
    }

    /**
     * Writes nine pairs in RESPONSE_NAMES order; the educator object is written through obj(),
     * which supplies its braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionBySlugQuery.Answer) {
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

      writer.name("transcript")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transcript)

      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)

      writer.name("answerLikes")
      AnswerLike.obj().list().toJson(writer, customScalarAdapters, value.answerLikes)

      writer.name("educator")
      Educator.obj().toJson(writer, customScalarAdapters, value.educator)
    }
  }

  /**
   * Adapter for one element of the textanswers list. All four fields are required, so any missing
   * key throws at the constructor call.
   */
  object Textanswer : Adapter<QuestionBySlugQuery.Textanswer> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "text",
      "isActive",
      "isCorrect",
    )

    /**
     * Example: {"id":"t","text":"x","isActive":true} has no "isCorrect", so isCorrect stays null
     * and isCorrect!! throws NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionBySlugQuery.Textanswer {
      var id: kotlin.String? = null
      var text: kotlin.String? = null
      var isActive: kotlin.Boolean? = null
      var isCorrect: kotlin.Boolean? = null
      while (true) {
        // Both isActive and isCorrect use BooleanAdapter, so they must be JSON true or false; null
        // is not accepted.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> isCorrect = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuestionBySlugQuery.Textanswer(
        id = id!!,
        text = text!!,
        isActive = isActive!!,
        isCorrect = isCorrect!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionBySlugQuery.Textanswer) {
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
   * Wrapper with a single optional field. Both {} and {"selectedAnswer":null} produce an AiAnswer
   * whose selectedAnswer is null.
   */
  object AiAnswer : Adapter<QuestionBySlugQuery.AiAnswer> {
    val RESPONSE_NAMES: List<String> = listOf(
      "selectedAnswer",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionBySlugQuery.AiAnswer {
      var selectedAnswer: QuestionBySlugQuery.SelectedAnswer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> selectedAnswer = SelectedAnswer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuestionBySlugQuery.AiAnswer(
        selectedAnswer = selectedAnswer
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionBySlugQuery.AiAnswer) {
      writer.name("selectedAnswer")
      SelectedAnswer.obj().nullable().toJson(writer, customScalarAdapters, value.selectedAnswer)
    }
  }

  /**
   * Adapter for the generated video. id, slug, videoUrl, duration, isEncoded and isActive are
   * required; cdnUrl, createdAt and errors are optional, and errors is read as one nullable
   * string, not a list.
   */
  object GeneratedVideoAnswer : Adapter<QuestionBySlugQuery.GeneratedVideoAnswer> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "slug",
      "videoUrl",
      "cdnUrl",
      "createdAt",
      "duration",
      "isEncoded",
      "errors",
      "isActive",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionBySlugQuery.GeneratedVideoAnswer {
      var id: kotlin.String? = null
      var slug: kotlin.String? = null
      var videoUrl: kotlin.String? = null
      var cdnUrl: kotlin.String? = null
      var createdAt: kotlin.String? = null
      var duration: kotlin.Double? = null
      var isEncoded: kotlin.Boolean? = null
      var errors: kotlin.String? = null
      var isActive: kotlin.Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> videoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> cdnUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // duration is a required floating-point number read by DoubleAdapter; null is not
          // accepted.
          5 -> duration = DoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> isEncoded = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> errors = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Six !! checks sit here, and Kotlin evaluates arguments left to right, so the first absent
      // required key in this order is the one that throws.
      return QuestionBySlugQuery.GeneratedVideoAnswer(
        id = id!!,
        slug = slug!!,
        videoUrl = videoUrl!!,
        cdnUrl = cdnUrl,
        createdAt = createdAt,
        duration = duration!!,
        isEncoded = isEncoded!!,
        errors = errors,
        isActive = isActive!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionBySlugQuery.GeneratedVideoAnswer) {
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

  /**
   * Adapter for one questionMetadata entry. Every field is optional, and each nested object goes
   * to Book, Section, Chapter or TestprepMeta.
   */
  object QuestionMetadatum : Adapter<QuestionBySlugQuery.QuestionMetadatum> {
    val RESPONSE_NAMES: List<String> = listOf(
      "problemNumber",
      "book",
      "section",
      "chapter",
      "testprepMeta",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionBySlugQuery.QuestionMetadatum {
      var problemNumber: kotlin.Int? = null
      var book: QuestionBySlugQuery.Book? = null
      var section: QuestionBySlugQuery.Section? = null
      var chapter: QuestionBySlugQuery.Chapter? = null
      var testprepMeta: QuestionBySlugQuery.TestprepMeta? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // problemNumber uses NullableIntAdapter, so a null value and a missing key both give
          // null instead of failing.
          0 -> problemNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> book = Book.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> section = Section.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> chapter = Chapter.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> testprepMeta = TestprepMeta.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuestionBySlugQuery.QuestionMetadatum(
        problemNumber = problemNumber,
        book = book,
        section = section,
        chapter = chapter,
        testprepMeta = testprepMeta
      )
    }

    /**
     * Writes all five keys even when every value is null, so an empty entry becomes five
     * null-valued fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionBySlugQuery.QuestionMetadatum) {
      writer.name("problemNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.problemNumber)

      writer.name("book")
      Book.obj().nullable().toJson(writer, customScalarAdapters, value.book)

      writer.name("section")
      Section.obj().nullable().toJson(writer, customScalarAdapters, value.section)

      writer.name("chapter")
      Chapter.obj().nullable().toJson(writer, customScalarAdapters, value.chapter)

      writer.name("testprepMeta")
      TestprepMeta.obj().nullable().toJson(writer, customScalarAdapters, value.testprepMeta)
    }
  }

  /**
   * Adapter for one like on an answer: a required id plus a required user object.
   */
  object AnswerLike : Adapter<QuestionBySlugQuery.AnswerLike> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "user",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionBySlugQuery.AnswerLike {
      var id: kotlin.String? = null
      var user: QuestionBySlugQuery.User? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // user is parsed through obj() without nullable(), so a JSON null is not mapped to a
          // Kotlin null. A missing key leaves user null, and user!! below throws.
          1 -> user = User.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuestionBySlugQuery.AnswerLike(
        id = id!!,
        user = user!!
      )
    }

    /**
     * Writes the id and then the user object, framed by obj(), matching the order of
     * RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionBySlugQuery.AnswerLike) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("user")
      User.obj().toJson(writer, customScalarAdapters, value.user)
    }
  }

  /**
   * Leaf adapter with a single required id; User has no nested objects.
   */
  object User : Adapter<QuestionBySlugQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionBySlugQuery.User {
      var id: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuestionBySlugQuery.User(
        id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionBySlugQuery.User) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Adapter for the educator attached to an answer: id and firstName are required, while lastName
   * and profilePic are optional.
   */
  object Educator : Adapter<QuestionBySlugQuery.Educator> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "firstName",
      "lastName",
      "profilePic",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionBySlugQuery.Educator {
      var id: kotlin.String? = null
      var firstName: kotlin.String? = null
      var lastName: kotlin.String? = null
      var profilePic: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuestionBySlugQuery.Educator(
        id = id!!,
        firstName = firstName!!,
        lastName = lastName,
        profilePic = profilePic
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionBySlugQuery.Educator) {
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
   * Both fields are optional strings. value is kept as text, and no numeric parsing or unit
   * conversion happens here.
   */
  object Eta : Adapter<QuestionBySlugQuery.Eta> {
    val RESPONSE_NAMES: List<String> = listOf(
      "value",
      "unit",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionBySlugQuery.Eta {
      var value: kotlin.String? = null
      var unit: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> unit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuestionBySlugQuery.Eta(
        value = value,
        unit = unit
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionBySlugQuery.Eta) {
      writer.name("value")
      // value.value reads the Eta's own value field from the parameter that is also named value.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)

      writer.name("unit")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.unit)
    }
  }

  /**
   * Unlike Educator it has no id; firstName is its only required field.
   */
  object AssignedEducator : Adapter<QuestionBySlugQuery.AssignedEducator> {
    val RESPONSE_NAMES: List<String> = listOf(
      "firstName",
      "lastName",
      "profilePic",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionBySlugQuery.AssignedEducator {
      var firstName: kotlin.String? = null
      var lastName: kotlin.String? = null
      var profilePic: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuestionBySlugQuery.AssignedEducator(
        firstName = firstName!!,
        lastName = lastName,
        profilePic = profilePic
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionBySlugQuery.AssignedEducator) {
      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)

      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)

      writer.name("profilePic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePic)
    }
  }

  /**
   * Adapter for the selected AI answer, in which all three fields are optional.
   */
  object SelectedAnswer : Adapter<QuestionBySlugQuery.SelectedAnswer> {
    val RESPONSE_NAMES: List<String> = listOf(
      "text",
      "steps",
      "type",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionBySlugQuery.SelectedAnswer {
      var text: kotlin.String? = null
      var steps: List<kotlin.String?>? = null
      var type: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // steps is a nullable list of nullable strings. "steps": null gives null, and ["a",
          // null, "b"] gives a three-element list whose middle entry is null, with the order kept.
          1 -> steps = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          2 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuestionBySlugQuery.SelectedAnswer(
        text = text,
        steps = steps,
        type = type
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionBySlugQuery.SelectedAnswer) {
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)

      writer.name("steps")
      // The same list().nullable() chain writes a null list as JSON null and null elements as null
      // array entries.
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.steps)

      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Adapter for a book record, in which every field is required except isbn.
   */
  object Book : Adapter<QuestionBySlugQuery.Book> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "isbn",
      "edition",
      "hasQuestionsAtChapterEnd",
      "author",
      "imageUrl",
      "slug",
      "curriculum",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionBySlugQuery.Book {
      var id: kotlin.String? = null
      var title: kotlin.String? = null
      var isbn: kotlin.Double? = null
      var edition: kotlin.Int? = null
      var hasQuestionsAtChapterEnd: kotlin.Boolean? = null
      var author: kotlin.String? = null
      var imageUrl: kotlin.String? = null
      var slug: kotlin.String? = null
      var curriculum: List<QuestionBySlugQuery.Curriculum>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // isbn is read as an optional Double rather than a string, so it must be a JSON number
          // or null.
          2 -> isbn = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> edition = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> hasQuestionsAtChapterEnd = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> author = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          // curriculum is a required list. Each element goes to the Curriculum adapter, where
          // subject may be null.
          8 -> curriculum = Curriculum.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuestionBySlugQuery.Book(
        id = id!!,
        title = title!!,
        isbn = isbn,
        edition = edition!!,
        hasQuestionsAtChapterEnd = hasQuestionsAtChapterEnd!!,
        author = author!!,
        imageUrl = imageUrl!!,
        slug = slug!!,
        curriculum = curriculum!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionBySlugQuery.Book) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("isbn")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.isbn)

      writer.name("edition")
      IntAdapter.toJson(writer, customScalarAdapters, value.edition)

      writer.name("hasQuestionsAtChapterEnd")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasQuestionsAtChapterEnd)

      writer.name("author")
      StringAdapter.toJson(writer, customScalarAdapters, value.author)

      writer.name("imageUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)

      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)

      writer.name("curriculum")
      Curriculum.obj().list().toJson(writer, customScalarAdapters, value.curriculum)
    }
  }

  /**
   * Chapter, Section and TestPrepChapter read the same four required fields with the same
   * adapters. Each has its own object, so changing one leaves the others unchanged.
   */
  object Chapter : Adapter<QuestionBySlugQuery.Chapter> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "number",
      "title",
      "slug",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionBySlugQuery.Chapter {
      var id: kotlin.String? = null
      var number: kotlin.Int? = null
      var title: kotlin.String? = null
      var slug: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> number = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuestionBySlugQuery.Chapter(
        id = id!!,
        number = number!!,
        title = title!!,
        slug = slug!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionBySlugQuery.Chapter) {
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

  /**
   * Wrapper pairing an optional test-prep book with an optional test-prep chapter; {} yields both
   * as null.
   */
  object TestprepMeta : Adapter<QuestionBySlugQuery.TestprepMeta> {
    val RESPONSE_NAMES: List<String> = listOf(
      "testPrepBook",
      "testPrepChapter",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionBySlugQuery.TestprepMeta {
      var testPrepBook: QuestionBySlugQuery.TestPrepBook? = null
      var testPrepChapter: QuestionBySlugQuery.TestPrepChapter? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> testPrepBook = TestPrepBook.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> testPrepChapter = TestPrepChapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuestionBySlugQuery.TestprepMeta(
        testPrepBook = testPrepBook,
        testPrepChapter = testPrepChapter
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionBySlugQuery.TestprepMeta) {
      writer.name("testPrepBook")
      TestPrepBook.obj().nullable().toJson(writer, customScalarAdapters, value.testPrepBook)

      writer.name("testPrepChapter")
      TestPrepChapter.obj().nullable().toJson(writer, customScalarAdapters, value.testPrepChapter)
    }
  }

  /**
   * Same four required fields as Chapter. A missing number, or one that is not an integer, stops
   * the parse.
   */
  object Section : Adapter<QuestionBySlugQuery.Section> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "number",
      "title",
      "slug",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionBySlugQuery.Section {
      var id: kotlin.String? = null
      var number: kotlin.Int? = null
      var title: kotlin.String? = null
      var slug: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> number = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuestionBySlugQuery.Section(
        id = id!!,
        number = number!!,
        title = title!!,
        slug = slug!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionBySlugQuery.Section) {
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

  /**
   * Same fields as Book without curriculum; everything is required except isbn.
   */
  object TestPrepBook : Adapter<QuestionBySlugQuery.TestPrepBook> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "isbn",
      "edition",
      "hasQuestionsAtChapterEnd",
      "author",
      "imageUrl",
      "slug",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionBySlugQuery.TestPrepBook {
      var id: kotlin.String? = null
      var title: kotlin.String? = null
      var isbn: kotlin.Double? = null
      var edition: kotlin.Int? = null
      var hasQuestionsAtChapterEnd: kotlin.Boolean? = null
      var author: kotlin.String? = null
      var imageUrl: kotlin.String? = null
      var slug: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isbn = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> edition = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> hasQuestionsAtChapterEnd = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> author = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Seven !! checks cover every field except isbn, which passes through as read, possibly
      // null.
      return QuestionBySlugQuery.TestPrepBook(
        id = id!!,
        title = title!!,
        isbn = isbn,
        edition = edition!!,
        hasQuestionsAtChapterEnd = hasQuestionsAtChapterEnd!!,
        author = author!!,
        imageUrl = imageUrl!!,
        slug = slug!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionBySlugQuery.TestPrepBook) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("isbn")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.isbn)

      writer.name("edition")
      IntAdapter.toJson(writer, customScalarAdapters, value.edition)

      writer.name("hasQuestionsAtChapterEnd")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasQuestionsAtChapterEnd)

      writer.name("author")
      StringAdapter.toJson(writer, customScalarAdapters, value.author)

      writer.name("imageUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)

      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
  }

  /**
   * Same shape as Chapter and Section; within this object it is reached through
   * TestprepMeta.testPrepChapter.
   */
  object TestPrepChapter : Adapter<QuestionBySlugQuery.TestPrepChapter> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "number",
      "title",
      "slug",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionBySlugQuery.TestPrepChapter {
      var id: kotlin.String? = null
      var number: kotlin.Int? = null
      var title: kotlin.String? = null
      var slug: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> number = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuestionBySlugQuery.TestPrepChapter(
        id = id!!,
        number = number!!,
        title = title!!,
        slug = slug!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionBySlugQuery.TestPrepChapter) {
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

  /**
   * Element of Book.curriculum: a required id and title plus an optional subject object.
   */
  object Curriculum : Adapter<QuestionBySlugQuery.Curriculum> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "subject",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionBySlugQuery.Curriculum {
      var id: kotlin.String? = null
      var title: kotlin.String? = null
      var subject: QuestionBySlugQuery.Subject? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subject = Subject.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // subject passes through without !!, so a curriculum with no subject key still builds, with
      // a null subject.
      return QuestionBySlugQuery.Curriculum(
        id = id!!,
        title = title!!,
        subject = subject
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionBySlugQuery.Curriculum) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("subject")
      Subject.obj().nullable().toJson(writer, customScalarAdapters, value.subject)
    }
  }

  /**
   * Innermost adapter of the book branch: two required strings and no nested objects, so nesting
   * ends here.
   */
  object Subject : Adapter<QuestionBySlugQuery.Subject> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionBySlugQuery.Subject {
      var id: kotlin.String? = null
      var title: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If either id or title is missing, this constructor call throws, and that failure unwinds
      // through Curriculum, Book and QuestionMetadatum up to the root read.
      return QuestionBySlugQuery.Subject(
        id = id!!,
        title = title!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionBySlugQuery.Subject) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
