/*
 * Turns the JSON response of the question-detail-by-slug query into the nested model classes of
 * AskQuestionDetailBySlugQuery and writes them back out, with one adapter object for each model
 * type. Data is the entry point and hands the single top-level key to AskQuestionDetailBySlug.
 * That adapter fans out to SolutionStatus, Student, MockStudent, Course, Recommendation,
 * AcceptedAnswer, AiAnswer4 and GeneratedVideoAnswer, and each of those fans out further to its
 * own answer, educator and question adapters. Every fromJson runs the same loop: it matches keys
 * against its RESPONSE_NAMES, fills nullable locals, then builds the model and enforces the
 * required fields with !!. Every toJson writes all keys in the same order. The only state is each
 * object's fixed name list, and customScalarAdapters is passed down unchanged to every nested
 * call.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.AskQuestionDetailBySlugQuery
import com.velmerel.student.type.QAQuestionStatus
import com.velmerel.student.type.adapter.QAQuestionStatus_ResponseAdapter

/**
 * Namespace for all adapters of this query. The nested objects are singletons that keep no state
 * between calls apart from their read-only name lists, so one instance serves every parse and
 * write.
 */
object AskQuestionDetailBySlugQuery_ResponseAdapter {
  /**
   * Root adapter for the query result. It reads and writes only the contents of the data object;
   * the braces around that object are handled by the caller.
   */
  object Data : Adapter<AskQuestionDetailBySlugQuery.Data> {
    /**
     * Holds a single name, so index 0 is the only branch fromJson recognises.
     */
    val RESPONSE_NAMES: List<String> = listOf("askQuestionDetailBySlug")

    /**
     * Expects the reader to be positioned inside the data object already. The loop keeps reading
     * while selectName returns 0 and stops at any other result, so a missing key leaves the
     * question null instead of raising an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailBySlugQuery.Data {
      var _askQuestionDetailBySlug: AskQuestionDetailBySlugQuery.AskQuestionDetailBySlug? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() consumes the braces of the nested object around
          // AskQuestionDetailBySlug.fromJson. nullable() turns a JSON null into a Kotlin null
          // instead of handing it to the object reader.
          0 -> _askQuestionDetailBySlug =
              AskQuestionDetailBySlug.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // There is no !! here because the field is nullable, so an empty data object {} produces
      // Data(askQuestionDetailBySlug = null).
      return AskQuestionDetailBySlugQuery.Data(
        askQuestionDetailBySlug = _askQuestionDetailBySlug
      )
    }

    /**
     * Emits a single name/value pair and does not open or close the surrounding object itself,
     * which mirrors how fromJson is called.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailBySlugQuery.Data,
    ) {
      writer.name("askQuestionDetailBySlug")
      // A null question is written as an explicit JSON null, so the key is always present in the
      // output and fromJson reads it back as null.
      AskQuestionDetailBySlug.obj().nullable().toJson(writer, customScalarAdapters, value.askQuestionDetailBySlug)
    }
  }

  /**
   * Adapter for the question itself, the widest object in the response. Its fourteen keys mix
   * scalars, optional nested objects and three required lists, and every other adapter in this
   * file is reached through this one.
   */
  object AskQuestionDetailBySlug : Adapter<AskQuestionDetailBySlugQuery.AskQuestionDetailBySlug> {
    /**
     * The position of each name is the branch number in fromJson, so "course" at index 9 is read
     * by branch 9. Inserting or reordering a name without renumbering the matching branches would
     * send values to the wrong local and the wrong adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "status", "text", "createdAt", "slug",
        "imageUrl", "solutionStatus", "student", "mockStudent", "course", "recommendations",
        "acceptedAnswers", "aiAnswer", "generatedVideoAnswers")

    /**
     * Collects values into nullable locals while keys arrive in any order, then builds the model
     * once the loop ends. Required fields are checked only at construction, so a missing key
     * surfaces as a NullPointerException from !! and not as a parse error at that key.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailBySlugQuery.AskQuestionDetailBySlug {
      // The locals are nullable even for required fields because nothing guarantees a key has
      // appeared until the whole object has been read.
      var _id: String? = null
      var _status: QAQuestionStatus? = null
      var _text: String? = null
      var _createdAt: String? = null
      var _slug: String? = null
      var _imageUrl: String? = null
      var _solutionStatus: AskQuestionDetailBySlugQuery.SolutionStatus? = null
      var _student: AskQuestionDetailBySlugQuery.Student? = null
      var _mockStudent: AskQuestionDetailBySlugQuery.MockStudent? = null
      var _course_: AskQuestionDetailBySlugQuery.Course? = null
      var _recommendations: List<AskQuestionDetailBySlugQuery.Recommendation>? = null
      var _acceptedAnswers: List<AskQuestionDetailBySlugQuery.AcceptedAnswer>? = null
      var _aiAnswer: AskQuestionDetailBySlugQuery.AiAnswer4? = null
      var _generatedVideoAnswers: List<AskQuestionDetailBySlugQuery.GeneratedVideoAnswer>? = null
      // Key order in the JSON does not matter. If a key appears twice, the later value overwrites
      // the earlier one because each branch simply reassigns its local.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // status is decoded by the generated enum adapter from the type package, and how unknown
          // enum strings are handled is decided there, not here.
          1 -> _status = QAQuestionStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          // createdAt uses the nullable string adapter, matching its nullable field, while id,
          // text and slug use StringAdapter because their fields are required.
          3 -> _createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // solutionStatus, student and mockStudent (branches 6 to 8) are all wrapped in
          // nullable(), so each may be JSON null independently of the others.
          6 -> _solutionStatus = SolutionStatus.obj().nullable().fromJson(reader,
              customScalarAdapters)
          7 -> _student = Student.obj().nullable().fromJson(reader,
              customScalarAdapters)
          8 -> _mockStudent = MockStudent.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // course is read without nullable(), unlike the nested objects around it, so a JSON null
          // in this position is not accepted and fails inside the object reader.
          9 -> _course_ = Course.obj().fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and parses each element through Recommendation wrapped in
          // obj(). Elements cannot be null, and an empty array [] yields an empty list that passes
          // the !! below.
          10 -> _recommendations = Recommendation.obj().list().fromJson(reader,
              customScalarAdapters)
          // acceptedAnswers follows the same non-null list-of-objects shape as recommendations but
          // uses AcceptedAnswer, whose answer types differ from those in Recommendation.
          11 -> _acceptedAnswers = AcceptedAnswer.obj().list().fromJson(reader,
              customScalarAdapters)
          // The top-level aiAnswer uses AiAnswer4. The nested questions use AiAnswer, AiAnswer1,
          // AiAnswer2 and AiAnswer3, each tied to its own model class.
          12 -> _aiAnswer = AiAnswer4.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // generatedVideoAnswers is a required list. An absent key throws at construction, while
          // [] is accepted.
          13 -> _generatedVideoAnswers =
              GeneratedVideoAnswer.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Eight fields are required (id, status, text, slug, course, recommendations,
      // acceptedAnswers, generatedVideoAnswers) and six are nullable. For example, a response
      // lacking "slug" parses every other key and then throws when _slug!! is evaluated.
      return AskQuestionDetailBySlugQuery.AskQuestionDetailBySlug(
        id = _id!!,
        status = _status!!,
        text = _text!!,
        createdAt = _createdAt,
        slug = _slug!!,
        imageUrl = _imageUrl,
        solutionStatus = _solutionStatus,
        student = _student,
        mockStudent = _mockStudent,
        course = _course_!!,
        recommendations = _recommendations!!,
        acceptedAnswers = _acceptedAnswers!!,
        aiAnswer = _aiAnswer,
        generatedVideoAnswers = _generatedVideoAnswers!!
      )
    }

    /**
     * Writes all fourteen keys in the same order as RESPONSE_NAMES and writes nullable values as
     * JSON null instead of skipping them, so reading the output back gives equal field values.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailBySlugQuery.AskQuestionDetailBySlug,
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
      writer.name("solutionStatus")
      // Each nested value is written with the same obj(), nullable() and list() wrapping used to
      // read it. Changing the wrapping on one side only would make toJson output that fromJson
      // rejects, or the reverse.
      SolutionStatus.obj().nullable().toJson(writer, customScalarAdapters, value.solutionStatus)
      writer.name("student")
      Student.obj().nullable().toJson(writer, customScalarAdapters, value.student)
      writer.name("mockStudent")
      MockStudent.obj().nullable().toJson(writer, customScalarAdapters,
          value.mockStudent)
      writer.name("course")
      // No nullable() wrapper here, matching the non-null course field and the unwrapped read in
      // branch 9.
      Course.obj().toJson(writer, customScalarAdapters, value.course)
      writer.name("recommendations")
      // The list wrapper writes a JSON array and delegates each element to Recommendation inside
      // its own object braces.
      Recommendation.obj().list().toJson(writer, customScalarAdapters,
          value.recommendations)
      writer.name("acceptedAnswers")
      AcceptedAnswer.obj().list().toJson(writer, customScalarAdapters,
          value.acceptedAnswers)
      writer.name("aiAnswer")
      AiAnswer4.obj().nullable().toJson(writer, customScalarAdapters,
          value.aiAnswer)
      writer.name("generatedVideoAnswers")
      GeneratedVideoAnswer.obj().list().toJson(writer, customScalarAdapters,
          value.generatedVideoAnswers)
    }
  }

  /**
   * Adapter for one entry of generatedVideoAnswers. All nine keys are scalars, so it calls no
   * other adapter from this file.
   */
  object GeneratedVideoAnswer : Adapter<AskQuestionDetailBySlugQuery.GeneratedVideoAnswer> {
    /**
     * Indices 0 to 8 correspond one-to-one with the when branches below; duration is at 5 and
     * isEncoded at 6.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "slug", "videoUrl", "cdnUrl", "createdAt",
        "duration", "isEncoded", "errors", "isActive")

    /**
     * Follows the same collect-then-construct pattern. Booleans and the double go through
     * non-nullable adapters because their fields are required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailBySlugQuery.GeneratedVideoAnswer {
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
          4 -> _createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // DoubleAdapter produces a Kotlin Double for duration, and the field cannot be null
          // here.
          5 -> _duration = DoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> _isEncoded = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // errors is the only nullable string besides cdnUrl and createdAt, so an entry with no
          // error information is read as null.
          7 -> _errors = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Six fields are required (id, slug, videoUrl, duration, isEncoded, isActive) and three are
      // nullable (cdnUrl, createdAt, errors), so an object missing only errors still builds.
      return AskQuestionDetailBySlugQuery.GeneratedVideoAnswer(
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

    /**
     * Writes the nine keys in RESPONSE_NAMES order, with the nullable strings written as JSON null
     * when absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailBySlugQuery.GeneratedVideoAnswer,
    ) {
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
   * Wrapper for the top-level aiAnswer with a single optional selectedAnswer. It has the same
   * shape as AiAnswer, AiAnswer1, AiAnswer2 and AiAnswer3, but each builds a different model
   * class, so they cannot be swapped for one another.
   */
  object AiAnswer4 : Adapter<AskQuestionDetailBySlugQuery.AiAnswer4> {
    val RESPONSE_NAMES: List<String> = listOf("selectedAnswer")

