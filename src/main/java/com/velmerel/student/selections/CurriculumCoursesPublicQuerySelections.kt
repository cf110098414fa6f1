/*
 * Describes the field tree of the curriculumCoursesPublic query for Apollo: a root list field with
 * no arguments whose items carry flat course and educator fields. Because the root takes no
 * arguments, its field key is the same on every run.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.velmerel.student.type.CurriculumCoursePublicType
import com.velmerel.student.type.GraphQLInt
import com.velmerel.student.type.GraphQLString

public object CurriculumCoursesPublicQuerySelections {
  /**
   * All nine fields are nullable (seven strings and two integer counts), so any of them may be
   * null in a response.
   */
  private val __curriculumCoursesPublic: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "courseId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "courseTitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "courseSlug",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "educatorId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "educatorFirstName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "educatorLastName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "educatorProfilePic",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "videoCount",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "topicCount",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * No arguments are set, and the list type has no notNull, so both the list and its items may be
   * null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "curriculumCoursesPublic",
      type = CurriculumCoursePublicType.type.list()
    ).selections(__curriculumCoursesPublic)
    .build()
  )
}
