/*
 * Maps the JSON response of a question-detail query to the AskQuestionDetailQuery model classes
 * and back: one question with its status, text, optional student, course and subject, recommended
 * answers, and accepted answers with their likes and educators. Data.fromJson reads the root and
 * hands the question object to AskQuestionDetail, which passes each nested object to a sibling
 * adapter through the obj(), list() and nullable() wrappers. Every fromJson works the same way: it
 * starts with null locals, loops while selectName matches keys against its RESPONSE_NAMES, then
 * builds the model and asserts required fields with !!. Each toJson writes the fields back in list
 * order, and the adapters keep no state between calls.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.AskQuestionDetailQuery
import com.velmerel.student.type.QAQuestionStatus
import com.velmerel.student.type.adapter.QAQuestionStatus_ResponseAdapter

/**
 * Groups one adapter per model type; nested adapters refer to their siblings by name, so each one
 * must stay in this object for those references to resolve.
 */
object AskQuestionDetailQuery_ResponseAdapter {
  /**
   * Reads the response root, which holds only the nullable question field.
   */
  object Data : Adapter<AskQuestionDetailQuery.Data> {
    /**
     * selectName returns a position in this list, so each `when` branch number must match the
     * position of its key here.
     */
    public val RESPONSE_NAMES: List<String> = listOf("askQuestionDetail")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailQuery.Data {
      // Starts as null, so a root without the key yields a Data whose question is null rather than
      // failing.
      var _askQuestionDetail: AskQuestionDetailQuery.AskQuestionDetail? = null

      // Keys may come in any order, because each one is matched by name; if a key appears twice,
      // the later value overwrites the earlier one.
      while (true) {
        // Any result that is not a listed index falls through to else and ends the loop, which is
        // how reading stops at the end of the object.
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable() wrapper turns a JSON null into Kotlin null, and obj() wraps the nested
          // adapter so that it reads its own object braces.
          0 -> _askQuestionDetail = AskQuestionDetail.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No !! is used here, so the root never fails for a missing or null question; callers must
      // handle a null askQuestionDetail.
      return AskQuestionDetailQuery.Data(
        askQuestionDetail = _askQuestionDetail
      )
    }

    /**
     * Writes only the name and value; the braces of the enclosing root object are opened and
     * closed by the caller, not here.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailQuery.Data,
    ) {
      // The key is written before its value, as JsonWriter requires inside an object.
      writer.name("askQuestionDetail")
      AskQuestionDetail.obj().nullable().toJson(writer, customScalarAdapters,
          value.askQuestionDetail)
    }
  }

  /**
   * Decodes the question itself, with its scalar fields and four nested groups: student, course,
   * recommendations and accepted answers.
   */
  object AskQuestionDetail : Adapter<AskQuestionDetailQuery.AskQuestionDetail> {
    /**
     * Branch numbers follow these positions; for example, "slug" is at index 4 and goes to _slug,
     * and "acceptedAnswers" is at index 9.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "status", "text", "createdAt", "slug",
        "imageUrl", "student", "course", "recommendations", "acceptedAnswers")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailQuery.AskQuestionDetail {
      // Every local starts as null, so after the loop a null means the key was missing or, for the
      // nullable fields, that its value was null.
      var _id: String? = null
      var _status: QAQuestionStatus? = null
      var _text: String? = null
      var _createdAt: String? = null
      var _slug: String? = null
      var _imageUrl: String? = null
      var _student: AskQuestionDetailQuery.Student? = null
      var _course: AskQuestionDetailQuery.Course? = null
      var _recommendations: List<AskQuestionDetailQuery.Recommendation>? = null
      var _acceptedAnswers: List<AskQuestionDetailQuery.AcceptedAnswer>? = null

      // Only keys in RESPONSE_NAMES are assigned; reading goes on until selectName reports no
      // further match.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Status is decoded by the adapter for the QAQuestionStatus type, not read as a plain
          // string.
          1 -> _status = QAQuestionStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          // createdAt uses the nullable string adapter, so a JSON null is kept as null instead of
          // failing.
          3 -> _createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Student may be null in the response, and the constructor below takes it without an
          // assertion.
          6 -> _student = Student.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // Course has no nullable() wrapper, so a JSON null here is not accepted as null, and a
          // missing course fails the !! check below.
          7 -> _course = Course.obj().fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and applies the Recommendation adapter to each element; an
          // empty array gives an empty list, not null.
          8 -> _recommendations =
              Recommendation.obj().list().fromJson(reader, customScalarAdapters)
          9 -> _acceptedAnswers =
              AcceptedAnswer.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Seven fields are asserted with !!: id, status, text, slug, course, recommendations and
      // acceptedAnswers. If any of them was never read, the call throws a NullPointerException.
      // createdAt, imageUrl and student pass through as null.
      return AskQuestionDetailQuery.AskQuestionDetail(
        id = _id!!,
        status = _status!!,
        text = _text!!,
        createdAt = _createdAt,
        slug = _slug!!,
        imageUrl = _imageUrl,
        student = _student,
        course = _course!!,
        recommendations = _recommendations!!,
        acceptedAnswers = _acceptedAnswers!!
      )
    }

    /**
     * Writes all ten keys in the same order as RESPONSE_NAMES, including the null ones, so
     * fromJson reads back every field it wrote.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailQuery.AskQuestionDetail,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("status")
      QAQuestionStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)

      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)

      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)

      writer.name("imageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)

      writer.name("student")
      // A null student is written as a JSON null, not left out, because the key is always written
      // first.
      Student.obj().nullable().toJson(writer, customScalarAdapters, value.student)

      writer.name("course")
      Course.obj().toJson(writer, customScalarAdapters, value.course)

      writer.name("recommendations")
      // Wraps each recommendation in its own object inside a JSON array, in list order.
      Recommendation.obj().list().toJson(writer, customScalarAdapters,
          value.recommendations)

      writer.name("acceptedAnswers")
      AcceptedAnswer.obj().list().toJson(writer, customScalarAdapters,
          value.acceptedAnswers)
    }
  }

  /**
   * Reads the student who asked the question; id and firstName are required, and lastName and
   * profilePic may be null.
   */
  object Student : Adapter<AskQuestionDetailQuery.Student> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "lastName", "profilePic")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailQuery.Student {
      var _id: String? = null
      var _firstName: String? = null
      var _lastName: String? = null
      var _profilePic: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          // lastName and profilePic are read with the nullable adapter, so a null last name or
          // missing picture does not fail the read.
          2 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A student without id or firstName throws here, which aborts the whole question read that
      // called this adapter.
      return AskQuestionDetailQuery.Student(
        id = _id!!,
        firstName = _firstName!!,
        lastName = _lastName,
        profilePic = _profilePic
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailQuery.Student,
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
   * Reads the course, whose subject is optional while id and title are required.
   */
  object Course : Adapter<AskQuestionDetailQuery.Course> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "subject")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailQuery.Course {
      var _id: String? = null
      var _title: String? = null
      var _subject: AskQuestionDetailQuery.Subject? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // The subject object may be null; when it is present, its own adapter requires both its
          // id and its title.
          2 -> _subject = Subject.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Only id and title are asserted; a null subject is kept as null.
      return AskQuestionDetailQuery.Course(
        id = _id!!,
        title = _title!!,
        subject = _subject
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailQuery.Course,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("subject")
      Subject.obj().nullable().toJson(writer, customScalarAdapters, value.subject)
    }
  }

  /**
   * Reads a subject with two required string fields and no nested objects.
   */
  object Subject : Adapter<AskQuestionDetailQuery.Subject> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "title")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailQuery.Subject {
      var _id: String? = null
      var _title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are required, so a subject object that has id but no title throws rather than
      // producing a partial subject.
      return AskQuestionDetailQuery.Subject(
        id = _id!!,
        title = _title!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailQuery.Subject,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads one recommendation, which links to an optional QA answer and an optional practical
   * answer and carries a required rejection flag.
   */
  object Recommendation : Adapter<AskQuestionDetailQuery.Recommendation> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "isRejected", "qaAnswer",
        "practicalAnswer")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailQuery.Recommendation {
      var _id: String? = null
      var _isRejected: Boolean? = null
      var _qaAnswer: AskQuestionDetailQuery.QaAnswer? = null
      var _practicalAnswer: AskQuestionDetailQuery.PracticalAnswer? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // BooleanAdapter is not wrapped, so isRejected must be a JSON boolean; if the key is
          // missing, the !! assertion below fails.
          1 -> _isRejected = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Neither answer link is asserted, so a recommendation may carry one, both or none of
          // them.
          2 -> _qaAnswer = QaAnswer.obj().nullable().fromJson(reader,
              customScalarAdapters)
          3 -> _practicalAnswer = PracticalAnswer.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Only id and isRejected are required here; both answer links may be null.
      return AskQuestionDetailQuery.Recommendation(
        id = _id!!,
        isRejected = _isRejected!!,
        qaAnswer = _qaAnswer,
        practicalAnswer = _practicalAnswer
      )
    }

    /**
     * The answer links are written in the order qaAnswer, then practicalAnswer, each as a JSON
     * null when absent.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailQuery.Recommendation,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("isRejected")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isRejected)

      writer.name("qaAnswer")
      QaAnswer.obj().nullable().toJson(writer, customScalarAdapters,
          value.qaAnswer)

      writer.name("practicalAnswer")
      PracticalAnswer.obj().nullable().toJson(writer, customScalarAdapters,
          value.practicalAnswer)
    }
  }

  /**
   * Reads a QA answer referenced by a recommendation; it has four fields, and all four are
   * required.
   */
  object QaAnswer : Adapter<AskQuestionDetailQuery.QaAnswer> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "videoUrl", "isActive", "educator")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailQuery.QaAnswer {
      var _id: String? = null
      var _videoUrl: String? = null
      var _isActive: Boolean? = null
      var _educator: AskQuestionDetailQuery.Educator? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _videoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The educator object is not nullable here, so a JSON null or a missing educator makes
          // this answer fail.
          3 -> _educator = Educator.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All four values are asserted, so this object is built only when every field was read.
      return AskQuestionDetailQuery.QaAnswer(
        id = _id!!,
        videoUrl = _videoUrl!!,
        isActive = _isActive!!,
        educator = _educator!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailQuery.QaAnswer,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("videoUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.videoUrl)

      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)

      writer.name("educator")
      Educator.obj().toJson(writer, customScalarAdapters, value.educator)
    }
  }

  /**
   * Reads the educator of a recommended QA answer. It has the same four fields and rules as
   * Student but builds the separate Educator model type.
   */
  object Educator : Adapter<AskQuestionDetailQuery.Educator> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "lastName", "profilePic")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailQuery.Educator {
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

