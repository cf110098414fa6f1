/*
 * Describes one GraphQL query that fetches a curriculum course topic's videos for an Apollo
 * client. The client sends the query text, name and id from the companion object and writes the
 * three arguments through the variables adapter. It parses the reply through the response adapter
 * into the nested Data classes, and rootField ties that reply to the root Query type's selections.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.CurriculumCourseTopicVideosQuery_ResponseAdapter
import com.velmerel.student.adapter.CurriculumCourseTopicVideosQuery_VariablesAdapter
import com.velmerel.student.selections.CurriculumCourseTopicVideosQuerySelections

/**
 * Each argument defaults to Optional.Absent, which leaves it out of the sent variables, while
 * Optional.Present(null) sends an explicit null.
 */
data class CurriculumCourseTopicVideosQuery(
  val curriculumCourseTopicId: Optional<Int?> = Optional.Absent,
  val curriculumSlug: Optional<String?> = Optional.Absent,
  val curriculumTopicSlug: Optional<String?> = Optional.Absent,
) : Query<CurriculumCourseTopicVideosQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CurriculumCourseTopicVideosQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CurriculumCourseTopicVideosQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data", com.velmerel.student.type.Query.type)
        .selections(CurriculumCourseTopicVideosQuerySelections.__root)
        .build()

  companion object {
    const val OPERATION_ID: String =
        "6ca23c581168ff2f3df6f769617f90e89d2567468cb2972e74b3cedc35fdbcad"

    // ${'$'} gives a literal dollar sign so the variable names are not read as Kotlin templates,
    // and the reply carries the alias curriculumCourseTopicObjectType instead of curriculumtopic.
    val OPERATION_DOCUMENT: String
      get() = "query CurriculumCourseTopicVideos(${'$'}curriculumCourseTopicId: Int, ${'$'}curriculumSlug: String, ${'$'}curriculumTopicSlug: String) { curriculumCourseTopicVideos(curriculumCourseTopicId: ${'$'}curriculumCourseTopicId, curriculumSlug: ${'$'}curriculumSlug, curriculumTopicSlug: ${'$'}curriculumTopicSlug) { id videoUrl cdnUrl duration title slug curriculumCourseTopicObjectType: curriculumtopic { curriculumTopic { id title slug } } } }"

    const val OPERATION_NAME: String = "CurriculumCourseTopicVideos"
  }

  /**
   * Both the list and each entry may be null, so callers must check at both levels.
   */
  data class Data(
    val curriculumCourseTopicVideos: List<CurriculumCourseTopicVideo?>?,
  ) : Query.Data

  data class CurriculumCourseTopicVideo(
    val id: String,
    val videoUrl: String,
    val cdnUrl: String?,
    val duration: Double,
    val title: String,
    val slug: String,
    val curriculumCourseTopicObjectType: CurriculumCourseTopicObjectType?,
  )

  /**
   * curriculumTopic is required here, although the field holding this object may be null.
   */
  data class CurriculumCourseTopicObjectType(
    val curriculumTopic: CurriculumTopic,
  )

  data class CurriculumTopic(
    val id: String,
    val title: String,
    val slug: String,
  )
}
