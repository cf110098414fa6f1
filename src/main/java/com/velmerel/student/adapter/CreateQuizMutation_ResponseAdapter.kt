/*
 * Converts the JSON response of the quiz-creation mutation to and from the CreateQuizMutation data
 * classes, with one Adapter object per nested level. Reading starts at Data, which passes the
 * "createQuiz" object to CreateQuiz and then to Quiz. Quiz branches into lists read by Question
 * and Topic; Question in turn uses Question1 and Option, and Topic uses Topic1. Each fromJson and
 * toJson works on the fields of an object that is already open, so nested adapters are reached
 * only through obj(), which opens and closes the JSON object around them. The objects hold no
 * state beyond their constant name lists.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.CreateQuizMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UNUSED_PARAMETER", "unused", "USELESS_CAST", "CAST_NEVER_SUCCEEDS")
object CreateQuizMutation_ResponseAdapter {
  object Data : Adapter<CreateQuizMutation.Data> {
    /**
     * selectName returns the position of a matched name in this list, so the list order must match
     * the numbers in the when branches below.
     */
    val RESPONSE_NAMES = listOf("createQuiz")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateQuizMutation.Data {
      var createQuiz: CreateQuizMutation.CreateQuiz? = null

      // Keeps reading names until selectName gives a value that no branch handles, which ends the
      // loop; the fields may arrive in any order.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // createQuiz may be JSON null, so the object adapter is wrapped in nullable(), and a
          // null here leaves Data.createQuiz null.
          0 -> createQuiz = CreateQuiz.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appears, the field stays at its initial null rather than failing, because
      // its type allows null.
      return CreateQuizMutation.Data(
        createQuiz = createQuiz
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        CreateQuizMutation.Data) {
      // There is no beginObject here because the caller has already opened the enclosing object;
      // the name is written even when the value is null.
      writer.name("createQuiz")
      CreateQuiz.obj().nullable().toJson(writer, customScalarAdapters, value.createQuiz)
    }
  }

  object CreateQuiz : Adapter<CreateQuizMutation.CreateQuiz> {
    val RESPONSE_NAMES = listOf("quiz")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateQuizMutation.CreateQuiz {
      var quiz: CreateQuizMutation.Quiz? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This has the same nullable shape as createQuiz one level up, so a null "quiz" yields
          // CreateQuiz(quiz = null).
          0 -> quiz = Quiz.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateQuizMutation.CreateQuiz(
        quiz = quiz
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        CreateQuizMutation.CreateQuiz) {
      writer.name("quiz")
      Quiz.obj().nullable().toJson(writer, customScalarAdapters, value.quiz)
    }
  }

  object Quiz : Adapter<CreateQuizMutation.Quiz> {
    /**
     * Positions 0 to 8 in this list are the branch numbers in fromJson; for example, "score" is 2
     * and "topics" is 8.
     */
    val RESPONSE_NAMES = listOf("id", "name", "score", "startTime", "endTime", "numOfQuestions",
        "difficulty", "questions", "topics")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateQuizMutation.Quiz {
      var id: String? = null
      var name: String? = null
      var score: Double? = null
      // These values are untyped: NullableAnyAdapter keeps whatever JSON value arrives, null
      // included, and toJson hands it back to the same adapter.
      var startTime: Any? = null
      var endTime: Any? = null
      var numOfQuestions: Int? = null
      var difficulty: Int? = null
      var questions: List<CreateQuizMutation.Question>? = null
      var topics: List<CreateQuizMutation.Topic>? = null

      // If a key appears twice, the later value overwrites the earlier one, because each branch
      // simply reassigns its variable.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> score = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> startTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          4 -> endTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> numOfQuestions = IntAdapter.fromJson(reader, customScalarAdapters)
          6 -> difficulty = IntAdapter.fromJson(reader, customScalarAdapters)
          // Each list element is a JSON object, so obj() opens it before Question.fromJson reads
          // its fields, while list() reads the enclosing array.
          7 -> questions = Question.obj().list().fromJson(reader, customScalarAdapters)
          8 -> topics = Topic.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field without a nullable type is forced with !!. A response missing id, name,
      // numOfQuestions, difficulty, questions or topics therefore throws a NullPointerException
      // here instead of building a partial Quiz, while score, startTime and endTime may be absent.
      return CreateQuizMutation.Quiz(
        id = id!!,
        name = name!!,
        score = score,
        startTime = startTime,
        endTime = endTime,
        numOfQuestions = numOfQuestions!!,
        difficulty = difficulty!!,
        questions = questions!!,
        topics = topics!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        CreateQuizMutation.Quiz) {
      // Fields are written in a fixed order, whatever order they were read in, and each name is
      // immediately followed by its value.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("score")
      // A null score is written as JSON null rather than left out.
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
    }
  }

  /**
   * Reads one element of the Quiz questions array; the nested "question" object inside it is
   * handled by Question1.
   */
  object Question : Adapter<CreateQuizMutation.Question> {
    val RESPONSE_NAMES = listOf("id", "isActive", "isCorrect", "question", "options")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateQuizMutation.Question {
      var id: String? = null
      var isActive: Boolean? = null
      var isCorrect: Boolean? = null
      var question: CreateQuizMutation.Question1? = null
      var options: List<CreateQuizMutation.Option>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // isCorrect is the only nullable field of a question, so it may stay null while the
          // other four fields are required.
          2 -> isCorrect = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // The nested object is required here and has no nullable() wrapper, unlike createQuiz
          // and quiz.
          3 -> question = Question1.obj().fromJson(reader, customScalarAdapters)
          4 -> options = Option.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"id":"q1","isActive":true,"question":{...},"options":[]} builds a Question with
      // isCorrect = null and an empty options list, whereas dropping "options" throws at
      // options!!.
      return CreateQuizMutation.Question(
        id = id!!,
        isActive = isActive!!,
        isCorrect = isCorrect,
        question = question!!,
        options = options!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        CreateQuizMutation.Question) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("isCorrect")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isCorrect)
      writer.name("question")
      Question1.obj().toJson(writer, customScalarAdapters, value.question)
      writer.name("options")
      Option.obj().list().toJson(writer, customScalarAdapters, value.options)
    }
  }

  /**
   * Reads the inner "question" object of a Question; all three of its fields are required.
   */
  object Question1 : Adapter<CreateQuizMutation.Question1> {
    val RESPONSE_NAMES = listOf("id", "text", "isActive")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateQuizMutation.Question1 {
      var id: String? = null
      var text: String? = null
      var isActive: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateQuizMutation.Question1(
        id = id!!,
        text = text!!,
        isActive = isActive!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        CreateQuizMutation.Question1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
    }
  }

  /**
   * Reads one element of a Question's options list; id, text and isAnswer are all required.
   */
  object Option : Adapter<CreateQuizMutation.Option> {
    val RESPONSE_NAMES = listOf("id", "text", "isAnswer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateQuizMutation.Option {
      var id: String? = null
      var text: String? = null
      var isAnswer: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isAnswer = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateQuizMutation.Option(
        id = id!!,
        text = text!!,
        isAnswer = isAnswer!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        CreateQuizMutation.Option) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("isAnswer")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isAnswer)
    }
  }

  /**
   * Each element of the Quiz topics array is a wrapper object whose only field, "topic", holds the
   * id and title read by Topic1.
   */
  object Topic : Adapter<CreateQuizMutation.Topic> {
    val RESPONSE_NAMES = listOf("topic")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateQuizMutation.Topic {
      var topic: CreateQuizMutation.Topic1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> topic = Topic1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"topic":{"id":"t1","title":"Fractions"}} becomes Topic(topic = Topic1(id = "t1",
      // title = "Fractions")), and a wrapper without "topic" throws at topic!!.
      return CreateQuizMutation.Topic(
        topic = topic!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        CreateQuizMutation.Topic) {
      writer.name("topic")
      Topic1.obj().toJson(writer, customScalarAdapters, value.topic)
    }
  }

  /**
   * This is the innermost level of the topics branch; both id and title must be present, or the !!
   * below throws.
   */
  object Topic1 : Adapter<CreateQuizMutation.Topic1> {
    val RESPONSE_NAMES = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateQuizMutation.Topic1 {
      var id: String? = null
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateQuizMutation.Topic1(
        id = id!!,
        title = title!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        CreateQuizMutation.Topic1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
