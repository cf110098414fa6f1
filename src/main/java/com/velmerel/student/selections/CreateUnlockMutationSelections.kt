/*
 * Provides the selection tree for the createUnlock mutation. It returns the same status, message
 * and remainingUnlocks payload shape as consumeUnlock, with every field nullable.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.velmerel.student.type.CreateUnlockMutation
import com.velmerel.student.type.GraphQLInt
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.Status

public object CreateUnlockMutationSelections {
  private val __createUnlock: List<CompiledSelection> = listOf(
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

  /**
   * addValue and userId are bound to variables of the same name. remainingUnlocks in the reply is
   * a nullable Int, so callers need a fallback when it is null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createUnlock",
      type = CreateUnlockMutation.type
    ).arguments(listOf(
      CompiledArgument.Builder("addValue", CompiledVariable("addValue")).build(),
      CompiledArgument.Builder("userId", CompiledVariable("userId")).build()
    )).selections(__createUnlock).build()
  )
}