    /**
     * {} and {"selectedAnswer": null} both produce AiAnswer4(selectedAnswer = null), because the
     * field is nullable and no !! is applied.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailBySlugQuery.AiAnswer4 {
      var _selectedAnswer: AskQuestionDetailBySlugQuery.SelectedAnswer4? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _selectedAnswer = SelectedAnswer4.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return AskQuestionDetailBySlugQuery.AiAnswer4(
        selectedAnswer = _selectedAnswer
      )
    }

    /**
     * Writes selectedAnswer through the same obj().nullable() pairing used when reading it.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailBySlugQuery.AiAnswer4,
    ) {
      writer.name("selectedAnswer")
      SelectedAnswer4.obj().nullable().toJson(writer, customScalarAdapters,
          value.selectedAnswer)
    }
  }

  /**
   * Adapter for the answer picked inside AiAnswer4. All three fields are nullable, so fromJson
   * never throws for missing keys.
   */
  object SelectedAnswer4 : Adapter<AskQuestionDetailBySlugQuery.SelectedAnswer4> {
    val RESPONSE_NAMES: List<String> = listOf("text", "steps", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailBySlugQuery.SelectedAnswer4 {
      var _text: String? = null
      // Two levels of nullability: the list itself may be null, and so may each step inside it.
      var _steps: List<String?>? = null
      var _type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() admits a null list and NullableStringAdapter admits null elements. For
          // example ["a", null] becomes listOf("a", null), null stays null, and [] becomes an
          // empty list.
          1 -> _steps =
              NullableStringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Built without !!, so an empty object yields SelectedAnswer4(null, null, null).
      return AskQuestionDetailBySlugQuery.SelectedAnswer4(
        text = _text,
        steps = _steps,
        type = _type
      )
    }

    /**
     * Writes text, steps and type in that order, each as JSON null when absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailBySlugQuery.SelectedAnswer4,
    ) {
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("steps")
      // Writes steps with the same list().nullable() chain used to read it, preserving null
      // elements inside the array.
      NullableStringAdapter.list().nullable().toJson(writer,
          customScalarAdapters, value.steps)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Adapter for the user attached to a QaAnswerLike, carrying only an id. It is reached through
   * AcceptedAnswer, then QaAnswer1, then QaAnswerLike.
   */
  object User : Adapter<AskQuestionDetailBySlugQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailBySlugQuery.User {
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is required, so an empty user object throws here.
      return AskQuestionDetailBySlugQuery.User(
        id = _id!!
      )
    }

    /**
     * Writes the single id key, non-null by type.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailBySlugQuery.User,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Adapter for the question's required course: id and title are required strings and subject is
   * an optional nested object.
   */
  object Course : Adapter<AskQuestionDetailBySlugQuery.Course> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "subject")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailBySlugQuery.Course {
      var _id: String? = null
      var _title: String? = null
      var _subject: AskQuestionDetailBySlugQuery.Subject? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // subject goes through Subject wrapped in obj().nullable(), so a course without a
          // subject keeps its id and title.
          2 -> _subject = Subject.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Throws if either id or title is missing, while a missing subject just stays null.
      return AskQuestionDetailBySlugQuery.Course(
        id = _id!!,
        title = _title!!,
        subject = _subject
      )
    }

