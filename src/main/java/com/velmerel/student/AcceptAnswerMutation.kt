/*
 * Describes the AcceptAnswer GraphQL mutation for the Apollo client. It carries the single
 * recommendedAnswerID variable and gives Apollo the operation text, name and id. Generated
 * adapters write that variable to JSON and read the reply into Data. The nested classes mirror the
 * selection acceptAnswer { question { id } }, so a reply yields at most the id of the affected
 * question.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.AcceptAnswerMutation_ResponseAdapter
import com.velmerel.student.adapter.AcceptAnswerMutation_VariablesAdapter
import com.velmerel.student.selections.AcceptAnswerMutationSelections

data class AcceptAnswerMutation(
  val recommendedAnswerID: Int
) : Mutation<AcceptAnswerMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes recommendedAnswerID into the JSON variables under the name the document declares; the
   * non-null Int property matches the Int! declared there.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = AcceptAnswerMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = AcceptAnswerMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Mutation.type
  ).selections(
    selections = AcceptAnswerMutationSelections.__root
  ).build()

  /**
   * Both acceptAnswer and question may come back null, so callers must check each level before
   * reading id.
   */
  data class Data(
    val acceptAnswer: AcceptAnswer?
  ) : Mutation.Data

  data class AcceptAnswer(
    val question: Question?
  )

  data class Question(
    val id: String
  )

  companion object {
    const val OPERATION_ID: String =
        "7a32414542e7bb0e5b0f5471a178aff2ea6bc691a6671957ab05239c67818c3d"

    // GraphQL document sent to the server for this operation
    val OPERATION_DOCUMENT: String
      get() = "mutation AcceptAnswer(${'$'}recommendedAnswerID: Int!) { acceptAnswer(recommendedAnswerId: ${'$'}recommendedAnswerID) { question { id } } }"

    const val OPERATION_NAME: String = "AcceptAnswer"
  }
}
