/*
 * Describes the updateUserBooks mutation, which passes bookIds and userId from operation variables
 * and reads back a success flag and an error message.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.velmerel.student.type.GraphQLBoolean
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.UpdateUserBooks

public object UpdateUserBooksMutationSelections {
  /**
   * Both fields are nullable, so a response may carry success, errorMessage, both or neither.
   * Nothing here links one field to the other.
   */
  private val __updateUserBooks: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "errorMessage",
      type = GraphQLString.type
    ).build()
  )

  /**
   * bookIds is passed as a single variable, so its shape is set by the operation's variable
   * definition rather than here.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateUserBooks",
      type = UpdateUserBooks.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "bookIds",
        value = CompiledVariable("bookIds")
      ).build(),
      CompiledArgument.Builder(
        name = "userId",
        value = CompiledVariable("userId")
      ).build()
    ))
    .selections(__updateUserBooks).build()
  )
}
