/*
 * Describes the resetPassword mutation for the Apollo runtime: the root field takes password and
 * resetCode from same-named operation variables and selects one nullable boolean, didReset, from
 * the result.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.velmerel.student.type.GraphQLBoolean
import com.velmerel.student.type.ResetPassword

public object ResetPasswordMutationSelections {
  private val __resetPassword: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "didReset",
          type = GraphQLBoolean.type
      ).build()
  )

  /**
   * Because didReset is nullable, a response read through this tree can carry true, false or no
   * value at all.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "resetPassword",
          type = ResetPassword.type
      ).arguments(listOf(
          CompiledArgument.Builder(
              name = "password",
              value = CompiledVariable("password")
          ).build(),
          CompiledArgument.Builder(
              name = "resetCode",
              value = CompiledVariable("resetCode")
          ).build()
      )).selections(__resetPassword).build()
  )
}
