/*
 * Defines a GraphQL mutation that submits a new password together with a reset code and reads back
 * whether the reset took place. It follows the same flow as the other mutations here:
 * serializeVariables writes both strings as JSON variables, document() or id() identifies the
 * operation, and adapter() parses the reply into Data. rootField() describes the selection of
 * didReset under the Mutation type.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.ResetPasswordMutation_ResponseAdapter
import com.velmerel.student.adapter.ResetPasswordMutation_VariablesAdapter
import com.velmerel.student.selections.ResetPasswordMutationSelections

/**
 * Both values are sent as required String! variables. Their contents are not checked in this
 * class.
 */
data class ResetPasswordMutation(
  val password: String,
  val resetCode: String,
) : Mutation<ResetPasswordMutation.Data> {
  data class Data(
    val resetPassword: ResetPassword?,
  ) : Mutation.Data

  /**
   * A caller can get four outcomes: resetPassword is null, didReset is null, true or false. A null
   * result is not the same as false.
   */
  data class ResetPassword(
    val didReset: Boolean?,
  )

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ResetPasswordMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ResetPasswordMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Mutation.type,
  )
      .selections(ResetPasswordMutationSelections.__root)
      .build()

  companion object {
    const val OPERATION_ID: String =
        "0b7edc6f13c7943417c04afce4c6c855677eb96dcd6f8745cfca30a7765a43e0"

    // This getter rebuilds the text on each access. ${'$'} escapes the dollar sign so that the
    // GraphQL variable names $password and $resetCode appear literally.
    val OPERATION_DOCUMENT: String
      get() =
          "mutation ResetPassword(${'$'}password: String!, ${'$'}resetCode: String!) { resetPassword(password: ${'$'}password, resetCode: ${'$'}resetCode) { didReset } }"

    const val OPERATION_NAME: String = "ResetPassword"
  }
}
