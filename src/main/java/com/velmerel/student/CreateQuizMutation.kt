/*
 * Defines the GraphQL mutation that creates a quiz for a user and curriculum, along with the
 * nested Kotlin types its response is read into. The Apollo runtime takes the query text from
 * document(), writes the constructor values as variables through the variables adapter, and parses
 * the reply into Data through the response adapter. rootField() gives the compiled selection tree
 * under the "data" root. The classes from Data down to Topic1 follow the shape of the selection
 * set in OPERATION_DOCUMENT.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.CreateQuizMutation_ResponseAdapter
import com.velmerel.student.adapter.CreateQuizMutation_VariablesAdapter
import com.velmerel.student.selections.CreateQuizMutationSelections

data class CreateQuizMutation(
  val userID: Int,
  val curriculumID: Int,
  val quizSubtopicIDs: Optional<List<Int?>?> = Optional.Absent,
  val numQuestions: Int,
  val difficulty: Int
) : Mutation<CreateQuizMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes each constructor property under the variable name that OPERATION_DOCUMENT declares.
    CreateQuizMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CreateQuizMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.velmerel.student.type.Mutation.type).selections(CreateQuizMutationSelections.__root).build()

  data class Data(
    val createQuiz: CreateQuiz?
  ) : Mutation.Data

  data class CreateQuiz(
    val quiz: Quiz?
  )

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

  data class Question(
    val id: String,
    val isActive: Boolean,
    val isCorrect: Boolean?,
    val question: Question1,
    val options: List<Option>
  )

  /**
   * Holds the nested question field of a Question, so it needs its own class name.
   */
  data class Question1(
    val id: String,
    val text: String,
    val isActive: Boolean
  )

  data class Option(
    val id: String,
    val text: String,
    val isAnswer: Boolean
  )

  data class Topic(
    val topic: Topic1
  )

  data class Topic1(
    val id: String,
    val title: String
  )

  companion object {
    /**
     * The value that id() returns. It stays tied to the text below, so it must be regenerated
     * whenever that text changes.
     */
    const val OPERATION_ID: String =
        "13f96f27607875a51e8fe04d9273cd454b7ea1e4f055c3adc5ce166c22df2089"

    /**
     * ${'$'} puts a literal dollar sign into the string, because a bare $ would start a Kotlin
     * template. All the variables are packed into a single quizInput argument.
     */
    val OPERATION_DOCUMENT: String =
        "mutation CreateQuiz(${'$'}userID: Int!, ${'$'}curriculumID: Int!, ${'$'}quizSubtopicIDs: [Int], ${'$'}numQuestions: Int!, ${'$'}difficulty: Int!) { createQuiz(quizInput: { userId: ${'$'}userID curriculumId: ${'$'}curriculumID quizSubtopicIds: ${'$'}quizSubtopicIDs numQuestions: ${'$'}numQuestions difficulty: ${'$'}difficulty } ) { quiz { id name score startTime endTime numOfQuestions difficulty questions { id isActive isCorrect question { id text isActive } options { id text isAnswer } } topics { topic { id title } } } } }"

    const val OPERATION_NAME: String = "CreateQuiz"
  }
}
