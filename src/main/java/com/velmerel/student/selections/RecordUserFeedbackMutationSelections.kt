/*
 * Describes the recordUserFeedback mutation for the Apollo runtime. It takes four arguments,
 * appPlatform, appVersion, feedback and userId, each bound to a same-named operation variable.
 * From the result, only the nullable feedback record's id is selected.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.velmerel.student.type.CreateFeedbackMutation
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.UserFeedbackType

public object RecordUserFeedbackMutationSelections {
  private val __feedback: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = CompiledNotNullType(GraphQLID.type)
      ).build()
  )

  /**
   * The name feedback has two roles: here it is a selected object field of the result, while in
   * the root it is an input argument read from the feedback variable.
   */
  private val __recordUserFeedback: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "feedback",
          type = UserFeedbackType.type
      ).selections(__feedback).build()
  )

  /**
   * Arguments appear in alphabetical order of name, and each value is resolved from the
   * operation's variables rather than fixed here.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "recordUserFeedback",
          type = CreateFeedbackMutation.type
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
              name = "feedback",
              value = CompiledVariable("feedback")
          ).build(),
          CompiledArgument.Builder(
              name = "userId",
              value = CompiledVariable("userId")
          ).build()
      )).selections(__recordUserFeedback).build()
  )
}
