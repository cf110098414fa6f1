/*
 * Defines a GraphQL mutation that posts a student's comment text on a question and returns the
 * created comment as nested data classes. The caller builds it from three values. Apollo calls
 * serializeVariables to write them, sends OPERATION_DOCUMENT, and decodes the reply with the
 * response adapter following the rootField selections.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.CreateAskCommentMutation_ResponseAdapter
import com.velmerel.student.adapter.CreateAskCommentMutation_VariablesAdapter
import com.velmerel.student.selections.CreateAskCommentMutationSelections

data class CreateAskCommentMutation(
  val studentId: Int,
  val questionId: Int,
  val text: String
) : Mutation<CreateAskCommentMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // The generated adapter writes the properties under the names that the document's $studentId,
    // $questionId and $text variables expect.
    CreateAskCommentMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads Data from a JSON object.
   */
  override fun adapter(): Adapter<Data> = CreateAskCommentMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Mutation.type
  ).selections(CreateAskCommentMutationSelections.__root).build()

  /**
   * Both the mutation result and its comment are nullable, so callers must handle either being
   * absent.
   */
  data class Data(
    val createAskComment: CreateAskComment?
  ) : Mutation.Data

  data class CreateAskComment(
    val comment: Comment?
  )

  /**
   * These fields mirror the document's selection set, so changing one means changing the other and
   * the adapters.
   */
  data class Comment(
    val id: String,
    val text: String,
    val createdAt: String?,
    val question: Question,
    val user: User
  )

  data class Question(
    val id: String
  )

  data class User(
    val id: String,
    val firstName: String,
    val lastName: String?,
    val profilePic: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "6ac702f3cc043e020c3106eb06f2696fc4c373971dad3b3027c31e81cef74851"

    /**
     * The dollar signs are escaped so Kotlin does not read them as string templates.
     */
    val OPERATION_DOCUMENT: String =
        "mutation CreateAskComment(\$studentId: Int!, \$questionId: Int!, \$text: String!) { createAskComment(studentId: \$studentId, questionId: \$questionId, text: \$text) { comment { id text createdAt question { id } user { id firstName lastName profilePic } } } }"

    const val OPERATION_NAME: String = "CreateAskComment"
  }
}
