/*
 * Defines a GraphQL mutation that reports the polling status of a generated video answer for a
 * user, plus up to two linked answer records. The constructor values are written out as variables
 * by the variables adapter. The reply is parsed by the response adapter into Data, then
 * PollGeneratedVideoAnswer and its two answer classes. The companion constants feed id, document
 * and name.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.PollGeneratedVideoAnswerMutation_ResponseAdapter
import com.velmerel.student.adapter.PollGeneratedVideoAnswerMutation_VariablesAdapter
import com.velmerel.student.selections.PollGeneratedVideoAnswerMutationSelections
import com.velmerel.student.type.JITPollingStatus

/**
 * Absent and Present(null) are distinct values, so callers can tell an unset question id from an
 * explicit null; userId has no default and must always be given.
 */
data class PollGeneratedVideoAnswerMutation(
  val askQuestionId: Optional<Int?> = Optional.Absent,
  val questionId: Optional<Int?> = Optional.Absent,
  val userId: Int,
) : Mutation<PollGeneratedVideoAnswerMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    PollGeneratedVideoAnswerMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      PollGeneratedVideoAnswerMutation_ResponseAdapter.Data.obj()

  /**
   * Builds the root "data" field on the Mutation type with the generated root selections, which
   * Apollo uses to walk the response for caching.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    type = com.velmerel.student.type.Mutation.type,
    name = "data"
  ).selections(PollGeneratedVideoAnswerMutationSelections.__root).build()

  data class Data(
    val pollGeneratedVideoAnswer: PollGeneratedVideoAnswer?,
  ) : Mutation.Data

  /**
   * Every field is nullable, so callers must handle a reply that carries only a status, or nothing
   * at all.
   */
  data class PollGeneratedVideoAnswer(
    val generatedVideoAnswer: GeneratedVideoAnswer?,
    val qaGeneratedVideoAnswer: QaGeneratedVideoAnswer?,
    val status: JITPollingStatus?,
  )

  data class GeneratedVideoAnswer(
    val id: String,
    val slug: String,
    val videoUrl: String,
    val cdnUrl: String?,
    val createdAt: String?,
    val duration: Double,
    val isEncoded: Boolean,
    val errors: String?,
    val isActive: Boolean,
  )

  data class QaGeneratedVideoAnswer(
    val id: String,
    val slug: String,
    val videoUrl: String,
    val cdnUrl: String?,
    val createdAt: String?,
    val duration: Double,
    val isEncoded: Boolean,
    val errors: String?,
    val isActive: Boolean,
  )

  companion object {
    const val OPERATION_ID: String =
        "4f0813c673541449e4a43905623218710e4a0f9a47a41cd25eede801f5f8045b"

    /**
     * Each ${'$'} yields a literal dollar sign; Int! makes userId required, matching the
     * constructor's non-optional Int.
     */
    val OPERATION_DOCUMENT: String =
        "mutation PollGeneratedVideoAnswer(${'$'}askQuestionId: Int, ${'$'}questionId: Int, ${'$'}userId: Int!) { pollGeneratedVideoAnswer(askQuestionId: ${'$'}askQuestionId, questionId: ${'$'}questionId, userId: ${'$'}userId) { generatedVideoAnswer { id slug videoUrl cdnUrl createdAt duration isEncoded errors isActive } qaGeneratedVideoAnswer { id slug videoUrl cdnUrl createdAt duration isEncoded errors isActive } status } }"

    const val OPERATION_NAME: String = "PollGeneratedVideoAnswer"
  }
}
