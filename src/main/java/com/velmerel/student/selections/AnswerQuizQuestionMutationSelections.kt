/*
 * Compiled Apollo selection tree for the answer-quiz-question mutation. The root field
 * answerQuizQuestion passes three operation variables straight through as same-named arguments. It
 * reads back the quizQuestion object, of which only the non-null id is selected, and the private
 * list is nested into the root via selections().
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.AnswerQuizQuestion
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.QuizQuestionType

object AnswerQuizQuestionMutationSelections {
  /**
   * Only the id of the answered quiz question is read back, and it is non-null.
   */
  private val __quizQuestion: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  private val __answerQuizQuestion: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "quizQuestion",
      type = QuizQuestionType.type
    ).selections(__quizQuestion)
    .build()
  )

  /**
   * Each argument's name is identical to its variable name, so the operation must define
   * quizQuestionId, selectedQuizQuestionOptionId and startTime. The result object and its
   * quizQuestion are both nullable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "answerQuizQuestion",
      type = AnswerQuizQuestion.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "quizQuestionId",
        value = CompiledVariable("quizQuestionId")
      ).build(),
      CompiledArgument.Builder(
        name = "selectedQuizQuestionOptionId",
        value = CompiledVariable("selectedQuizQuestionOptionId")
      ).build(),
      CompiledArgument.Builder(
        name = "startTime",
        value = CompiledVariable("startTime")
      ).build()
    ))
    .selections(__answerQuizQuestion)
    .build()
  )
}
