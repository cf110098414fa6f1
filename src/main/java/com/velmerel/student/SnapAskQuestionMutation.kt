/*
 * Sends one GraphQL mutation that submits an AskQuestionInput and reads back the created question
 * with its recommended answers. The data class holds only the input, and serializeVariables hands
 * it to the variables adapter to write the JSON variables. document() and name() return the fixed
 * operation text and name kept in the companion object. The adapter from adapter() parses the
 * response into the nested Data tree, whose classes mirror the selection set written in
 * OPERATION_DOCUMENT. rootField() exposes the same selections rooted at the schema's Mutation
 * type.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.SnapAskQuestionMutation_ResponseAdapter
import com.velmerel.student.adapter.SnapAskQuestionMutation_VariablesAdapter
import com.velmerel.student.selections.SnapAskQuestionMutationSelections
import com.velmerel.student.type.AskQuestionInput
import com.velmerel.student.type.QAQuestionStatus
import com.velmerel.student.type.QuestionStatus

/**
 * Being a data class, two instances with equal input compare equal, and input is the only value
 * sent as $input.
 */
data class SnapAskQuestionMutation(
  val input: AskQuestionInput
) : Mutation<SnapAskQuestionMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The whole instance is passed, so the written variables are taken from input.
    SnapAskQuestionMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so the response's data object is read into a Data instance.
   */
  override fun adapter(): Adapter<Data> = SnapAskQuestionMutation_ResponseAdapter.Data.obj()

  /**
   * The root is named data and typed by the schema's Mutation type, and its selections come from
   * the generated selections object.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.velmerel.student.type.Mutation.type
  ).selections(SnapAskQuestionMutationSelections.__root).build()

  /**
   * askQuestion is nullable and so is the question inside it, so callers handle a missing result
   * at two levels.
   */
  data class Data(
    val askQuestion: AskQuestion?
  ) : Mutation.Data

  data class AskQuestion(
    val question: Question?
  )

  data class Question(
    val id: String,
    val status: QAQuestionStatus,
    val text: String,
    val isActive: Boolean,
    val slug: String,
    val imageUrl: String?,
    val recommendations: List<Recommendation>
  )

  /**
   * Both answer fields are nullable, so a recommendation can carry a QA answer, a practical
   * answer, both or neither.
   */
  data class Recommendation(
    val id: String,
    val qaAnswer: QaAnswer?,
    val practicalAnswer: PracticalAnswer?
  )

  data class QaAnswer(
    val id: String,
    val videoUrl: String,
    val cdnUrl: String?,
    val question: Question1,
    val educator: Educator
  )

  data class Question1(
    val id: String,
    val isActive: Boolean,
    val status: QAQuestionStatus,
    val text: String,
    val imageUrl: String?,
    val slug: String,
    val course: Course
  )

  data class Course(
    val id: String,
    val title: String
  )

  data class Educator(
    val id: String,
    val firstName: String,
    val lastName: String?,
    val profilePic: String?
  )

  data class PracticalAnswer(
    val id: String,
    val videoUrl: String,
    val cdnUrl: String?,
    val isFinal: Boolean,
    val rank: Int,
    val question: Question2?,
    val educator: Educator1
  )

  /**
   * status here is a QuestionStatus, unlike the QAQuestionStatus used by Question and Question1.
   */
  data class Question2(
    val id: String,
    val isActive: Boolean,
    val status: QuestionStatus,
    val text: String,
    val slug: String,
    val questionMetadata: List<QuestionMetadatum>
  )

  /**
   * Every field is nullable, so one metadata entry may hold a problem number, a book, test-prep
   * metadata, any mix or none.
   */
  data class QuestionMetadatum(
    val problemNumber: Int?,
    val book: Book?,
    val testprepMeta: TestprepMeta?
  )

  data class Book(
    val id: String,
    val title: String,
    val edition: Int,
    val author: String,
    val imageUrl: String,
    val slug: String
  )

  data class TestprepMeta(
    val testPrepBook: TestPrepBook?
  )

  data class TestPrepBook(
    val id: String,
    val title: String,
    val isbn: Double?,
    val edition: Int,
    val hasQuestionsAtChapterEnd: Boolean,
    val author: String,
    val imageUrl: String,
    val slug: String
  )

  data class Educator1(
    val id: String,
    val firstName: String,
    val lastName: String?,
    val profilePic: String?
  )

  companion object {
    // Returned by id() as a fixed opaque string.
    const val OPERATION_ID: String =
        "2f0f7a3f83278e9119aa8245e6bdea5c4b8fc187b44659ad22b14d58995967fc"

    // The dollar signs are escaped so Kotlin keeps $input literally in the GraphQL text instead of
    // treating it as string interpolation.
    val OPERATION_DOCUMENT: String =
        "mutation SnapAskQuestion(\$input: AskQuestionInput!) { askQuestion(questionData: \$input) { question { id status text isActive slug imageUrl recommendations { id qaAnswer { id videoUrl cdnUrl question { id isActive status text imageUrl slug course { id title } } educator { id firstName lastName profilePic } } practicalAnswer { id videoUrl cdnUrl isFinal rank question { id isActive status text slug questionMetadata { problemNumber book { id title edition author imageUrl slug } testprepMeta { testPrepBook { id title isbn edition hasQuestionsAtChapterEnd author imageUrl slug } } } } educator { id firstName lastName profilePic } } } } } }"

    // Equals the operation name inside OPERATION_DOCUMENT and is what name() returns.
    const val OPERATION_NAME: String = "SnapAskQuestion"
  }
}
