/*
 * Describes the curriculumCourses query, which takes no arguments and returns a list of entries,
 * each combining a course, its educator and two counts. The course and educator sub-selections are
 * built first, gathered into __curriculumCourses and wrapped by __root.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.CurriculumCourseType
import com.velmerel.student.type.CurriculumType
import com.velmerel.student.type.EducatorType
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLInt
import com.velmerel.student.type.GraphQLString

object CurriculumCoursesQuerySelections {
  private val __course: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "title",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "slug",
        type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * These are the same four fields with the same nullability as the user selection in the
   * ask-comment mutation: id and firstName are required, while lastName and profilePic are
   * optional.
   */
  private val __educator: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "firstName",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "lastName",
        type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
        name = "profilePic",
        type = GraphQLString.type
    ).build()
  )

  /**
   * course, educator, videoCount and topicCount are all nullable, so non-null markers appear only
   * on fields inside the course and educator objects.
   */
  private val __curriculumCourses: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "course",
        type = CurriculumType.type
    ).selections(__course).build(),
    CompiledField.Builder(
        name = "educator",
        type = EducatorType.type
    ).selections(__educator).build(),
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
   * CurriculumCourseType.type.list() has no notNull() on either side, so both the list and each
   * entry may be null, which in GraphQL terms is [CurriculumCourseType].
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "curriculumCourses",
        type = CurriculumCourseType.type.list()
    ).selections(__curriculumCourses).build()
  )
}
