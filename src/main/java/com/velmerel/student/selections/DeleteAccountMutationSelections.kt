/*
 * Describes the field tree of the deleteAccount mutation for Apollo: one root field, given userId
 * from the operation variable of that name, that returns a status and a message.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.velmerel.student.type.DeleteAccountMutation
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.Status

public object DeleteAccountMutationSelections {
  /**
   * Both status, typed Status, and message are nullable, so a response may carry either, both or
   * neither.
   */
  private val __deleteAccount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status",
      type = Status.type
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleteAccount",
      type = DeleteAccountMutation.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "userId",
        value = CompiledVariable("userId")
      ).build()
    ))
    .selections(__deleteAccount)
    .build()
  )
}
