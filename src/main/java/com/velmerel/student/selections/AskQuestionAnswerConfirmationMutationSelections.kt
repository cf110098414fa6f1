/*
 * Holds the Apollo compiled selections for the askQuestionAnswerConfirmation mutation. It takes
 * questionId and userId as operation variables and selects a single nullable answerConfirmed flag.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.velmerel.student.type.AskQuestionAnswerConfirmationMutation
import com.velmerel.student.type.GraphQLBoolean

object AskQuestionAnswerConfirmationMutationSelections {
  private val __askQuestionAnswerConfirmation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "answerConfirmed",
      type = GraphQLBoolean.type
    )
    .build()
  )

  /**
   * The private list must be declared above this one. Kotlin initializes object properties from
   * top to bottom, and a list referenced before its declaration would still be null here.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "askQuestionAnswerConfirmation",
      type = AskQuestionAnswerConfirmationMutation.type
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
    .selections(__askQuestionAnswerConfirmation)
    .build()
  )
}
