/*
 * Describes the ConsumeUnlock GraphQL mutation for Apollo Kotlin. An instance holds the variables,
 * serializeVariables writes them through the generated variables adapter, and adapter() parses the
 * server reply into Data. rootField joins the schema's Mutation root type with the generated
 * selections so the response can be read field by field.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.ConsumeUnlockMutation_ResponseAdapter
import com.velmerel.student.adapter.ConsumeUnlockMutation_VariablesAdapter
import com.velmerel.student.selections.ConsumeUnlockMutationSelections
import com.velmerel.student.type.Status

/**
 * Consumes an unlock for the student on a question or an asked question,
 * returning the status, a message and the remaining unlocks.
 */
data class ConsumeUnlockMutation(
  val studentId: Int,
  val questionId: Optional<Int?> = Optional.Absent,
  val askQuestionId: Optional<Int?> = Optional.Absent
) : Mutation<ConsumeUnlockMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * questionId and askQuestionId default to Optional.Absent, which Apollo keeps apart from
   * Optional.Present(null), so a caller can leave a variable unset instead of sending an explicit
   * null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ConsumeUnlockMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ConsumeUnlockMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Mutation.type
  )
    .selections(ConsumeUnlockMutationSelections.__root)
    .build()

  /**
   * consumeUnlock is nullable, so a null result from the server arrives here as null rather than
   * failing the parse.
   */
  data class Data(
    val consumeUnlock: ConsumeUnlock?
  ) : Mutation.Data

  data class ConsumeUnlock(
    val status: Status?,
    val message: String?,
    val remainingUnlocks: Int?
  )

  companion object {
    const val OPERATION_ID: String = "59f29c8f20ac4b3797ca99096405e17befaadea951d9105207cbea5958cb567e"
    /**
     * The \$ escapes stop Kotlin string templates and leave the GraphQL variable names. Only
     * studentId is declared Int!, matching the one constructor parameter that is not Optional.
     */
    val OPERATION_DOCUMENT: String =
        "mutation ConsumeUnlock(\$studentId: Int!, \$questionId: Int, \$askQuestionId: Int) { consumeUnlock(studentId: \$studentId, questionId: \$questionId, askQuestionId: \$askQuestionId) { status message remainingUnlocks } }"
    const val OPERATION_NAME: String = "ConsumeUnlock"
  }
}
