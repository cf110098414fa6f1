/*
 * Describes the GraphQL mutation that sets the books linked to a user, for the Apollo Kotlin
 * client. The operation text, name and identifier come from the companion constants. The variables
 * adapter writes the constructor values as variables, and the response adapter reads the reply
 * into Data along the selections in rootField.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.UpdateUserBooksMutation_ResponseAdapter
import com.velmerel.student.adapter.UpdateUserBooksMutation_VariablesAdapter
import com.velmerel.student.selections.UpdateUserBooksMutationSelections

/**
 * userId is required (Int!). bookIds defaults to Optional.Absent, which differs from
 * Optional.Present(null), and matches a nullable list of non-null Ints ([Int!]) in the document.
 */
data class UpdateUserBooksMutation(
    val userId: Int,
    val bookIds: Optional<List<Int>?> = Optional.Absent
) : Mutation<UpdateUserBooksMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateUserBooksMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateUserBooksMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.velmerel.student.type.Mutation.type).selections(UpdateUserBooksMutationSelections.__root).build()

  data class Data(
    val updateUserBooks: UpdateUserBooks?
  ) : Mutation.Data

  /**
   * Both fields are nullable and are read independently, so callers must check success and
   * errorMessage for null separately.
   */
  data class UpdateUserBooks(
    val success: Boolean?,
    val errorMessage: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "1b926ef22c7b9c3391652a596be60d34205969ed7a1997956b292b42eee18f47"

    const val OPERATION_NAME: String = "UpdateUserBooks"

    /**
     * Rebuilt on each read. ${'$'} yields the literal dollar signs, and the trailing spaces keep
     * tokens separated once the pieces are concatenated.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation UpdateUserBooks(${'$'}userId: Int!, ${'$'}bookIds: [Int!]) { "         +
              "updateUserBooks(userId: ${'$'}userId, bookIds: ${'$'}bookIds) { "      +
              "success "                                                  +
              "errorMessage "                                             +
              "} "                                                          +
              "}"
  }
}
