/*
 * Defines the selection tree for the consumeUnlock mutation. One root field takes three arguments,
 * each bound to the operation variable of the same name, and returns a payload of status, message
 * and remainingUnlocks.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.velmerel.student.type.ConsumeUnlockMutation
import com.velmerel.student.type.GraphQLInt
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.Status

public object ConsumeUnlockMutationSelections {
  /**
   * All three payload fields are nullable, so readers must handle any of them being absent, for
   * example a reply with status set but message and remainingUnlocks null.
   */
  private val __consumeUnlock: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status",
      type = Status.type
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "remainingUnlocks",
      type = GraphQLInt.type
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "consumeUnlock",
      type = ConsumeUnlockMutation.type
    ).arguments(listOf(
      CompiledArgument.Builder("askQuestionId", CompiledVariable("askQuestionId")).build(),
      CompiledArgument.Builder("questionId", CompiledVariable("questionId")).build(),
      CompiledArgument.Builder("studentId", CompiledVariable("studentId")).build()
    )).selections(__consumeUnlock).build()
  )
}
