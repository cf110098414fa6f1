/*
 * Defines a GraphQL query that takes no variables and fetches curriculum entries, each with its
 * id, title and optional subject id. Apollo sends the text from document() under id() and name(),
 * describes the selection tree through rootField(), and parses the response JSON into Data with
 * adapter().
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.PaginatedCurriculumQuery_ResponseAdapter
import com.velmerel.student.selections.PaginatedCurriculumQuerySelections

class PaginatedCurriculumQuery : Query<PaginatedCurriculumQuery.Data> {
  /**
   * Both the list and each of its elements may be null, so callers must handle both.
   */
  data class Data(
    val paginatedCurriculum: List<PaginatedCurriculum?>?
  ) : Query.Data

  data class PaginatedCurriculum(
    val curriculum: Curriculum?
  )

  data class Curriculum(
    val id: String,
    val title: String,
    val subject: Subject?
  )

  data class Subject(
    val id: String
  )

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Equality depends only on the class, so any two instances are equal; hashCode follows the same
   * rule.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * Nothing is written because the operation declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = PaginatedCurriculumQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.velmerel.student.type.Query.type)
      .selections(PaginatedCurriculumQuerySelections.__root)
      .build()

  companion object {
    const val OPERATION_ID: String =
        "c1de99a39fe3890641eab94549a074e5531e12b6099051520444ceffcabfffcd"

    const val OPERATION_NAME: String = "PaginatedCurriculum"

    // Paging, sorting and filter arguments are written into the query text, so changing them means
    // editing this string.
    val OPERATION_DOCUMENT: String
      get() = "query PaginatedCurriculum { paginatedCurriculum(page: 1, count: 1000, sorted: [\"1\",\"id\"], keywords: \"\") { curriculum { id title subject { id } } } }"
  }
}
