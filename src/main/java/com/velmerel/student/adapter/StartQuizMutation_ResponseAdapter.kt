/*
 * Converts the JSON response of StartQuizMutation to and from its model types, with one adapter
 * object per nested object level. Reading starts at Data, which passes the startQuiz object to
 * StartQuiz, then to Quiz, which reads lists through Question and Topic. Question goes on to
 * Question1 and Option, and Topic goes on to Topic1. Each fromJson gathers fields into local
 * nullable variables in whatever order the keys arrive, then builds the model, asserting required
 * fields with !!. Each toJson writes the same fields in a fixed order. The obj() wrapper reads and
 * writes the surrounding braces, so these methods handle only the fields inside them.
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
import com.velmerel.student.StartQuizMutation

object StartQuizMutation_ResponseAdapter {
    object Data : Adapter<StartQuizMutation.Data> {
        /**
         * selectName returns a key's index in this list, so each when branch below must keep the
         * same position as its name here; reordering the list without the branches would put
         * values into the wrong fields.
         */
        val RESPONSE_NAMES = listOf("startQuiz")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartQuizMutation.Data {
            var startQuiz: StartQuizMutation.StartQuiz? = null
            // selectName skips keys that are not in the list and returns -1 once the object has no
            // more keys; that falls to else and ends the loop.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Because of nullable(), a JSON null for startQuiz is stored as null instead
                    // of failing, and a missing key also leaves it null.
                    0 -> startQuiz = StartQuiz.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // No !! here, since startQuiz is optional in the model, so a response without it still
            // produces Data.
            return StartQuizMutation.Data(
                startQuiz = startQuiz,
            )
        }
        /**
         * The key is always written, even when the value is null, which produces "startQuiz": null
         * rather than leaving the key out.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartQuizMutation.Data) {
            writer.name("startQuiz")
            StartQuiz.obj().nullable().toJson(writer, customScalarAdapters, value.startQuiz)
        }
    }

    object StartQuiz : Adapter<StartQuizMutation.StartQuiz> {
        val RESPONSE_NAMES = listOf("quiz")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartQuizMutation.StartQuiz {
            var quiz: StartQuizMutation.Quiz? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Same null handling as startQuiz: an absent or null quiz gives a StartQuiz
                    // whose quiz is null.
                    0 -> quiz = Quiz.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return StartQuizMutation.StartQuiz(quiz = quiz)
        }
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartQuizMutation.StartQuiz) {
            writer.name("quiz")
            Quiz.obj().nullable().toJson(writer, customScalarAdapters, value.quiz)
        }
    }

    object Quiz : Adapter<StartQuizMutation.Quiz> {
        /**
         * Keys may arrive in any order. For {"score": 2.5, "id": "q1"}, selectName returns 2 and
         * then 0, so score is filled before id.
         */
        val RESPONSE_NAMES = listOf("id", "name", "score", "startTime", "endTime", "numOfQuestions", "difficulty", "questions", "topics")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartQuizMutation.Quiz {
            // Every local starts as null, so a key that never appears can be detected when the
            // model is built.
            var id: String? = null
            var name: String? = null
            var score: Double? = null
            var startTime: Any? = null
            var endTime: Any? = null
            var numOfQuestions: Int? = null
            var difficulty: Int? = null
            var questions: List<StartQuizMutation.Question>? = null
            var topics: List<StartQuizMutation.Topic>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // score, startTime and endTime are the only Quiz fields read with nullable
                    // adapters, so a JSON null is kept for them.
                    2 -> score = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    // The value is kept as the untyped structure the reader produces, not
                    // converted to a time type here.
                    3 -> startTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    4 -> endTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    5 -> numOfQuestions = IntAdapter.fromJson(reader, customScalarAdapters)
                    6 -> difficulty = IntAdapter.fromJson(reader, customScalarAdapters)
                    // Neither the list nor its elements are nullable. Each element is read by
                    // Question within its own braces, and a null list or element fails.
                    7 -> questions = Question.obj().list().fromJson(reader, customScalarAdapters)
                    8 -> topics = Topic.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If a required key was never seen, !! throws here. For example, a response without
            // "difficulty" leaves difficulty null and fails at this point. A repeated key keeps
            // its last value, because each branch reassigns the variable.
            return StartQuizMutation.Quiz(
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
        /**
         * Fields are written in the same order as RESPONSE_NAMES, and the nullable ones are
         * written as JSON null when they have no value.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartQuizMutation.Quiz) {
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
        }
    }

    /**
     * Of the five fields, only isCorrect may be null. The nested question and the options list are
     * required.
     */
    object Question : Adapter<StartQuizMutation.Question> {
        val RESPONSE_NAMES = listOf("id", "isActive", "isCorrect", "question", "options")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartQuizMutation.Question {
            var id: String? = null
            var isActive: Boolean? = null
            var isCorrect: Boolean? = null
            var question: StartQuizMutation.Question1? = null
            var options: List<StartQuizMutation.Option>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // isCorrect uses the nullable Boolean adapter, so null and a missing key both
                    // give null, while isActive above must be a real boolean.
                    2 -> isCorrect = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    // Question1.obj() has no nullable() wrapper, so a JSON null for question fails
                    // here instead of producing null.
                    3 -> question = Question1.obj().fromJson(reader, customScalarAdapters)
                    // options is a required list of Option objects read one element at a time, and
                    // an empty JSON array yields an empty list.
                    4 -> options = Option.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing id, isActive, question or options makes the matching !! throw, while a
            // missing isCorrect is allowed.
            return StartQuizMutation.Question(
                id = id!!,
                isActive = isActive!!,
                isCorrect = isCorrect,
                question = question!!,
                options = options!!
            )
        }
        /**
         * The output key "question" holds the nested Question1 object, and its braces come from
         * obj().
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartQuizMutation.Question) {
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
     * Reads the nested question body. Its isActive is separate from the one on the enclosing
     * Question, and both are required.
     */
    object Question1 : Adapter<StartQuizMutation.Question1> {
        val RESPONSE_NAMES = listOf("id", "text", "isActive")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartQuizMutation.Question1 {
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
            // All three fields are required, so any missing key makes construction throw.
            return StartQuizMutation.Question1(id = id!!, text = text!!, isActive = isActive!!)
        }
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartQuizMutation.Question1) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("text")
            StringAdapter.toJson(writer, customScalarAdapters, value.text)
            writer.name("isActive")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
        }
    }

    /**
     * Reads one answer choice. isAnswer is a required boolean, so a null or missing value fails
     * rather than being treated as false.
     */
    object Option : Adapter<StartQuizMutation.Option> {
        val RESPONSE_NAMES = listOf("id", "text", "isAnswer")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartQuizMutation.Option {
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
            // A missing id, text or isAnswer triggers the !! on that field.
            return StartQuizMutation.Option(id = id!!, text = text!!, isAnswer = isAnswer!!)
        }
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartQuizMutation.Option) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("text")
            StringAdapter.toJson(writer, customScalarAdapters, value.text)
            writer.name("isAnswer")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isAnswer)
        }
    }

    /**
     * Each topics entry wraps exactly one required topic object, read by Topic1.
     */
    object Topic : Adapter<StartQuizMutation.Topic> {
        val RESPONSE_NAMES = listOf("topic")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartQuizMutation.Topic {
            var topic: StartQuizMutation.Topic1? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> topic = Topic1.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // topic!! fails when an entry has no "topic" key. Because Topic1.obj() has no
            // nullable() wrapper, a JSON null for topic fails while it is being read.
            return StartQuizMutation.Topic(topic = topic!!)
        }
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartQuizMutation.Topic) {
            writer.name("topic")
            Topic1.obj().toJson(writer, customScalarAdapters, value.topic)
        }
    }

    /**
     * Reads the id and title of a topic. Both are required strings.
     */
    object Topic1 : Adapter<StartQuizMutation.Topic1> {
        val RESPONSE_NAMES = listOf("id", "title")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartQuizMutation.Topic1 {
            var id: String? = null
            var title: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If id or title was absent from the object, the matching !! throws here.
            return StartQuizMutation.Topic1(id = id!!, title = title!!)
        }
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartQuizMutation.Topic1) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
    }
}
