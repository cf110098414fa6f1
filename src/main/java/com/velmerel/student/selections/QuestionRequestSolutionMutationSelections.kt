/*
 * Describes the fields of the requestSolution mutation for the Apollo runtime: one root field
 * taking questionId and userId from same-named operation variables, with a single nullable
 * boolean, solutionRequested, selected from its result.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.velmerel.student.type.BookQuestionRequestSolutionMutation
import com.velmerel.student.type.GraphQLBoolean

public object QuestionRequestSolutionMutationSelections {
  private val __requestSolution: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "solutionRequested",
          type = GraphQLBoolean.type
      ).build()
  )

  /**
   * Both argument values are variable references resolved from the operation's variables at
   * execution, not literals fixed here.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "requestSolution",
          type = BookQuestionRequestSolutionMutation.type
      ).arguments(listOf(
          CompiledArgument.Builder(
              name = "questionId",
              value = CompiledVariable("questionId")
          ).build(),
          CompiledArgument.Builder(
              name = "userId",
              value = CompiledVariable("userId")
          ).build()
      )).selections(__requestSolution).build()
  )
}