    /**
     * Writes id, title and subject in RESPONSE_NAMES order, with subject as JSON null when it is
     * absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailBySlugQuery.Course,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("subject")
      Subject.obj().nullable().toJson(writer, customScalarAdapters,
          value.subject)
    }
  }

  /**
   * Adapter for the course's subject. Both of its string fields are required.
   */
  object Subject : Adapter<AskQuestionDetailBySlugQuery.Subject> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailBySlugQuery.Subject {
      var _id: String? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An object holding only "id" throws at title = _title!!.
      return AskQuestionDetailBySlugQuery.Subject(
        id = _id!!,
        title = _title!!
      )
    }

    /**
     * Writes both keys through StringAdapter, matching how they are read.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailBySlugQuery.Subject,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Adapter for the optional mockStudent. It has the same fields as Student without profilePic: id
   * and firstName are required, lastName is optional.
   */
  object MockStudent : Adapter<AskQuestionDetailBySlugQuery.MockStudent> {
    val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "lastName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailBySlugQuery.MockStudent {
      var _id: String? = null
      var _firstName: String? = null
      var _lastName: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // lastName is the only field that may be missing or null without causing an error.
      return AskQuestionDetailBySlugQuery.MockStudent(
        id = _id!!,
        firstName = _firstName!!,
        lastName = _lastName
      )
    }

    /**
     * Writes id, firstName and lastName, with lastName as JSON null when absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailBySlugQuery.MockStudent,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    }
  }

  /**
   * Adapter for the optional student. id and firstName are required; lastName and profilePic are
   * nullable strings.
   */
  object Student : Adapter<AskQuestionDetailBySlugQuery.Student> {
    val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "lastName", "profilePic")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailBySlugQuery.Student {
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
      // Missing id or firstName throws; the two nullable fields default to null.
      return AskQuestionDetailBySlugQuery.Student(
        id = _id!!,
        firstName = _firstName!!,
        lastName = _lastName,
        profilePic = _profilePic
      )
    }

    /**
     * Writes the four keys in RESPONSE_NAMES order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailBySlugQuery.Student,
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
   * Adapter for the optional solutionStatus. Every field is nullable, so any subset of its four
   * keys, even {}, produces a valid object.
   */
  object SolutionStatus : Adapter<AskQuestionDetailBySlugQuery.SolutionStatus> {
    val RESPONSE_NAMES: List<String> = listOf("step", "answerConfirmed", "eta", "assignedEducator")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailBySlugQuery.SolutionStatus {
      var _step: String? = null
      var _answerConfirmed: Boolean? = null
      var _eta: AskQuestionDetailBySlugQuery.Eta? = null
      var _assignedEducator: AskQuestionDetailBySlugQuery.AssignedEducator? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _step = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // NullableBooleanAdapter keeps three states, true, false and null, so a missing
          // answerConfirmed is not the same as false.
          1 -> _answerConfirmed = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          // eta and assignedEducator are nested objects read through their own adapters, both
          // wrapped in nullable().
          2 -> _eta = Eta.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _assignedEducator =
              AssignedEducator.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Built without !!, so this adapter never throws for missing keys.
      return AskQuestionDetailBySlugQuery.SolutionStatus(
        step = _step,
        answerConfirmed = _answerConfirmed,
        eta = _eta,
        assignedEducator = _assignedEducator
      )
    }

    /**
     * Writes step, answerConfirmed, eta and assignedEducator. A null answerConfirmed goes out as
     * JSON null, not false.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailBySlugQuery.SolutionStatus,
    ) {
      writer.name("step")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.step)
      writer.name("answerConfirmed")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.answerConfirmed)
      writer.name("eta")
      Eta.obj().nullable().toJson(writer, customScalarAdapters, value.eta)
      writer.name("assignedEducator")
      AssignedEducator.obj().nullable().toJson(writer, customScalarAdapters,
          value.assignedEducator)
    }
  }

  /**
   * Adapter for SolutionStatus.eta. Both value and unit are read as nullable strings, so a numeric
   * value has to arrive as a JSON string to be accepted by this adapter.
   */
  object Eta : Adapter<AskQuestionDetailBySlugQuery.Eta> {
    val RESPONSE_NAMES: List<String> = listOf("value", "unit")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailBySlugQuery.Eta {
      // _value is a local. In toJson below, `value` is the Eta instance, so value.value there
      // means its value field.
      var _value: String? = null
      var _unit: String? = null
      // Keys may come in either order. For example {"unit": …, "value": …} makes selectName return
      // 1 and then 0, filling both locals the same way.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _unit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AskQuestionDetailBySlugQuery.Eta(
        value = _value,
        unit = _unit
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailBySlugQuery.Eta,
    ) {
      writer.name("value")
      // The outer value is the Eta being written and .value is its field. Renaming either would
      // need care because of this shadowing.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("unit")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.unit)
    }
  }

  /**
   * Adapter for SolutionStatus.assignedEducator. Unlike the other person adapters it has no id
   * key; only firstName is required.
   */
  object AssignedEducator : Adapter<AskQuestionDetailBySlugQuery.AssignedEducator> {
    val RESPONSE_NAMES: List<String> = listOf("firstName", "lastName", "profilePic")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailBySlugQuery.AssignedEducator {
      var _firstName: String? = null
      var _lastName: String? = null
      var _profilePic: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only firstName is checked with !!; lastName and profilePic stay null when missing.
      return AskQuestionDetailBySlugQuery.AssignedEducator(
        firstName = _firstName!!,
        lastName = _lastName,
        profilePic = _profilePic
      )
    }

