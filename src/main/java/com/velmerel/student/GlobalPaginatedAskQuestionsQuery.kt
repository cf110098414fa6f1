/*
 * Describes a paged GraphQL query for asked questions, filtered by student, keywords, ownership
 * and course. Each constructor argument is an Apollo Optional that defaults to Absent. The
 * variables adapter writes only present values, so an Absent filter is left out of the request,
 * while Optional.Present(null) sends an explicit null. The response comes back as a list of
 * entries, each pairing a total count with one question. That question has the same fields as the
 * one AskQuestionMutation returns.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.GlobalPaginatedAskQuestionsQuery_ResponseAdapter
import com.velmerel.student.adapter.GlobalPaginatedAskQuestionsQuery_VariablesAdapter
import com.velmerel.student.selections.GlobalPaginatedAskQuestionsQuerySelections
import com.velmerel.student.type.QAQuestionStatus

/**
 * For example, GlobalPaginatedAskQuestionsQuery(page = Optional.Present(2), count =
 * Optional.Present(10)) sends only page and count and leaves studentID, keywords, onlyOwned and
 * courseID unset.
 */
data class GlobalPaginatedAskQuestionsQuery(
  val studentID: Optional<Int?> = Optional.Absent,
  val page: Optional<Int?> = Optional.Absent,
  val count: Optional<Int?> = Optional.Absent,
  val keywords: Optional<String?> = Optional.Absent,
  val onlyOwned: Optional<Boolean?> = Optional.Absent,
  val courseID: Optional<Int?> = Optional.Absent
) : Query<GlobalPaginatedAskQuestionsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = GlobalPaginatedAskQuestionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = GlobalPaginatedAskQuestionsQuery_ResponseAdapter.Data.obj()

  /**
   * Written fully qualified because Query here is the imported Apollo interface, not the schema's
   * root type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Query.type
  ).selections(
    selections = GlobalPaginatedAskQuestionsQuerySelections.__root
  ).build()

  /**
   * The list may be null and any element may be null. askQuestionTotal is nullable in every entry,
   * so a total has to be read from an entry that carries one.
   */
  data class Data(
    val globalPaginatedAskQuestionsV2: List<GlobalPaginatedAskQuestionsV2?>?
  ) : Query.Data

  data class GlobalPaginatedAskQuestionsV2(
    val askQuestionTotal: Int?,
    val askQuestion: AskQuestion?
  )

  data class AskQuestion(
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

  /**
   * QaAnswer1 and PracticalAnswer1 match QaAnswer and PracticalAnswer field for field but are
   * distinct types. Values from recommendations and from acceptedAnswers cannot be mixed without
   * mapping between them.
   */
  data class AcceptedAnswer(
    val id: String,
    val qaAnswer: QaAnswer1?,
    val practicalAnswer: PracticalAnswer1?
  )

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
        "9f502d38ef481286dd9ae091fb6162b93e6485e0fe749e6aaf07c309e5133fbf"

    // The sort ["-1","id"] is fixed in the text rather than passed as a variable, so callers
    // cannot change it. Variables such as studentID and courseID feed arguments with different
    // casing, studentId and courseId.
    val OPERATION_DOCUMENT: String
      get() = "query GlobalPaginatedAskQuestions(${'$'}studentID: Int, ${'$'}page: Int, ${'$'}count: Int, ${'$'}keywords: String, ${'$'}onlyOwned: Boolean, ${'$'}courseID: Int) { globalPaginatedAskQuestionsV2(studentId: ${'$'}studentID, page: ${'$'}page, count: ${'$'}count, sorted: [\"-1\",\"id\"], keywords: ${'$'}keywords, onlyOwned: ${'$'}onlyOwned, courseId: ${'$'}courseID) { askQuestionTotal askQuestion { id status text createdAt slug imageUrl solutionStatus { step answerConfirmed eta { value unit } assignedEducator { firstName lastName profilePic } } course { id title subject { id title } } recommendations { id qaAnswer { id isEncoded } practicalAnswer { id isEncoded } } acceptedAnswers { id qaAnswer { id isEncoded } practicalAnswer { id isEncoded } } } } }"

    const val OPERATION_NAME: String = "GlobalPaginatedAskQuestions"
  }
}
