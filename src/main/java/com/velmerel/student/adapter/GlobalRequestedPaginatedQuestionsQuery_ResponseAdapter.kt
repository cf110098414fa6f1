/*
 * Converts the JSON response of the paginated questions query into the query's nested Kotlin model
 * objects, and writes those objects back as JSON. Each nested object has its own adapter, built
 * from a RESPONSE_NAMES list and a fromJson/toJson pair. fromJson walks the object's keys by index
 * and holds each value in a local, then builds the model, throwing if any required field never
 * arrived; toJson writes the same keys by name. Parents call their children through obj(),
 * nullable() and list() wrappers, so Data drives the whole tree downward from the top-level list.
 * The one polymorphic node, Question, reads __typename first and then rewinds a buffered copy of
 * its object to fill whichever type-specific fragment matches.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.velmerel.student.GlobalRequestedPaginatedQuestionsQuery
import com.velmerel.student.type.QAQuestionStatus
import com.velmerel.student.type.QuestionStatus
import com.velmerel.student.type.adapter.QAQuestionStatus_ResponseAdapter
import com.velmerel.student.type.adapter.QuestionStatus_ResponseAdapter

/**
 * @see GlobalRequestedPaginatedQuestionsQuery.Data
 */
object GlobalRequestedPaginatedQuestionsQuery_ResponseAdapter {
  /**
   * @see GlobalRequestedPaginatedQuestionsQuery.GlobalRequestedPaginatedQuestion
   */
  object GlobalRequestedPaginatedQuestion : Adapter<GlobalRequestedPaginatedQuestionsQuery.GlobalRequestedPaginatedQuestion> {
    /**
     * Keys this adapter looks for. A key's position here is the number matched in fromJson's when,
     * so inserting or reordering an entry means renumbering those branches too. Keys not in the
     * list are skipped by selectName.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "totalCount",
      "question",
      "questionType"
    )

    /**
     * All three fields are nullable, so an object with none of them, such as {}, still yields a
     * model with totalCount, question and questionType all null. The obj() wrapper that calls this
     * has already opened the object and closes it after this returns.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GlobalRequestedPaginatedQuestionsQuery.GlobalRequestedPaginatedQuestion {
      var _totalCount: Int? = null
      var _question: GlobalRequestedPaginatedQuestionsQuery.Question? = null
      var _questionType: String? = null
      while (true) {
        // selectName returns the RESPONSE_NAMES index of the next known key, skipping the values
        // of unknown keys. It returns -1 once the object has no more entries, which reaches else
        // and ends the loop. If a key repeats, the later value overwrites the earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the question object so that Question.fromJson can rewind it and
          // reread it for each matching fragment; without buffering the rewind has nothing to go
          // back to. nullable() turns a JSON null into a null question.
          1 -> _question = Question.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> _questionType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GlobalRequestedPaginatedQuestionsQuery.GlobalRequestedPaginatedQuestion(
        totalCount = _totalCount,
        question = _question,
        questionType = _questionType
      )
    }

    /**
     * Writes the fields in a fixed order, each name followed by its value; the enclosing object is
     * opened and closed by the calling obj() wrapper, not here. Null values pass through the
     * nullable adapters, so each key is written even when its value is null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalRequestedPaginatedQuestionsQuery.GlobalRequestedPaginatedQuestion
    ) {
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)

      writer.name("question")
      // Uses the same buffered flag on write as on read, so Question.toJson's flat output of
      // __typename plus fragment fields goes out as one object.
      Question.obj(true).nullable().toJson(writer, customScalarAdapters, value.question)

      writer.name("questionType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.questionType)
    }
  }

  /**
   * @see GlobalRequestedPaginatedQuestionsQuery.Course
   */
  object Course : Adapter<GlobalRequestedPaginatedQuestionsQuery.Course> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "subject"
    )

