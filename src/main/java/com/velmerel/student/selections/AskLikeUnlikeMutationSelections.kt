/*
 * Gives Apollo the field tree of the askLikeUnlike mutation. Its root field takes answerId and
 * studentId from operation variables and returns only a nullable liked flag.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.velmerel.student.type.AskLikeUnlike
import com.velmerel.student.type.GraphQLBoolean

object AskLikeUnlikeMutationSelections {
  private val __askLikeUnlike: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "liked",
      type = GraphQLBoolean.type
    )
    .build()
  )

  /**
   * The user argument here is studentId rather than the userId used by the other mutations. Each
   * variable name must match the operation that declares it.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "askLikeUnlike",
      type = AskLikeUnlike.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "answerId",
        value = CompiledVariable("answerId")
      ).build(),
      CompiledArgument.Builder(
        name = "studentId",
        value = CompiledVariable("studentId")
      ).build()
    ))
    .selections(__askLikeUnlike)
    .build()
  )
}
