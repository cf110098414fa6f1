/*
 * Holds the selection tree for the createLike mutation, which takes an answer and a student and
 * returns the id of the created like.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.LikeType
import com.velmerel.student.type.StudentCreateLike

public object CreateLikeMutationSelections {
  private val __like: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * like is nullable, so a reply without a like object is valid and must be handled.
   */
  private val __createLike: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "like",
      type = LikeType.type
    ).selections(__like).build()
  )

  /**
   * Argument names and variable names differ in case: answerId reads variable answerID, and
   * studentId reads studentID. The variables must be supplied with the uppercase ID spelling, or
   * they will not resolve.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createLike",
      type = StudentCreateLike.type
    ).arguments(listOf(
      CompiledArgument.Builder("answerId", CompiledVariable("answerID")).build(),
      CompiledArgument.Builder("studentId", CompiledVariable("studentID")).build()
    )).selections(__createLike).build()
  )
}