    /**
     * Writes the three keys in RESPONSE_NAMES order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailBySlugQuery.AssignedEducator,
    ) {
      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("profilePic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePic)
    }
  }

  /**
   * Adapter for one element of recommendations. id and isRejected are required. qaAnswer and
   * practicalAnswer are each optional, and the code does not require exactly one of them.
   */
  object Recommendation : Adapter<AskQuestionDetailBySlugQuery.Recommendation> {
    val RESPONSE_NAMES: List<String> = listOf("id", "isRejected", "qaAnswer", "practicalAnswer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailBySlugQuery.Recommendation {
      var _id: String? = null
      var _isRejected: Boolean? = null
      var _qaAnswer: AskQuestionDetailBySlugQuery.QaAnswer? = null
      var _practicalAnswer: AskQuestionDetailBySlugQuery.PracticalAnswer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // isRejected uses the non-null BooleanAdapter, so it must be present as true or false.
          1 -> _isRejected = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Uses QaAnswer, which, unlike the QaAnswer1 used by AcceptedAnswer, has no
          // qaAnswerLikes list.
          2 -> _qaAnswer = QaAnswer.obj().nullable().fromJson(reader,
              customScalarAdapters)
          3 -> _practicalAnswer = PracticalAnswer.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A recommendation missing both qaAnswer and practicalAnswer still builds, with both set to
      // null.
      return AskQuestionDetailBySlugQuery.Recommendation(
        id = _id!!,
        isRejected = _isRejected!!,
        qaAnswer = _qaAnswer,
        practicalAnswer = _practicalAnswer
      )
    }

