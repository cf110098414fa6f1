/*
 * Describes the uploadProfilePicture mutation: fileName and studentId go in from operation
 * variables, and a single nullable success flag comes back.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.velmerel.student.type.GraphQLBoolean
import com.velmerel.student.type.UploadProfilePicture

public object UploadProfilePicMutationSelections {
  /**
   * success is the only field selected from the payload, and it is not marked notNull.
   */
  private val __uploadProfilePicture: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * The argument carries a file name bound from the fileName variable, not the file's contents.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "uploadProfilePicture",
      type = UploadProfilePicture.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "fileName",
        value = CompiledVariable("fileName")
      ).build(),
      CompiledArgument.Builder(
        name = "studentId",
        value = CompiledVariable("studentId")
      ).build()
    ))
    .selections(__uploadProfilePicture).build()
  )
}
