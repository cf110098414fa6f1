/*
 * Describes, as Apollo compiled selections, what the accept-answer mutation sends and reads back.
 * The root field acceptAnswer takes one argument from an operation variable and selects question,
 * from which only the non-null id is read. The private lists are nested into their parent fields
 * through selections(), so __root is the only public entry point.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.AcceptAnswer
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.QAQuestionType

object AcceptAnswerMutationSelections {
  /**
   * Only the id is read back, and it must not be null.
   */
  private val __question: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  private val __acceptAnswer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "question",
      type = QAQuestionType.type
    ).selections(__question)
    .build()
  )

  /**
   * The variable is spelled recommendedAnswerID but the argument is recommendedAnswerId. The
   * operation's variables must use the first spelling, or the argument receives no value. Both
   * acceptAnswer and question are nullable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "acceptAnswer",
      type = AcceptAnswer.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "recommendedAnswerId",
        value = CompiledVariable("recommendedAnswerID")
      ).build()
    ))
    .selections(__acceptAnswer)
    .build()
  )
}
