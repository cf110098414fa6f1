/*
 * Defines a GraphQL mutation for the Apollo Kotlin client that starts a quiz chosen by an integer
 * id and models the quiz it returns. The client writes quizID through serializeVariables, sends
 * the operation text, id and name from the companion constants, and decodes the reply through
 * adapter(). Decoding follows the nested data classes: Data, then StartQuiz, then Quiz, then its
 * questions with options and its topics. The nullable startQuiz, quiz and score fields let a reply
 * carry data without a quiz.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.StartQuizMutation_ResponseAdapter
import com.velmerel.student.adapter.StartQuizMutation_VariablesAdapter
import com.velmerel.student.selections.StartQuizMutationSelections

/**
 * quizID is the only variable, so two instances with the same quizID compare equal as data
 * classes.
 */
data class StartQuizMutation(
    val quizID: Int
) : Mutation<StartQuizMutation.Data> {

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Passes this so the generated variables adapter can read quizID; the custom scalar
        // adapters are handed on unchanged.
        StartQuizMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> {
        // obj() wraps the Data adapter so that it reads the reply as a JSON object.
        return StartQuizMutation_ResponseAdapter.Data.obj()
    }

    override fun rootField(): CompiledField {
        // The type is fully qualified because the imported Mutation interface has the same simple
        // name.
        return CompiledField.Builder(
                name = "data",
                type = com.velmerel.student.type.Mutation.type
            )
            .selections(StartQuizMutationSelections.__root)
            .build()
    }

    /**
     * Mutation to start a quiz
     */
    data class StartQuiz(
        val quiz: Quiz?
    )

    /**
     * Quiz object type to return
     */
    data class Quiz(
        val id: String,
        val name: String,
        val score: Double?,
        val startTime: Any?,
        val endTime: Any?,
        val numOfQuestions: Int,
        val difficulty: Int,
        val questions: List<Question>,
        val topics: List<Topic>
    )

    /**
     * ModelType for quiz's questions
     */
    data class Question(
        val id: String,
        val isActive: Boolean,
        val isCorrect: Boolean?,
        val question: Question1,
        val options: List<Option>
    )

    /**
     * ModelType for question object
     */
    data class Question1(
        val id: String,
        val text: String,
        val isActive: Boolean
    )

    /**
     * Options for question
     */
    data class Option(
        val id: String,
        val text: String,
        val isAnswer: Boolean
    )

    /**
     * ModelType for quiz' topics
     */
    data class Topic(
        val topic: Topic1
    )

    /**
     * ModelType for topic object
     */
    data class Topic1(
        val id: String,
        val title: String
    )

    /**
     * @param startQuiz Mutation to start a quiz
     */
    data class Data(
        val startQuiz: StartQuiz?
    ) : Mutation.Data

    companion object {
        const val OPERATION_ID: String =
            "277bed68fb8cbb968c6bbb22c820c20fa7a09025267cb759447cb6ccde3c69ad"

        /**
         * ${'$'} yields a literal dollar sign, so the text holds $quizID rather than Kotlin
         * interpolation, and the getter builds the string on each access.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation StartQuiz(${'$'}quizID: Int!) { startQuiz(quizId: ${'$'}quizID) { quiz { id name score startTime endTime numOfQuestions difficulty questions { id isActive isCorrect question { id text isActive } options { id text isAnswer } } topics { topic { id title } } } } }"

        /**
         * Equals the operation name written in OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME: String = "StartQuiz"
    }
}
