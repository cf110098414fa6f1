/*
 * Describes a GraphQL mutation that rejects one recommended answer, chosen by recommendedAnswerID,
 * and reads back only the id of the returned question. The Apollo client sends the operation
 * through document(), id() and name(). It writes the variable with serializeVariables() and parses
 * the reply into Data through adapter() and rootField().
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.RejectAnswerMutation_ResponseAdapter
import com.velmerel.student.adapter.RejectAnswerMutation_VariablesAdapter
import com.velmerel.student.selections.RejectAnswerMutationSelections

data class RejectAnswerMutation(
  val recommendedAnswerID: Int
) : Mutation<RejectAnswerMutation.Data> {
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    // Writes recommendedAnswerID as the $recommendedAnswerID variable the mutation text declares.
    RejectAnswerMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = RejectAnswerMutation_ResponseAdapter.Data.obj()

  /**
   * The selections here must mirror the fields requested in OPERATION_DOCUMENT.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder("data", type =
      com.velmerel.student.type.Mutation.type).selections(RejectAnswerMutationSelections.__root).build()

  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  /**
   * rejectAnswer and its question are both nullable, so a reply of {"rejectAnswer": null} parses
   * to Data(null) rather than failing.
   */
  public data class Data(
    val rejectAnswer: RejectAnswer?
  ) : Mutation.Data

  public data class RejectAnswer(
    val question: Question?
  )

  public data class Question(
    val id: String
  )

  public companion object {
    public const val OPERATION_ID: String =
        "ee65e0a9595a1ca2fcb214f1f0e54be4a8ef2135cb8ef088a494e768b516fa92"

    public const val OPERATION_NAME: String = "RejectAnswer"

    /**
     * ${'$'} produces a literal dollar sign in the mutation text.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation RejectAnswer(${'$'}recommendedAnswerID: Int!) { rejectAnswer(recommendedAnswerId: ${'$'}recommendedAnswerID) { question { id } } }"
  }
}
