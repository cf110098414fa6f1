/*
 * Builds the selection tree for createCoursevideoView. Its single argument is an input object
 * assembled from four variables. The result gives the id of the recorded view and the id of the
 * next course video. Child lists sit above the parent list that nests them, because the object
 * initializes its properties in order.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.CourseVideoViewType
import com.velmerel.student.type.CoursevideoType
import com.velmerel.student.type.CreateCourseVideoView
import com.velmerel.student.type.GraphQLID

public object CourseVideoViewedMutationSelections {
  private val __view: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  private val __nextCourseVideo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * view and nextCourseVideo are both nullable and are selected only by id, so either id may be
   * missing from the reply.
   */
  private val __createCoursevideoView: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "view",
      type = CourseVideoViewType.type
    ).selections(__view).build(),
    CompiledField.Builder(
      name = "nextCourseVideo",
      type = CoursevideoType.type
    ).selections(__nextCourseVideo).build()
  )

  /**
   * courseVideoViewInputs is given as a map literal, not as one variable. Each key is an
   * input-object field and each value a CompiledVariable, so userId, coursevideoId, curriculumId
   * and topicId are supplied separately and assembled into the object at execution.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createCoursevideoView",
      type = CreateCourseVideoView.type
    ).arguments(listOf(
      CompiledArgument.Builder("courseVideoViewInputs", mapOf<String, Any>(
        "userId" to CompiledVariable("userId"),
      "coursevideoId" to CompiledVariable("coursevideoId"),
      "curriculumId" to CompiledVariable("curriculumId"),
      "topicId" to CompiledVariable("topicId")
      )).build()
    )).selections(__createCoursevideoView).build()
  )
}