      // id and firstName are required; the two optional fields pass through unchanged.
      return AskQuestionDetailQuery.Educator(
        id = _id!!,
        firstName = _firstName!!,
        lastName = _lastName,
        profilePic = _profilePic
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailQuery.Educator,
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
   * Reads a recommended practical answer, which adds a finality flag and an integer rank to the
   * fields of a QA answer.
   */
  object PracticalAnswer : Adapter<AskQuestionDetailQuery.PracticalAnswer> {
    /**
     * Here isFinal is at index 3 and rank at index 4; PracticalAnswer1 lists the two in the
     * reverse order, so branches cannot be copied between the two adapters without renumbering.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "videoUrl", "isActive", "isFinal", "rank",
        "educator")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailQuery.PracticalAnswer {
      var _id: String? = null
      var _videoUrl: String? = null
      var _isActive: Boolean? = null
      var _isFinal: Boolean? = null
      var _rank: Int? = null
      var _educator: AskQuestionDetailQuery.Educator1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _videoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _isFinal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // IntAdapter reads a JSON number as an Int; a missing rank fails the !! assertion when
          // the object is built.
          4 -> _rank = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _educator = Educator1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All six values are required, so a practical answer missing its rank or educator throws.
      return AskQuestionDetailQuery.PracticalAnswer(
        id = _id!!,
        videoUrl = _videoUrl!!,
        isActive = _isActive!!,
        isFinal = _isFinal!!,
        rank = _rank!!,
        educator = _educator!!
      )
    }

    /**
     * Writes isFinal before rank, matching this adapter's list, which differs from the order in
     * PracticalAnswer1.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailQuery.PracticalAnswer,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("videoUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.videoUrl)

      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)

      writer.name("isFinal")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFinal)

      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)

      writer.name("educator")
      Educator1.obj().toJson(writer, customScalarAdapters, value.educator)
    }
  }

  /**
   * Reads the educator of a recommended practical answer, with the same fields and rules as
   * Educator but the distinct Educator1 model type.
   */
  object Educator1 : Adapter<AskQuestionDetailQuery.Educator1> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "lastName", "profilePic")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailQuery.Educator1 {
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

      // Only id and firstName are asserted; lastName and profilePic may stay null.
      return AskQuestionDetailQuery.Educator1(
        id = _id!!,
        firstName = _firstName!!,
        lastName = _lastName,
        profilePic = _profilePic
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailQuery.Educator1,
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
   * Reads an accepted answer, which holds a required id and optional links to the QA and practical
   * answer forms that carry likes and rank.
   */
  object AcceptedAnswer : Adapter<AskQuestionDetailQuery.AcceptedAnswer> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "qaAnswer", "practicalAnswer")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailQuery.AcceptedAnswer {
      var _id: String? = null
      var _qaAnswer: AskQuestionDetailQuery.QaAnswer1? = null
      var _practicalAnswer: AskQuestionDetailQuery.PracticalAnswer1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Uses QaAnswer1, not QaAnswer, because accepted QA answers also carry their list of
          // likes.
          1 -> _qaAnswer = QaAnswer1.obj().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> _practicalAnswer = PracticalAnswer1.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Only id is required; an accepted answer whose two links are both null is still built.
      return AskQuestionDetailQuery.AcceptedAnswer(
        id = _id!!,
        qaAnswer = _qaAnswer,
        practicalAnswer = _practicalAnswer
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailQuery.AcceptedAnswer,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("qaAnswer")
      QaAnswer1.obj().nullable().toJson(writer, customScalarAdapters,
          value.qaAnswer)

      writer.name("practicalAnswer")
      PracticalAnswer1.obj().nullable().toJson(writer, customScalarAdapters,
          value.practicalAnswer)
    }
  }

  /**
   * Reads an accepted QA answer; this form adds a required list of likes to the QA answer fields.
   */
  object QaAnswer1 : Adapter<AskQuestionDetailQuery.QaAnswer1> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "videoUrl", "isActive", "qaAnswerLikes",
        "educator")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailQuery.QaAnswer1 {
      var _id: String? = null
      var _videoUrl: String? = null
      var _isActive: Boolean? = null
      var _qaAnswerLikes: List<AskQuestionDetailQuery.QaAnswerLike>? = null
      var _educator: AskQuestionDetailQuery.Educator2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _videoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The likes array must be present, although it may be empty; each element is read by the
          // QaAnswerLike adapter.
          3 -> _qaAnswerLikes =
              QaAnswerLike.obj().list().fromJson(reader, customScalarAdapters)
          4 -> _educator = Educator2.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All five values are asserted, so a missing likes array fails here even though an empty
      // array is accepted.
      return AskQuestionDetailQuery.QaAnswer1(
        id = _id!!,
        videoUrl = _videoUrl!!,
        isActive = _isActive!!,
        qaAnswerLikes = _qaAnswerLikes!!,
        educator = _educator!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailQuery.QaAnswer1,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("videoUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.videoUrl)

      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)

      writer.name("qaAnswerLikes")
      // Writes the likes as a JSON array of objects, in the order they appear in the list.
      QaAnswerLike.obj().list().toJson(writer, customScalarAdapters,
          value.qaAnswerLikes)

      writer.name("educator")
      Educator2.obj().toJson(writer, customScalarAdapters, value.educator)
    }
  }

  /**
   * Reads one like on an accepted QA answer: its own id and the user who gave it.
   */
  object QaAnswerLike : Adapter<AskQuestionDetailQuery.QaAnswerLike> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "user")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailQuery.QaAnswerLike {
      var _id: String? = null
      var _user: AskQuestionDetailQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The user object is required and carries only an id.
          1 -> _user = User.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both the like's id and its user must be present, otherwise this element fails and so does
      // the whole likes list.
      return AskQuestionDetailQuery.QaAnswerLike(
        id = _id!!,
        user = _user!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailQuery.QaAnswerLike,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("user")
      User.obj().toJson(writer, customScalarAdapters, value.user)
    }
  }

