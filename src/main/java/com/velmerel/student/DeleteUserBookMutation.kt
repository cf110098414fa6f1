/*
 * Defines a GraphQL mutation that removes the book given by bookId from the user given by userId,
 * in the form an Apollo Kotlin client runs. Both ids go into the request through the variables
 * adapter, and the reply is parsed by the response adapter into Data. rootField() ties that reply
 * to the Mutation root type and its selection set. The reply reports the outcome as a success flag
 * and an errorMessage rather than a status.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.DeleteUserBookMutation_ResponseAdapter
import com.velmerel.student.adapter.DeleteUserBookMutation_VariablesAdapter
import com.velmerel.student.selections.DeleteUserBookMutationSelections

/**
 * Both ids are required; each is written as a non-null Int variable in the operation text.
 */
data class DeleteUserBookMutation(
  val userId: Int,
  val bookId: Int,
) : Mutation<DeleteUserBookMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DeleteUserBookMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DeleteUserBookMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Mutation.type
  )
    .selections(DeleteUserBookMutationSelections.__root)
    .build()

  data class Data(
    val deleteUserBook: DeleteUserBook?,
  ) : Mutation.Data

  /**
   * success and errorMessage are both nullable, so a null success cannot be treated as true or
   * false without a check.
   */
  data class DeleteUserBook(
    val success: Boolean?,
    val errorMessage: String?,
  )

  companion object {
    const val OPERATION_ID: String = "8cd93d3a05bf692273c9f8a2927405a3fdd546462b0e0f1c0d26f35b15e6ae96"

    val OPERATION_DOCUMENT: String
    get() = "mutation DeleteUserBook(${'$'}userId: Int!, ${'$'}bookId: Int!) { deleteUserBook(userId: ${'$'}userId, bookId: ${'$'}bookId) { success errorMessage } }"

    const val OPERATION_NAME: String = "DeleteUserBook"
  }
}
