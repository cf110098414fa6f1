/*
 * Describes a GraphQL query without variables that loads all subjects as a tree of courses, topics
 * and subtopics. The class has no fields, so its instances compare by class alone and it sends no
 * variables. The adapter from adapter() parses the response into Data, and rootField supplies the
 * generated selections for the root Query type.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.FetchSubjectsQuery_ResponseAdapter
import com.velmerel.student.selections.FetchSubjectsQuerySelections

class FetchSubjectsQuery : Query<FetchSubjectsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document() = OPERATION_DOCUMENT

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * With no state, every instance of this class equals every other, and hashCode hashes the class
   * so equal instances share one hash.
   */
  override fun equals(other: Any?): Boolean = (other != null && other::class == this::class)

  /**
   * Left empty because the query declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = FetchSubjectsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Query.type
  )
    .selections(FetchSubjectsQuerySelections.__root)
    .build()

  /**
   * Only allSubjects and its entries may be null; the nested lists and their items are non-null, so a null
   * anywhere below it fails the parse.
   */
  data class Data(
    val allSubjects: List<AllSubject?>?
  ) : Query.Data

  data class AllSubject(
    val id: String,
    val title: String,
    val curriculumCourses: List<CurriculumCourse>
  )

  data class CurriculumCourse(
    val id: String,
    val title: String,
    val topics: List<Topic>
  )

  data class Topic(
    val id: String,
    val title: String,
    val subtopics: List<Subtopic>
  )

  data class Subtopic(
    val id: String,
    val title: String
  )

  companion object {
    const val OPERATION_ID: String =
        "f556e792e6d185e07722a64a71d2c2fe97f751bee0e74b1184efc5e83496fe57"

    val OPERATION_DOCUMENT: String
      get() = "query FetchSubjects { allSubjects { id title curriculumCourses { id title topics { id title subtopics { id title } } } } }"

    const val OPERATION_NAME: String = "FetchSubjects"
  }
}
