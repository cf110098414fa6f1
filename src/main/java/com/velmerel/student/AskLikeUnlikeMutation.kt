/*
 * Describes the AskLikeUnlike GraphQL mutation for Apollo, with studentId and answerId as required
 * Int variables. serializeVariables hands them to the variables adapter, and adapter() turns the
 * JSON reply into Data. rootField() ties that same reply to the Mutation type's selection set. The
 * only value read back is a nullable liked flag inside a nullable askLikeUnlike object.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.AskLikeUnlikeMutation_ResponseAdapter
import com.velmerel.student.adapter.AskLikeUnlikeMutation_VariablesAdapter
import com.velmerel.student.selections.AskLikeUnlikeMutationSelections

/**
 * Generated from mutation AskLikeUnlike(studentId: Int!, answerId: Int!)
 */
data class AskLikeUnlikeMutation(
  val studentId: Int,
  val answerId: Int,
) : Mutation<AskLikeUnlikeMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // Writes studentId and answerId as JSON variables; their names must stay in step with the
    // $studentId and $answerId placeholders in OPERATION_DOCUMENT.
    AskLikeUnlikeMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = AskLikeUnlikeMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Mutation.type
  )
    .selections(AskLikeUnlikeMutationSelections.__root)
    .build()

  data class AskLikeUnlike(
    val liked: Boolean?,
  )

  data class Data(
    val askLikeUnlike: AskLikeUnlike?,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "5998d750eac35fa67a0af552db4af29d848d09c7602f96479c8a12303b17f4fc"

    const val OPERATION_NAME: String = "AskLikeUnlike"

    /**
     * ${'$'} escapes the dollar sign inside the Kotlin template, so the text carries literal
     * $studentId and $answerId; the string is rebuilt on every access.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation AskLikeUnlike(${'$'}studentId: Int!, ${'$'}answerId: Int!) { askLikeUnlike(studentId: ${'$'}studentId, answerId: ${'$'}answerId) { liked } }"
  }
}
