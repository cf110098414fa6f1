/*
 * Defines a GraphQL mutation that records a student's like on an answer and reads back the new
 * like's id. Apollo uses the same hooks: serializeVariables writes answerID and studentID through
 * the variables adapter, and adapter with rootField parses the reply into Data, CreateLike and
 * Like.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.CreateLikeMutation_ResponseAdapter
import com.velmerel.student.adapter.CreateLikeMutation_VariablesAdapter
import com.velmerel.student.selections.CreateLikeMutationSelections

/**
 * Both ids are required and declared Int! in the document.
 */
data class CreateLikeMutation(
  val answerID: Int,
  val studentID: Int
) : Mutation<CreateLikeMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateLikeMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CreateLikeMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data"
    ,
        type = com.velmerel.student.type.Mutation.type
    
    )
  .selections(CreateLikeMutationSelections.__root)
  .build()

  data class Data(
    val createLike: CreateLike?
  ) : Mutation.Data

  /**
   * createLike and like are both nullable. The id inside is a non-null String, although the inputs
   * are Int.
   */
  data class CreateLike(
    val like: Like?
  )

  data class Like(
    val id: String
  )

  companion object {
    const val OPERATION_ID: String =
        "a6b3e13d0fd092e6d898804532082d9338b633fb692a8ef59c3daec62f3236ea"

    /**
     * Variables $answerID and $studentID feed the differently cased arguments answerId and
     * studentId. Renaming one means editing its declaration and its use here.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation CreateLike(${"$"}answerID: Int!, ${"$"}studentID: Int!) { createLike(answerId: ${"$"}answerID, studentId: ${"$"}studentID) { like { id } } }"

    const val OPERATION_NAME: String = "CreateLike"
  }
}
