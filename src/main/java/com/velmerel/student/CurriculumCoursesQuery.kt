/*
 * Defines a GraphQL query with no variables that fetches the curriculum course list, with each
 * course's educator and its video and topic counts. Because it carries no fields, equals and
 * hashCode depend only on the class, so any two instances are interchangeable. The response
 * adapter parses JSON into Data and then into CurriculumCourse, Course and Educator. In Course,
 * every field is non-null. In Educator, the id and firstName are non-null, while lastName and
 * profilePic may be null.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.CurriculumCoursesQuery_ResponseAdapter
import com.velmerel.student.selections.CurriculumCoursesQuerySelections

class CurriculumCoursesQuery : Query<CurriculumCoursesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // The query has no variables to write.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * obj() makes the Data adapter read a JSON object.
   */
  override fun adapter(): Adapter<Data> = CurriculumCoursesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Query.type
  )
    .selections(CurriculumCoursesQuerySelections.__root)
    .build()

  /**
   * Comparing exact classes rather than using `is` means that a subclass instance never equals
   * this one.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * This uses the class hash, so it stays consistent with equals for every instance.
   */
  override fun hashCode(): Int = this::class.hashCode()

  /**
   * Both the list and each of its entries may be null, so callers must handle a missing list and
   * null elements separately.
   */
  data class Data(
    val curriculumCourses: List<CurriculumCourse?>?
  ) : Query.Data

  /**
   * Course and educator can be null independently, and so can both counts.
   */
  data class CurriculumCourse(
    val course: Course?,
    val educator: Educator?,
    val videoCount: Int?,
    val topicCount: Int?
  )

  data class Course(
    val id: String,
    val title: String,
    val slug: String
  )

  data class Educator(
    val id: String,
    val firstName: String,
    val lastName: String?,
    val profilePic: String?
  )

  companion object {
    /**
     * The selection set matches the nested data classes field by field, and the getter rebuilds
     * the string on each access.
     */
    val OPERATION_DOCUMENT: String
      get() = "query CurriculumCourses { curriculumCourses { course { id title slug } educator { id firstName lastName profilePic } videoCount topicCount } }"

    const val OPERATION_ID: String = "13a0ea1f0bc0424c54119c631159f90acfd1e07621c0be058511be25577409b2"

    const val OPERATION_NAME: String = "CurriculumCourses"
  }
}
