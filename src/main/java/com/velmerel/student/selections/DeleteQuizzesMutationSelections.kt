/*
 * Compiled Apollo selection tree for the mutation that deletes quizzes. The root field takes the
 * quizIds variable and reads back only numDeleted from the result.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.velmerel.student.type.DeleteQuizzes
import com.velmerel.student.type.GraphQLInt

object DeleteQuizzesMutationSelections {
  /**
   * numDeleted is nullable, so callers cannot rely on a count being returned.
   */
  private val __deleteQuizzes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "numDeleted",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * The quizIds variable passes through under the same name. The result object is nullable as
   * well.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleteQuizzes",
      type = DeleteQuizzes.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "quizIds",
        value = CompiledVariable("quizIds")
      ).build()
    ))
    .selections(__deleteQuizzes)
    .build()
  )
}
