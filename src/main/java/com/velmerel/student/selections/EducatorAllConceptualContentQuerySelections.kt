/*
 * Compiled Apollo selection tree for an educator's conceptual videos in a course. The root field
 * takes course and educator IDs from variables and returns a list of videos. Each video reads its
 * own fields, its topic through an aliased field, and its educator, with the nested lists wired in
 * through selections().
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
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLInt
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.MyUserType

object EducatorAllConceptualContentQuerySelections {
  /**
   * Topic identity: non-null id and title.
   */
  private val __curriculumTopic: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The wrapping object exposes only its required curriculumTopic.
   */
  private val __curriculumCourseTopicObjectType: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "curriculumTopic",
      type = CurriculumTopicType.type.notNull()
    ).selections(__curriculumTopic)
    .build()
  )

  /**
   * Educator identity, with lastName and profilePic nullable.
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
   * The server field curriculumtopic is read under the alias curriculumCourseTopicObjectType, so
   * the response JSON uses that key instead. The topic wrapper itself is nullable, and sequence is
   * a required integer.
   */
  private val __educatorConceptualVideos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "videoUrl",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "sequence",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "curriculumtopic",
      type = CurriculumCourseTopicObjectType.type
    ).alias("curriculumCourseTopicObjectType")
    .selections(__curriculumCourseTopicObjectType)
    .build(),
    CompiledField.Builder(
      name = "educator",
      type = MyUserType.type.notNull()
    ).selections(__educator)
    .build()
  )

  /**
   * The variable courseID feeds the argument curriculumCourseId, and educatorID feeds educatorId.
   * The returned list and its items are nullable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "educatorConceptualVideos",
      type = CoursevideoType.type.list()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "curriculumCourseId",
        value = CompiledVariable("courseID")
      ).build(),
      CompiledArgument.Builder(
        name = "educatorId",
        value = CompiledVariable("educatorID")
      ).build()
    ))
    .selections(__educatorConceptualVideos)
    .build()
  )
}
