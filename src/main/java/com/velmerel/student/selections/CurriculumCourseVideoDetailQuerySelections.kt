/*
 * Describes the field tree of the coursevideoDetail query for Apollo: one nullable detail object,
 * chosen by id and slug, holding the video, its educator, its topic and a transcript string. The
 * topic in turn carries a list of curricula, so data passes through three levels: __root, then
 * __coursevideoDetail, then __courseTopic with __curriculum. Each list is declared before the list
 * that nests it, since object properties initialize top to bottom and a later one would still be
 * null when read.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.CoursevideoDetail
import com.velmerel.student.type.CoursevideoType
import com.velmerel.student.type.CurriculumTopicType
import com.velmerel.student.type.CurriculumType
import com.velmerel.student.type.GraphQLFloat
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.MyUserType

public object CurriculumCourseVideoDetailQuerySelections {
  /**
   * Adds description and createdAt to the video fields selected by the topic videos query. cdnUrl
   * and createdAt are the only fields here that may be null.
   */
  private val __coursevideo: List<CompiledSelection> = listOf(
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
      name = "description",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "createdAt",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Only id and firstName are notNull, so lastName and profilePic may be absent for an educator.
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

  private val __curriculum: List<CompiledSelection> = listOf(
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
   * curriculum is typed as a non-null list of non-null items, [Curriculum!]!, so a returned topic
   * always has a list, possibly empty, and no entry in it is null.
   */
  private val __courseTopic: List<CompiledSelection> = listOf(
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
    ).build(),
    CompiledField.Builder(
      name = "curriculum",
      type = CurriculumType.type.notNull().list().notNull()
    ).selections(__curriculum)
    .build()
  )

  /**
   * All four fields are nullable. transcript is a plain string with no sub-selection, while the
   * other three each nest one of the lists above.
   */
  private val __coursevideoDetail: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "coursevideo",
      type = CoursevideoType.type
    ).selections(__coursevideo)
    .build(),
    CompiledField.Builder(
      name = "educator",
      type = MyUserType.type
    ).selections(__educator)
    .build(),
    CompiledField.Builder(
      name = "courseTopic",
      type = CurriculumTopicType.type
    ).selections(__courseTopic)
    .build(),
    CompiledField.Builder(
      name = "transcript",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Unlike the list queries, the root returns a single nullable object. Both id and slug are
   * passed in from operation variables.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "coursevideoDetail",
      type = CoursevideoDetail.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("id")
      ).build(),
      CompiledArgument.Builder(
        name = "slug",
        value = CompiledVariable("slug")
      ).build()
    ))
    .selections(__coursevideoDetail)
    .build()
  )
}
