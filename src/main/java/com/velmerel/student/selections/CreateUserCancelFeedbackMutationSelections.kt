/*
 * Describes, as a tree of Apollo compiled selections, which fields the createUserCancelFeedback
 * mutation asks for. The root field takes four arguments bound to operation variables and returns
 * a userCancelFeedback object, of which only its non-null id is selected. The inner lists are
 * declared first because object properties initialize in textual order, and each outer list reads
 * the one above it.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.CreateUserCancelFeedbackMutation
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.UserCancelFeedbackType

public object CreateUserCancelFeedbackMutationSelections {
  private val __userCancelFeedback: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  private val __createUserCancelFeedback: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userCancelFeedback",
      type = UserCancelFeedbackType.type
    ).selections(__userCancelFeedback)
    .build()
  )

  /**
   * Each argument value is a CompiledVariable, so it is filled from the operation variable of the
   * same name when the field key is worked out rather than fixed here.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createUserCancelFeedback",
      type = CreateUserCancelFeedbackMutation.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "appPlatform",
        value = CompiledVariable("appPlatform")
      ).build(),
      CompiledArgument.Builder(
        name = "appVersion",
        value = CompiledVariable("appVersion")
      ).build(),
      CompiledArgument.Builder(
        name = "cancelReason",
        value = CompiledVariable("cancelReason")
      ).build(),
      CompiledArgument.Builder(
        name = "userId",
        value = CompiledVariable("userId")
      ).build()
    ))
    .selections(__createUserCancelFeedback)
    .build()
  )
}
