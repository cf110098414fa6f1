/*
 * Converts the JSON response of UserQuizHistoryQuery into its nested Kotlin model and back, with
 * one adapter object per level. Data holds PaginatedUserQuizHistory, which holds lists of Subject
 * and AllQuiz, and each AllQuiz holds Question, Topic and Curriculum entries that nest further.
 * Reading walks down this tree: each fromJson keeps one local per field, fills the locals as
 * selectName matches keys in any order, then builds the model, using !! for required fields.
 * Writing walks the same tree in the fixed RESPONSE_NAMES order. Nested levels are reached through
 * obj(), which opens and closes the JSON object, with nullable() and list() added where the schema
 * allows null or repetition.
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
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.UserQuizHistoryQuery

/**
 * Groups the adapters, one per object type of the query result, and they keep no state between
 * calls. A parent's fromJson and toJson refer to each nested adapter by its simple name, so
 * renaming one means updating the parent's adapter chains too.
 */
object UserQuizHistoryQuery_ResponseAdapter {
  /**
   * Root adapter with one optional field. A response whose paginatedUserQuizHistory is null or
   * absent still yields a Data, with that field null.
   */
  object Data : Adapter<UserQuizHistoryQuery.Data> {
    /**
     * Key position is the contract: selectName returns an index into this list, and the when
     * branches are numbered to match. Reordering entries without renumbering the branches would
     * send values to the wrong field.
     */
    val RESPONSE_NAMES: List<String> = listOf("paginatedUserQuizHistory")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserQuizHistoryQuery.Data {
      var _paginatedUserQuizHistory: UserQuizHistoryQuery.PaginatedUserQuizHistory? = null
      // Loops over the keys of the current object. selectName matches the next key against
      // RESPONSE_NAMES, and a matched key's value is read in its branch; any other result ends the
      // loop. Keys may arrive in any order, and a repeated key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() brackets the nested read with beginObject and endObject. nullable() first checks
          // for a JSON null and returns null without calling PaginatedUserQuizHistory.fromJson.
          0 -> _paginatedUserQuizHistory =
              PaginatedUserQuizHistory.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return UserQuizHistoryQuery.Data(
        paginatedUserQuizHistory = _paginatedUserQuizHistory
      )
    }

    /**
     * Writes only the name/value pairs, not the surrounding braces, so the writer must already be
     * inside an object. Nested levels get their braces from obj().
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserQuizHistoryQuery.Data
    ) {
      writer.name("paginatedUserQuizHistory")
      // A null field is written as an explicit JSON null rather than left out, so the key always
      // appears in the output.
      PaginatedUserQuizHistory.obj().nullable().toJson(writer,
          customScalarAdapters, value.paginatedUserQuizHistory)
    }
  }

  /**
   * Summary level: the count and the average are plain optional numbers, while the two lists carry
   * the nested subject and quiz entries.
   */
  object PaginatedUserQuizHistory : Adapter<UserQuizHistoryQuery.PaginatedUserQuizHistory> {
    val RESPONSE_NAMES: List<String> = listOf("quizCount", "quizAvg", "subjects", "allQuizzes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserQuizHistoryQuery.PaginatedUserQuizHistory {
      var _quizCount: Int? = null
      var _quizAvg: Double? = null
      var _subjects: List<UserQuizHistoryQuery.Subject?>? = null
      var _allQuizzes: List<UserQuizHistoryQuery.AllQuiz?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _quizCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _quizAvg = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // Read from right to left, the chain means the whole array may be null, the elements
          // form an array, and each element is an object or null. For example,
          // [{"id":"s1","title":"Math"}, null] gives a two-element list whose second entry is
          // null, while a JSON null gives a null list.
          2 -> _subjects = Subject.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // Same nesting as subjects, so one null quiz inside the array does not fail the read. A
          // quiz object missing a required field does fail it, because AllQuiz.fromJson throws at
          // its !!.
          3 -> _allQuizzes =
              AllQuiz.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // All four fields are nullable, so no !! is needed, and a missing key simply leaves its
      // field null.
      return UserQuizHistoryQuery.PaginatedUserQuizHistory(
        quizCount = _quizCount,
        quizAvg = _quizAvg,
        subjects = _subjects,
        allQuizzes = _allQuizzes
      )
    }

