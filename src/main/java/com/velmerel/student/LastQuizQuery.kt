/*
 * Defines a GraphQL query for a student's quiz history: the most recent quiz with its questions,
 * chosen and offered options, topics and curriculum, plus quiz count, average and subjects. The
 * Apollo runtime calls the overrides: id(), document() and name() identify the operation,
 * serializeVariables writes studentID, and adapter() parses the response into the nested data
 * classes. These classes follow the selection set in OPERATION_DOCUMENT field for field, so a
 * change to one must be matched in the other and in both adapters.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.LastQuizQuery_ResponseAdapter
import com.velmerel.student.adapter.LastQuizQuery_VariablesAdapter
import com.velmerel.student.selections.LastQuizQuerySelections

data class LastQuizQuery(
  val studentID: Int,
) : Query<LastQuizQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes studentID as the $studentID variable that OPERATION_DOCUMENT declares as Int!.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    LastQuizQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the response adapter so it reads and writes a whole JSON object for Data.
   */
  override fun adapter(): Adapter<Data> = LastQuizQuery_ResponseAdapter.Data.obj()

  /**
   * Roots the selection tree at a field named "data" of the schema Query type, with selections
   * matching the query text.
   */
  override fun rootField(): CompiledField =
    CompiledField.Builder(
      name = "data",
      type = com.velmerel.student.type.Query.type
    )
    .selections(LastQuizQuerySelections.__root)
    .build()

  data class Data(
    val userQuizHistory: UserQuizHistory?,
  ) : Query.Data

  data class UserQuizHistory(
    val lastQuiz: LastQuiz?,
    val quizCount: Int?,
    val quizAvg: Double?,
    val subjects: List<Subject1?>?,
  )

  /**
   * startTime and endTime are typed Any?, so callers must check or cast their runtime type before
   * use.
   */
  data class LastQuiz(
    val id: String,
    val name: String,
    val score: Double?,
    val startTime: Any?,
    val endTime: Any?,
    val numOfQuestions: Int,
    val difficulty: Int,
    val questions: List<Question>,
    val topics: List<Topic>,
    val curriculum: Curriculum,
  )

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
    val isCorrect: Boolean,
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

  data class Curriculum(
    val id: String,
    val title: String,
    val subject: Subject?,
  )

  data class Subject(
    val id: String,
    val title: String,
  )

  data class Subject1(
    val id: String,
    val title: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "df3db875123c6cc66e03d2a36559c6adf2e0bcb436d243687894ffe3a192ab3a"

    /**
     * The $studentID placeholders are escaped so Kotlin leaves them as GraphQL variables instead
     * of templating them.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query LastQuizQuery(\$studentID: Int!) { userQuizHistory(id: \$studentID) { lastQuiz { id name score startTime endTime numOfQuestions difficulty questions { id isActive isCorrect chosenOption { id text isAnswer } question { id text isActive isCorrect } options { id text isAnswer } } topics { topic { id title } } curriculum { id title subject { id title } } } quizCount quizAvg subjects { id title } } }"

    const val OPERATION_NAME: String = "LastQuizQuery"
  }
}
