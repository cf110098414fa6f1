/*
 * Defines a GraphQL mutation that deletes the account of the user given by userId, in the form an
 * Apollo Kotlin client runs. The client sends the operation text from document() or its id from
 * id(), and writes userId into the request through the variables adapter. The reply is parsed by
 * the response adapter into Data. rootField() ties that reply to the Mutation root type and its
 * selection set.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.DeleteAccountMutation_ResponseAdapter
import com.velmerel.student.adapter.DeleteAccountMutation_VariablesAdapter
import com.velmerel.student.selections.DeleteAccountMutationSelections
import com.velmerel.student.type.Status

/**
 * userId is the only variable and fills the non-null Int $userId declared in OPERATION_DOCUMENT.
 */
data class DeleteAccountMutation(
  val userId: Int,
) : Mutation<DeleteAccountMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DeleteAccountMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() makes the Data adapter read and write a JSON object.
   */
  override fun adapter(): Adapter<Data> = DeleteAccountMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Mutation.type
  )
    .selections(DeleteAccountMutationSelections.__root)
    .build()

  data class Data(
    val deleteAccount: DeleteAccount?,
  ) : Mutation.Data

  /**
   * Both fields are nullable, so callers must handle a reply with no status or no message.
   */
  data class DeleteAccount(
    val status: Status?,
    val message: String?,
  )

  companion object {
    const val OPERATION_ID: String = "fa077ad41fb26939ed09d12c2ea6b02ab098ecfb8e4b92db9ed97287c9148a76"

    val OPERATION_DOCUMENT: String
    get() = "mutation DeleteAccount(${'$'}userId: Int!) { deleteAccount(userId: ${'$'}userId) { status message } }"

    const val OPERATION_NAME: String = "DeleteAccount"
  }
}
