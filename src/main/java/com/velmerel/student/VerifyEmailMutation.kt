/*
 * Defines a GraphQL mutation that takes no variables and returns a nullable status and message.
 * Instances carry no state, so equality rests only on class. serializeVariables writes nothing,
 * and adapter() and rootField() supply response parsing and the selection tree.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.VerifyEmailMutation_ResponseAdapter
import com.velmerel.student.selections.VerifyEmailMutationSelections
import com.velmerel.student.type.Status

class VerifyEmailMutation : Mutation<VerifyEmailMutation.Data> {
  /**
   * With no properties, every instance equals every other instance of the same runtime class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * Hashing the class keeps hashCode consistent with equals, because equal instances share one
   * class.
   */
  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = VerifyEmailMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
		CompiledField.Builder(
    	name = "data",
    	type = com.velmerel.student.type.Mutation.type
  	).selections(
    	selections = VerifyEmailMutationSelections.__root
  	).build()

  /**
   * Left empty because the operation text declares no variables, so nothing is written to the
   * writer.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  }

  data class Data(
    val verifyEmail: VerifyEmail?
  ) : Mutation.Data

  /**
   * status uses the schema's Status type, and both fields may be null.
   */
  data class VerifyEmail(
    val status: Status?,
    val message: String?
  )

  companion object {
    const val OPERATION_ID: String = "2433faa5f404ac116795c01d2ae227792aa037aabcca7d1a4fdb5bf923845451"

    val OPERATION_DOCUMENT: String
		get() = "mutation VerifyEmail { verifyEmail { status message } }"

    const val OPERATION_NAME: String = "VerifyEmail"
  }
}
