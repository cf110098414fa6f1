/*
 * Describes the addUserBook mutation as a tree of Apollo compiled selections. It has one root
 * field that takes bookId and userId from operation variables and returns a success flag and an
 * error message.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.velmerel.student.type.AddUserBook
import com.velmerel.student.type.GraphQLBoolean
import com.velmerel.student.type.GraphQLString

object AddUserBookMutationSelections {
  private val __addUserBook: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "errorMessage",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Each argument's value is a CompiledVariable, so the quoted name must match a variable declared
   * in the operation. Neither result field is notNull, so both may come back null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "addUserBook",
      type = AddUserBook.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "bookId",
        value = CompiledVariable("bookId")
      ).build(),
      CompiledArgument.Builder(
        name = "userId",
        value = CompiledVariable("userId")
      ).build()
    ))
    .selections(__addUserBook)
    .build()
  )
}