    /**
     * Reads a course. id and title go through the non-null StringAdapter, and if either key is
     * absent the !! below throws NullPointerException. subject passes through nullable(), so an
     * absent key and an explicit null both leave it null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GlobalRequestedPaginatedQuestionsQuery.Course {
      var _id: String? = null
      var _title: String? = null
      var _subject: GlobalRequestedPaginatedQuestionsQuery.Subject? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _subject = Subject.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! checks run only after the whole object has been consumed, so a missing required key
      // is reported after the loop rather than when the key is passed over.
      return GlobalRequestedPaginatedQuestionsQuery.Course(
        id = _id!!,
        title = _title!!,
        subject = _subject
      )
    }

    /**
     * Writes id and title as plain strings and subject as a nested object or JSON null, in the
     * same order as RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalRequestedPaginatedQuestionsQuery.Course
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
   * @see GlobalRequestedPaginatedQuestionsQuery.Subject
   */
  object Subject : Adapter<GlobalRequestedPaginatedQuestionsQuery.Subject> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title"
    )

    /**
     * Both fields are required. For {"id":"s1"} the loop ends with _title still null, and the !!
     * on it throws, so a partial subject never reaches the model.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GlobalRequestedPaginatedQuestionsQuery.Subject {
      var _id: String? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GlobalRequestedPaginatedQuestionsQuery.Subject(
        id = _id!!,
        title = _title!!
      )
    }

    /**
     * Writes both strings unconditionally; the model type holds them as non-null values.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalRequestedPaginatedQuestionsQuery.Subject
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * @see GlobalRequestedPaginatedQuestionsQuery.Recommendation
   */
  object Recommendation : Adapter<GlobalRequestedPaginatedQuestionsQuery.Recommendation> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "qaAnswer",
      "practicalAnswer"
    )

    /**
     * Only id is required. qaAnswer and practicalAnswer are each optional nested objects, so a
     * recommendation may carry either, both or neither. Each nested value is read by its own
     * adapter inside obj(), which consumes the whole sub-object before the loop asks for the next
     * key.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GlobalRequestedPaginatedQuestionsQuery.Recommendation {
      var _id: String? = null
      var _qaAnswer: GlobalRequestedPaginatedQuestionsQuery.QaAnswer? = null
      var _practicalAnswer: GlobalRequestedPaginatedQuestionsQuery.PracticalAnswer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _qaAnswer = QaAnswer.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _practicalAnswer =
              PracticalAnswer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For {"id":"r1","qaAnswer":null} the model has qaAnswer null and practicalAnswer null,
      // because the absent key and the explicit null end up the same.
      return GlobalRequestedPaginatedQuestionsQuery.Recommendation(
        id = _id!!,
        qaAnswer = _qaAnswer,
        practicalAnswer = _practicalAnswer
      )
    }

    /**
     * Nested answers are written as objects through the same obj().nullable() chain used on read,
     * and a null one becomes JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalRequestedPaginatedQuestionsQuery.Recommendation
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
   * @see GlobalRequestedPaginatedQuestionsQuery.QaAnswer
   */
  object QaAnswer : Adapter<GlobalRequestedPaginatedQuestionsQuery.QaAnswer> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "isEncoded"
    )

    /**
     * Reads the two required fields. isEncoded uses BooleanAdapter with no nullable wrapper, and
     * an absent isEncoded makes the !! below throw.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GlobalRequestedPaginatedQuestionsQuery.QaAnswer {
      var _id: String? = null
      var _isEncoded: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isEncoded = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both values are unwrapped with !!, so the model's fields are non-null; any other key in
      // the object was already skipped by selectName.
      return GlobalRequestedPaginatedQuestionsQuery.QaAnswer(
        id = _id!!,
        isEncoded = _isEncoded!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalRequestedPaginatedQuestionsQuery.QaAnswer
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("isEncoded")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEncoded)
    }
  }

  /**
   * @see GlobalRequestedPaginatedQuestionsQuery.PracticalAnswer
   */
  object PracticalAnswer : Adapter<GlobalRequestedPaginatedQuestionsQuery.PracticalAnswer> {
    /**
     * Same two keys as QaAnswer, indexed 0 and 1 in the same order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "isEncoded"
    )

    /**
     * Same rules as QaAnswer: both fields are required, and any other key is skipped by
     * selectName.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GlobalRequestedPaginatedQuestionsQuery.PracticalAnswer {
      var _id: String? = null
      var _isEncoded: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isEncoded = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GlobalRequestedPaginatedQuestionsQuery.PracticalAnswer(
        id = _id!!,
        isEncoded = _isEncoded!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalRequestedPaginatedQuestionsQuery.PracticalAnswer
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("isEncoded")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEncoded)
    }
  }

  /**
   * @see GlobalRequestedPaginatedQuestionsQuery.Question
   */
  object Question : Adapter<GlobalRequestedPaginatedQuestionsQuery.Question> {
    /**
     * Only __typename is looked for in this first pass. Every other key of the object is skipped
     * here and is read later by the fragment adapters after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Reads a question in two stages: a first pass finds __typename, then each fragment whose type
     * condition matches that name rereads the whole buffered object from the start. Example: for
     * {"__typename":"QuestionType","id":"q1",...} the QAQuestionType test fails and the
     * QuestionType test passes. The reader is then rewound, and OnQuestionType picks up id and the
     * rest while skipping __typename.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GlobalRequestedPaginatedQuestionsQuery.Question {
      var _0__typename: String? = null
      // This loop runs to the end of the object, so the typename is found whether it appears first
      // or last among the keys.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _0__typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A question without __typename cannot be matched to a fragment, so this throws
      // IllegalStateException with the given message instead of building a model.
      check(_0__typename != null) { "__typename was not found" }

      // The reader is rewound so each matching fragment reads the whole object again
      var _onQAQuestionType: GlobalRequestedPaginatedQuestionsQuery.OnQAQuestionType? = null
      // evaluate is true when _0__typename is in the one-name set, here QAQuestionType. The two
      // checks test different single names, so at most one fragment is filled for any one object,
      // and a typename that matches neither leaves both null.
      if (possibleTypes("QAQuestionType").evaluate(customScalarAdapters.adapterContext.variables(),
          _0__typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onQAQuestionType = OnQAQuestionType.fromJson(reader, customScalarAdapters)
      }
      // Checked separately rather than in an else branch, so each fragment is decided by its own
      // type condition. The rewind inside still restarts from the top of the object, even if an
      // earlier fragment has already read to its end.
      var _onQuestionType: GlobalRequestedPaginatedQuestionsQuery.OnQuestionType? = null
      if (possibleTypes("QuestionType").evaluate(customScalarAdapters.adapterContext.variables(),
          _0__typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onQuestionType = OnQuestionType.fromJson(reader, customScalarAdapters)
      }
      // The model keeps the raw typename beside both fragment slots, so a caller can branch on
      // whichever slot is non-null, or on the typename when neither matched.
      return GlobalRequestedPaginatedQuestionsQuery.Question(
        __typename = _0__typename,
        onQAQuestionType = _onQAQuestionType,
        onQuestionType = _onQuestionType
      )
    }

    /**
     * Writes __typename and then lets each present fragment write its own fields straight into the
     * same object, with no extra name or nested object. The output therefore has the flat shape
     * that fromJson expects.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalRequestedPaginatedQuestionsQuery.Question
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null fragment contributes no keys at all, not even nulls, which differs from the
      // nullable fields elsewhere that are written as JSON null.
      if (value.onQAQuestionType != null) {
        OnQAQuestionType.toJson(writer, customScalarAdapters, value.onQAQuestionType)
      }
      if (value.onQuestionType != null) {
        OnQuestionType.toJson(writer, customScalarAdapters, value.onQuestionType)
      }
    }
  }

  /**
   * @see GlobalRequestedPaginatedQuestionsQuery.OnQAQuestionType
   */
  object OnQAQuestionType : Adapter<GlobalRequestedPaginatedQuestionsQuery.OnQAQuestionType> {
    /**
     * Ten keys indexed 0 to 9; for example course is 7 and acceptedAnswers is 9, matching the
     * branches below. __typename is not in the list, so it is skipped when this adapter rereads
     * the rewound object.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "slug",
      "text",
      "createdAt",
      "qaQuestionStatus",
      "imageUrl",
      "solutionStatus",
      "course",
      "recommendations",
      "acceptedAnswers"
    )

    /**
     * Fills the QA-type fragment. id, slug, text, qaQuestionStatus, course, recommendations and
     * acceptedAnswers are required, while createdAt, imageUrl and solutionStatus may be missing or
     * null. Any required value still unset when the loop ends makes its !! throw out of this call,
     * and through Question out of the parent adapters too.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GlobalRequestedPaginatedQuestionsQuery.OnQAQuestionType {
      var _id: String? = null
      var _slug: String? = null
      var _text: String? = null
      var _createdAt: String? = null
      var _qaQuestionStatus: QAQuestionStatus? = null
      var _imageUrl: String? = null
      var _solutionStatus: GlobalRequestedPaginatedQuestionsQuery.SolutionStatus? = null
      var _course: GlobalRequestedPaginatedQuestionsQuery.Course? = null
      var _recommendations: List<GlobalRequestedPaginatedQuestionsQuery.Recommendation>? = null
      var _acceptedAnswers: List<GlobalRequestedPaginatedQuestionsQuery.AcceptedAnswer>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The status is converted by its own type adapter, with no nullable() wrapper, and the
          // result is required by the !! below.
          4 -> _qaQuestionStatus = QAQuestionStatus_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          5 -> _imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _solutionStatus =
              SolutionStatus.obj().nullable().fromJson(reader, customScalarAdapters)
          // course has obj() but no nullable(), so it is expected to be a JSON object; a null here
          // is not turned into a null course.
          7 -> _course = Course.obj().fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and applies the Recommendation adapter to each element. The
          // elements have no nullable() wrapper, but an empty array gives an empty list, which
          // passes the !! check. The same holds for acceptedAnswers.
          8 -> _recommendations =
              Recommendation.obj().list().fromJson(reader,
              customScalarAdapters)
          9 -> _acceptedAnswers =
              AcceptedAnswer.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Required values are unwrapped here, after the whole object has been read; optional ones
      // are passed through as they stand.
      return GlobalRequestedPaginatedQuestionsQuery.OnQAQuestionType(
        id = _id!!,
        slug = _slug!!,
        text = _text!!,
        createdAt = _createdAt,
        qaQuestionStatus = _qaQuestionStatus!!,
        imageUrl = _imageUrl,
        solutionStatus = _solutionStatus,
        course = _course!!,
        recommendations = _recommendations!!,
        acceptedAnswers = _acceptedAnswers!!
      )
    }

    /**
     * Writes the ten fields in RESPONSE_NAMES order into the object opened by the caller. Nullable
     * values go through nullable adapters, and recommendations and acceptedAnswers always produce
     * an array, possibly an empty one.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalRequestedPaginatedQuestionsQuery.OnQAQuestionType
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)

      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)

      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)

      writer.name("qaQuestionStatus")
      QAQuestionStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.qaQuestionStatus)

      writer.name("imageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)

      writer.name("solutionStatus")
      SolutionStatus.obj().nullable().toJson(writer, customScalarAdapters,
          value.solutionStatus)

      writer.name("course")
      // course is written without a nullable wrapper, matching the non-null course in the model.
      Course.obj().toJson(writer, customScalarAdapters, value.course)

      writer.name("recommendations")
      Recommendation.obj().list().toJson(writer, customScalarAdapters,
          value.recommendations)

      writer.name("acceptedAnswers")
      AcceptedAnswer.obj().list().toJson(writer, customScalarAdapters,
          value.acceptedAnswers)
    }
  }

  /**
   * @see GlobalRequestedPaginatedQuestionsQuery.SolutionStatus
   */
  object SolutionStatus : Adapter<GlobalRequestedPaginatedQuestionsQuery.SolutionStatus> {
    val RESPONSE_NAMES: List<String> = listOf(
      "step",
      "answerConfirmed",
      "eta",
      "assignedEducator"
    )

    /**
     * Every field is optional, so an empty object {} yields a SolutionStatus with all four values
     * null. eta and assignedEducator are nested objects read by their own adapters.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GlobalRequestedPaginatedQuestionsQuery.SolutionStatus {
      var _step: String? = null
      var _answerConfirmed: Boolean? = null
      var _eta: GlobalRequestedPaginatedQuestionsQuery.Eta? = null
      var _assignedEducator: GlobalRequestedPaginatedQuestionsQuery.AssignedEducator? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _step = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // answerConfirmed uses the nullable boolean adapter, so true, false and null stay three
          // distinct outcomes in the model.
          1 -> _answerConfirmed = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> _eta = Eta.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _assignedEducator = AssignedEducator.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Nothing is unwrapped with !!, so this adapter never fails for a missing key; failures can
      // only come from the nested adapters.
      return GlobalRequestedPaginatedQuestionsQuery.SolutionStatus(
        step = _step,
        answerConfirmed = _answerConfirmed,
        eta = _eta,
        assignedEducator = _assignedEducator
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalRequestedPaginatedQuestionsQuery.SolutionStatus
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
   * @see GlobalRequestedPaginatedQuestionsQuery.AssignedEducator
   */
  object AssignedEducator : Adapter<GlobalRequestedPaginatedQuestionsQuery.AssignedEducator> {
    val RESPONSE_NAMES: List<String> = listOf(
      "firstName",
      "lastName",
      "profilePic"
    )

    /**
     * firstName is required and read as a non-null string; lastName and profilePic may be null or
     * absent. For {"firstName":"A"} the result has lastName and profilePic null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GlobalRequestedPaginatedQuestionsQuery.AssignedEducator {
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
      // Only firstName is unwrapped, so only its absence makes building the model throw.
      return GlobalRequestedPaginatedQuestionsQuery.AssignedEducator(
        firstName = _firstName!!,
        lastName = _lastName,
        profilePic = _profilePic
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalRequestedPaginatedQuestionsQuery.AssignedEducator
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
   * @see GlobalRequestedPaginatedQuestionsQuery.Eta
   */
  object Eta : Adapter<GlobalRequestedPaginatedQuestionsQuery.Eta> {
    val RESPONSE_NAMES: List<String> = listOf(
      "value",
      "unit"
    )

    /**
     * value and unit are both kept as nullable strings, and the value is not parsed into a number
     * here. {"value":"5","unit":null} produces value "5" and unit null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GlobalRequestedPaginatedQuestionsQuery.Eta {
      var _value: String? = null
      var _unit: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _unit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent key and an explicit null both leave the field null, so the model cannot tell
      // them apart.
      return GlobalRequestedPaginatedQuestionsQuery.Eta(
        value = _value,
        unit = _unit
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalRequestedPaginatedQuestionsQuery.Eta
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)

      writer.name("unit")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.unit)
    }
  }

  /**
   * @see GlobalRequestedPaginatedQuestionsQuery.AcceptedAnswer
   */
  object AcceptedAnswer : Adapter<GlobalRequestedPaginatedQuestionsQuery.AcceptedAnswer> {
    /**
     * Same keys as Recommendation, but the nested answers go to the QaAnswer1 and PracticalAnswer1
     * adapters and model types.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "qaAnswer",
      "practicalAnswer"
    )

    /**
     * Reads an accepted answer. id is required, and both nested answers are optional, each
     * consuming its whole sub-object before the loop continues.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GlobalRequestedPaginatedQuestionsQuery.AcceptedAnswer {
      var _id: String? = null
      // Typed as QaAnswer1 rather than QaAnswer, so values read here are not interchangeable with
      // those read under recommendations, even though both hold the same fields.
      var _qaAnswer: GlobalRequestedPaginatedQuestionsQuery.QaAnswer1? = null
      var _practicalAnswer: GlobalRequestedPaginatedQuestionsQuery.PracticalAnswer1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _qaAnswer = QaAnswer1.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _practicalAnswer =
              PracticalAnswer1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GlobalRequestedPaginatedQuestionsQuery.AcceptedAnswer(
        id = _id!!,
        qaAnswer = _qaAnswer,
        practicalAnswer = _practicalAnswer
      )
    }

    /**
     * Writes id, then each nested answer as an object or JSON null, in RESPONSE_NAMES order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalRequestedPaginatedQuestionsQuery.AcceptedAnswer
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("qaAnswer")
      QaAnswer1.obj().nullable().toJson(writer, customScalarAdapters, value.qaAnswer)

      writer.name("practicalAnswer")
      PracticalAnswer1.obj().nullable().toJson(writer, customScalarAdapters,
          value.practicalAnswer)
    }
  }

  /**
   * @see GlobalRequestedPaginatedQuestionsQuery.QaAnswer1
   */
  object QaAnswer1 : Adapter<GlobalRequestedPaginatedQuestionsQuery.QaAnswer1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "isEncoded"
    )

    /**
     * Same rules as QaAnswer, but builds the QaAnswer1 model used under acceptedAnswers; both
     * fields are required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GlobalRequestedPaginatedQuestionsQuery.QaAnswer1 {
      var _id: String? = null
      var _isEncoded: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isEncoded = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GlobalRequestedPaginatedQuestionsQuery.QaAnswer1(
        id = _id!!,
        isEncoded = _isEncoded!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalRequestedPaginatedQuestionsQuery.QaAnswer1
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("isEncoded")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEncoded)
    }
  }

  /**
   * @see GlobalRequestedPaginatedQuestionsQuery.PracticalAnswer1
   */
  object PracticalAnswer1 : Adapter<GlobalRequestedPaginatedQuestionsQuery.PracticalAnswer1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "isEncoded"
    )

    /**
     * Builds PracticalAnswer1 for accepted answers; a missing id or isEncoded makes the matching
     * !! throw.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GlobalRequestedPaginatedQuestionsQuery.PracticalAnswer1 {
      var _id: String? = null
      var _isEncoded: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isEncoded = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GlobalRequestedPaginatedQuestionsQuery.PracticalAnswer1(
        id = _id!!,
        isEncoded = _isEncoded!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalRequestedPaginatedQuestionsQuery.PracticalAnswer1
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("isEncoded")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEncoded)
    }
  }

  /**
   * @see GlobalRequestedPaginatedQuestionsQuery.OnQuestionType
   */
  object OnQuestionType : Adapter<GlobalRequestedPaginatedQuestionsQuery.OnQuestionType> {
    /**
     * Eleven keys indexed 0 to 10, with questionMetadata at 10. As with the other fragment,
     * __typename is not listed and is skipped when the rewound object is reread.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "slug",
      "text",
      "requestedAt",
      "questionStatus",
      "isActive",
      "solutionStatus",
      "answers",
      "aiAnswer",
      "generatedVideoAnswer",
      "questionMetadata"
    )

    /**
     * Fills the QuestionType fragment. Required: id, slug, text, questionStatus, isActive, answers
     * and questionMetadata. Optional: requestedAt, solutionStatus, aiAnswer and
     * generatedVideoAnswer. An absent required key fails at its !! once the model is built.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GlobalRequestedPaginatedQuestionsQuery.OnQuestionType {
      var _id: String? = null
      var _slug: String? = null
      var _text: String? = null
      var _requestedAt: String? = null
      var _questionStatus: QuestionStatus? = null
      var _isActive: Boolean? = null
      // solutionStatus uses SolutionStatus1, a separate adapter with the same field rules as
      // SolutionStatus but its own model type.
      var _solutionStatus: GlobalRequestedPaginatedQuestionsQuery.SolutionStatus1? = null
      var _answers: List<GlobalRequestedPaginatedQuestionsQuery.Answer>? = null
      var _aiAnswer: GlobalRequestedPaginatedQuestionsQuery.AiAnswer? = null
      var _generatedVideoAnswer: GlobalRequestedPaginatedQuestionsQuery.GeneratedVideoAnswer? = null
      var _questionMetadata: List<GlobalRequestedPaginatedQuestionsQuery.QuestionMetadatum>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _requestedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _questionStatus = QuestionStatus_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          // isActive is read by BooleanAdapter with no nullable wrapper and is required by the !!
          // below.
          5 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> _solutionStatus =
              SolutionStatus1.obj().nullable().fromJson(reader, customScalarAdapters)
          // A list of Answer objects whose elements have no nullable() wrapper; [] is accepted and
          // stays an empty list.
          7 -> _answers =
              Answer.obj().list().fromJson(reader, customScalarAdapters)
          8 -> _aiAnswer =
              AiAnswer.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> _generatedVideoAnswer =
              GeneratedVideoAnswer.obj().nullable().fromJson(reader, customScalarAdapters)
          // questionMetadata is required as a list, yet every field inside each QuestionMetadatum
          // is optional. So [{}] is accepted and gives one entry with all values null.
          10 -> _questionMetadata =
              QuestionMetadatum.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // As in the other fragment, required values are unwrapped only here, after the loop, so the
      // first null one found in argument order is where the exception comes from.
      return GlobalRequestedPaginatedQuestionsQuery.OnQuestionType(
        id = _id!!,
        slug = _slug!!,
        text = _text!!,
        requestedAt = _requestedAt,
        questionStatus = _questionStatus!!,
        isActive = _isActive!!,
        solutionStatus = _solutionStatus,
        answers = _answers!!,
        aiAnswer = _aiAnswer,
        generatedVideoAnswer = _generatedVideoAnswer,
        questionMetadata = _questionMetadata!!
      )
    }

    /**
     * Writes the fragment's eleven fields in list order into the object that Question.toJson has
     * already opened, without writing __typename.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalRequestedPaginatedQuestionsQuery.OnQuestionType
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)

      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)

      writer.name("requestedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.requestedAt)

      writer.name("questionStatus")
      QuestionStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.questionStatus)

      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)

      writer.name("solutionStatus")
      SolutionStatus1.obj().nullable().toJson(writer, customScalarAdapters,
          value.solutionStatus)

      writer.name("answers")
      Answer.obj().list().toJson(writer, customScalarAdapters,
          value.answers)

      writer.name("aiAnswer")
      AiAnswer.obj().nullable().toJson(writer, customScalarAdapters, value.aiAnswer)

      writer.name("generatedVideoAnswer")
      GeneratedVideoAnswer.obj().nullable().toJson(writer, customScalarAdapters,
          value.generatedVideoAnswer)

      writer.name("questionMetadata")
      QuestionMetadatum.obj().list().toJson(writer, customScalarAdapters,
          value.questionMetadata)
    }
  }

  /**
   * @see GlobalRequestedPaginatedQuestionsQuery.SolutionStatus1
   */
  object SolutionStatus1 : Adapter<GlobalRequestedPaginatedQuestionsQuery.SolutionStatus1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "step",
      "answerConfirmed",
      "eta",
      "assignedEducator"
    )

    /**
     * Same four optional fields as SolutionStatus, but eta and assignedEducator go to Eta1 and
     * AssignedEducator1; an empty object gives all nulls.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GlobalRequestedPaginatedQuestionsQuery.SolutionStatus1 {
      var _step: String? = null
      var _answerConfirmed: Boolean? = null
      var _eta: GlobalRequestedPaginatedQuestionsQuery.Eta1? = null
      var _assignedEducator: GlobalRequestedPaginatedQuestionsQuery.AssignedEducator1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _step = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _answerConfirmed = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> _eta = Eta1.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _assignedEducator = AssignedEducator1.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GlobalRequestedPaginatedQuestionsQuery.SolutionStatus1(
        step = _step,
        answerConfirmed = _answerConfirmed,
        eta = _eta,
        assignedEducator = _assignedEducator
      )
    }

    /**
     * Writes all four keys every time, with null values going through the nullable adapters.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalRequestedPaginatedQuestionsQuery.SolutionStatus1
    ) {
      writer.name("step")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.step)

      writer.name("answerConfirmed")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.answerConfirmed)

      writer.name("eta")
      Eta1.obj().nullable().toJson(writer, customScalarAdapters, value.eta)

      writer.name("assignedEducator")
      AssignedEducator1.obj().nullable().toJson(writer, customScalarAdapters,
          value.assignedEducator)
    }
  }

  /**
   * @see GlobalRequestedPaginatedQuestionsQuery.AssignedEducator1
   */
  object AssignedEducator1 : Adapter<GlobalRequestedPaginatedQuestionsQuery.AssignedEducator1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "firstName",
      "lastName",
      "profilePic"
    )

    /**
     * firstName is required, and lastName and profilePic are optional, exactly as in
     * AssignedEducator; the result is the AssignedEducator1 model.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GlobalRequestedPaginatedQuestionsQuery.AssignedEducator1 {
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
      return GlobalRequestedPaginatedQuestionsQuery.AssignedEducator1(
        firstName = _firstName!!,
        lastName = _lastName,
        profilePic = _profilePic
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalRequestedPaginatedQuestionsQuery.AssignedEducator1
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
   * @see GlobalRequestedPaginatedQuestionsQuery.Eta1
   */
  object Eta1 : Adapter<GlobalRequestedPaginatedQuestionsQuery.Eta1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "value",
      "unit"
    )

    /**
     * Both strings are optional; an absent key and an explicit null both leave the field null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GlobalRequestedPaginatedQuestionsQuery.Eta1 {
      var _value: String? = null
      var _unit: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _unit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GlobalRequestedPaginatedQuestionsQuery.Eta1(
        value = _value,
        unit = _unit
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalRequestedPaginatedQuestionsQuery.Eta1
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)

      writer.name("unit")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.unit)
    }
  }

  /**
   * @see GlobalRequestedPaginatedQuestionsQuery.Answer
   */
  object Answer : Adapter<GlobalRequestedPaginatedQuestionsQuery.Answer> {
    /**
     * Seven keys indexed 0 to 6; educator at 6 is the only nested object.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "isFinal",
      "videoUrl",
      "cdnUrl",
      "isEncoded",
      "rank",
      "educator"
    )

    /**
     * Reads one answer. Everything but cdnUrl is required: id and videoUrl as strings, isFinal and
     * isEncoded as booleans, rank as an integer and educator as an object. For an answer missing
     * rank, the loop ends with _rank null and building the model throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GlobalRequestedPaginatedQuestionsQuery.Answer {
      var _id: String? = null
      var _isFinal: Boolean? = null
      var _videoUrl: String? = null
      var _cdnUrl: String? = null
      var _isEncoded: Boolean? = null
      var _rank: Int? = null
      var _educator: GlobalRequestedPaginatedQuestionsQuery.Educator? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isFinal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _videoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _cdnUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _isEncoded = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _rank = IntAdapter.fromJson(reader, customScalarAdapters)
          // educator has obj() without nullable(), so the educator object is expected to be
          // present and non-null for the answer to be built.
          6 -> _educator = Educator.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GlobalRequestedPaginatedQuestionsQuery.Answer(
        id = _id!!,
        isFinal = _isFinal!!,
        videoUrl = _videoUrl!!,
        cdnUrl = _cdnUrl,
        isEncoded = _isEncoded!!,
        rank = _rank!!,
        educator = _educator!!
      )
    }

    /**
     * Writes the seven fields in RESPONSE_NAMES order; only cdnUrl may be written as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalRequestedPaginatedQuestionsQuery.Answer
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("isFinal")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFinal)

      writer.name("videoUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.videoUrl)

      writer.name("cdnUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cdnUrl)

      writer.name("isEncoded")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEncoded)

      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)

      writer.name("educator")
      Educator.obj().toJson(writer, customScalarAdapters, value.educator)
    }
  }

  /**
   * @see GlobalRequestedPaginatedQuestionsQuery.Educator
   */
  object Educator : Adapter<GlobalRequestedPaginatedQuestionsQuery.Educator> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "firstName",
      "lastName",
      "profilePic"
    )

    /**
     * id and firstName are required; lastName and profilePic may be null or missing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GlobalRequestedPaginatedQuestionsQuery.Educator {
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
      // A missing id or firstName makes its !! throw here, after the loop has consumed the whole
      // educator object.
      return GlobalRequestedPaginatedQuestionsQuery.Educator(
        id = _id!!,
        firstName = _firstName!!,
        lastName = _lastName,
        profilePic = _profilePic
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalRequestedPaginatedQuestionsQuery.Educator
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
   * @see GlobalRequestedPaginatedQuestionsQuery.AiAnswer
   */
  object AiAnswer : Adapter<GlobalRequestedPaginatedQuestionsQuery.AiAnswer> {
    val RESPONSE_NAMES: List<String> = listOf(
      "selectedAnswer"
    )

    /**
     * The only field, selectedAnswer, is optional, so both {} and {"selectedAnswer":null} give an
     * AiAnswer whose selectedAnswer is null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GlobalRequestedPaginatedQuestionsQuery.AiAnswer {
      var _selectedAnswer: GlobalRequestedPaginatedQuestionsQuery.SelectedAnswer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _selectedAnswer =
              SelectedAnswer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GlobalRequestedPaginatedQuestionsQuery.AiAnswer(
        selectedAnswer = _selectedAnswer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalRequestedPaginatedQuestionsQuery.AiAnswer
    ) {
      writer.name("selectedAnswer")
      SelectedAnswer.obj().nullable().toJson(writer, customScalarAdapters,
          value.selectedAnswer)
    }
  }

  /**
   * @see GlobalRequestedPaginatedQuestionsQuery.SelectedAnswer
   */
  object SelectedAnswer : Adapter<GlobalRequestedPaginatedQuestionsQuery.SelectedAnswer> {
    val RESPONSE_NAMES: List<String> = listOf(
      "text",
      "steps",
      "type"
    )

    /**
     * All three fields are optional, and steps is a list whose items may themselves be null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GlobalRequestedPaginatedQuestionsQuery.SelectedAnswer {
      var _text: String? = null
      var _steps: List<String?>? = null
      var _type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The wrappers apply inside out: each item goes through NullableStringAdapter, list()
          // reads the array, and the outer nullable() lets the whole value be null. So ["a",null]
          // gives a two-item list with a null second item, and null gives a null list.
          1 -> _steps =
              NullableStringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Nothing is unwrapped, so any subset of the three keys, including none, produces a model.
      return GlobalRequestedPaginatedQuestionsQuery.SelectedAnswer(
        text = _text,
        steps = _steps,
        type = _type
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalRequestedPaginatedQuestionsQuery.SelectedAnswer
    ) {
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)

      writer.name("steps")
      // Written with the same wrapper chain, so a null list becomes JSON null and null items stay
      // null inside the array.
      NullableStringAdapter.list().nullable().toJson(writer,
          customScalarAdapters, value.steps)

      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * @see GlobalRequestedPaginatedQuestionsQuery.GeneratedVideoAnswer
   */
  object GeneratedVideoAnswer : Adapter<GlobalRequestedPaginatedQuestionsQuery.GeneratedVideoAnswer> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "slug",
      "videoUrl",
      "cdnUrl"
    )

    /**
     * id, slug and videoUrl are required strings and cdnUrl is optional; a video answer lacking
     * videoUrl makes the !! below throw.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GlobalRequestedPaginatedQuestionsQuery.GeneratedVideoAnswer {
      var _id: String? = null
      var _slug: String? = null
      var _videoUrl: String? = null
      var _cdnUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _videoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _cdnUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // cdnUrl is passed through as read, so a missing cdnUrl and a null one both give null.
      return GlobalRequestedPaginatedQuestionsQuery.GeneratedVideoAnswer(
        id = _id!!,
        slug = _slug!!,
        videoUrl = _videoUrl!!,
        cdnUrl = _cdnUrl
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalRequestedPaginatedQuestionsQuery.GeneratedVideoAnswer
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)

      writer.name("videoUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.videoUrl)

      writer.name("cdnUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cdnUrl)
    }
  }

  /**
   * @see GlobalRequestedPaginatedQuestionsQuery.QuestionMetadatum
   */
  object QuestionMetadatum : Adapter<GlobalRequestedPaginatedQuestionsQuery.QuestionMetadatum> {
    val RESPONSE_NAMES: List<String> = listOf(
      "problemNumber",
      "book",
      "chapter",
      "section",
      "testprepMeta"
    )

    /**
     * Every field is optional: problemNumber is a nullable integer, and book, chapter, section and
     * testprepMeta are optional nested objects, each read fully by its own adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GlobalRequestedPaginatedQuestionsQuery.QuestionMetadatum {
      var _problemNumber: Int? = null
      var _book: GlobalRequestedPaginatedQuestionsQuery.Book? = null
      var _chapter: GlobalRequestedPaginatedQuestionsQuery.Chapter? = null
      var _section: GlobalRequestedPaginatedQuestionsQuery.Section? = null
      var _testprepMeta: GlobalRequestedPaginatedQuestionsQuery.TestprepMeta? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // problemNumber uses NullableIntAdapter, so a JSON null or a missing key gives null
          // rather than failing.
          0 -> _problemNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _book = Book.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _chapter = Chapter.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _section = Section.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> _testprepMeta =
              TestprepMeta.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Because no value is unwrapped, a metadata entry never fails here, though any of its nested
      // adapters still can.
      return GlobalRequestedPaginatedQuestionsQuery.QuestionMetadatum(
        problemNumber = _problemNumber,
        book = _book,
        chapter = _chapter,
        section = _section,
        testprepMeta = _testprepMeta
      )
    }

    /**
     * Writes all five keys; each nested object is written as an object or as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalRequestedPaginatedQuestionsQuery.QuestionMetadatum
    ) {
      writer.name("problemNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.problemNumber)

      writer.name("book")
      Book.obj().nullable().toJson(writer, customScalarAdapters, value.book)

      writer.name("chapter")
      Chapter.obj().nullable().toJson(writer, customScalarAdapters, value.chapter)

      writer.name("section")
      Section.obj().nullable().toJson(writer, customScalarAdapters, value.section)

      writer.name("testprepMeta")
      TestprepMeta.obj().nullable().toJson(writer, customScalarAdapters,
          value.testprepMeta)
    }
  }

  /**
   * @see GlobalRequestedPaginatedQuestionsQuery.Section
   */
  object Section : Adapter<GlobalRequestedPaginatedQuestionsQuery.Section> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "number",
      "title",
      "slug"
    )

    /**
     * All four fields are required, and number is read by IntAdapter.
     * {"id":"s","title":"t","slug":"x"} without number throws when the model is built.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GlobalRequestedPaginatedQuestionsQuery.Section {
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
      // Each value is unwrapped with !!, so the model never holds a null field.
      return GlobalRequestedPaginatedQuestionsQuery.Section(
        id = _id!!,
        number = _number!!,
        title = _title!!,
        slug = _slug!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalRequestedPaginatedQuestionsQuery.Section
    ) {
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
   * @see GlobalRequestedPaginatedQuestionsQuery.Chapter
   */
  object Chapter : Adapter<GlobalRequestedPaginatedQuestionsQuery.Chapter> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "number",
      "title",
      "slug"
    )

    /**
     * Same rules as Section: id, number, title and slug are all required, and any other key is
     * skipped.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GlobalRequestedPaginatedQuestionsQuery.Chapter {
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
      return GlobalRequestedPaginatedQuestionsQuery.Chapter(
        id = _id!!,
        number = _number!!,
        title = _title!!,
        slug = _slug!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalRequestedPaginatedQuestionsQuery.Chapter
    ) {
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
   * @see GlobalRequestedPaginatedQuestionsQuery.Book
   */
  object Book : Adapter<GlobalRequestedPaginatedQuestionsQuery.Book> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "isbn",
      "edition",
      "hasQuestionsAtChapterEnd",
      "author",
      "imageUrl",
      "slug"
    )

    /**
     * Reads a book. isbn is the only optional field and is read as a nullable double; id, title,
     * edition, hasQuestionsAtChapterEnd, author, imageUrl and slug are all required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GlobalRequestedPaginatedQuestionsQuery.Book {
      var _id: String? = null
      var _title: String? = null
      var _isbn: Double? = null
      var _edition: Int? = null
      var _hasQuestionsAtChapterEnd: Boolean? = null
      var _author: String? = null
      var _imageUrl: String? = null
      var _slug: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // isbn goes through NullableDoubleAdapter, so the model stores it as Double; a JSON null
          // or a missing isbn leaves it null.
          2 -> _isbn = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> _edition = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _hasQuestionsAtChapterEnd = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          5 -> _author = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Seven of the eight values are unwrapped with !!, so the absence of any key other than isbn
      // throws here.
      return GlobalRequestedPaginatedQuestionsQuery.Book(
        id = _id!!,
        title = _title!!,
        isbn = _isbn,
        edition = _edition!!,
        hasQuestionsAtChapterEnd = _hasQuestionsAtChapterEnd!!,
        author = _author!!,
        imageUrl = _imageUrl!!,
        slug = _slug!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalRequestedPaginatedQuestionsQuery.Book
    ) {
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
   * @see GlobalRequestedPaginatedQuestionsQuery.TestprepMeta
   */
  object TestprepMeta : Adapter<GlobalRequestedPaginatedQuestionsQuery.TestprepMeta> {
    val RESPONSE_NAMES: List<String> = listOf(
      "testPrepBook",
      "testPrepChapter"
    )

    /**
     * Both nested objects are optional. testPrepBook goes to TestPrepBook and testPrepChapter to
     * TestPrepChapter, and each consumes its sub-object before the loop continues.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GlobalRequestedPaginatedQuestionsQuery.TestprepMeta {
      var _testPrepBook: GlobalRequestedPaginatedQuestionsQuery.TestPrepBook? = null
      var _testPrepChapter: GlobalRequestedPaginatedQuestionsQuery.TestPrepChapter? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _testPrepBook =
              TestPrepBook.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _testPrepChapter =
              TestPrepChapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An empty object gives a TestprepMeta with both values null.
      return GlobalRequestedPaginatedQuestionsQuery.TestprepMeta(
        testPrepBook = _testPrepBook,
        testPrepChapter = _testPrepChapter
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalRequestedPaginatedQuestionsQuery.TestprepMeta
    ) {
      writer.name("testPrepBook")
      TestPrepBook.obj().nullable().toJson(writer, customScalarAdapters,
          value.testPrepBook)

      writer.name("testPrepChapter")
      TestPrepChapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.testPrepChapter)
    }
  }

  /**
   * @see GlobalRequestedPaginatedQuestionsQuery.TestPrepBook
   */
  object TestPrepBook : Adapter<GlobalRequestedPaginatedQuestionsQuery.TestPrepBook> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "isbn",
      "edition",
      "hasQuestionsAtChapterEnd",
      "author",
      "imageUrl",
      "slug"
    )

    /**
     * Same field rules as Book: isbn is optional as a nullable double, and the other seven fields
     * are required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GlobalRequestedPaginatedQuestionsQuery.TestPrepBook {
      var _id: String? = null
      var _title: String? = null
      var _isbn: Double? = null
      var _edition: Int? = null
      var _hasQuestionsAtChapterEnd: Boolean? = null
      var _author: String? = null
      var _imageUrl: String? = null
      var _slug: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isbn = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> _edition = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _hasQuestionsAtChapterEnd = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          5 -> _author = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GlobalRequestedPaginatedQuestionsQuery.TestPrepBook(
        id = _id!!,
        title = _title!!,
        isbn = _isbn,
        edition = _edition!!,
        hasQuestionsAtChapterEnd = _hasQuestionsAtChapterEnd!!,
        author = _author!!,
        imageUrl = _imageUrl!!,
        slug = _slug!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalRequestedPaginatedQuestionsQuery.TestPrepBook
    ) {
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
   * @see GlobalRequestedPaginatedQuestionsQuery.TestPrepChapter
   */
  object TestPrepChapter : Adapter<GlobalRequestedPaginatedQuestionsQuery.TestPrepChapter> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "number",
      "title",
      "slug"
    )

    /**
     * Same rules as Chapter: all four fields are required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GlobalRequestedPaginatedQuestionsQuery.TestPrepChapter {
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
      return GlobalRequestedPaginatedQuestionsQuery.TestPrepChapter(
        id = _id!!,
        number = _number!!,
        title = _title!!,
        slug = _slug!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalRequestedPaginatedQuestionsQuery.TestPrepChapter
    ) {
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
   * @see GlobalRequestedPaginatedQuestionsQuery.Data
   */
  object Data : Adapter<GlobalRequestedPaginatedQuestionsQuery.Data> {
    /**
     * The single top-level key of the response data.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "globalRequestedPaginatedQuestions"
    )

    /**
     * Entry point for the whole tree: reads the data object's one field and, through the nested
     * adapters, everything beneath it. If the key is missing, the result holds a null list rather
     * than failing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GlobalRequestedPaginatedQuestionsQuery.Data {
      var _globalRequestedPaginatedQuestions: List<GlobalRequestedPaginatedQuestionsQuery.GlobalRequestedPaginatedQuestion?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read the chain inside out: each element is a GlobalRequestedPaginatedQuestion object
          // or null, list() reads the array, and the outer nullable() lets the whole value be
          // null. For [null,{"totalCount":3}] the result is a two-item list whose first item is
          // null and whose second has totalCount 3.
          0 -> _globalRequestedPaginatedQuestions =
              GlobalRequestedPaginatedQuestion.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GlobalRequestedPaginatedQuestionsQuery.Data(
        globalRequestedPaginatedQuestions = _globalRequestedPaginatedQuestions
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalRequestedPaginatedQuestionsQuery.Data
    ) {
      writer.name("globalRequestedPaginatedQuestions")
      // Written with the same chain, so null items and a null list are both written back as JSON
      // null.
      GlobalRequestedPaginatedQuestion.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.globalRequestedPaginatedQuestions)
    }
  }
}