  /**
   * Reads a user reference with a single required id; selectName matches only "id", so no other
   * user key is assigned.
   */
  object User : Adapter<AskQuestionDetailQuery.User> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailQuery.User {
      var _id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the user object lacks an id, the !! throws here.
      return AskQuestionDetailQuery.User(
        id = _id!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailQuery.User,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads the educator of an accepted QA answer; it has the same fields and rules as the other
   * educator adapters, but builds Educator2.
   */
  object Educator2 : Adapter<AskQuestionDetailQuery.Educator2> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "lastName", "profilePic")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailQuery.Educator2 {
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

      // id and firstName are required; the last name and profile picture may be null.
      return AskQuestionDetailQuery.Educator2(
        id = _id!!,
        firstName = _firstName!!,
        lastName = _lastName,
        profilePic = _profilePic
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailQuery.Educator2,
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
   * Reads an accepted practical answer; it has the same fields as PracticalAnswer, but its
   * educator is decoded as Educator3.
   */
  object PracticalAnswer1 : Adapter<AskQuestionDetailQuery.PracticalAnswer1> {
    /**
     * Here rank is at index 3 and isFinal at index 4, the reverse of PracticalAnswer, so branch 3
     * below assigns rank.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "videoUrl", "isActive", "rank",
        "isFinal", "educator")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailQuery.PracticalAnswer1 {
      var _id: String? = null
      var _videoUrl: String? = null
      var _isActive: Boolean? = null
      var _rank: Int? = null
      var _isFinal: Boolean? = null
      var _educator: AskQuestionDetailQuery.Educator3? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _videoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Index 3 is rank in this adapter; for example, {"rank": 2} matches position 3 and sets
          // _rank to 2.
          3 -> _rank = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _isFinal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _educator = Educator3.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All six fields must be present; a null or missing educator or rank throws.
      return AskQuestionDetailQuery.PracticalAnswer1(
        id = _id!!,
        videoUrl = _videoUrl!!,
        isActive = _isActive!!,
        rank = _rank!!,
        isFinal = _isFinal!!,
        educator = _educator!!
      )
    }

    /**
     * Writes rank before isFinal, so the output key order follows this adapter's list.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailQuery.PracticalAnswer1,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("videoUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.videoUrl)

      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)

      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)

      writer.name("isFinal")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFinal)

      writer.name("educator")
      Educator3.obj().toJson(writer, customScalarAdapters, value.educator)
    }
  }

  /**
   * Reads the educator of an accepted practical answer, with id and firstName required and
   * lastName and profilePic optional.
   */
  object Educator3 : Adapter<AskQuestionDetailQuery.Educator3> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "lastName", "profilePic")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailQuery.Educator3 {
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

      // Builds Educator3 after checking only id and firstName; the other two fields may be null.
      return AskQuestionDetailQuery.Educator3(
        id = _id!!,
        firstName = _firstName!!,
        lastName = _lastName,
        profilePic = _profilePic
      )
    }

    /**
     * Writes the four educator keys in list order, with null names or pictures written as JSON
     * nulls.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailQuery.Educator3,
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
}
