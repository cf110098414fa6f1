/*
 * Converts the JSON result of PaginatedAskQuestionsQuery into its model objects and back, using
 * one adapter object per nested object shape. Data reads the top-level list and hands each element
 * to PaginatedAskQuestion. That adapter passes its nested arrays to Recommendation, Answer and
 * AcceptedAnswer, which in turn reach the practical-answer, question and educator adapters. Every
 * fromJson collects fields by name into nullable locals, in whatever order the JSON gives them,
 * then builds the model and asserts non-null on required fields; every toJson writes the same
 * fields back in a fixed order. No adapter keeps state between calls, and CustomScalarAdapters is
 * only passed down.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.PaginatedAskQuestionsQuery
import com.velmerel.student.type.QAQuestionStatus
import com.velmerel.student.type.adapter.QAQuestionStatus_ResponseAdapter

/**
 * The nested adapters refer to one another by name, so each model class is handled by the adapter
 * of the same name. That includes numbered variants such as Educator1 and PracticalAnswer1, which
 * have their own field lists and orders.
 */
object PaginatedAskQuestionsQuery_ResponseAdapter {

  /**
   * Reads and writes only the fields inside the response object; opening and closing that
   * enclosing JSON object is left to whoever wraps or calls this adapter.
   */
  object Data : Adapter<PaginatedAskQuestionsQuery.Data> {
    /**
     * Positions in this list are the indexes that selectName returns and that the when branches in
     * fromJson match; the single name here maps to 0.
     */
    val RESPONSE_NAMES: List<String> = listOf("paginatedAskQuestions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedAskQuestionsQuery.Data {
      var _paginatedAskQuestions: List<PaginatedAskQuestionsQuery.PaginatedAskQuestion?>? = null
      // Each pass consumes one recognised field. The loop ends on the first selectName result that
      // is not a listed index, which is how running out of known fields in the object shows up.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Wrappers apply from the outside in: the outer nullable accepts a JSON null for the
          // whole field, list reads an array, the inner nullable lets any element be null, and obj
          // reads each remaining element as an object via PaginatedAskQuestion. For [null, {...}]
          // the result is a two-element list whose first entry is null.
          0 -> _paginatedAskQuestions = PaginatedAskQuestion.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // No assertion here: if the key never appeared, the field is simply null, unlike the
      // required fields in the nested adapters below.
      return PaginatedAskQuestionsQuery.Data(
        paginatedAskQuestions = _paginatedAskQuestions
      )
    }

