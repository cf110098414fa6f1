/*
 * Converts the JSON response of SnapAskQuestionMutation to and from its Kotlin model classes, with
 * one adapter object per nested selection. Each fromJson reads the keys of an already opened JSON
 * object by matching them against that adapter's RESPONSE_NAMES. It keeps each value in a nullable
 * local and builds the model once no listed key remains, while toJson writes the same keys in list
 * order. Nesting goes through obj(), which opens and closes the inner object, nullable(), which
 * maps JSON null to Kotlin null, and list(), which handles arrays. Parsing descends from Data
 * through AskQuestion, Question and Recommendation down to the answer, book and course objects.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.SnapAskQuestionMutation
import com.velmerel.student.type.QAQuestionStatus
import com.velmerel.student.type.QuestionStatus
import com.velmerel.student.type.adapter.QAQuestionStatus_ResponseAdapter
import com.velmerel.student.type.adapter.QuestionStatus_ResponseAdapter

/**
 * Turns off the name shadowing and unused anonymous parameter warnings for every adapter nested in
 * this object.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object SnapAskQuestionMutation_ResponseAdapter {
  /**
   * Adapter for the askQuestion result, whose only field is the nullable question; a JSON null and
   * an absent key both leave question null.
   */
  object AskQuestion : Adapter<SnapAskQuestionMutation.AskQuestion> {
    /**
     * Each position in this list is the index that selectName returns and that the when below
     * branches on, so the list order and the branch numbers must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("question")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SnapAskQuestionMutation.AskQuestion {
      var question: SnapAskQuestionMutation.Question? = null

      // Reads keys until selectName no longer finds one from RESPONSE_NAMES in the current object;
      // key order in the JSON does not matter, and a repeated key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around Question.fromJson, and nullable()
          // turns a JSON null into Kotlin null before that is reached.
          0 -> question = Question.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SnapAskQuestionMutation.AskQuestion(
        question = question
      )
    }

    /**
     * Writes only names and values, not the surrounding braces; callers reach it through obj(),
     * which begins and ends the object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SnapAskQuestionMutation.AskQuestion,
    ) {
      writer.name("question")
      // A null question is written as JSON null rather than left out, so the key is always present
      // in the output.
      Question.obj().nullable().toJson(writer, customScalarAdapters, value.question)
    }
  }

  /**
   * Adapter for the book linked from a question's metadata; all six fields are required, and
   * fromJson fails if any of them is missing.
   */
  object Book : Adapter<SnapAskQuestionMutation.Book> {
    /**
     * Example: the key "edition" sits at index 2, so selectName returns 2 and that branch reads
     * the value with IntAdapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "edition", "author", "imageUrl", "slug")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SnapAskQuestionMutation.Book {
      var id: String? = null
      var title: String? = null
      var edition: Int? = null
      var author: String? = null
      var imageUrl: String? = null
      var slug: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> edition = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> author = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each !! throws NullPointerException when its key never appeared, and the exception
      // propagates up through every adapter in this file that called this one.
      return SnapAskQuestionMutation.Book(
        id = id!!,
        title = title!!,
        edition = edition!!,
        author = author!!,
        imageUrl = imageUrl!!,
        slug = slug!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SnapAskQuestionMutation.Book,
    ) {
      // Keys are written in the same order as RESPONSE_NAMES, so output read back by fromJson
      // meets them in the list's order.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("edition")
      IntAdapter.toJson(writer, customScalarAdapters, value.edition)
      writer.name("author")
      StringAdapter.toJson(writer, customScalarAdapters, value.author)
      writer.name("imageUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
  }

  /**
   * Adapter for the course attached to the question inside a QaAnswer; both id and title are
   * required.
   */
  object Course : Adapter<SnapAskQuestionMutation.Course> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SnapAskQuestionMutation.Course {
      var id: String? = null
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing id or title throws here, only after all keys of the object have been consumed.
      return SnapAskQuestionMutation.Course(
        id = id!!,
        title = title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SnapAskQuestionMutation.Course,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Adapter for the top level of the response; askQuestion is nullable, so a null or absent
   * askQuestion yields Data with a null field rather than an error.
   */
  object Data : Adapter<SnapAskQuestionMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("askQuestion")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SnapAskQuestionMutation.Data {
      var askQuestion: SnapAskQuestionMutation.AskQuestion? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Parsing of the whole tree starts here: AskQuestion, then Question, then each
          // Recommendation and its answers.
          0 -> askQuestion = AskQuestion.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SnapAskQuestionMutation.Data(
        askQuestion = askQuestion
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SnapAskQuestionMutation.Data,
    ) {
      writer.name("askQuestion")
      // Writes askQuestion as JSON null when it is null, mirroring fromJson so that reading the
      // output back gives the same null.
      AskQuestion.obj().nullable().toJson(writer, customScalarAdapters, value.askQuestion)
    }
  }

  /**
   * Adapter for the educator of a QaAnswer; id and firstName are required, while lastName and
   * profilePic may be null or missing.
   */
  object Educator : Adapter<SnapAskQuestionMutation.Educator> {
    val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "lastName", "profilePic")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SnapAskQuestionMutation.Educator {
      var id: String? = null
      var firstName: String? = null
      var lastName: String? = null
      var profilePic: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter returns null for a JSON null, and an absent key leaves the local
          // at its initial null, so both cases end as null in the model.
          2 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SnapAskQuestionMutation.Educator(
        id = id!!,
        firstName = firstName!!,
        lastName = lastName,
        profilePic = profilePic
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SnapAskQuestionMutation.Educator,
    ) {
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
   * Reads the same keys with the same nullability as Educator but builds the separate Educator1
   * type used by PracticalAnswer; a change to one adapter does not carry over to the other.
   */
  object Educator1 : Adapter<SnapAskQuestionMutation.Educator1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "lastName", "profilePic")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SnapAskQuestionMutation.Educator1 {
      var id: String? = null
      var firstName: String? = null
      var lastName: String? = null
      var profilePic: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only id and firstName are asserted non-null; the two optional fields pass through as read.
      return SnapAskQuestionMutation.Educator1(
        id = id!!,
        firstName = firstName!!,
        lastName = lastName,
        profilePic = profilePic
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SnapAskQuestionMutation.Educator1,
    ) {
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
   * Adapter for a practical answer inside a Recommendation; it carries its own nullable Question2
   * and a required Educator1.
   */
  object PracticalAnswer : Adapter<SnapAskQuestionMutation.PracticalAnswer> {
    /**
     * Seven keys, indices 0 to 6; for example "rank" at index 4 is read as a required Int.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "videoUrl", "cdnUrl", "isFinal", "rank",
        "question", "educator")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SnapAskQuestionMutation.PracticalAnswer {
      var id: String? = null
      var videoUrl: String? = null
      var cdnUrl: String? = null
      var isFinal: Boolean? = null
      var rank: Int? = null
      var question: SnapAskQuestionMutation.Question2? = null
      var educator: SnapAskQuestionMutation.Educator1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> videoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          // cdnUrl is the only optional string in this object; videoUrl above it is required.
          2 -> cdnUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> isFinal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
          // Unlike the question of QaAnswer, this one is wrapped in nullable(), so a JSON null is
          // accepted and kept as null.
          5 -> question = Question2.obj().nullable().fromJson(reader, customScalarAdapters)
          // educator has no nullable() wrapper, so a JSON null here goes straight to obj(), which
          // expects an object.
          6 -> educator = Educator1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // isFinal and rank use !!, so a missing boolean or number fails the parse instead of
      // defaulting to false or 0.
      return SnapAskQuestionMutation.PracticalAnswer(
        id = id!!,
        videoUrl = videoUrl!!,
        cdnUrl = cdnUrl,
        isFinal = isFinal!!,
        rank = rank!!,
        question = question,
        educator = educator!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SnapAskQuestionMutation.PracticalAnswer,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("videoUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.videoUrl)
      writer.name("cdnUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cdnUrl)
      writer.name("isFinal")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFinal)
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("question")
      // The nullable wrapper writes JSON null for a null question, whereas educator below is
      // always written as an object.
      Question2.obj().nullable().toJson(writer, customScalarAdapters, value.question)
      writer.name("educator")
      Educator1.obj().toJson(writer, customScalarAdapters, value.educator)
    }
  }

  /**
   * Adapter for the QaAnswer branch of a Recommendation; both its Question1 and its Educator are
   * required objects.
   */
  object QaAnswer : Adapter<SnapAskQuestionMutation.QaAnswer> {
    val RESPONSE_NAMES: List<String> = listOf("id", "videoUrl", "cdnUrl", "question",
        "educator")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SnapAskQuestionMutation.QaAnswer {
      var id: String? = null
      var videoUrl: String? = null
      var cdnUrl: String? = null
      var question: SnapAskQuestionMutation.Question1? = null
      var educator: SnapAskQuestionMutation.Educator? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> videoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> cdnUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Question1 is read without nullable(), and the !! below rejects a missing key, so each
          // QaAnswer built here has a question with a course.
          3 -> question = Question1.obj().fromJson(reader, customScalarAdapters)
          4 -> educator = Educator.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SnapAskQuestionMutation.QaAnswer(
        id = id!!,
        videoUrl = videoUrl!!,
        cdnUrl = cdnUrl,
        question = question!!,
        educator = educator!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SnapAskQuestionMutation.QaAnswer,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("videoUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.videoUrl)
      writer.name("cdnUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cdnUrl)
      writer.name("question")
      // Written without a nullable wrapper, matching the non-null question that fromJson requires.
      Question1.obj().toJson(writer, customScalarAdapters, value.question)
      writer.name("educator")
      Educator.obj().toJson(writer, customScalarAdapters, value.educator)
    }
  }

  /**
   * Adapter for the question returned by askQuestion; it holds a QAQuestionStatus status and the
   * list of recommendations through which the answers are reached.
   */
  object Question : Adapter<SnapAskQuestionMutation.Question> {
    val RESPONSE_NAMES: List<String> = listOf("id", "status", "text", "isActive", "slug",
        "imageUrl", "recommendations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SnapAskQuestionMutation.Question {
      var id: String? = null
      var status: QAQuestionStatus? = null
      var text: String? = null
      var isActive: Boolean? = null
      var slug: String? = null
      var imageUrl: String? = null
      var recommendations: List<SnapAskQuestionMutation.Recommendation>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The enum adapter converts the status value to QAQuestionStatus; Question2 uses the
          // different QuestionStatus type for its status.
          1 -> status = QAQuestionStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          // imageUrl is the one optional field of this object; all others are asserted below.
          5 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array of non-null Recommendation objects; an empty array gives an
          // empty list, while a JSON null for the whole array is not accepted because the list has
          // no nullable() wrapper.
          6 -> recommendations = Recommendation.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // recommendations!! fails only when the key is absent; an empty list passes.
      return SnapAskQuestionMutation.Question(
        id = id!!,
        status = status!!,
        text = text!!,
        isActive = isActive!!,
        slug = slug!!,
        imageUrl = imageUrl,
        recommendations = recommendations!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SnapAskQuestionMutation.Question,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("status")
      QAQuestionStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("imageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("recommendations")
      // Writes the array in the list's order, each element as an object through obj().
      Recommendation.obj().list().toJson(writer, customScalarAdapters, value.recommendations)
    }
  }

  /**
   * Adapter for the question inside a QaAnswer; it has the same scalar fields as Question in a
   * different key order, plus a required course instead of recommendations.
   */
  object Question1 : Adapter<SnapAskQuestionMutation.Question1> {
    /**
     * Here "isActive" is index 1 and "status" index 2, the reverse of Question, so the branch
     * numbers below differ from those in Question.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "isActive", "status", "text", "imageUrl",
        "slug", "course")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SnapAskQuestionMutation.Question1 {
      var id: String? = null
      var isActive: Boolean? = null
      var status: QAQuestionStatus? = null
      var text: String? = null
      var imageUrl: String? = null
      var slug: String? = null
      var course: SnapAskQuestionMutation.Course? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> status = QAQuestionStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          // course has no nullable(), and the !! below also fails when the key is missing, so a
          // course object is required.
          6 -> course = Course.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SnapAskQuestionMutation.Question1(
        id = id!!,
        isActive = isActive!!,
        status = status!!,
        text = text!!,
        imageUrl = imageUrl,
        slug = slug!!,
        course = course!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SnapAskQuestionMutation.Question1,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("status")
      QAQuestionStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("imageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("course")
      Course.obj().toJson(writer, customScalarAdapters, value.course)
    }
  }

  /**
   * Adapter for the question inside a PracticalAnswer; it uses the QuestionStatus enum and carries
   * a list of metadata entries instead of recommendations or a course.
   */
  object Question2 : Adapter<SnapAskQuestionMutation.Question2> {
    val RESPONSE_NAMES: List<String> = listOf("id", "isActive", "status", "text", "slug",
        "questionMetadata")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SnapAskQuestionMutation.Question2 {
      var id: String? = null
      var isActive: Boolean? = null
      var status: QuestionStatus? = null
      var text: String? = null
      var slug: String? = null
      var questionMetadata: List<SnapAskQuestionMutation.QuestionMetadatum>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Uses QuestionStatus_ResponseAdapter, not the QAQuestionStatus adapter used by Question
          // and Question1.
          2 -> status = QuestionStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          // Same list rules as recommendations in Question: an empty array is fine, but the array
          // itself must be present and not null.
          5 -> questionMetadata = QuestionMetadatum.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return SnapAskQuestionMutation.Question2(
        id = id!!,
        isActive = isActive!!,
        status = status!!,
        text = text!!,
        slug = slug!!,
        questionMetadata = questionMetadata!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SnapAskQuestionMutation.Question2,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("status")
      QuestionStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("questionMetadata")
      QuestionMetadatum.obj().list().toJson(writer, customScalarAdapters,
          value.questionMetadata)
    }
  }

  /**
   * Adapter for one metadata entry of Question2; every field is optional, so an empty JSON object
   * yields an entry with all three fields null.
   */
  object QuestionMetadatum : Adapter<SnapAskQuestionMutation.QuestionMetadatum> {
    val RESPONSE_NAMES: List<String> = listOf("problemNumber", "book", "testprepMeta")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SnapAskQuestionMutation.QuestionMetadatum {
      var problemNumber: Int? = null
      var book: SnapAskQuestionMutation.Book? = null
      var testprepMeta: SnapAskQuestionMutation.TestprepMeta? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableIntAdapter accepts a JSON null for problemNumber, unlike the IntAdapter used
          // for edition in Book.
          0 -> problemNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> book = Book.obj().nullable().fromJson(reader, customScalarAdapters)
          // testprepMeta can be null, and even when present its own testPrepBook can be null, so
          // code reading the model needs two checks to reach a TestPrepBook.
          2 -> testprepMeta = TestprepMeta.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return SnapAskQuestionMutation.QuestionMetadatum(
        problemNumber = problemNumber,
        book = book,
        testprepMeta = testprepMeta
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SnapAskQuestionMutation.QuestionMetadatum,
    ) {
      writer.name("problemNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.problemNumber)
      writer.name("book")
      Book.obj().nullable().toJson(writer, customScalarAdapters, value.book)
      writer.name("testprepMeta")
      TestprepMeta.obj().nullable().toJson(writer, customScalarAdapters, value.testprepMeta)
    }
  }

  /**
   * Adapter for one element of Question.recommendations; it holds an id and two nullable answer
   * objects.
   */
  object Recommendation : Adapter<SnapAskQuestionMutation.Recommendation> {
    val RESPONSE_NAMES: List<String> = listOf("id", "qaAnswer", "practicalAnswer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SnapAskQuestionMutation.Recommendation {
      var id: String? = null
      var qaAnswer: SnapAskQuestionMutation.QaAnswer? = null
      var practicalAnswer: SnapAskQuestionMutation.PracticalAnswer? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Nothing here requires exactly one of qaAnswer and practicalAnswer: both, either or
          // neither may come back non-null.
          1 -> qaAnswer = QaAnswer.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> practicalAnswer = PracticalAnswer.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Only id is asserted; the two answers are passed on as read.
      return SnapAskQuestionMutation.Recommendation(
        id = id!!,
        qaAnswer = qaAnswer,
        practicalAnswer = practicalAnswer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SnapAskQuestionMutation.Recommendation,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("qaAnswer")
      QaAnswer.obj().nullable().toJson(writer, customScalarAdapters, value.qaAnswer)
      writer.name("practicalAnswer")
      PracticalAnswer.obj().nullable().toJson(writer, customScalarAdapters,
          value.practicalAnswer)
    }
  }

  /**
   * Adapter for the book inside TestprepMeta; like Book it requires id, title, edition, author,
   * imageUrl and slug, and it adds an optional isbn and a required hasQuestionsAtChapterEnd flag.
   */
  object TestPrepBook : Adapter<SnapAskQuestionMutation.TestPrepBook> {
    /**
     * Eight keys, indices 0 to 7; "isbn" at index 2 shifts "edition" to 3, so these branch numbers
     * differ from Book's.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "isbn", "edition",
        "hasQuestionsAtChapterEnd", "author", "imageUrl", "slug")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SnapAskQuestionMutation.TestPrepBook {
      var id: String? = null
      var title: String? = null
      var isbn: Double? = null
      var edition: Int? = null
      var hasQuestionsAtChapterEnd: Boolean? = null
      var author: String? = null
      var imageUrl: String? = null
      var slug: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null for isbn, or no isbn key at all, leaves it null in the model.
          2 -> isbn = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> edition = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> hasQuestionsAtChapterEnd = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          5 -> author = StringAdapter.fromJson(reader, customScalarAdapters)
          // imageUrl is required here through StringAdapter, while Question and Question1 read
          // their imageUrl as nullable.
          6 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SnapAskQuestionMutation.TestPrepBook(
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

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SnapAskQuestionMutation.TestPrepBook,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("isbn")
      // The nullable adapter writes JSON null when isbn is null, so the key is always emitted.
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
   * Adapter whose only field is the nullable testPrepBook; a null or absent book gives a
   * TestprepMeta with a null field.
   */
  object TestprepMeta : Adapter<SnapAskQuestionMutation.TestprepMeta> {
    val RESPONSE_NAMES: List<String> = listOf("testPrepBook")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SnapAskQuestionMutation.TestprepMeta {
      var testPrepBook: SnapAskQuestionMutation.TestPrepBook? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> testPrepBook = TestPrepBook.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return SnapAskQuestionMutation.TestprepMeta(
        testPrepBook = testPrepBook
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SnapAskQuestionMutation.TestprepMeta,
    ) {
      writer.name("testPrepBook")
      // Writes testPrepBook through the same nullable object wrapper used for reading, so the
      // written shape matches what fromJson expects.
      TestPrepBook.obj().nullable().toJson(writer, customScalarAdapters, value.testPrepBook)
    }
  }
}
