/*
 * Defines the GraphQL mutation that submits answers for one quiz and gets back the graded quiz for
 * the Apollo Kotlin client. The client reads the text, name and id from the companion constants.
 * It writes the two constructor fields as variables through the variables adapter. It then parses
 * the reply into the nested Data classes with the response adapter.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.SubmitQuizMutation_ResponseAdapter
import com.velmerel.student.adapter.SubmitQuizMutation_VariablesAdapter
import com.velmerel.student.selections.SubmitQuizMutationSelections
import com.velmerel.student.type.AnsweredQuestionInput

/**
 * questionAnswers may hold null entries, matching [AnsweredQuestionInput]! in the document; quizID
 * is sent as the quizId argument.
 */
data class SubmitQuizMutation(
  val questionAnswers: List<AnsweredQuestionInput?>,
  val quizID: Int,
) : Mutation<SubmitQuizMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes this instance, so its two fields become the request's variables object.
    SubmitQuizMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SubmitQuizMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed as the schema's Mutation, with the selections it holds
   * beneath it.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.velmerel.student.type.Mutation.type
      )
      .selections(SubmitQuizMutationSelections.__root).build()

  data class Data(
    val submitQuiz: SubmitQuiz?,
  ) : Mutation.Data

  data class SubmitQuiz(
    val quiz: Quiz?,
  )

  /**
   * startTime and endTime are typed Any?, so callers must check their runtime type before use.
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
    val topics: List<Topic>,
  )

  /**
   * Question1 holds the inner question object; the suffix keeps it apart from this outer Question
   * class.
   */
  data class Question(
    val id: String,
    val isActive: Boolean,
    val isCorrect: Boolean?,
    val chosenOption: ChosenOption?,
    val question: Question1,
    val options: List<Option>,
  )

  data class ChosenOption(
    val id: String,
    val text: String,
    val isAnswer: Boolean,
  )

  data class Question1(
    val id: String,
    val text: String,
    val isActive: Boolean,
  )

  data class Option(
    val id: String,
    val text: String,
    val isAnswer: Boolean,
  )

  data class Topic(
    val topic: Topic1,
  )

  data class Topic1(
    val id: String,
    val title: String,
  )

  companion object {
    const val OPERATION_ID: String = "13a37163d1362f6eba2478dedb09b61c62a8b274255fc5d705c790d405aa559e"

    /**
     * Each ${'$'} puts a literal dollar sign in the string, so the GraphQL variables are not read
     * as Kotlin templates.
     */
    val OPERATION_DOCUMENT: String = """
       mutation SubmitQuiz(${'$'}questionAnswers: [AnsweredQuestionInput]!, ${'$'}quizID: Int!) { submitQuiz(questionAnswers: ${'$'}questionAnswers, quizId: ${'$'}quizID) { quiz { id name score startTime endTime numOfQuestions difficulty questions { id isActive isCorrect chosenOption { id text isAnswer } question { id text isActive } options { id text isAnswer } } topics { topic { id title } } } } }
    """.trimIndent()

    const val OPERATION_NAME: String = "SubmitQuiz"
  }
}