    /**
     * Always writes the key, emitting a JSON null when the list is null, so the output shape does
     * not depend on the value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedAskQuestionsQuery.Data) {
      writer.name("paginatedAskQuestions")
      PaginatedAskQuestion.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.paginatedAskQuestions)
    }
  }

  /**
   * Reads one question object. Its three list fields are required and recurse into the
   * Recommendation, Answer and AcceptedAnswer adapters.
   */
  object PaginatedAskQuestion : Adapter<PaginatedAskQuestionsQuery.PaginatedAskQuestion> {
    /**
     * This order must stay in step with the when branches in fromJson. Inserting a name shifts
     * every later index: acceptedAnswers is read by branch 7 only because it is eighth here.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "status", "text", "createdAt", "imageUrl", "recommendations", "answers", "acceptedAnswers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedAskQuestionsQuery.PaginatedAskQuestion {
      var _id: String? = null
      var _status: QAQuestionStatus? = null
      var _text: String? = null
      var _createdAt: String? = null
      var _imageUrl: String? = null
      var _recommendations: List<PaginatedAskQuestionsQuery.Recommendation>? = null
      var _answers: List<PaginatedAskQuestionsQuery.Answer>? = null
      var _acceptedAnswers: List<PaginatedAskQuestionsQuery.AcceptedAnswer>? = null
      // A key that appears twice simply overwrites the earlier value, and a key that never appears
      // leaves its local null until the checks after the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Status parsing is delegated to the enum's own adapter, so what an unrecognised value
          // turns into is decided there, not here.
          1 -> _status = QAQuestionStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          // createdAt and imageUrl use the nullable string adapter, so a JSON null or an absent
          // key both leave them null without failing.
          3 -> _createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Without nullable(), both the array and each of its elements must be non-null. A JSON
          // null here fails while reading, before the assertions below are reached.
          5 -> _recommendations = Recommendation.obj().list().fromJson(reader, customScalarAdapters)
          6 -> _answers = Answer.obj().list().fromJson(reader, customScalarAdapters)
          7 -> _acceptedAnswers = AcceptedAnswer.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The !! checks enforce required fields. If id, status, text or any of the three lists never
      // appeared, construction throws NullPointerException and the whole response fails to parse.
      // An empty array still passes, giving an empty list.
      return PaginatedAskQuestionsQuery.PaginatedAskQuestion(
        id = _id!!,
        status = _status!!,
        text = _text!!,
        createdAt = _createdAt,
        imageUrl = _imageUrl,
        recommendations = _recommendations!!,
        answers = _answers!!,
        acceptedAnswers = _acceptedAnswers!!
      )
    }

    /**
     * Writes the eight fields in the same order as RESPONSE_NAMES. The writer must already be
     * inside an object, which obj() opens when this adapter is reached through Data.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedAskQuestionsQuery.PaginatedAskQuestion) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("status")
      QAQuestionStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)

      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)

      writer.name("imageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)

      writer.name("recommendations")
      Recommendation.obj().list().toJson(writer, customScalarAdapters, value.recommendations)

      writer.name("answers")
      Answer.obj().list().toJson(writer, customScalarAdapters, value.answers)

      writer.name("acceptedAnswers")
      AcceptedAnswer.obj().list().toJson(writer, customScalarAdapters, value.acceptedAnswers)
    }
  }

  /**
   * A recommendation carries only an id and an optional practical answer.
   */
  object Recommendation : Adapter<PaginatedAskQuestionsQuery.Recommendation> {
    val RESPONSE_NAMES: List<String> = listOf("id", "practicalAnswer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedAskQuestionsQuery.Recommendation {
      var _id: String? = null
      var _practicalAnswer: PaginatedAskQuestionsQuery.PracticalAnswer? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // practicalAnswer may be JSON null; nullable() handles that case before PracticalAnswer
          // is asked to read an object.
          1 -> _practicalAnswer = PracticalAnswer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Only id is asserted; a missing practicalAnswer becomes null.
      return PaginatedAskQuestionsQuery.Recommendation(
        id = _id!!,
        practicalAnswer = _practicalAnswer
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedAskQuestionsQuery.Recommendation) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // The key is written even when practicalAnswer is null, as a JSON null.
      writer.name("practicalAnswer")
      PracticalAnswer.obj().nullable().toJson(writer, customScalarAdapters, value.practicalAnswer)
    }
  }

  /**
   * The practical-answer shape used under recommendations. Unlike PracticalAnswer1, it also
   * carries the question it answers, and all four of its fields are required.
   */
  object PracticalAnswer : Adapter<PaginatedAskQuestionsQuery.PracticalAnswer> {
    val RESPONSE_NAMES: List<String> = listOf("id", "videoUrl", "question", "educator")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedAskQuestionsQuery.PracticalAnswer {
      var _id: String? = null
      var _videoUrl: String? = null
      var _question: PaginatedAskQuestionsQuery.Question? = null
      var _educator: PaginatedAskQuestionsQuery.Educator? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _videoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          // Question and Educator are read as required objects with no nullable() wrapper, so a
          // JSON null for either fails.
          2 -> _question = Question.obj().fromJson(reader, customScalarAdapters)
          3 -> _educator = Educator.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return PaginatedAskQuestionsQuery.PracticalAnswer(
        id = _id!!,
        videoUrl = _videoUrl!!,
        question = _question!!,
        educator = _educator!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedAskQuestionsQuery.PracticalAnswer) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("videoUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.videoUrl)

      writer.name("question")
      Question.obj().toJson(writer, customScalarAdapters, value.question)

      writer.name("educator")
      Educator.obj().toJson(writer, customScalarAdapters, value.educator)
    }
  }

