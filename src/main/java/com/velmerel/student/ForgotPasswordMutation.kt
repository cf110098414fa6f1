/*
 * Describes the ForgotPassword GraphQL mutation for the Apollo client. An instance carries the
 * email variable and exposes the operation's text, name and id. Its variables are written through
 * ForgotPasswordMutation_VariablesAdapter, and the reply is read into Data through
 * ForgotPasswordMutation_ResponseAdapter. rootField ties that response shape to
 * ForgotPasswordMutationSelections.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.ForgotPasswordMutation_ResponseAdapter
import com.velmerel.student.adapter.ForgotPasswordMutation_VariablesAdapter
import com.velmerel.student.selections.ForgotPasswordMutationSelections

data class ForgotPasswordMutation(
  val email: String
) : Mutation<ForgotPasswordMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the variables adapter, which takes the email from this instance. The document
   * declares email as String!, so it has to be present on every request.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ForgotPasswordMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj(false) wraps the Data adapter as an object adapter, with buffering turned off.
   */
  override fun adapter(): Adapter<Data> = ForgotPasswordMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Mutation.type
  ).selections(ForgotPasswordMutationSelections.__root).build()

  /**
   * Both forgotPassword and its sentResetCode are nullable, so a reply can hold null at either
   * level and callers have to check both before reading the flag.
   */
  data class Data(
    val forgotPassword: ForgotPassword?
  ) : Mutation.Data

  data class ForgotPassword(
    val sentResetCode: Boolean?
  )

  companion object {
    val OPERATION_DOCUMENT: String = "mutation ForgotPassword(\$email: String!) { forgotPassword(email: \$email) { sentResetCode } }"

    const val OPERATION_ID: String = "5bbabbf740a4d10656b9fad0261c569b25d703937ed30cef009c6248a209a73a"

    const val OPERATION_NAME: String = "ForgotPassword"
  }
}
