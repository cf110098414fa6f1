/*
 * Describes the SubjectsOfInterest GraphQL query, which takes no variables and asks for each
 * subject's id and name. Apollo sends the operation using id, name and document, and walks
 * rootField's selections for cache handling. It then parses the JSON response through adapter into
 * Data.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.SubjectsOfInterestQuery_ResponseAdapter
import com.velmerel.student.selections.SubjectsOfInterestQuerySelections

class SubjectsOfInterestQuery : Query<SubjectsOfInterestQuery.Data> {
  /**
   * Both the list and its entries are nullable, so callers must handle a missing list as well as
   * null subjects.
   */
  data class Data(
    val subjectsOfInterest: List<SubjectsOfInterest?>?
  ) : Query.Data

  data class SubjectsOfInterest(
    val id: String,
    val name: String
  )

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.velmerel.student.type.Query.type)
      .selections(SubjectsOfInterestQuerySelections.__root).build()

  /**
   * Left empty because the query declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = SubjectsOfInterestQuery_ResponseAdapter.Data.obj()

  /**
   * With no variables, every instance describes the same request, so equality and the hash depend
   * only on the class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  companion object {
    const val OPERATION_ID: String =
        "323c06c96dfa4e72364586381bcc7e438c07f3d23ce1aadf00af303ed4127311"

    const val OPERATION_NAME: String = "SubjectsOfInterest"

    val OPERATION_DOCUMENT: String
      get() = "query SubjectsOfInterest { subjectsOfInterest { id name } }"
  }
}
