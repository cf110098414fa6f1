/*
 * Describes the field tree of the curriculumCourseTopicVideos query for Apollo: a nullable list of
 * course videos, each with id, URLs, duration, title, slug and a nested topic object reached
 * through two levels of selection lists. Lists are built innermost first (__curriculumTopic, then
 * __curriculumtopic, then the video fields), with __root last, since a property read before its
 * initializer has run would still be null.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.CoursevideoType
import com.velmerel.student.type.CurriculumCourseTopicObjectType
import com.velmerel.student.type.CurriculumTopicType
import com.velmerel.student.type.GraphQLFloat
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLString

public object CurriculumCourseTopicVideosQuerySelections {
  private val __curriculumTopic: List<CompiledSelection> = listOf(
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
   * Differs from __curriculumTopic only by letter case and wraps that list under a non-null
   * curriculumTopic field, so an edit must pick the right one of the two.
   */
  private val __curriculumtopic: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "curriculumTopic",
      type = CurriculumTopicType.type.notNull()
    ).selections(__curriculumTopic)
    .build()
  )

  /**
   * cdnUrl is the only scalar here without notNull, so a video may come back without it. The last
   * field is requested as curriculumtopic but carries the alias curriculumCourseTopicObjectType,
   * so the response holds it under the alias key.
   */
  private val __curriculumCourseTopicVideos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "videoUrl",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cdnUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "duration",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "curriculumtopic",
      type = CurriculumCourseTopicObjectType.type
    ).alias("curriculumCourseTopicObjectType")
    .selections(__curriculumtopic)
    .build()
  )

  /**
   * The type is a list with no notNull, so both the list and each item may be null. The three
   * arguments read the operation variables of the same names.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "curriculumCourseTopicVideos",
      type = CoursevideoType.type.list()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "curriculumCourseTopicId",
        value = CompiledVariable("curriculumCourseTopicId")
      ).build(),
      CompiledArgument.Builder(
        name = "curriculumSlug",
        value = CompiledVariable("curriculumSlug")
      ).build(),
      CompiledArgument.Builder(
        name = "curriculumTopicSlug",
        value = CompiledVariable("curriculumTopicSlug")
      ).build()
    ))
    .selections(__curriculumCourseTopicVideos)
    .build()
  )
}