  /**
   * Holds just the id and text of the question a practical answer belongs to; both are required
   * strings.
   */
  object Question : Adapter<PaginatedAskQuestionsQuery.Question> {
    val RESPONSE_NAMES: List<String> = listOf("id", "text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedAskQuestionsQuery.Question {
      var _id: String? = null
      var _text: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return PaginatedAskQuestionsQuery.Question(
        id = _id!!,
        text = _text!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedAskQuestionsQuery.Question) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  /**
   * The educator shape under PracticalAnswer: id and firstName are required, while lastName and
   * profilePic may be absent or null.
   */
  object Educator : Adapter<PaginatedAskQuestionsQuery.Educator> {
    val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "lastName", "profilePic")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedAskQuestionsQuery.Educator {
      var _id: String? = null
      var _firstName: String? = null
      var _lastName: String? = null
      var _profilePic: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return PaginatedAskQuestionsQuery.Educator(
        id = _id!!,
        firstName = _firstName!!,
        lastName = _lastName,
        profilePic = _profilePic
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedAskQuestionsQuery.Educator) {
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
   * Reads one entry of a question's answers list. All three fields are required, and its educator
   * is read through Educator1.
   */
  object Answer : Adapter<PaginatedAskQuestionsQuery.Answer> {
    val RESPONSE_NAMES: List<String> = listOf("id", "videoUrl", "educator")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedAskQuestionsQuery.Answer {
      var _id: String? = null
      var _videoUrl: String? = null
      var _educator: PaginatedAskQuestionsQuery.Educator1? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _videoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _educator = Educator1.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return PaginatedAskQuestionsQuery.Answer(
        id = _id!!,
        videoUrl = _videoUrl!!,
        educator = _educator!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedAskQuestionsQuery.Answer) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("videoUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.videoUrl)

      writer.name("educator")
      Educator1.obj().toJson(writer, customScalarAdapters, value.educator)
    }
  }

  /**
   * Has the same four fields as Educator but lists them with firstName first, so the branch
   * indexes differ and the two adapters are not interchangeable.
   */
  object Educator1 : Adapter<PaginatedAskQuestionsQuery.Educator1> {
    /**
     * Here id is index 2, not 0. A JSON object {"id":"e1","firstName":"F"} makes selectName return
     * 2 and then 0, filling _id and then _firstName.
     */
    val RESPONSE_NAMES: List<String> = listOf("firstName", "lastName", "id", "profilePic")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedAskQuestionsQuery.Educator1 {
      var _firstName: String? = null
      var _lastName: String? = null
      var _id: String? = null
      var _profilePic: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Constructor arguments are passed by name, so their order here does not affect which value
      // goes into which field.
      return PaginatedAskQuestionsQuery.Educator1(
        firstName = _firstName!!,
        lastName = _lastName,
        id = _id!!,
        profilePic = _profilePic
      )
    }

    /**
     * Output order follows this type's RESPONSE_NAMES, putting firstName before id; readers that
     * look fields up by key are unaffected.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedAskQuestionsQuery.Educator1) {
      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)

      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("profilePic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePic)
    }
  }

  /**
   * An accepted answer holds an optional practical answer and an optional QaAnswer, alongside a
   * required id.
   */
  object AcceptedAnswer : Adapter<PaginatedAskQuestionsQuery.AcceptedAnswer> {
    val RESPONSE_NAMES: List<String> = listOf("id", "practicalAnswer", "qaAnswer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedAskQuestionsQuery.AcceptedAnswer {
      var _id: String? = null
      var _practicalAnswer: PaginatedAskQuestionsQuery.PracticalAnswer1? = null
      var _qaAnswer: PaginatedAskQuestionsQuery.QaAnswer? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Both sides use obj().nullable(), so either may be JSON null or missing; nothing here
          // requires exactly one of them to be set, and both or neither are accepted.
          1 -> _practicalAnswer = PracticalAnswer1.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _qaAnswer = QaAnswer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return PaginatedAskQuestionsQuery.AcceptedAnswer(
        id = _id!!,
        practicalAnswer = _practicalAnswer,
        qaAnswer = _qaAnswer
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedAskQuestionsQuery.AcceptedAnswer) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // Both optional keys are always written, as JSON null when absent, so a round trip keeps
      // them as explicit nulls.
      writer.name("practicalAnswer")
      PracticalAnswer1.obj().nullable().toJson(writer, customScalarAdapters, value.practicalAnswer)

      writer.name("qaAnswer")
      QaAnswer.obj().nullable().toJson(writer, customScalarAdapters, value.qaAnswer)
    }
  }

  /**
   * The practical-answer shape used under acceptedAnswers. Unlike PracticalAnswer, it has no
   * question field, and it reads its educator through Educator2.
   */
  object PracticalAnswer1 : Adapter<PaginatedAskQuestionsQuery.PracticalAnswer1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "videoUrl", "educator")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedAskQuestionsQuery.PracticalAnswer1 {
      var _id: String? = null
      var _videoUrl: String? = null
      var _educator: PaginatedAskQuestionsQuery.Educator2? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _videoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _educator = Educator2.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return PaginatedAskQuestionsQuery.PracticalAnswer1(
        id = _id!!,
        videoUrl = _videoUrl!!,
        educator = _educator!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedAskQuestionsQuery.PracticalAnswer1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("videoUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.videoUrl)

      writer.name("educator")
      Educator2.obj().toJson(writer, customScalarAdapters, value.educator)
    }
  }

  /**
   * Matches Educator field for field and in the same order, with id first, so its indexes line up
   * with Educator's rather than Educator1's.
   */
  object Educator2 : Adapter<PaginatedAskQuestionsQuery.Educator2> {
    val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "lastName", "profilePic")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedAskQuestionsQuery.Educator2 {
      var _id: String? = null
      var _firstName: String? = null
      var _lastName: String? = null
      var _profilePic: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return PaginatedAskQuestionsQuery.Educator2(
        id = _id!!,
        firstName = _firstName!!,
        lastName = _lastName,
        profilePic = _profilePic
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedAskQuestionsQuery.Educator2) {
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
   * Has the same three required fields as PracticalAnswer1 but delegates its educator to
   * Educator3.
   */
  object QaAnswer : Adapter<PaginatedAskQuestionsQuery.QaAnswer> {
    val RESPONSE_NAMES: List<String> = listOf("id", "videoUrl", "educator")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedAskQuestionsQuery.QaAnswer {
      var _id: String? = null
      var _videoUrl: String? = null
      var _educator: PaginatedAskQuestionsQuery.Educator3? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _videoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _educator = Educator3.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return PaginatedAskQuestionsQuery.QaAnswer(
        id = _id!!,
        videoUrl = _videoUrl!!,
        educator = _educator!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedAskQuestionsQuery.QaAnswer) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("videoUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.videoUrl)

      writer.name("educator")
      Educator3.obj().toJson(writer, customScalarAdapters, value.educator)
    }
  }

  /**
   * Uses the firstName-first ordering like Educator1, so its branch indexes must follow its own
   * list rather than Educator2's.
   */
  object Educator3 : Adapter<PaginatedAskQuestionsQuery.Educator3> {
    val RESPONSE_NAMES: List<String> = listOf("firstName", "lastName", "id", "profilePic")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedAskQuestionsQuery.Educator3 {
      var _firstName: String? = null
      var _lastName: String? = null
      var _id: String? = null
      var _profilePic: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing firstName or id throws here, while lastName and profilePic fall back to null.
      return PaginatedAskQuestionsQuery.Educator3(
        firstName = _firstName!!,
        lastName = _lastName,
        id = _id!!,
        profilePic = _profilePic
      )
    }

    /**
     * Keys are written in the order firstName, lastName, id, profilePic, matching RESPONSE_NAMES
     * for this type.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedAskQuestionsQuery.Educator3) {
      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)

      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("profilePic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePic)
    }
  }
}
