/*
 * Describes the verifyEmail mutation, which takes no arguments and reads back a status of type
 * Status and an optional message.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.Status
import com.velmerel.student.type.VerifyEmailMutation

public object VerifyEmailMutationSelections {
  /**
   * Neither status nor message is marked notNull, so either may be absent from the payload.
   */
  private val __verifyEmail: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status",
      type = Status.type
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build()
  )

  /**
   * There is no arguments() call, so the root field carries no arguments and none of the caller's
   * variables is sent with it.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "verifyEmail",
      type = VerifyEmailMutation.type
    )
    .selections(__verifyEmail).build()
  )
}
