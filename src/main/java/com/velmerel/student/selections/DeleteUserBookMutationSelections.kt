/*
 * Describes the field tree of the deleteUserBook mutation for Apollo: one root field that takes
 * bookId and userId from operation variables and returns a success flag and an error message.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.velmerel.student.type.DeleteUserBook
import com.velmerel.student.type.GraphQLBoolean
import com.velmerel.student.type.GraphQLString

public object DeleteUserBookMutationSelections {
  /**
   * Both fields are nullable, so a null success is a separate case from false.
   */
  private val __deleteUserBook: List<CompiledSelection> = listOf(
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
   * __deleteUserBook is declared above so that it is already set when this list reads it.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleteUserBook",
      type = DeleteUserBook.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "bookId",
        value = CompiledVariable("bookId")
      ).build(),
      CompiledArgument.Builder(
        name = "userId",
        value = CompiledVariable("userId")
      ).build()
    ))
    .selections(__deleteUserBook)
    .build()
  )
}
