/*
 * Defines a GraphQL mutation that sends a student id and a file name as plain values and reads
 * back a nullable success flag. A client calls serializeVariables to write the two variables and
 * adapter() to parse the response into Data. rootField() builds the selection tree from the
 * schema's Mutation root type.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.UploadProfilePicMutation_ResponseAdapter
import com.velmerel.student.adapter.UploadProfilePicMutation_VariablesAdapter
import com.velmerel.student.selections.UploadProfilePicMutationSelections

data class UploadProfilePicMutation(
  val studentId: Int,
  val fileName: String
) : Mutation<UploadProfilePicMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter receives this whole instance, so it writes both studentId and fileName
    // from these properties.
    UploadProfilePicMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UploadProfilePicMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
		CompiledField.Builder(
    	name = "data",
    	type = com.velmerel.student.type.Mutation.type
  	).selections(
    	selections = UploadProfilePicMutationSelections.__root
  	).build()

  /**
   * Both uploadProfilePicture and its success flag are nullable, so callers must treat null apart
   * from false.
   */
  data class Data(
    val uploadProfilePicture: UploadProfilePicture?
  ) : Mutation.Data

  data class UploadProfilePicture(
    val success: Boolean?
  )

  companion object {
    const val OPERATION_ID: String = "8c6346aac22b16940995bda108ed163434263b2545d1c0a30fa91dab5d2cd361"

    /**
     * The dollar signs are escaped so Kotlin leaves $studentId and $fileName as literal text
     * instead of string templates.
     */
    val OPERATION_DOCUMENT: String
		get() = "mutation UploadProfilePic(\$studentId: Int!, \$fileName: String!) { uploadProfilePicture(studentId: \$studentId, fileName: \$fileName) { success } }"

    const val OPERATION_NAME: String = "UploadProfilePic"
  }
}
