/*
 * Converts the JSON response of a quiz-history GraphQL query to and from the nested LastQuizQuery
 * model classes, using Apollo Kotlin adapters. Each nested object adapter reads its own fields,
 * and the call chain follows the response tree: Data to UserQuizHistory, then LastQuiz, whose
 * questions, topics and curriculum each have their own adapters down to options and subjects.
 * Nested objects are reached through obj(), which opens and closes the JSON object around the
 * child's fromJson or toJson. The adapters keep no state. Each fromJson fills local variables and
 * then builds an immutable model, while each toJson writes its fields in a fixed order.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.LastQuizQuery

/**
 * Groups one stateless Adapter object per response type; the adapters call each other by name, so
 * renaming one means updating every obj() call that refers to it.
 */
object LastQuizQuery_ResponseAdapter {
  object Data : Adapter<LastQuizQuery.Data> {
    /**
     * The position of each name here is the index that selectName returns, so it must match the
     * branch numbers in fromJson below; reordering this list without renumbering the branches
     * would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "userQuizHistory"
    )

    /**
     * Reads the fields of the already-opened root object and returns a Data whose userQuizHistory
     * is null when the key is missing or holds JSON null.
     */
    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LastQuizQuery.Data {
      var userQuizHistory: LastQuizQuery.UserQuizHistory? = null
      while(true) {
        // Any result outside the listed indices ends the loop, including the -1 that selectName
        // returns once no names remain; a key that appears twice is simply overwritten by its
        // later value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> userQuizHistory = UserQuizHistory.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LastQuizQuery.Data(
        userQuizHistory = userQuizHistory
      )
    }

    /**
     * Writes only name/value pairs and no braces, so the caller must already have begun the
     * enclosing object, as obj() does for the nested adapters.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LastQuizQuery.Data
    ) {
      writer.name("userQuizHistory")
      UserQuizHistory.obj().nullable().toJson(writer, customScalarAdapters, value.userQuizHistory)
    }
  }

  /**
   * Every field of this level is optional, so fromJson never fails on a missing key; it only
   * leaves the value null.
   */
  object UserQuizHistory : Adapter<LastQuizQuery.UserQuizHistory> {
    val RESPONSE_NAMES: List<String> = listOf(
      "lastQuiz",
      "quizCount",
      "quizAvg",
      "subjects"
    )

    /**
     * Example:
     * {"lastQuiz":null,"quizCount":3,"quizAvg":7.5,"subjects":[{"id":"s1","title":"Math"},null]}
     * yields UserQuizHistory(lastQuiz=null, quizCount=3, quizAvg=7.5,
     * subjects=[Subject1("s1","Math"), null]).
     */
    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LastQuizQuery.UserQuizHistory {
      var lastQuiz: LastQuizQuery.LastQuiz? = null
      var quizCount: Int? = null
      var quizAvg: Double? = null
      var subjects: List<LastQuizQuery.Subject1?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> lastQuiz = LastQuiz.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> quizCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> quizAvg = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // The chain reads from the inside out: obj() parses one subject object, the first
          // nullable() allows a null element, list() reads the array, and the outer nullable()
          // allows the whole array to be null.
          3 -> subjects = Subject1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LastQuizQuery.UserQuizHistory(
        lastQuiz = lastQuiz,
        quizCount = quizCount,
        quizAvg = quizAvg,
        subjects = subjects
      )
    }

    /**
     * Null fields are still written, as an explicit JSON null under their name, so the output
     * always has all four keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LastQuizQuery.UserQuizHistory
    ) {
      writer.name("lastQuiz")
      LastQuiz.obj().nullable().toJson(writer, customScalarAdapters, value.lastQuiz)
      writer.name("quizCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.quizCount)
      writer.name("quizAvg")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.quizAvg)
      writer.name("subjects")
      Subject1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.subjects)
    }
  }

  /**
   * Unlike the levels above, most fields here are required, and fromJson throws if any required
   * key is missing from the object.
   */
  object LastQuiz : Adapter<LastQuizQuery.LastQuiz> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "score",
      "startTime",
      "endTime",
      "numOfQuestions",
      "difficulty",
      "questions",
      "topics",
      "curriculum"
    )

