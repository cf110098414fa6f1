/*
 * Describes one GraphQL mutation that sends a user id and an amount and reads back a status, a
 * message and a remaining count. The Apollo runtime calls serializeVariables to write the two
 * arguments and sends document() under name(). It decodes the reply through adapter() into Data,
 * while rootField() gives the tree of selected fields.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.CreateUnlockMutation_ResponseAdapter
import com.velmerel.student.adapter.CreateUnlockMutation_VariablesAdapter
import com.velmerel.student.selections.CreateUnlockMutationSelections
import com.velmerel.student.type.Status

/**
 * Both constructor values are non-null Ints because the document declares them as Int!. They go
 * out through the variables adapter and are never read from the response.
 */
data class CreateUnlockMutation(
  val userId: Int,
  val addValue: Int,
) : Mutation<CreateUnlockMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = CreateUnlockMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = CreateUnlockMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Mutation.type
  ).selections(CreateUnlockMutationSelections.__root).build()

  /**
   * Every response field is nullable, so callers must handle a null createUnlock as well as a null
   * status, message or remainingUnlocks inside it.
   */
  data class Data(
    val createUnlock: CreateUnlock?,
  ) : Mutation.Data

  data class CreateUnlock(
    val status: Status?,
    val message: String?,
    val remainingUnlocks: Int?,
  )

  companion object {
    const val OPERATION_ID: String =
        "bb6b4c64a14fb6dc9aa7e35c118cbe360cdde3f3a6e1251a6256dcfae3c1f484"

    /**
     * ${'$'} puts a literal dollar sign in the string, so Kotlin does not treat $userId or
     * $addValue as a string template.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation CreateUnlock(${'$'}userId: Int!, ${'$'}addValue: Int!) { createUnlock(userId: ${'$'}userId, addValue: ${'$'}addValue) { status message remainingUnlocks } }"

    const val OPERATION_NAME: String = "CreateUnlock"
  }
}
