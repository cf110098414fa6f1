/*
 * Converts the JSON response of the quiz-submission mutation to and from the SubmitQuizMutation
 * model classes, with one stateless adapter object for each nested object in the response. Reading
 * starts at Data, which hands off to SubmitQuiz and then to Quiz. Quiz fans out to Question (which
 * uses ChosenOption, Question1 and Option) and to Topic (which uses Topic1). Each fromJson
 * collects fields into local nullable variables while selectName matches keys against its
 * RESPONSE_NAMES, then builds the model and asserts required fields with !!. Each toJson writes
 * every key in RESPONSE_NAMES order. customScalarAdapters is only passed down to nested adapters.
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
import com.velmerel.student.SubmitQuizMutation

/**
 * The suppressed warnings cover the unused parameters and the underscore-prefixed local names that
 * recur in every adapter below.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
        "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
        "PropertyName", "RemoveRedundantQualifierName", "UNUSED_PARAMETER")
object SubmitQuizMutation_ResponseAdapter {
    /**
     * This is the root adapter. It reads only the "submitQuiz" key, and because no !! is applied,
     * a response without that key still yields a Data whose submitQuiz is null.
     */
    object Data : Adapter<SubmitQuizMutation.Data> {
        /**
         * The position of each name here is the index selectName returns, so the when branches
         * below depend on this order. Reordering the list without renumbering the branches would
         * send values to the wrong fields.
         */
        val RESPONSE_NAMES: List<String> = listOf("submitQuiz")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
				SubmitQuizMutation.Data {
            var _submitQuiz: SubmitQuizMutation.SubmitQuiz? = null
            // The loop runs until selectName gives an index with no branch. Keys can therefore
            // arrive in any order, because each one is matched by name rather than by position.
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // obj() wraps SubmitQuiz so it reads the surrounding JSON object, and
                    // nullable() lets a JSON null produce null instead of invoking SubmitQuiz.
                    0 -> _submitQuiz = SubmitQuiz.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            return SubmitQuizMutation.Data(
                submitQuiz = _submitQuiz
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: SubmitQuizMutation.Data
        ) {
            // The key is always written, so a null submitQuiz is written as an explicit JSON null
            // rather than being omitted.
            writer.name("submitQuiz")
            SubmitQuiz.obj().nullable().toJson(writer, customScalarAdapters, value.submitQuiz)
        }
    }

    /**
     * This adapter has the same shape as Data, one level down. Its single "quiz" field is optional
     * and is delegated to the Quiz adapter.
     */
    object SubmitQuiz : Adapter<SubmitQuizMutation.SubmitQuiz> {
        val RESPONSE_NAMES: List<String> = listOf("quiz")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
				SubmitQuizMutation.SubmitQuiz {
            var _quiz: SubmitQuizMutation.Quiz? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // A missing or null "quiz" leaves _quiz null, and the SubmitQuiz model accepts
                    // that without error.
                    0 -> _quiz = Quiz.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SubmitQuizMutation.SubmitQuiz(
                quiz = _quiz
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: SubmitQuizMutation.SubmitQuiz
        ) {
            writer.name("quiz")
            Quiz.obj().nullable().toJson(writer, customScalarAdapters, value.quiz)
        }
    }

    /**
     * This adapter reads the quiz record. It mixes required fields (id, name, numOfQuestions,
     * difficulty, questions, topics) with optional ones (score, startTime, endTime), and the
     * difference shows up only in the adapters chosen and in the !! at construction.
     */
    object Quiz : Adapter<SubmitQuizMutation.Quiz> {
        val RESPONSE_NAMES: List<String> = listOf("id", "name", "score", "startTime",
                "endTime", "numOfQuestions", "difficulty", "questions", "topics")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
				SubmitQuizMutation.Quiz {
            // All locals start as null so that a key absent from the JSON can be detected when the
            // model is built.
            var _id: String? = null
            var _name: String? = null
            var _score: Double? = null
            var _startTime: Any? = null
            var _endTime: Any? = null
            var _numOfQuestions: Int? = null
            var _difficulty: Int? = null
            var _questions: List<SubmitQuizMutation.Question>? = null
            var _topics: List<SubmitQuizMutation.Topic>? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // For example, the key "score" is at index 2, so it reaches this branch and is
                    // read as a Double or null.
                    2 -> _score = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    // startTime and endTime are read as untyped values through NullableAnyAdapter.
                    // No conversion from customScalarAdapters is applied to them here.
                    3 -> _startTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _endTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    // For example, "numOfQuestions" sits at index 5 and is read with the
                    // non-nullable IntAdapter, so the JSON must carry a number for it.
                    5 -> _numOfQuestions = IntAdapter.fromJson(reader, customScalarAdapters)
                    6 -> _difficulty = IntAdapter.fromJson(reader, customScalarAdapters)
                    // list() reads a JSON array and applies Question.obj() to each element,
                    // keeping the array order.
                    7 -> _questions = Question.obj().list().fromJson(reader, customScalarAdapters)
                    8 -> _topics = Topic.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The !! operators make the required fields strict. If "difficulty" never appears,
            // _difficulty stays null and construction throws a NullPointerException, whereas a
            // missing "score" simply yields a null score.
            return SubmitQuizMutation.Quiz(
                id = _id!!,
                name = _name!!,
                score = _score,
                startTime = _startTime,
                endTime = _endTime,
                numOfQuestions = _numOfQuestions!!,
                difficulty = _difficulty!!,
                questions = _questions!!,
                topics = _topics!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: SubmitQuizMutation.Quiz
        ) {
            // Keys are written in the same order as RESPONSE_NAMES. The reader does not rely on
            // that order, but keeping the two aligned makes them easy to check against each other.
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
            // Each Question in the list is written as its own JSON object through the Question
            // adapter.
            Question.obj().list().toJson(writer, customScalarAdapters,
					value.questions)

            writer.name("topics")
            Topic.obj().list().toJson(writer, customScalarAdapters, value.topics)
        }
    }

    /**
     * This adapter reads one question entry. isCorrect and chosenOption may be null, while id,
     * isActive, the nested question and options are required.
     */
    object Question : Adapter<SubmitQuizMutation.Question> {
        val RESPONSE_NAMES: List<String> = listOf("id", "isActive", "isCorrect",
                "chosenOption", "question", "options")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
				SubmitQuizMutation.Question {
            var _id: String? = null
            var _isActive: Boolean? = null
            var _isCorrect: Boolean? = null
            var _chosenOption: SubmitQuizMutation.ChosenOption? = null
            var _question: SubmitQuizMutation.Question1? = null
            var _options: List<SubmitQuizMutation.Option>? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _isCorrect = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    // chosenOption is the only nested object here wrapped in nullable(), so a JSON
                    // null for it is accepted.
                    3 -> _chosenOption = ChosenOption.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    // Question1.obj() has no nullable() wrapper, so the nested "question" object
                    // is treated as mandatory. The !! at construction also rejects a missing key.
                    4 -> _question = Question1.obj().fromJson(reader, customScalarAdapters)
                    // options is a required list and is read element by element with the Option
                    // adapter. An empty JSON array gives an empty list, which passes the !! check.
                    5 -> _options = Option.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // isCorrect and chosenOption pass through without !!, so either can be null in the
            // built model.
            return SubmitQuizMutation.Question(
                id = _id!!,
                isActive = _isActive!!,
                isCorrect = _isCorrect,
                chosenOption = _chosenOption,
                question = _question!!,
                options = _options!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: SubmitQuizMutation.Question
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("isActive")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)

            writer.name("isCorrect")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isCorrect)

            writer.name("chosenOption")
            // A null chosenOption is written as a JSON null through the nullable() wrapper.
            ChosenOption.obj().nullable().toJson(writer, customScalarAdapters,
					value.chosenOption)

            writer.name("question")
            // question is written without a nullable() wrapper, matching the way it is read.
            Question1.obj().toJson(writer, customScalarAdapters, value.question)

            writer.name("options")
            Option.obj().list().toJson(writer, customScalarAdapters, value.options)
        }
    }

    /**
     * This adapter reads the same three keys as Option, but it builds
     * SubmitQuizMutation.ChosenOption. Because the two adapters produce different types, neither
     * can be used in place of the other.
     */
    object ChosenOption : Adapter<SubmitQuizMutation.ChosenOption> {
        val RESPONSE_NAMES: List<String> = listOf("id", "text", "isAnswer")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
				SubmitQuizMutation.ChosenOption {
            var _id: String? = null
            var _text: String? = null
            var _isAnswer: Boolean? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
                    // isAnswer uses the non-nullable BooleanAdapter, and the !! below requires the
                    // key to be present.
                    2 -> _isAnswer = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All three fields are required, so a chosen option missing "text" throws during
            // construction.
            return SubmitQuizMutation.ChosenOption(
                id = _id!!,
                text = _text!!,
                isAnswer = _isAnswer!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: SubmitQuizMutation.ChosenOption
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
     * This adapter reads the nested "question" object of a Question, which holds the question's
     * own id, text and isActive flag.
     */
    object Question1 : Adapter<SubmitQuizMutation.Question1> {
        val RESPONSE_NAMES: List<String> = listOf("id", "text", "isActive")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
				SubmitQuizMutation.Question1 {
            var _id: String? = null
            var _text: String? = null
            var _isActive: Boolean? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
                    // This isActive belongs to the nested object and is separate from
                    // Question.isActive, which the Question adapter reads at index 1.
                    2 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SubmitQuizMutation.Question1(
                id = _id!!,
                text = _text!!,
                isActive = _isActive!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: SubmitQuizMutation.Question1
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("text")
            StringAdapter.toJson(writer, customScalarAdapters, value.text)

            writer.name("isActive")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
        }
    }

    /**
     * This adapter reads one entry of a question's options list. Each entry requires an id, text
     * and an isAnswer flag.
     */
    object Option : Adapter<SubmitQuizMutation.Option> {
        val RESPONSE_NAMES: List<String> = listOf("id", "text", "isAnswer")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
				SubmitQuizMutation.Option {
            var _id: String? = null
            var _text: String? = null
            var _isAnswer: Boolean? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _isAnswer = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Every field is asserted, so any option missing one of its three keys fails the whole
            // response.
            return SubmitQuizMutation.Option(
                id = _id!!,
                text = _text!!,
                isAnswer = _isAnswer!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: SubmitQuizMutation.Option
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
     * Each element of the quiz's "topics" array is an object whose only key, "topic", holds a
     * Topic1.
     */
    object Topic : Adapter<SubmitQuizMutation.Topic> {
        val RESPONSE_NAMES: List<String> = listOf("topic")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
				SubmitQuizMutation.Topic {
            var _topic: SubmitQuizMutation.Topic1? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // There is no nullable() wrapper here, and the !! below makes "topic" required
                    // inside every element.
                    0 -> _topic = Topic1.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SubmitQuizMutation.Topic(
                topic = _topic!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: SubmitQuizMutation.Topic
        ) {
            writer.name("topic")
            // The nested Topic1 is written as its own JSON object under the "topic" key.
            Topic1.obj().toJson(writer, customScalarAdapters, value.topic)
        }
    }

    /**
     * This adapter reads the innermost topic record, with a required id and title.
     */
    object Topic1 : Adapter<SubmitQuizMutation.Topic1> {
        val RESPONSE_NAMES: List<String> = listOf("id", "title")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
				SubmitQuizMutation.Topic1 {
            var _id: String? = null
            var _title: String? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A topic without "title" leaves _title null, and construction throws.
            return SubmitQuizMutation.Topic1(
                id = _id!!,
                title = _title!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: SubmitQuizMutation.Topic1
        ) {
            // id and title are written in RESPONSE_NAMES order, mirroring fromJson.
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
    }
}