    /**
     * Required values are read with non-null adapters such as StringAdapter and IntAdapter, and
     * optional ones with the Nullable variants; the choice of adapter must stay in line with the
     * nullability of the matching constructor parameter.
     */
    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LastQuizQuery.LastQuiz {
      var id: String? = null
      var name: String? = null
      var score: Double? = null
      // startTime and endTime are read with NullableAnyAdapter, so whatever JSON value arrives is
      // kept untyped rather than parsed into a date type.
      var startTime: Any? = null
      var endTime: Any? = null
      var numOfQuestions: Int? = null
      var difficulty: Int? = null
      var questions: List<LastQuizQuery.Question>? = null
      var topics: List<LastQuizQuery.Topic>? = null
      var curriculum: LastQuizQuery.Curriculum? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> score = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> startTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          4 -> endTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> numOfQuestions = IntAdapter.fromJson(reader, customScalarAdapters)
          6 -> difficulty = IntAdapter.fromJson(reader, customScalarAdapters)
          // Neither the list nor its elements are nullable here, unlike subjects in
          // UserQuizHistory; a null question inside the array is not accepted by this chain.
          7 -> questions = Question.obj().list().fromJson(reader, customScalarAdapters)
          8 -> topics = Topic.obj().list().fromJson(reader, customScalarAdapters)
          9 -> curriculum = Curriculum.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws a NullPointerException when its key never appeared in the object, so a
      // response that omits, for example, difficulty fails the whole parse rather than producing a
      // partial LastQuiz.
      return LastQuizQuery.LastQuiz(
        id = id!!,
        name = name!!,
        score = score,
        startTime = startTime,
        endTime = endTime,
        numOfQuestions = numOfQuestions!!,
        difficulty = difficulty!!,
        questions = questions!!,
        topics = topics!!,
        curriculum = curriculum!!
      )
    }

    /**
     * Fields are written in the same order as RESPONSE_NAMES, so output from toJson can be read
     * back by fromJson field by field.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LastQuizQuery.LastQuiz
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("score")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.score)
      writer.name("startTime")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.startTime)
      writer.name("endTime")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.endTime)
      writer.name("numOfQuestions")
      IntAdapter.toJson(writer, customScalarAdapters, value.numOfQuestions)
      writer.name("difficulty")
      IntAdapter.toJson(writer, customScalarAdapters, value.difficulty)
      writer.name("questions")
      Question.obj().list().toJson(writer, customScalarAdapters, value.questions)
      writer.name("topics")
      Topic.obj().list().toJson(writer, customScalarAdapters, value.topics)
      writer.name("curriculum")
      Curriculum.obj().toJson(writer, customScalarAdapters, value.curriculum)
    }
  }

  /**
   * One question in the quiz, with the student's chosen option, the question body and its list of
   * options, each handled by its own adapter.
   */
  object Question : Adapter<LastQuizQuery.Question> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "isActive",
      "isCorrect",
      "chosenOption",
      "question",
      "options"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LastQuizQuery.Question {
      var id: String? = null
      var isActive: Boolean? = null
      var isCorrect: Boolean? = null
      var chosenOption: LastQuizQuery.ChosenOption? = null
      var question: LastQuizQuery.Question1? = null
      var options: List<LastQuizQuery.Option>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // isActive must be present and non-null, while isCorrect on the next line may be null,
          // for example when no answer was recorded.
          1 -> isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> isCorrect = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // chosenOption may be absent or null, and the constructor below passes it through
          // without a !! check.
          3 -> chosenOption = ChosenOption.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> question = Question1.obj().fromJson(reader, customScalarAdapters)
          5 -> options = Option.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id, isActive, question and options are checked with !!; isCorrect and chosenOption
      // may stay null.
      return LastQuizQuery.Question(
        id = id!!,
        isActive = isActive!!,
        isCorrect = isCorrect,
        chosenOption = chosenOption,
        question = question!!,
        options = options!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LastQuizQuery.Question
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("isCorrect")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isCorrect)
      writer.name("chosenOption")
      ChosenOption.obj().nullable().toJson(writer, customScalarAdapters, value.chosenOption)
      writer.name("question")
      Question1.obj().toJson(writer, customScalarAdapters, value.question)
      writer.name("options")
      Option.obj().list().toJson(writer, customScalarAdapters, value.options)
    }
  }

