/*
 * Turns the JSON body of GlobalPaginatedAskQuestionsQuery into its nested model objects, and
 * writes those objects back as JSON. Each nested adapter handles one level of JSON object. Data
 * reads the top list and passes each element to GlobalPaginatedAskQuestionsV2, which passes its
 * single question to AskQuestion, which fans out to SolutionStatus, Course, Recommendation,
 * AcceptedAnswer and their children. Every fromJson matches keys against its own RESPONSE_NAMES,
 * keeps each value in a local nullable variable, and builds the model when no further key matches,
 * asserting required fields with !!. Every toJson writes all fields in RESPONSE_NAMES order
 * through the same adapter chain used for reading.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.GlobalPaginatedAskQuestionsQuery
import com.velmerel.student.type.QAQuestionStatus
import com.velmerel.student.type.adapter.QAQuestionStatus_ResponseAdapter

@PublishedApi
internal object GlobalPaginatedAskQuestionsQuery_ResponseAdapter {

  /**
   * Reads the root object, whose only field is globalPaginatedAskQuestionsV2; that field is
   * optional both as a whole and per element.
   */
  object Data : Adapter<GlobalPaginatedAskQuestionsQuery.Data> {
    /**
     * The position of each name is the index selectName returns and the when branch that handles
     * it, so the list and the branches must be reordered together. The same rule holds for every
     * RESPONSE_NAMES list below.
     */
    val RESPONSE_NAMES = listOf<String>(
            "globalPaginatedAskQuestionsV2"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GlobalPaginatedAskQuestionsQuery.Data {
      var _globalPaginatedAskQuestionsV2: List<GlobalPaginatedAskQuestionsQuery.GlobalPaginatedAskQuestionsV2?>? = null

      // Loops until selectName returns something other than a listed index, which ends this
      // object. If a key repeats, the later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The outer nullable() lets the whole field be null and the inner one lets single
          // elements be null, so [null, {...}] gives a two-element list whose first entry is null.
          // obj() handles the braces around each element, because
          // GlobalPaginatedAskQuestionsV2.fromJson reads only the fields inside them.
          0 -> _globalPaginatedAskQuestionsV2 = GlobalPaginatedAskQuestionsV2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
         else -> break
        }
      }

      // There is no !! here, so if the key never appeared the model simply gets null.
      return GlobalPaginatedAskQuestionsQuery.Data(
        globalPaginatedAskQuestionsV2 = _globalPaginatedAskQuestionsV2
      )
    }

    /**
     * The key is always written; a null list goes out as a JSON null through the same nullable
     * chain used for reading.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GlobalPaginatedAskQuestionsQuery.Data) {
      writer.name("globalPaginatedAskQuestionsV2")
      GlobalPaginatedAskQuestionsV2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.globalPaginatedAskQuestionsV2)
    }
  }

  /**
   * Adapts one list element: a total count plus one question, both optional.
   */
  object GlobalPaginatedAskQuestionsV2 : Adapter<GlobalPaginatedAskQuestionsQuery.GlobalPaginatedAskQuestionsV2> {
    val RESPONSE_NAMES = listOf<String>(
            "askQuestionTotal",
            "askQuestion"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GlobalPaginatedAskQuestionsQuery.GlobalPaginatedAskQuestionsV2 {
      var _askQuestionTotal: Int? = null
      var _askQuestion: GlobalPaginatedAskQuestionsQuery.AskQuestion? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableIntAdapter accepts a JSON null, and a missing key also leaves the local null,
          // so askQuestionTotal is null in both cases rather than failing.
          0 -> _askQuestionTotal = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _askQuestion = AskQuestion.obj().nullable().fromJson(reader, customScalarAdapters)
         else -> break
        }
      }

      return GlobalPaginatedAskQuestionsQuery.GlobalPaginatedAskQuestionsV2(
        askQuestionTotal = _askQuestionTotal,
        askQuestion = _askQuestion
      )
    }

    /**
     * Writes both keys in read order, so a round trip through fromJson keeps a null question null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GlobalPaginatedAskQuestionsQuery.GlobalPaginatedAskQuestionsV2) {
      writer.name("askQuestionTotal")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.askQuestionTotal)

      writer.name("askQuestion")
      AskQuestion.obj().nullable().toJson(writer, customScalarAdapters, value.askQuestion)
    }
  }

  /**
   * Adapts the question itself. Seven of its ten fields are required (id, status, text, slug,
   * course, recommendations, acceptedAnswers); createdAt, imageUrl and solutionStatus may be null.
   */
  object AskQuestion : Adapter<GlobalPaginatedAskQuestionsQuery.AskQuestion> {
    val RESPONSE_NAMES = listOf<String>(
            "id",
            "status",
            "text",
            "createdAt",
            "slug",
            "imageUrl",
            "solutionStatus",
            "course",
            "recommendations",
            "acceptedAnswers"
    )

    /**
     * Each local starts null, so after the loop a still-null required local shows that the key was
     * absent; the !! checks in the constructor call then throw NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GlobalPaginatedAskQuestionsQuery.AskQuestion {
      var _id: String? = null
      var _status: QAQuestionStatus? = null
      var _text: String? = null
      var _createdAt: String? = null
      var _slug: String? = null
      var _imageUrl: String? = null
      var _solutionStatus: GlobalPaginatedAskQuestionsQuery.SolutionStatus? = null
      var _course: GlobalPaginatedAskQuestionsQuery.Course? = null
      var _recommendations: List<GlobalPaginatedAskQuestionsQuery.Recommendation>? = null
      var _acceptedAnswers: List<GlobalPaginatedAskQuestionsQuery.AcceptedAnswer>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // status goes through QAQuestionStatus_ResponseAdapter instead of a string adapter, so
          // the JSON value becomes a QAQuestionStatus.
          1 -> _status = QAQuestionStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _solutionStatus = SolutionStatus.obj().nullable().fromJson(reader, customScalarAdapters)
          // Unlike solutionStatus, course has no nullable() wrapper, so only an object is expected
          // here, in line with its !! below.
          7 -> _course = Course.obj().fromJson(reader, customScalarAdapters)
          // list() without nullable() means neither the list nor its elements may be null; an
          // empty array is accepted and yields an empty list.
          8 -> _recommendations = Recommendation.obj().list().fromJson(reader, customScalarAdapters)
          9 -> _acceptedAnswers = AcceptedAnswer.obj().list().fromJson(reader, customScalarAdapters)
         else -> break
        }
      }

      // Example: a question object without the slug key leaves _slug null, so slug = _slug!!
      // throws, and the exception propagates out through every enclosing fromJson. A missing
      // imageUrl just stays null.
      return GlobalPaginatedAskQuestionsQuery.AskQuestion(
        id = _id!!,
        status = _status!!,
        text = _text!!,
        createdAt = _createdAt,
        slug = _slug!!,
        imageUrl = _imageUrl,
        solutionStatus = _solutionStatus,
        course = _course!!,
        recommendations = _recommendations!!,
        acceptedAnswers = _acceptedAnswers!!
      )
    }

    /**
     * Emits all ten keys in RESPONSE_NAMES order, using the same adapter for each field as
     * fromJson, so the written output can be read back by it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GlobalPaginatedAskQuestionsQuery.AskQuestion) {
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
      SolutionStatus.obj().nullable().toJson(writer, customScalarAdapters, value.solutionStatus)

      writer.name("course")
      Course.obj().toJson(writer, customScalarAdapters, value.course)

      writer.name("recommendations")
      Recommendation.obj().list().toJson(writer, customScalarAdapters, value.recommendations)

      writer.name("acceptedAnswers")
      AcceptedAnswer.obj().list().toJson(writer, customScalarAdapters, value.acceptedAnswers)
    }
  }

  /**
   * Adapts the optional progress block of a question; every field in it may be null, so an empty
   * object yields a SolutionStatus with four nulls.
   */
  object SolutionStatus : Adapter<GlobalPaginatedAskQuestionsQuery.SolutionStatus> {
    val RESPONSE_NAMES = listOf<String>(
            "step",
            "answerConfirmed",
            "eta",
            "assignedEducator"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GlobalPaginatedAskQuestionsQuery.SolutionStatus {
      var _step: String? = null
      var _answerConfirmed: Boolean? = null
      var _eta: GlobalPaginatedAskQuestionsQuery.Eta? = null
      var _assignedEducator: GlobalPaginatedAskQuestionsQuery.AssignedEducator? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _step = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // answerConfirmed uses the nullable Boolean adapter here, unlike the required isEncoded
          // flags further down.
          1 -> _answerConfirmed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // eta and assignedEducator are nested objects wrapped in nullable(), so a JSON null
          // gives null without calling Eta or AssignedEducator.
          2 -> _eta = Eta.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _assignedEducator = AssignedEducator.obj().nullable().fromJson(reader, customScalarAdapters)
         else -> break
        }
      }

      return GlobalPaginatedAskQuestionsQuery.SolutionStatus(
        step = _step,
        answerConfirmed = _answerConfirmed,
        eta = _eta,
        assignedEducator = _assignedEducator
      )
    }

    /**
     * Writes the four keys in order; null fields are written as JSON null rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GlobalPaginatedAskQuestionsQuery.SolutionStatus) {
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
   * Keeps value and unit as nullable strings, with no parsing or unit conversion, so {"value":
   * "5"} yields Eta(value = "5", unit = null).
   */
  object Eta : Adapter<GlobalPaginatedAskQuestionsQuery.Eta> {
    val RESPONSE_NAMES = listOf<String>(
            "value",
            "unit"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GlobalPaginatedAskQuestionsQuery.Eta {
      var _value: String? = null
      var _unit: String? = null
      
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _unit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
         else -> break
        }
      }
      
      return GlobalPaginatedAskQuestionsQuery.Eta(
        value =   _value,
        unit =   _unit
      )
    }
    
    /**
     * Both keys are always written, so an Eta of two nulls becomes an object with two null
     * entries, not an empty object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GlobalPaginatedAskQuestionsQuery.Eta) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      
      writer.name("unit")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.unit)
    }
  }
  
  /**
   * Only firstName is required here; lastName and profilePic may be null or missing.
   */
  object AssignedEducator : Adapter<GlobalPaginatedAskQuestionsQuery.AssignedEducator> {
    val RESPONSE_NAMES = listOf<String>(
            "firstName",
            "lastName",
            "profilePic"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GlobalPaginatedAskQuestionsQuery.AssignedEducator {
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

      // A missing firstName throws at this !!. Because assignedEducator sits inside SolutionStatus
      // inside AskQuestion, that error also ends parsing of the enclosing question.
      return GlobalPaginatedAskQuestionsQuery.AssignedEducator(
        firstName = _firstName!!,
        lastName = _lastName,
        profilePic = _profilePic
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GlobalPaginatedAskQuestionsQuery.AssignedEducator) {
      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)

      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)

      writer.name("profilePic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePic)
    }
  }

  /**
   * Adapts the required course of a question: id and title must be present, and subject may be
   * null.
   */
  object Course : Adapter<GlobalPaginatedAskQuestionsQuery.Course> {
    val RESPONSE_NAMES = listOf<String>(
            "id",
            "title",
            "subject"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GlobalPaginatedAskQuestionsQuery.Course {
      var _id: String? = null
      var _title: String? = null
      var _subject: GlobalPaginatedAskQuestionsQuery.Subject? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // subject is wrapped in nullable(), so a course with a JSON null subject still parses.
          2 -> _subject = Subject.obj().nullable().fromJson(reader, customScalarAdapters)
         else -> break
        }
      }

      return GlobalPaginatedAskQuestionsQuery.Course(
        id = _id!!,
        title = _title!!,
        subject = _subject
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GlobalPaginatedAskQuestionsQuery.Course) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("subject")
      Subject.obj().nullable().toJson(writer, customScalarAdapters, value.subject)
    }
  }

  /**
   * Adapts the optional subject of a course; both of its strings are required.
   */
  object Subject : Adapter<GlobalPaginatedAskQuestionsQuery.Subject> {
    val RESPONSE_NAMES = listOf<String>(
            "id",
            "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GlobalPaginatedAskQuestionsQuery.Subject {
      var _id: String? = null
      var _title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
         else -> break
        }
      }

      // An object that holds only an id fails at title = _title!!, even though the id was read.
      return GlobalPaginatedAskQuestionsQuery.Subject(
        id = _id!!,
        title = _title!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GlobalPaginatedAskQuestionsQuery.Subject) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Adapts one element of the recommendations list. id is required, while qaAnswer and
   * practicalAnswer are each optional, so a recommendation may carry either, both or neither.
   */
  object Recommendation : Adapter<GlobalPaginatedAskQuestionsQuery.Recommendation> {
    val RESPONSE_NAMES = listOf<String>(
            "id",
            "qaAnswer",
            "practicalAnswer"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GlobalPaginatedAskQuestionsQuery.Recommendation {
      var _id: String? = null
      var _qaAnswer: GlobalPaginatedAskQuestionsQuery.QaAnswer? = null
      var _practicalAnswer: GlobalPaginatedAskQuestionsQuery.PracticalAnswer? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Both answer objects go through nullable(), so a JSON null yields null without entering
          // QaAnswer or PracticalAnswer.
          1 -> _qaAnswer = QaAnswer.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _practicalAnswer = PracticalAnswer.obj().nullable().fromJson(reader, customScalarAdapters)
         else -> break
        }
      }

      return GlobalPaginatedAskQuestionsQuery.Recommendation(
        id = _id!!,
        qaAnswer = _qaAnswer,
        practicalAnswer = _practicalAnswer
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GlobalPaginatedAskQuestionsQuery.Recommendation) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("qaAnswer")
      QaAnswer.obj().nullable().toJson(writer, customScalarAdapters, value.qaAnswer)

      writer.name("practicalAnswer")
      PracticalAnswer.obj().nullable().toJson(writer, customScalarAdapters, value.practicalAnswer)
    }
  }

  /**
   * Holds just an id and an isEncoded flag, and both are required; the flag is therefore read with
   * BooleanAdapter rather than a nullable variant.
   */
  object QaAnswer : Adapter<GlobalPaginatedAskQuestionsQuery.QaAnswer> {
    val RESPONSE_NAMES = listOf<String>(
            "id",
            "isEncoded"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GlobalPaginatedAskQuestionsQuery.QaAnswer {
      var _id: String? = null
      var _isEncoded: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Reading a JSON null here goes through BooleanAdapter, not a nullable wrapper, and a
          // missing key fails at the !! below.
          1 -> _isEncoded = BooleanAdapter.fromJson(reader, customScalarAdapters)
         else -> break
        }
      }

      return GlobalPaginatedAskQuestionsQuery.QaAnswer(
        id = _id!!,
        isEncoded = _isEncoded!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GlobalPaginatedAskQuestionsQuery.QaAnswer) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("isEncoded")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEncoded)
    }
  }

  /**
   * Uses the same keys and rules as QaAnswer, but builds the separate PracticalAnswer model used
   * by Recommendation.
   */
  object PracticalAnswer : Adapter<GlobalPaginatedAskQuestionsQuery.PracticalAnswer> {
    val RESPONSE_NAMES = listOf<String>(
            "id",
            "isEncoded"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GlobalPaginatedAskQuestionsQuery.PracticalAnswer {
      var _id: String? = null
      var _isEncoded: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isEncoded = BooleanAdapter.fromJson(reader, customScalarAdapters)
         else -> break
        }
      }

      return GlobalPaginatedAskQuestionsQuery.PracticalAnswer(
        id = _id!!,
        isEncoded = _isEncoded!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GlobalPaginatedAskQuestionsQuery.PracticalAnswer) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("isEncoded")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEncoded)
    }
  }

  /**
   * Mirrors Recommendation key for key, but builds AcceptedAnswer and delegates to QaAnswer1 and
   * PracticalAnswer1. Edits to the recommendation answer adapters do not carry over to this
   * branch.
   */
  object AcceptedAnswer : Adapter<GlobalPaginatedAskQuestionsQuery.AcceptedAnswer> {
    val RESPONSE_NAMES = listOf<String>(
            "id",
            "qaAnswer",
            "practicalAnswer"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GlobalPaginatedAskQuestionsQuery.AcceptedAnswer {
      var _id: String? = null
      var _qaAnswer: GlobalPaginatedAskQuestionsQuery.QaAnswer1? = null
      var _practicalAnswer: GlobalPaginatedAskQuestionsQuery.PracticalAnswer1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Uses QaAnswer1 rather than QaAnswer because the model types differ, even though the
          // JSON keys are the same.
          1 -> _qaAnswer = QaAnswer1.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _practicalAnswer = PracticalAnswer1.obj().nullable().fromJson(reader, customScalarAdapters)
         else -> break
        }
      }

      return GlobalPaginatedAskQuestionsQuery.AcceptedAnswer(
        id = _id!!,
        qaAnswer = _qaAnswer,
        practicalAnswer = _practicalAnswer
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GlobalPaginatedAskQuestionsQuery.AcceptedAnswer) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("qaAnswer")
      QaAnswer1.obj().nullable().toJson(writer, customScalarAdapters, value.qaAnswer)

      writer.name("practicalAnswer")
      PracticalAnswer1.obj().nullable().toJson(writer, customScalarAdapters, value.practicalAnswer)
    }
  }

  /**
   * Has the same key list and required rules as QaAnswer, but produces QaAnswer1 for the
   * acceptedAnswers branch.
   */
  object QaAnswer1 : Adapter<GlobalPaginatedAskQuestionsQuery.QaAnswer1> {
    val RESPONSE_NAMES = listOf<String>(
            "id",
            "isEncoded"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GlobalPaginatedAskQuestionsQuery.QaAnswer1 {
      var _id: String? = null
      var _isEncoded: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isEncoded = BooleanAdapter.fromJson(reader, customScalarAdapters)
         else -> break
        }
      }

      return GlobalPaginatedAskQuestionsQuery.QaAnswer1(
        id = _id!!,
        isEncoded = _isEncoded!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GlobalPaginatedAskQuestionsQuery.QaAnswer1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("isEncoded")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEncoded)
    }
  }

  /**
   * Has the same key list and required rules as PracticalAnswer, but produces PracticalAnswer1 for
   * the acceptedAnswers branch.
   */
  object PracticalAnswer1 : Adapter<GlobalPaginatedAskQuestionsQuery.PracticalAnswer1> {
    val RESPONSE_NAMES = listOf<String>(
            "id",
            "isEncoded"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GlobalPaginatedAskQuestionsQuery.PracticalAnswer1 {
      var _id: String? = null
      var _isEncoded: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isEncoded = BooleanAdapter.fromJson(reader, customScalarAdapters)
         else -> break
        }
      }

      return GlobalPaginatedAskQuestionsQuery.PracticalAnswer1(
        id = _id!!,
        isEncoded = _isEncoded!!
      )
    }

    /**
     * Writes isEncoded as a plain Boolean, which is always set because fromJson does not build the
     * model without it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GlobalPaginatedAskQuestionsQuery.PracticalAnswer1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("isEncoded")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEncoded)
    }
  }
}