    /**
     * Writes id, isRejected, qaAnswer and practicalAnswer, with absent answers written as JSON
     * null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailBySlugQuery.Recommendation,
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
   * Adapter for Recommendation.practicalAnswer. Its eleven keys include an integer rank and an
   * isFinal flag, a required educator (Educator1) and an optional question (Question1).
   */
  object PracticalAnswer : Adapter<AskQuestionDetailBySlugQuery.PracticalAnswer> {
    val RESPONSE_NAMES: List<String> = listOf("id", "videoUrl", "cdnUrl", "duration", "isActive",
        "isEncoded", "isFinal", "rank", "transcript", "educator", "question")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailBySlugQuery.PracticalAnswer {
      var _id: String? = null
      var _videoUrl: String? = null
      var _cdnUrl: String? = null
      var _duration: Double? = null
      var _isActive: Boolean? = null
      var _isEncoded: Boolean? = null
      var _isFinal: Boolean? = null
      var _rank: Int? = null
      var _transcript: String? = null
      var _educator: AskQuestionDetailBySlugQuery.Educator1? = null
      var _question: AskQuestionDetailBySlugQuery.Question1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _videoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _cdnUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _duration = DoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _isEncoded = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> _isFinal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // rank is read as an Int and is required; the value is stored as given.
          7 -> _rank = IntAdapter.fromJson(reader, customScalarAdapters)
          8 -> _transcript = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // educator has no nullable() wrapper, so a JSON null here is not accepted, unlike
          // question on the next branch.
          9 -> _educator = Educator1.obj().fromJson(reader, customScalarAdapters)
          10 -> _question = Question1.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Eight fields are required (id, videoUrl, duration, isActive, isEncoded, isFinal, rank,
      // educator) and three are nullable (cdnUrl, transcript, question).
      return AskQuestionDetailBySlugQuery.PracticalAnswer(
        id = _id!!,
        videoUrl = _videoUrl!!,
        cdnUrl = _cdnUrl,
        duration = _duration!!,
        isActive = _isActive!!,
        isEncoded = _isEncoded!!,
        isFinal = _isFinal!!,
        rank = _rank!!,
        transcript = _transcript,
        educator = _educator!!,
        question = _question
      )
    }

    /**
     * Writes all eleven keys in RESPONSE_NAMES order, with educator wrapped only in obj() and
     * question in obj().nullable().
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailBySlugQuery.PracticalAnswer,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("videoUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.videoUrl)
      writer.name("cdnUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cdnUrl)
      writer.name("duration")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("isEncoded")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEncoded)
      writer.name("isFinal")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFinal)
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("transcript")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transcript)
      writer.name("educator")
      Educator1.obj().toJson(writer, customScalarAdapters, value.educator)
      writer.name("question")
      Question1.obj().nullable().toJson(writer, customScalarAdapters,
          value.question)
    }
  }

  /**
   * Adapter for the question nested in PracticalAnswer. slug, text and the textanswers list are
   * required; aiAnswer is optional.
   */
  object Question1 : Adapter<AskQuestionDetailBySlugQuery.Question1> {
    val RESPONSE_NAMES: List<String> = listOf("slug", "text", "aiAnswer", "textanswers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailBySlugQuery.Question1 {
      var _slug: String? = null
      var _text: String? = null
      var _aiAnswer: AskQuestionDetailBySlugQuery.AiAnswer1? = null
      var _textanswers: List<AskQuestionDetailBySlugQuery.Textanswer1>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          // aiAnswer goes through AiAnswer1 here, matching the model type Question1 expects.
          2 -> _aiAnswer = AiAnswer1.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // Each textanswer element must be a non-null object, and an empty array is accepted.
          3 -> _textanswers = Textanswer1.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing textanswers key throws, but "textanswers": [] builds with an empty list.
      return AskQuestionDetailBySlugQuery.Question1(
        slug = _slug!!,
        text = _text!!,
        aiAnswer = _aiAnswer,
        textanswers = _textanswers!!
      )
    }

    /**
     * Writes slug, text, aiAnswer and textanswers, with aiAnswer as JSON null when absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailBySlugQuery.Question1,
    ) {
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("aiAnswer")
      AiAnswer1.obj().nullable().toJson(writer, customScalarAdapters,
          value.aiAnswer)
      writer.name("textanswers")
      Textanswer1.obj().list().toJson(writer, customScalarAdapters,
          value.textanswers)
    }
  }

  /**
   * Single optional selectedAnswer for Question1, built as SelectedAnswer1.
   */
  object AiAnswer1 : Adapter<AskQuestionDetailBySlugQuery.AiAnswer1> {
    val RESPONSE_NAMES: List<String> = listOf("selectedAnswer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailBySlugQuery.AiAnswer1 {
      var _selectedAnswer: AskQuestionDetailBySlugQuery.SelectedAnswer1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _selectedAnswer = SelectedAnswer1.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Never throws. A missing or null selectedAnswer yields AiAnswer1(null).
      return AskQuestionDetailBySlugQuery.AiAnswer1(
        selectedAnswer = _selectedAnswer
      )
    }

    /**
     * Writes the lone key, null included.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailBySlugQuery.AiAnswer1,
    ) {
      writer.name("selectedAnswer")
      SelectedAnswer1.obj().nullable().toJson(writer, customScalarAdapters,
          value.selectedAnswer)
    }
  }

  /**
   * Answer inside AiAnswer1. text, steps and type are all nullable, and steps may contain null
   * entries.
   */
  object SelectedAnswer1 : Adapter<AskQuestionDetailBySlugQuery.SelectedAnswer1> {
    val RESPONSE_NAMES: List<String> = listOf("text", "steps", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailBySlugQuery.SelectedAnswer1 {
      var _text: String? = null
      var _steps: List<String?>? = null
      var _type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The same list().nullable() chain as the other selected-answer adapters: a null list
          // stays null and null elements are kept in place.
          1 -> _steps =
              NullableStringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Never throws for missing keys.
      return AskQuestionDetailBySlugQuery.SelectedAnswer1(
        text = _text,
        steps = _steps,
        type = _type
      )
    }

    /**
     * Writes the three keys in the same order they are listed for reading.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailBySlugQuery.SelectedAnswer1,
    ) {
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("steps")
      NullableStringAdapter.list().nullable().toJson(writer,
          customScalarAdapters, value.steps)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * One text answer under Question1. All four fields are required, so a partial object throws at
   * construction.
   */
  object Textanswer1 : Adapter<AskQuestionDetailBySlugQuery.Textanswer1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "isActive", "isCorrect", "text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailBySlugQuery.Textanswer1 {
      var _id: String? = null
      var _isActive: Boolean? = null
      var _isCorrect: Boolean? = null
      var _text: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // isActive and isCorrect are both non-null booleans, so neither may be missing or null.
          1 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isCorrect = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example an element without "isCorrect" fails at _isCorrect!!.
      return AskQuestionDetailBySlugQuery.Textanswer1(
        id = _id!!,
        isActive = _isActive!!,
        isCorrect = _isCorrect!!,
        text = _text!!
      )
    }

    /**
     * Writes the four keys, none of which can be null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailBySlugQuery.Textanswer1,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("isCorrect")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isCorrect)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  /**
   * Educator attached to PracticalAnswer. id and firstName are required; lastName and profilePic
   * are optional.
   */
  object Educator1 : Adapter<AskQuestionDetailBySlugQuery.Educator1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "lastName", "profilePic")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailBySlugQuery.Educator1 {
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
      // Throws when id or firstName is missing.
      return AskQuestionDetailBySlugQuery.Educator1(
        id = _id!!,
        firstName = _firstName!!,
        lastName = _lastName,
        profilePic = _profilePic
      )
    }

    /**
     * Writes id, firstName, lastName and profilePic in that order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailBySlugQuery.Educator1,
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
   * Adapter for Recommendation.qaAnswer. Compared with PracticalAnswer it has no isFinal or rank,
   * and its question is required.
   */
  object QaAnswer : Adapter<AskQuestionDetailBySlugQuery.QaAnswer> {
    val RESPONSE_NAMES: List<String> = listOf("id", "videoUrl", "cdnUrl", "duration", "isActive",
        "isEncoded", "transcript", "educator", "question")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailBySlugQuery.QaAnswer {
      var _id: String? = null
      var _videoUrl: String? = null
      var _cdnUrl: String? = null
      var _duration: Double? = null
      var _isActive: Boolean? = null
      var _isEncoded: Boolean? = null
      var _transcript: String? = null
      var _educator: AskQuestionDetailBySlugQuery.Educator? = null
      var _question: AskQuestionDetailBySlugQuery.Question? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _videoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _cdnUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _duration = DoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _isEncoded = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> _transcript = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // educator uses Educator and question uses Question, both without nullable(), so a JSON
          // null for either is not accepted here.
          7 -> _educator = Educator.obj().fromJson(reader, customScalarAdapters)
          8 -> _question = Question.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Seven fields are required (id, videoUrl, duration, isActive, isEncoded, educator,
      // question); only cdnUrl and transcript may be null.
      return AskQuestionDetailBySlugQuery.QaAnswer(
        id = _id!!,
        videoUrl = _videoUrl!!,
        cdnUrl = _cdnUrl,
        duration = _duration!!,
        isActive = _isActive!!,
        isEncoded = _isEncoded!!,
        transcript = _transcript,
        educator = _educator!!,
        question = _question!!
      )
    }

    /**
     * Writes the nine keys with educator and question wrapped only in obj(), matching their
     * non-null types.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailBySlugQuery.QaAnswer,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("videoUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.videoUrl)
      writer.name("cdnUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cdnUrl)
      writer.name("duration")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("isEncoded")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEncoded)
      writer.name("transcript")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transcript)
      writer.name("educator")
      Educator.obj().toJson(writer, customScalarAdapters, value.educator)
      writer.name("question")
      Question.obj().toJson(writer, customScalarAdapters, value.question)
    }
  }

  /**
   * Question nested in QaAnswer1, reached through AcceptedAnswer. It has the same keys as the
   * other question adapters but builds Question2, with AiAnswer2 and Textanswer2.
   */
  object Question2 : Adapter<AskQuestionDetailBySlugQuery.Question2> {
    val RESPONSE_NAMES: List<String> = listOf("slug", "text", "aiAnswer", "textanswers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailBySlugQuery.Question2 {
      var _slug: String? = null
      var _text: String? = null
      var _aiAnswer: AskQuestionDetailBySlugQuery.AiAnswer2? = null
      var _textanswers: List<AskQuestionDetailBySlugQuery.Textanswer2>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _aiAnswer = AiAnswer2.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // textanswers is a required list of non-null Textanswer2 objects.
          3 -> _textanswers = Textanswer2.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Throws on missing slug, text or textanswers; aiAnswer may stay null.
      return AskQuestionDetailBySlugQuery.Question2(
        slug = _slug!!,
        text = _text!!,
        aiAnswer = _aiAnswer,
        textanswers = _textanswers!!
      )
    }

    /**
     * Writes the four keys in the order they are listed for reading.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailBySlugQuery.Question2,
    ) {
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("aiAnswer")
      AiAnswer2.obj().nullable().toJson(writer, customScalarAdapters,
          value.aiAnswer)
      writer.name("textanswers")
      Textanswer2.obj().list().toJson(writer, customScalarAdapters,
          value.textanswers)
    }
  }

  /**
   * Single optional selectedAnswer for Question2.
   */
  object AiAnswer2 : Adapter<AskQuestionDetailBySlugQuery.AiAnswer2> {
    val RESPONSE_NAMES: List<String> = listOf("selectedAnswer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailBySlugQuery.AiAnswer2 {
      var _selectedAnswer: AskQuestionDetailBySlugQuery.SelectedAnswer2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _selectedAnswer = SelectedAnswer2.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Missing or null selectedAnswer yields AiAnswer2(null) without throwing.
      return AskQuestionDetailBySlugQuery.AiAnswer2(
        selectedAnswer = _selectedAnswer
      )
    }

    /**
     * Writes selectedAnswer through obj().nullable(), matching the read.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailBySlugQuery.AiAnswer2,
    ) {
      writer.name("selectedAnswer")
      SelectedAnswer2.obj().nullable().toJson(writer, customScalarAdapters,
          value.selectedAnswer)
    }
  }

  /**
   * Answer under AiAnswer2. All three fields are nullable and steps keeps null elements.
   */
  object SelectedAnswer2 : Adapter<AskQuestionDetailBySlugQuery.SelectedAnswer2> {
    val RESPONSE_NAMES: List<String> = listOf("text", "steps", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailBySlugQuery.SelectedAnswer2 {
      var _text: String? = null
      var _steps: List<String?>? = null
      var _type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // ["x", null] is read as listOf("x", null) and a JSON null list as null.
          1 -> _steps =
              NullableStringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Never throws for missing keys.
      return AskQuestionDetailBySlugQuery.SelectedAnswer2(
        text = _text,
        steps = _steps,
        type = _type
      )
    }

    /**
     * Writes text, steps and type, with nulls emitted explicitly.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailBySlugQuery.SelectedAnswer2,
    ) {
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("steps")
      NullableStringAdapter.list().nullable().toJson(writer,
          customScalarAdapters, value.steps)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Text answer under Question2. All four fields are required.
   */
  object Textanswer2 : Adapter<AskQuestionDetailBySlugQuery.Textanswer2> {
    val RESPONSE_NAMES: List<String> = listOf("id", "isActive", "isCorrect", "text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailBySlugQuery.Textanswer2 {
      var _id: String? = null
      var _isActive: Boolean? = null
      var _isCorrect: Boolean? = null
      var _text: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isCorrect = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any missing key among id, isActive, isCorrect and text throws here.
      return AskQuestionDetailBySlugQuery.Textanswer2(
        id = _id!!,
        isActive = _isActive!!,
        isCorrect = _isCorrect!!,
        text = _text!!
      )
    }

    /**
     * Writes the four required keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailBySlugQuery.Textanswer2,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("isCorrect")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isCorrect)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  /**
   * Educator attached to QaAnswer1. id and firstName are required.
   */
  object Educator2 : Adapter<AskQuestionDetailBySlugQuery.Educator2> {
    val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "lastName", "profilePic")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailBySlugQuery.Educator2 {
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
      // lastName and profilePic may be null; the other two throw if missing.
      return AskQuestionDetailBySlugQuery.Educator2(
        id = _id!!,
        firstName = _firstName!!,
        lastName = _lastName,
        profilePic = _profilePic
      )
    }

    /**
     * Writes the four keys in RESPONSE_NAMES order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailBySlugQuery.Educator2,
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
   * One like on an accepted QaAnswer1. Both id and the nested user are required.
   */
  object QaAnswerLike : Adapter<AskQuestionDetailBySlugQuery.QaAnswerLike> {
    val RESPONSE_NAMES: List<String> = listOf("id", "user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailBySlugQuery.QaAnswerLike {
      var _id: String? = null
      var _user: AskQuestionDetailBySlugQuery.User? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // user is read without nullable(), so a JSON null user is not accepted.
          1 -> _user = User.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An object missing either key throws here.
      return AskQuestionDetailBySlugQuery.QaAnswerLike(
        id = _id!!,
        user = _user!!
      )
    }

    /**
     * Writes id, then the user wrapped in obj().
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailBySlugQuery.QaAnswerLike,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("user")
      User.obj().toJson(writer, customScalarAdapters, value.user)
    }
  }

  /**
   * Adapter for AcceptedAnswer.qaAnswer: QaAnswer's fields plus a qaAnswerLikes list, with
   * Educator2 and Question2 for the nested objects.
   */
  object QaAnswer1 : Adapter<AskQuestionDetailBySlugQuery.QaAnswer1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "videoUrl", "cdnUrl", "duration", "isActive",
        "isEncoded", "transcript", "qaAnswerLikes", "educator", "question")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailBySlugQuery.QaAnswer1 {
      var _id: String? = null
      var _videoUrl: String? = null
      var _cdnUrl: String? = null
      var _duration: Double? = null
      var _isActive: Boolean? = null
      var _isEncoded: Boolean? = null
      var _transcript: String? = null
      var _qaAnswerLikes: List<AskQuestionDetailBySlugQuery.QaAnswerLike>? = null
      var _educator: AskQuestionDetailBySlugQuery.Educator2? = null
      var _question: AskQuestionDetailBySlugQuery.Question2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _videoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _cdnUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _duration = DoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _isEncoded = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> _transcript = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // qaAnswerLikes is a required array of non-null QaAnswerLike objects, and [] is
          // accepted.
          7 -> _qaAnswerLikes =
              QaAnswerLike.obj().list().fromJson(reader, customScalarAdapters)
          // educator and question (next branch) both lack nullable(), matching their non-null
          // fields.
          8 -> _educator = Educator2.obj().fromJson(reader, customScalarAdapters)
          9 -> _question = Question2.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Eight fields are required (id, videoUrl, duration, isActive, isEncoded, qaAnswerLikes,
      // educator, question); cdnUrl and transcript may be null.
      return AskQuestionDetailBySlugQuery.QaAnswer1(
        id = _id!!,
        videoUrl = _videoUrl!!,
        cdnUrl = _cdnUrl,
        duration = _duration!!,
        isActive = _isActive!!,
        isEncoded = _isEncoded!!,
        transcript = _transcript,
        qaAnswerLikes = _qaAnswerLikes!!,
        educator = _educator!!,
        question = _question!!
      )
    }

    /**
     * Writes all ten keys in the order they are listed for reading, with the likes as a JSON
     * array.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailBySlugQuery.QaAnswer1,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("videoUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.videoUrl)
      writer.name("cdnUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cdnUrl)
      writer.name("duration")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("isEncoded")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEncoded)
      writer.name("transcript")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transcript)
      writer.name("qaAnswerLikes")
      QaAnswerLike.obj().list().toJson(writer, customScalarAdapters,
          value.qaAnswerLikes)
      writer.name("educator")
      Educator2.obj().toJson(writer, customScalarAdapters, value.educator)
      writer.name("question")
      Question2.obj().toJson(writer, customScalarAdapters, value.question)
    }
  }

  /**
   * Educator attached to PracticalAnswer1. id and firstName are required.
   */
  object Educator3 : Adapter<AskQuestionDetailBySlugQuery.Educator3> {
    val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "lastName", "profilePic")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailBySlugQuery.Educator3 {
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
      // Throws if id or firstName is absent; the other two default to null.
      return AskQuestionDetailBySlugQuery.Educator3(
        id = _id!!,
        firstName = _firstName!!,
        lastName = _lastName,
        profilePic = _profilePic
      )
    }

    /**
     * Writes the four keys in RESPONSE_NAMES order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailBySlugQuery.Educator3,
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
   * Question nested in PracticalAnswer1, building Question3 with AiAnswer3 and Textanswer3.
   */
  object Question3 : Adapter<AskQuestionDetailBySlugQuery.Question3> {
    val RESPONSE_NAMES: List<String> = listOf("slug", "text", "aiAnswer", "textanswers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailBySlugQuery.Question3 {
      var _slug: String? = null
      var _text: String? = null
      var _aiAnswer: AskQuestionDetailBySlugQuery.AiAnswer3? = null
      var _textanswers: List<AskQuestionDetailBySlugQuery.Textanswer3>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _aiAnswer = AiAnswer3.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // textanswers elements must be non-null Textanswer3 objects.
          3 -> _textanswers = Textanswer3.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // slug, text and textanswers are required; aiAnswer may stay null.
      return AskQuestionDetailBySlugQuery.Question3(
        slug = _slug!!,
        text = _text!!,
        aiAnswer = _aiAnswer,
        textanswers = _textanswers!!
      )
    }

    /**
     * Writes the four keys, with aiAnswer as JSON null when absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailBySlugQuery.Question3,
    ) {
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("aiAnswer")
      AiAnswer3.obj().nullable().toJson(writer, customScalarAdapters,
          value.aiAnswer)
      writer.name("textanswers")
      Textanswer3.obj().list().toJson(writer, customScalarAdapters,
          value.textanswers)
    }
  }

  /**
   * Single optional selectedAnswer for Question3.
   */
  object AiAnswer3 : Adapter<AskQuestionDetailBySlugQuery.AiAnswer3> {
    val RESPONSE_NAMES: List<String> = listOf("selectedAnswer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailBySlugQuery.AiAnswer3 {
      var _selectedAnswer: AskQuestionDetailBySlugQuery.SelectedAnswer3? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _selectedAnswer = SelectedAnswer3.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Never throws; missing and null both give AiAnswer3(null).
      return AskQuestionDetailBySlugQuery.AiAnswer3(
        selectedAnswer = _selectedAnswer
      )
    }

    /**
     * Writes selectedAnswer with the obj().nullable() pairing.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailBySlugQuery.AiAnswer3,
    ) {
      writer.name("selectedAnswer")
      SelectedAnswer3.obj().nullable().toJson(writer, customScalarAdapters,
          value.selectedAnswer)
    }
  }

  /**
   * Answer under AiAnswer3. Every field is nullable.
   */
  object SelectedAnswer3 : Adapter<AskQuestionDetailBySlugQuery.SelectedAnswer3> {
    val RESPONSE_NAMES: List<String> = listOf("text", "steps", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailBySlugQuery.SelectedAnswer3 {
      var _text: String? = null
      var _steps: List<String?>? = null
      var _type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A null list stays null, and each element may be a string or null.
          1 -> _steps =
              NullableStringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Never throws for missing keys.
      return AskQuestionDetailBySlugQuery.SelectedAnswer3(
        text = _text,
        steps = _steps,
        type = _type
      )
    }

    /**
     * Writes text, steps and type in order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailBySlugQuery.SelectedAnswer3,
    ) {
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("steps")
      NullableStringAdapter.list().nullable().toJson(writer,
          customScalarAdapters, value.steps)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Text answer under Question3. All four fields are required.
   */
  object Textanswer3 : Adapter<AskQuestionDetailBySlugQuery.Textanswer3> {
    val RESPONSE_NAMES: List<String> = listOf("id", "isActive", "isCorrect", "text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailBySlugQuery.Textanswer3 {
      var _id: String? = null
      var _isActive: Boolean? = null
      var _isCorrect: Boolean? = null
      var _text: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isCorrect = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any missing key fails at its !!.
      return AskQuestionDetailBySlugQuery.Textanswer3(
        id = _id!!,
        isActive = _isActive!!,
        isCorrect = _isCorrect!!,
        text = _text!!
      )
    }

    /**
     * Writes id, isActive, isCorrect and text.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailBySlugQuery.Textanswer3,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("isCorrect")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isCorrect)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  /**
   * Educator attached to the QaAnswer under Recommendation. id and firstName are required.
   */
  object Educator : Adapter<AskQuestionDetailBySlugQuery.Educator> {
    val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "lastName", "profilePic")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailBySlugQuery.Educator {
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
      // Throws when id or firstName is absent.
      return AskQuestionDetailBySlugQuery.Educator(
        id = _id!!,
        firstName = _firstName!!,
        lastName = _lastName,
        profilePic = _profilePic
      )
    }

    /**
     * Writes the four keys in RESPONSE_NAMES order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailBySlugQuery.Educator,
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
   * Question nested in the QaAnswer under Recommendation, building Question with AiAnswer and
   * Textanswer.
   */
  object Question : Adapter<AskQuestionDetailBySlugQuery.Question> {
    val RESPONSE_NAMES: List<String> = listOf("slug", "text", "aiAnswer", "textanswers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailBySlugQuery.Question {
      var _slug: String? = null
      var _text: String? = null
      var _aiAnswer: AskQuestionDetailBySlugQuery.AiAnswer? = null
      var _textanswers: List<AskQuestionDetailBySlugQuery.Textanswer>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _aiAnswer = AiAnswer.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // textanswers is required and its elements cannot be null.
          3 -> _textanswers = Textanswer.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // slug, text and textanswers are required; aiAnswer may be null.
      return AskQuestionDetailBySlugQuery.Question(
        slug = _slug!!,
        text = _text!!,
        aiAnswer = _aiAnswer,
        textanswers = _textanswers!!
      )
    }

    /**
     * Writes slug, text, aiAnswer and textanswers.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailBySlugQuery.Question,
    ) {
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("aiAnswer")
      AiAnswer.obj().nullable().toJson(writer, customScalarAdapters,
          value.aiAnswer)
      writer.name("textanswers")
      Textanswer.obj().list().toJson(writer, customScalarAdapters,
          value.textanswers)
    }
  }

  /**
   * Single optional selectedAnswer for Question.
   */
  object AiAnswer : Adapter<AskQuestionDetailBySlugQuery.AiAnswer> {
    val RESPONSE_NAMES: List<String> = listOf("selectedAnswer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailBySlugQuery.AiAnswer {
      var _selectedAnswer: AskQuestionDetailBySlugQuery.SelectedAnswer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _selectedAnswer = SelectedAnswer.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Never throws; AiAnswer(null) results when the key is missing or null.
      return AskQuestionDetailBySlugQuery.AiAnswer(
        selectedAnswer = _selectedAnswer
      )
    }

    /**
     * Writes selectedAnswer, null included.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailBySlugQuery.AiAnswer,
    ) {
      writer.name("selectedAnswer")
      SelectedAnswer.obj().nullable().toJson(writer, customScalarAdapters,
          value.selectedAnswer)
    }
  }

  /**
   * Answer under AiAnswer. All three fields are nullable.
   */
  object SelectedAnswer : Adapter<AskQuestionDetailBySlugQuery.SelectedAnswer> {
    val RESPONSE_NAMES: List<String> = listOf("text", "steps", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailBySlugQuery.SelectedAnswer {
      var _text: String? = null
      var _steps: List<String?>? = null
      var _type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Reads steps as a nullable list of nullable strings, so [] gives an empty list and null
          // gives null.
          1 -> _steps =
              NullableStringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Never throws for missing keys.
      return AskQuestionDetailBySlugQuery.SelectedAnswer(
        text = _text,
        steps = _steps,
        type = _type
      )
    }

    /**
     * Writes text, steps and type with explicit nulls.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailBySlugQuery.SelectedAnswer,
    ) {
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("steps")
      NullableStringAdapter.list().nullable().toJson(writer,
          customScalarAdapters, value.steps)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Text answer under Question. All four fields are required.
   */
  object Textanswer : Adapter<AskQuestionDetailBySlugQuery.Textanswer> {
    val RESPONSE_NAMES: List<String> = listOf("id", "isActive", "isCorrect", "text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailBySlugQuery.Textanswer {
      var _id: String? = null
      var _isActive: Boolean? = null
      var _isCorrect: Boolean? = null
      var _text: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isCorrect = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id, isActive, isCorrect or text throws here.
      return AskQuestionDetailBySlugQuery.Textanswer(
        id = _id!!,
        isActive = _isActive!!,
        isCorrect = _isCorrect!!,
        text = _text!!
      )
    }

    /**
     * Writes the four required keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailBySlugQuery.Textanswer,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("isCorrect")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isCorrect)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  /**
   * Adapter for one element of acceptedAnswers. id is required; qaAnswer (QaAnswer1) and
   * practicalAnswer (PracticalAnswer1) are each optional and are not checked against each other.
   */
  object AcceptedAnswer : Adapter<AskQuestionDetailBySlugQuery.AcceptedAnswer> {
    val RESPONSE_NAMES: List<String> = listOf("id", "qaAnswer", "practicalAnswer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailBySlugQuery.AcceptedAnswer {
      var _id: String? = null
      var _qaAnswer: AskQuestionDetailBySlugQuery.QaAnswer1? = null
      var _practicalAnswer: AskQuestionDetailBySlugQuery.PracticalAnswer1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // QaAnswer1 includes qaAnswerLikes, which the QaAnswer under Recommendation lacks.
          1 -> _qaAnswer = QaAnswer1.obj().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> _practicalAnswer = PracticalAnswer1.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // An entry with neither answer still builds, with both fields null.
      return AskQuestionDetailBySlugQuery.AcceptedAnswer(
        id = _id!!,
        qaAnswer = _qaAnswer,
        practicalAnswer = _practicalAnswer
      )
    }

    /**
     * Writes id, qaAnswer and practicalAnswer in the order they are listed for reading.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailBySlugQuery.AcceptedAnswer,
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
   * Adapter for AcceptedAnswer.practicalAnswer. It has the same eleven keys as PracticalAnswer but
   * nests Educator3 and Question3.
   */
  object PracticalAnswer1 : Adapter<AskQuestionDetailBySlugQuery.PracticalAnswer1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "videoUrl", "cdnUrl", "duration", "isActive",
        "isEncoded", "isFinal", "rank", "transcript", "educator", "question")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AskQuestionDetailBySlugQuery.PracticalAnswer1 {
      var _id: String? = null
      var _videoUrl: String? = null
      var _cdnUrl: String? = null
      var _duration: Double? = null
      var _isActive: Boolean? = null
      var _isEncoded: Boolean? = null
      var _isFinal: Boolean? = null
      var _rank: Int? = null
      var _transcript: String? = null
      var _educator: AskQuestionDetailBySlugQuery.Educator3? = null
      var _question: AskQuestionDetailBySlugQuery.Question3? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _videoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _cdnUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _duration = DoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _isEncoded = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> _isFinal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> _rank = IntAdapter.fromJson(reader, customScalarAdapters)
          8 -> _transcript = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // educator is read without nullable() while question on the next branch allows null, the
          // same split as in PracticalAnswer.
          9 -> _educator = Educator3.obj().fromJson(reader, customScalarAdapters)
          10 -> _question = Question3.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Eight fields are required (id, videoUrl, duration, isActive, isEncoded, isFinal, rank,
      // educator); cdnUrl, transcript and question may be null.
      return AskQuestionDetailBySlugQuery.PracticalAnswer1(
        id = _id!!,
        videoUrl = _videoUrl!!,
        cdnUrl = _cdnUrl,
        duration = _duration!!,
        isActive = _isActive!!,
        isEncoded = _isEncoded!!,
        isFinal = _isFinal!!,
        rank = _rank!!,
        transcript = _transcript,
        educator = _educator!!,
        question = _question
      )
    }

    /**
     * Writes the eleven keys in RESPONSE_NAMES order, with question as JSON null when absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AskQuestionDetailBySlugQuery.PracticalAnswer1,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("videoUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.videoUrl)
      writer.name("cdnUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cdnUrl)
      writer.name("duration")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("isEncoded")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEncoded)
      writer.name("isFinal")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFinal)
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("transcript")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transcript)
      writer.name("educator")
      Educator3.obj().toJson(writer, customScalarAdapters, value.educator)
      writer.name("question")
      Question3.obj().nullable().toJson(writer, customScalarAdapters,
          value.question)
    }
  }
}
