/*
 * Defines a GraphQL mutation that sends a student id and a question id and reads back the prospect
 * tied to that answer request, together with the prospect's question. The Apollo runtime calls
 * serializeVariables to write the two integers as JSON variables and sends either the query text
 * from document() or the fixed id from id(). It then parses the reply into Data through adapter().
 * rootField() gives the runtime the same selection tree as a CompiledField.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.RequestAnswerMutation_ResponseAdapter
import com.velmerel.student.adapter.RequestAnswerMutation_VariablesAdapter
import com.velmerel.student.selections.RequestAnswerMutationSelections

/**
 * The two constructor values become the $studentId and $questionId variables. Because they are
 * data class properties, they also decide when two operations are equal.
 */
data class RequestAnswerMutation(
  val studentId: Int,
  val questionId: Int,
) : Mutation<RequestAnswerMutation.Data> {
  data class Data(
    val requestAnswer: RequestAnswer?,
  ) : Mutation.Data

  data class RequestAnswer(
    val prospect: Prospect?,
  )

  /**
   * id, firstName and email are declared non-null. lastName and question may come back null.
   */
  data class Prospect(
    val id: String,
    val firstName: String,
    val lastName: String?,
    val email: String,
    val question: Question?,
  )

  data class Question(
    val id: String,
    val text: String,
  )

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RequestAnswerMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Reads the reply's data object into Data by way of the Data entry of the response adapter.
   */
  override fun adapter(): Adapter<Data> = RequestAnswerMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Mutation.type,
  )
      .selections(RequestAnswerMutationSelections.__root)
      .build()

  companion object {
    const val OPERATION_ID: String =
        "080d4de6f295aec6226e0544cbb3eda48b829fd9ffb2dca97546bc1c27d64c10"

    // This is a getter, so the string is rebuilt on each access. Each ${'$'} puts a literal dollar
    // sign into the GraphQL text, which gives $studentId and $questionId.
    val OPERATION_DOCUMENT: String
      get() =
          "mutation RequestAnswer(${'$'}studentId: Int!, ${'$'}questionId: Int!) { requestAnswer(studentId: ${'$'}studentId, questionId: ${'$'}questionId) { prospect { id firstName lastName email question { id text } } } }"

    const val OPERATION_NAME: String = "RequestAnswer"
  }
}