    /**
     * Uses the same adapter chains as fromJson, in RESPONSE_NAMES order. The chains must stay
     * identical to fromJson's, or the written JSON would not read back in the same shape.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserQuizHistoryQuery.PaginatedUserQuizHistory
    ) {
      writer.name("quizCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.quizCount)
      writer.name("quizAvg")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.quizAvg)
      writer.name("subjects")
      Subject.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.subjects)
      writer.name("allQuizzes")
      AllQuiz.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.allQuizzes)
    }
  }

  /**
   * Subject entry of the summary list. Both fields are required and are read with the non-null
   * StringAdapter.
   */
  object Subject : Adapter<UserQuizHistoryQuery.Subject> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserQuizHistoryQuery.Subject {
      var _id: String? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // !! turns a missing id or title into a NullPointerException. Nothing here catches it, so it
      // aborts the read of the whole response, not just this entry.
      return UserQuizHistoryQuery.Subject(
        id = _id!!,
        title = _title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserQuizHistoryQuery.Subject
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * One quiz in the history. It mixes optional scalars, loosely typed times, required counts and
   * three required nested parts.
   */
  object AllQuiz : Adapter<UserQuizHistoryQuery.AllQuiz> {
    /**
     * Eleven keys map to branches 0 through 10 below, and the index of each name must match its
     * branch number.
     */
    val RESPONSE_NAMES: List<String> = listOf("createdAt", "score", "id", "name", "startTime",
        "endTime", "numOfQuestions", "difficulty", "questions", "topics", "curriculum")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserQuizHistoryQuery.AllQuiz {
      var _createdAt: String? = null
      var _score: Double? = null
      var _id: String? = null
      var _name: String? = null
      // Typed Any because NullableAnyAdapter keeps the JSON value in whatever shape it arrives.
      // Code that reads startTime and endTime must check the runtime type itself.
      var _startTime: Any? = null
      var _endTime: Any? = null
      var _numOfQuestions: Int? = null
      var _difficulty: Int? = null
      var _questions: List<UserQuizHistoryQuery.Question>? = null
      var _topics: List<UserQuizHistoryQuery.Topic>? = null
      var _curriculum: UserQuizHistoryQuery.Curriculum? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _score = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _startTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> _endTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // numOfQuestions and difficulty use the non-null IntAdapter, so these counts must be
          // present, unlike quizCount on the summary level.
          6 -> _numOfQuestions = IntAdapter.fromJson(reader, customScalarAdapters)
          7 -> _difficulty = IntAdapter.fromJson(reader, customScalarAdapters)
          // There is no nullable() around or inside the list, so questions and topics must be
          // present arrays whose elements are all objects. This differs from the subjects and
          // allQuizzes chains one level up.
          8 -> _questions = Question.obj().list().fromJson(reader, customScalarAdapters)
          9 -> _topics = Topic.obj().list().fromJson(reader, customScalarAdapters)
          // Curriculum is a required object, so it has obj() without nullable().
          10 -> _curriculum = Curriculum.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only createdAt, score, startTime and endTime may stay null. The other seven go through !!,
      // so if any one of them is missing, this call throws.
      return UserQuizHistoryQuery.AllQuiz(
        createdAt = _createdAt,
        score = _score,
        id = _id!!,
        name = _name!!,
        startTime = _startTime,
        endTime = _endTime,
        numOfQuestions = _numOfQuestions!!,
        difficulty = _difficulty!!,
        questions = _questions!!,
        topics = _topics!!,
        curriculum = _curriculum!!
      )
    }

    /**
     * Mirrors fromJson key for key. The non-null adapters here match the non-null model fields, so
     * no null check is needed while writing.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserQuizHistoryQuery.AllQuiz
    ) {
      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("score")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.score)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("startTime")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.startTime)
      writer.name("endTime")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.endTime)
      writer.name("numOfQuestions")
      IntAdapter.toJson(writer, customScalarAdapters, value.numOfQuestions)
      writer.name("difficulty")
      IntAdapter.toJson(writer, customScalarAdapters, value.difficulty)
      writer.name("questions")
      Question.obj().list().toJson(writer, customScalarAdapters,
          value.questions)
      writer.name("topics")
      Topic.obj().list().toJson(writer, customScalarAdapters, value.topics)
      writer.name("curriculum")
      Curriculum.obj().toJson(writer, customScalarAdapters, value.curriculum)
    }
  }

  /**
   * A question as it appears within a quiz. The answer state lives here, the question text in
   * Question1, and the offered choices in options.
   */
  object Question : Adapter<UserQuizHistoryQuery.Question> {
    val RESPONSE_NAMES: List<String> = listOf("id", "isActive", "isCorrect", "answerTime",
        "chosenOption", "question", "options")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserQuizHistoryQuery.Question {
      var _id: String? = null
      var _isActive: Boolean? = null
      // isCorrect is read with the nullable adapter here but with the non-null one in Question1,
      // so the same key name follows different rules at the two levels.
      var _isCorrect: Boolean? = null
      var _answerTime: Any? = null
      var _chosenOption: UserQuizHistoryQuery.ChosenOption? = null
      var _question: UserQuizHistoryQuery.Question1? = null
      var _options: List<UserQuizHistoryQuery.Option>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isCorrect = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _answerTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // chosenOption may be null or absent, and both leave the field null. In contrast,
          // question and options must be present.
          4 -> _chosenOption =
              ChosenOption.obj().nullable().fromJson(reader,
              customScalarAdapters)
          5 -> _question = Question1.obj().fromJson(reader, customScalarAdapters)
          6 -> _options =
              Option.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, isActive, question and options are required. isCorrect, answerTime and chosenOption
      // stay null when missing.
      return UserQuizHistoryQuery.Question(
        id = _id!!,
        isActive = _isActive!!,
        isCorrect = _isCorrect,
        answerTime = _answerTime,
        chosenOption = _chosenOption,
        question = _question!!,
        options = _options!!
      )
    }

    /**
     * Writes all seven keys, and writes out null values for the three optional ones.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserQuizHistoryQuery.Question
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("isCorrect")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isCorrect)
      writer.name("answerTime")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.answerTime)
      writer.name("chosenOption")
      ChosenOption.obj().nullable().toJson(writer, customScalarAdapters,
          value.chosenOption)
      writer.name("question")
      Question1.obj().toJson(writer, customScalarAdapters, value.question)
      writer.name("options")
      Option.obj().list().toJson(writer, customScalarAdapters, value.options)
    }
  }

  /**
   * Has the same three required fields as Option but is a separate model type, so a chosen option
   * and a listed option are not interchangeable without conversion.
   */
  object ChosenOption : Adapter<UserQuizHistoryQuery.ChosenOption> {
    val RESPONSE_NAMES: List<String> = listOf("id", "text", "isAnswer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserQuizHistoryQuery.ChosenOption {
      var _id: String? = null
      var _text: String? = null
      var _isAnswer: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isAnswer = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // isAnswer uses BooleanAdapter, so the chosen option's JSON must carry it; a missing
      // isAnswer throws here.
      return UserQuizHistoryQuery.ChosenOption(
        id = _id!!,
        text = _text!!,
        isAnswer = _isAnswer!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserQuizHistoryQuery.ChosenOption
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
   * Nested question details inside Question. Each of its four fields is required.
   */
  object Question1 : Adapter<UserQuizHistoryQuery.Question1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "text", "isActive", "isCorrect")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserQuizHistoryQuery.Question1 {
      var _id: String? = null
      var _text: String? = null
      var _isActive: Boolean? = null
      var _isCorrect: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _isCorrect = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If any of the four keys is missing, !! throws, and that also fails the enclosing Question
      // and AllQuiz reads.
      return UserQuizHistoryQuery.Question1(
        id = _id!!,
        text = _text!!,
        isActive = _isActive!!,
        isCorrect = _isCorrect!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserQuizHistoryQuery.Question1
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
   * Element of Question.options. It is read through obj().list() with no nullable(), so a null
   * inside the options array makes the read fail.
   */
  object Option : Adapter<UserQuizHistoryQuery.Option> {
    val RESPONSE_NAMES: List<String> = listOf("id", "text", "isAnswer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserQuizHistoryQuery.Option {
      var _id: String? = null
      var _text: String? = null
      var _isAnswer: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isAnswer = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserQuizHistoryQuery.Option(
        id = _id!!,
        text = _text!!,
        isAnswer = _isAnswer!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserQuizHistoryQuery.Option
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
   * Wrapper level: each topics entry holds one required topic object, whose id and title are read
   * by Topic1.
   */
  object Topic : Adapter<UserQuizHistoryQuery.Topic> {
    val RESPONSE_NAMES: List<String> = listOf("topic")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserQuizHistoryQuery.Topic {
      var _topic: UserQuizHistoryQuery.Topic1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _topic = Topic1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A topics entry without a topic key throws at !!.
      return UserQuizHistoryQuery.Topic(
        topic = _topic!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserQuizHistoryQuery.Topic
    ) {
      writer.name("topic")
      Topic1.obj().toJson(writer, customScalarAdapters, value.topic)
    }
  }

  object Topic1 : Adapter<UserQuizHistoryQuery.Topic1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserQuizHistoryQuery.Topic1 {
      var _id: String? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserQuizHistoryQuery.Topic1(
        id = _id!!,
        title = _title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserQuizHistoryQuery.Topic1
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Curriculum reached from AllQuiz. Its id and title are required, while its subject may be null.
   */
  object Curriculum : Adapter<UserQuizHistoryQuery.Curriculum> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "subject")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserQuizHistoryQuery.Curriculum {
      var _id: String? = null
      var _title: String? = null
      var _subject: UserQuizHistoryQuery.Subject1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() passes a JSON null subject through as null, so Subject1 is only called for
          // a non-null object.
          2 -> _subject =
              Subject1.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return UserQuizHistoryQuery.Curriculum(
        id = _id!!,
        title = _title!!,
        subject = _subject
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserQuizHistoryQuery.Curriculum
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("subject")
      Subject1.obj().nullable().toJson(writer, customScalarAdapters,
          value.subject)
    }
  }

  /**
   * Same shape as Subject but a distinct type, used only under Curriculum.
   */
  object Subject1 : Adapter<UserQuizHistoryQuery.Subject1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserQuizHistoryQuery.Subject1 {
      var _id: String? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserQuizHistoryQuery.Subject1(
        id = _id!!,
        title = _title!!
      )
    }

    /**
     * Writes id then title, matching RESPONSE_NAMES. The enclosing obj().nullable() writes null
     * instead when the subject is absent, so this is only called with a value.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserQuizHistoryQuery.Subject1
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