  /**
   * Has the same three fields as Option, but it produces a distinct model type, so changes to one
   * adapter do not carry over to the other.
   */
  object ChosenOption : Adapter<LastQuizQuery.ChosenOption> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "text",
      "isAnswer"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LastQuizQuery.ChosenOption {
      var id: String? = null
      var text: String? = null
      var isAnswer: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isAnswer = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LastQuizQuery.ChosenOption(
        id = id!!,
        text = text!!,
        isAnswer = isAnswer!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LastQuizQuery.ChosenOption
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("isAnswer")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isAnswer)
    }
  }

  /**
   * Here isCorrect is required and read with BooleanAdapter, whereas Question reads its own
   * isCorrect as nullable; a null at this level fails the parse.
   */
  object Question1 : Adapter<LastQuizQuery.Question1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "text",
      "isActive",
      "isCorrect"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LastQuizQuery.Question1 {
      var id: String? = null
      var text: String? = null
      var isActive: Boolean? = null
      var isCorrect: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> isCorrect = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LastQuizQuery.Question1(
        id = id!!,
        text = text!!,
        isActive = isActive!!,
        isCorrect = isCorrect!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LastQuizQuery.Question1
    ) {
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
   * Reads each element of a question's options array; all three fields are required, so an option
   * without isAnswer makes fromJson throw.
   */
  object Option : Adapter<LastQuizQuery.Option> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "text",
      "isAnswer"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LastQuizQuery.Option {
      var id: String? = null
      var text: String? = null
      var isAnswer: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isAnswer = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LastQuizQuery.Option(
        id = id!!,
        text = text!!,
        isAnswer = isAnswer!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LastQuizQuery.Option
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("isAnswer")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isAnswer)
    }
  }

  /**
   * Wraps a single required topic object, so each element of LastQuiz.topics is a wrapper whose
   * topic field holds the id and title.
   */
  object Topic : Adapter<LastQuizQuery.Topic> {
    val RESPONSE_NAMES: List<String> = listOf(
      "topic"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LastQuizQuery.Topic {
      var topic: LastQuizQuery.Topic1? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> topic = Topic1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LastQuizQuery.Topic(
        topic = topic!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LastQuizQuery.Topic
    ) {
      writer.name("topic")
      Topic1.obj().toJson(writer, customScalarAdapters, value.topic)
    }
  }

  /**
   * Both id and title are required strings, and a missing key throws at the !! below.
   */
  object Topic1 : Adapter<LastQuizQuery.Topic1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LastQuizQuery.Topic1 {
      var id: String? = null
      var title: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LastQuizQuery.Topic1(
        id = id!!,
        title = title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LastQuizQuery.Topic1
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * id and title are required, but subject may be null, so a curriculum with no subject still
   * parses.
   */
  object Curriculum : Adapter<LastQuizQuery.Curriculum> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "subject"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LastQuizQuery.Curriculum {
      var id: String? = null
      var title: String? = null
      var subject: LastQuizQuery.Subject? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // The nullable() wrapper lets a JSON null pass through here instead of reaching
          // Subject.fromJson.
          2 -> subject = Subject.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LastQuizQuery.Curriculum(
        id = id!!,
        title = title!!,
        subject = subject
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LastQuizQuery.Curriculum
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
   * Used only for the subject inside Curriculum; Subject1 has the same shape but serves
   * UserQuizHistory.subjects, so the two are kept as separate types.
   */
  object Subject : Adapter<LastQuizQuery.Subject> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LastQuizQuery.Subject {
      var id: String? = null
      var title: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LastQuizQuery.Subject(
        id = id!!,
        title = title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LastQuizQuery.Subject
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Parses each non-null element of UserQuizHistory.subjects, where both id and title must be
   * present.
   */
  object Subject1 : Adapter<LastQuizQuery.Subject1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LastQuizQuery.Subject1 {
      var id: String? = null
      var title: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LastQuizQuery.Subject1(
        id = id!!,
        title = title!!
      )
    }

    /**
     * Like the other toJson methods, it relies on obj() in the calling adapter to write the braces
     * around these two fields.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LastQuizQuery.Subject1
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
