/*
 * Describes the deleteQaQuestion mutation, which reads one variable, questionId, and returns only
 * a nullable boolean named deleted.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.velmerel.student.type.DeleteQaQuestion
import com.velmerel.student.type.GraphQLBoolean

object DeleteQaQuestionMutationSelections {
  /**
   * The reply object is nullable under DeleteQaQuestion.type, and deleted is nullable inside it,
   * so either level may come back empty.
   */
  private val __deleteQaQuestion: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "deleted",
        type = GraphQLBoolean.type
    ).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "deleteQaQuestion",
        type = DeleteQaQuestion.type
    ).arguments(listOf(
      CompiledArgument.Builder(
          name = "questionId",
          value = CompiledVariable("questionId")
      ).build()
    )).selections(__deleteQaQuestion).build()
  )
}
