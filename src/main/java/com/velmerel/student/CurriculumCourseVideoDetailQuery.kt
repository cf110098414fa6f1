/*
 * Defines a GraphQL query operation for the Apollo client, carrying optional id and slug variables
 * that are written to JSON by the variables adapter. The client sends the operation name, id and
 * document text from the companion object. It parses the response through the response adapter
 * into the nested data classes, which mirror the document's selection set field for field.
 * rootField gives the same selections in compiled form, rooted at the schema's Query type.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.CurriculumCourseVideoDetailQuery_ResponseAdapter
import com.velmerel.student.adapter.CurriculumCourseVideoDetailQuery_VariablesAdapter
import com.velmerel.student.selections.CurriculumCourseVideoDetailQuerySelections

/**
 * Loads a course video with its educator, course topic (with curriculum children) and transcript.
 */
data class CurriculumCourseVideoDetailQuery(
  val id: Optional<Int?> = Optional.Absent,
  val slug: Optional<String?> = Optional.Absent,
) : Query<CurriculumCourseVideoDetailQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CurriculumCourseVideoDetailQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so that it reads and writes Data as a JSON object.
   */
  override fun adapter(): Adapter<Data> = CurriculumCourseVideoDetailQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.velmerel.student.type.Query.type
  )
  .selections(CurriculumCourseVideoDetailQuerySelections.__root)
  .build()

  /**
   * coursevideoDetail is nullable, so a null detail from the server parses as null rather than
   * failing.
   */
  data class Data(
    val coursevideoDetail: CoursevideoDetail?,
  ) : Query.Data

  data class CoursevideoDetail(
    val coursevideo: Coursevideo?,
    val educator: Educator?,
    val courseTopic: CourseTopic?,
    val transcript: String?,
  )

  /**
   * id is a String here even though the query's id variable is an Int; duration must be present
   * because it is a non-null Double.
   */
  data class Coursevideo(
    val id: String,
    val videoUrl: String,
    val cdnUrl: String?,
    val duration: Double,
    val title: String,
    val description: String,
    val slug: String,
    val createdAt: String?,
  )

  data class Educator(
    val id: String,
    val firstName: String,
    val lastName: String?,
    val profilePic: String?,
  )

  data class CourseTopic(
    val id: String,
    val title: String,
    val slug: String,
    val curriculum: List<Curriculum>,
  )

  data class Curriculum(
    val id: String,
    val title: String,
    val slug: String,
  )

  companion object {
    const val OPERATION_ID: String = "80aea20a09d57356322a5a0143b5409fb816a6f369a5aa86a93288590ae2cd1e"

    const val OPERATION_NAME: String = "CurriculumCourseVideoDetail"

    /**
     * Field names and nesting in this text must match the data classes and the response adapter.
     */
    val OPERATION_DOCUMENT: String
      get() = "query CurriculumCourseVideoDetail(\$id: Int, \$slug: String) { coursevideoDetail(id: \$id, slug: \$slug) { coursevideo { id videoUrl cdnUrl duration title description slug createdAt } educator { id firstName lastName profilePic } courseTopic { id title slug curriculum { id title slug } } transcript } }"
  }
}
