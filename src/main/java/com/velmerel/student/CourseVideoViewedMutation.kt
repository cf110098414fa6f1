/*
 * Describes the CourseVideoViewed GraphQL mutation for Apollo Kotlin, which records a user's view
 * of a course video. The generated variables adapter writes the four constructor values, and the
 * reply is parsed into Data. Data holds the created view and the next course video, each reduced
 * to its id.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.CourseVideoViewedMutation_ResponseAdapter
import com.velmerel.student.adapter.CourseVideoViewedMutation_VariablesAdapter
import com.velmerel.student.selections.CourseVideoViewedMutationSelections

/**
 * Records that a user viewed a course video, returning the created view
 * and the next course video.
 */
data class CourseVideoViewedMutation(
  val userId: Int,
  val coursevideoId: Int,
  val curriculumId: Int,
  val topicId: Int
) : Mutation<CourseVideoViewedMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * All four variables are non-null Int, so each is always sent. The document then packs them into
   * one courseVideoViewInputs object argument.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CourseVideoViewedMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CourseVideoViewedMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed as the schema's Mutation root, with the generated
   * selection tree attached beneath it.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Mutation.type
  )
    .selections(CourseVideoViewedMutationSelections.__root)
    .build()

  data class Data(
    val createCoursevideoView: CreateCoursevideoView?
  ) : Mutation.Data

  /**
   * Both parts are nullable and are checked independently. When present, each carries a non-null
   * String id.
   */
  data class CreateCoursevideoView(
    val view: View?,
    val nextCourseVideo: NextCourseVideo?
  )

  data class View(
    val id: String
  )

  data class NextCourseVideo(
    val id: String
  )

  companion object {
    const val OPERATION_ID: String = "668493598ce18ae6660816a1c01ee0a66ce50b8eeaf6b6ef70fcfc67dd1cba22"
    val OPERATION_DOCUMENT: String =
        "mutation CourseVideoViewed(\$userId: Int!, \$coursevideoId: Int!, \$curriculumId: Int!, \$topicId: Int!) { createCoursevideoView(courseVideoViewInputs: { userId: \$userId coursevideoId: \$coursevideoId curriculumId: \$curriculumId topicId: \$topicId } ) { view { id } nextCourseVideo { id } } }"
    const val OPERATION_NAME: String = "CourseVideoViewed"
  }
}
