/*
 * Describes the videoIsUnlocked query, whose root field is a nullable Boolean requested for three
 * ids bound from operation variables.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.velmerel.student.type.GraphQLBoolean

public object VideoIsUnlockedQuerySelections {
  /**
   * The field is a scalar, so it has no selections() call: arguments are attached and the builder
   * is finished directly, leaving __root with one leaf field. askQuestionId, questionId and
   * studentId are each resolved by name from the operation's variables.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "videoIsUnlocked",
      type = GraphQLBoolean.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "askQuestionId",
        value = CompiledVariable("askQuestionId")
      ).build(),
      CompiledArgument.Builder(
        name = "questionId",
        value = CompiledVariable("questionId")
      ).build(),
      CompiledArgument.Builder(
        name = "studentId",
        value = CompiledVariable("studentId")
      ).build()
    )).build()
  )
}
