/*
 * Describes one GraphQL mutation that submits an AskQuestionInput and reads back the created
 * question with its status, course, recommendations and accepted answers. Apollo calls id,
 * document and name to identify the operation. It calls serializeVariables to write the input
 * through the variables adapter, and adapter to parse the response into the nested Data classes
 * below. The companion constants are what the first three accessors return, so the document text
 * and these classes must keep the same field shape.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.AskQuestionMutation_ResponseAdapter
import com.velmerel.student.adapter.AskQuestionMutation_VariablesAdapter
import com.velmerel.student.selections.AskQuestionMutationSelections
import com.velmerel.student.type.AskQuestionInput
import com.velmerel.student.type.QAQuestionStatus

data class AskQuestionMutation(
  val input: AskQuestionInput
) : Mutation<AskQuestionMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = AskQuestionMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = AskQuestionMutation_ResponseAdapter.Data.obj()

  /**
   * The schema type is fully qualified because Mutation in this file already names the imported
   * Apollo interface, not the schema's root Mutation type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Mutation.type
  ).selections(
    selections = AskQuestionMutationSelections.__root
  ).build()

  data class Data(
    val askQuestion: AskQuestion?
  ) : Mutation.Data

  data class AskQuestion(
    val question: Question?
  )

  /**
   * The response adapter needs every non-null property, such as id, status and course, to build
   * this. Nullable ones, such as createdAt and solutionStatus, may come back null.
   */
  data class Question(
    val id: String,
    val status: QAQuestionStatus,
    val text: String,
    val createdAt: String?,
    val slug: String,
    val imageUrl: String?,
    val solutionStatus: SolutionStatus?,
    val course: Course,
    val recommendations: List<Recommendation>,
    val acceptedAnswers: List<AcceptedAnswer>
  )

  data class SolutionStatus(
    val step: String?,
    val answerConfirmed: Boolean?,
    val eta: Eta?,
    val assignedEducator: AssignedEducator?
  )

  data class Eta(
    val value: String?,
    val unit: String?
  )

  data class AssignedEducator(
    val firstName: String,
    val lastName: String?,
    val profilePic: String?
  )

  data class Course(
    val id: String,
    val title: String,
    val subject: Subject?
  )

  data class Subject(
    val id: String,
    val title: String
  )

  data class Recommendation(
    val id: String,
    val qaAnswer: QaAnswer?,
    val practicalAnswer: PracticalAnswer?
  )

  data class QaAnswer(
    val id: String,
    val isEncoded: Boolean
  )

  data class PracticalAnswer(
    val id: String,
    val isEncoded: Boolean
  )

  data class AcceptedAnswer(
    val id: String,
    val qaAnswer: QaAnswer1?,
    val practicalAnswer: PracticalAnswer1?
  )

  /**
   * This is a separate type from QaAnswer because it sits under acceptedAnswers rather than
   * recommendations. Even with equal fields, QaAnswer("1", true) and QaAnswer1("1", true) are
   * different classes and are not equal.
   */
  data class QaAnswer1(
    val id: String,
    val isEncoded: Boolean
  )

  data class PracticalAnswer1(
    val id: String,
    val isEncoded: Boolean
  )

  companion object {
    const val OPERATION_ID: String =
        "7f79f830d9996ae9b7358ec94655e61b721c5560efbca5f92e7608e615133338"

    /**
     * A getter returns the text. ${'$'} yields a literal dollar sign, so $input stays a GraphQL
     * variable instead of becoming a Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation AskQuestion(${'$'}input: AskQuestionInput!) { askQuestion(questionData: ${'$'}input) { question { id status text createdAt slug imageUrl solutionStatus { step answerConfirmed eta { value unit } assignedEducator { firstName lastName profilePic } } course { id title subject { id title } } recommendations { id qaAnswer { id isEncoded } practicalAnswer { id isEncoded } } acceptedAnswers { id qaAnswer { id isEncoded } practicalAnswer { id isEncoded } } } } }"

    const val OPERATION_NAME: String = "AskQuestion"
  }
}
