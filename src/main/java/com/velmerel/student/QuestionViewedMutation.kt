/*
 * Describes a GraphQL mutation that tells the server a student has viewed a question, and reads
 * back the id of the recently viewed question. serializeVariables writes studentId and questionId,
 * and adapter() parses the reply into Data, then QuestionViewed, then RecentlyViewedQuestion,
 * following the selection set in rootField. Either outer object may be null, so callers reach the
 * id only after two null checks.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.QuestionViewedMutation_ResponseAdapter
import com.velmerel.student.adapter.QuestionViewedMutation_VariablesAdapter
import com.velmerel.student.selections.QuestionViewedMutationSelections

data class QuestionViewedMutation(
  public val studentId: Int,
  public val questionId: Int,
) : Mutation<QuestionViewedMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    QuestionViewedMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> =
      QuestionViewedMutation_ResponseAdapter.Data.obj()

  /**
   * Builds the root field as the schema's Mutation type with the generated selections, giving the
   * runtime the same nested shape that adapter() produces.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Mutation.type
  )
  .selections(selections = QuestionViewedMutationSelections.__root)
  .build()

  public companion object {
    public const val OPERATION_ID: String =
        "d8faabda3c1d08e218bf9c4fb8a5819beae0b14e5e851d0d136dc64f5d7aabe8"

    public val OPERATION_DOCUMENT: String
      get() =
          "mutation QuestionViewed(${'$'}studentId: Int!, ${'$'}questionId: Int!) { questionViewed(studentId: ${'$'}studentId, questionId: ${'$'}questionId) { recentlyViewedQuestion { id } } }"

    public const val OPERATION_NAME: String = "QuestionViewed"
  }

  public data class Data(
    public val questionViewed: QuestionViewed?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  public data class QuestionViewed(
    public val recentlyViewedQuestion: RecentlyViewedQuestion?,
  )

  /**
   * Unlike its enclosing objects, id is non-null. It is a String even though the questionId
   * variable is an Int, so matching it against questionId needs a conversion.
   */
  public data class RecentlyViewedQuestion(
    public val id: String,
  )
}
