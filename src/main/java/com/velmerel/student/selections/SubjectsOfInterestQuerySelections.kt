/*
 * Describes the subjects-of-interest query's selection: a root field with no arguments that
 * returns a list of subjects, each with a non-null id and name.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.SubjectOfInterestType

public object SubjectsOfInterestQuerySelections {
  private val subjectsOfInterestSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = CompiledNotNullType(GraphQLString.type)
    ).build()
  )

  /**
   * Neither the CompiledListType nor its element type is wrapped in CompiledNotNullType, so both
   * the list and each subject in it may be null.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "subjectsOfInterest",
      type = CompiledListType(SubjectOfInterestType.type)
    ).selections(subjectsOfInterestSelections).build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
