/*
 * Gives Apollo the selection tree of the askQuestionRequestSolution mutation. It has one root
 * field that takes questionId and userId as operation variables and returns a nullable
 * solutionRequested flag.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.velmerel.student.type.AskQuestionRequestSolutionMutation
import com.velmerel.student.type.GraphQLBoolean

object AskQuestionRequestSolutionMutationSelections {
  private val __askQuestionRequestSolution: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "solutionRequested",
      type = GraphQLBoolean.type
    )
    .build()
  )

  /**
   * The arguments match those of the answer-confirmation mutation, questionId and userId, so both
   * operations take the same variables and differ only in the root field and its result flag.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "askQuestionRequestSolution",
      type = AskQuestionRequestSolutionMutation.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "questionId",
        value = CompiledVariable("questionId")
      ).build(),
      CompiledArgument.Builder(
        name = "userId",
        value = CompiledVariable("userId")
      ).build()
    ))
    .selections(__askQuestionRequestSolution)
    .build()
  )
}
