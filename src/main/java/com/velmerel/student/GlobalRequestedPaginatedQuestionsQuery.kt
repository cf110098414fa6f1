/*
 * Defines an Apollo GraphQL query that fetches a student's requested questions one page at a time,
 * along with typed models for the result. A caller builds an instance with whichever of the four
 * variables it needs. Apollo then writes those variables through serializeVariables and sends the
 * operation's id, name or document text. The reply is parsed with the adapter from adapter() into
 * the nested Data tree, whose classes follow the shape of the selection set in OPERATION_DOCUMENT.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.GlobalRequestedPaginatedQuestionsQuery_ResponseAdapter
import com.velmerel.student.adapter.GlobalRequestedPaginatedQuestionsQuery_VariablesAdapter
import com.velmerel.student.selections.GlobalRequestedPaginatedQuestionsQuerySelections
import com.velmerel.student.type.QAQuestionStatus
import com.velmerel.student.type.QuestionStatus

/**
 * Every variable defaults to Optional.Absent, which is distinct from Optional.Present(null), so
 * callers set only what they need. These four properties are what serializeVariables passes to the
 * variables adapter.
 */
data class GlobalRequestedPaginatedQuestionsQuery(
  val studentId: Optional<Int?> = Optional.Absent,
  val page: Optional<Int?> = Optional.Absent,
  val count: Optional<Int?> = Optional.Absent,
  val sorted: Optional<List<String?>?> = Optional.Absent,
) : Query<GlobalRequestedPaginatedQuestionsQuery.Data> {
  /**
   * Returns the fixed OPERATION_ID constant from the companion.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Hands this whole instance to the generated variables adapter, so the JSON it writes depends on
   * which of the four Optional properties are Present.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GlobalRequestedPaginatedQuestionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data object adapter, which parses the response's top-level object into Data.
   */
  override fun adapter(): Adapter<GlobalRequestedPaginatedQuestionsQuery.Data> =
      GlobalRequestedPaginatedQuestionsQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the operation's selection tree, starting from a root field named "data" of the
   * schema's Query type. This lets Apollo walk the selections without parsing the document string.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
        name = "data",
        type = com.velmerel.student.type.Query.type
      )
        .selections(GlobalRequestedPaginatedQuestionsQuerySelections.__root)
        .build()
  }

  /**
   * The outer list and each element may be null, so consumers must handle both cases.
   */
  data class Data(
    val globalRequestedPaginatedQuestions: List<GlobalRequestedPaginatedQuestion?>?,
  ) : Query.Data

  /**
   * totalCount is selected on each element beside question, not on the outer list, so reading it
   * requires a non-null element.
   */
  data class GlobalRequestedPaginatedQuestion(
    val totalCount: Int?,
    val question: Question?,
    val questionType: String?,
  )

  /**
   * The document selects __typename plus two inline fragments, on QAQuestionType and QuestionType,
   * and each nullable property here holds one of them. Which one is filled depends on the concrete
   * type the server returns.
   */
  data class Question(
    val __typename: String,
    val onQAQuestionType: OnQAQuestionType?,
    val onQuestionType: OnQuestionType?,
  )

  /**
   * Fields selected by the QAQuestionType fragment. qaQuestionStatus is the alias that the
   * document gives to that type's status field.
   */
  data class OnQAQuestionType(
    val id: String,
    val slug: String,
    val text: String,
    val createdAt: String?,
    val qaQuestionStatus: QAQuestionStatus,
    val imageUrl: String?,
    val solutionStatus: SolutionStatus?,
    val course: Course,
    val recommendations: List<Recommendation>,
    val acceptedAnswers: List<AcceptedAnswer>,
  )

  data class SolutionStatus(
    val step: String?,
    val answerConfirmed: Boolean?,
    val eta: Eta?,
    val assignedEducator: AssignedEducator?,
  )

  data class Eta(
    val value: String?,
    val unit: String?,
  )

  data class AssignedEducator(
    val firstName: String,
    val lastName: String?,
    val profilePic: String?,
  )

  data class Course(
    val id: String,
    val title: String,
    val subject: Subject?,
  )

  data class Subject(
    val id: String,
    val title: String,
  )

  data class Recommendation(
    val id: String,
    val qaAnswer: QaAnswer?,
    val practicalAnswer: PracticalAnswer?,
  )

  data class QaAnswer(
    val id: String,
    val isEncoded: Boolean,
  )

  data class PracticalAnswer(
    val id: String,
    val isEncoded: Boolean,
  )

  /**
   * Has the same shape as Recommendation, but it is a separate type with its own QaAnswer1 and
   * PracticalAnswer1, because it is selected at a different path in the document.
   */
  data class AcceptedAnswer(
    val id: String,
    val qaAnswer: QaAnswer1?,
    val practicalAnswer: PracticalAnswer1?,
  )

  data class QaAnswer1(
    val id: String,
    val isEncoded: Boolean,
  )

  data class PracticalAnswer1(
    val id: String,
    val isEncoded: Boolean,
  )

  /**
   * Fields selected by the QuestionType fragment. questionStatus aliases status, so it does not
   * clash with qaQuestionStatus in the other fragment.
   */
  data class OnQuestionType(
    val id: String,
    val slug: String,
    val text: String,
    val requestedAt: String?,
    val questionStatus: QuestionStatus,
    val isActive: Boolean,
    val solutionStatus: SolutionStatus1?,
    val answers: List<Answer>,
    val aiAnswer: AiAnswer?,
    val generatedVideoAnswer: GeneratedVideoAnswer?,
    val questionMetadata: List<QuestionMetadatum>,
  )

  /**
   * Has the same fields as SolutionStatus, but it is a separate class because it sits under the
   * QuestionType fragment rather than the QAQuestionType one.
   */
  data class SolutionStatus1(
    val step: String?,
    val answerConfirmed: Boolean?,
    val eta: Eta1?,
    val assignedEducator: AssignedEducator1?,
  )

  data class Eta1(
    val value: String?,
    val unit: String?,
  )

  data class AssignedEducator1(
    val firstName: String,
    val lastName: String?,
    val profilePic: String?,
  )

  /**
   * Each answer carries its own rank and isFinal flag, and any ordering among answers is left to
   * consumers.
   */
  data class Answer(
    val id: String,
    val isFinal: Boolean,
    val videoUrl: String,
    val cdnUrl: String?,
    val isEncoded: Boolean,
    val rank: Int,
    val educator: Educator,
  )

  data class Educator(
    val id: String,
    val firstName: String,
    val lastName: String?,
    val profilePic: String?,
  )

  data class AiAnswer(
    val selectedAnswer: SelectedAnswer?,
  )

  data class SelectedAnswer(
    val text: String?,
    val steps: List<String?>?,
    val type: String?,
  )

  data class GeneratedVideoAnswer(
    val id: String,
    val slug: String,
    val videoUrl: String,
    val cdnUrl: String?,
  )

  /**
   * Every reference field is nullable, so an entry may carry only some of book, chapter, section
   * and test-prep data.
   */
  data class QuestionMetadatum(
    val problemNumber: Int?,
    val book: Book?,
    val chapter: Chapter?,
    val section: Section?,
    val testprepMeta: TestprepMeta?,
  )

  /**
   * Has the same selection as TestPrepBook, but it is a separate class because it is reached
   * through a different path.
   */
  data class Book(
    val id: String,
    val title: String,
    val isbn: Double?,
    val edition: Int,
    val hasQuestionsAtChapterEnd: Boolean,
    val author: String,
    val imageUrl: String,
    val slug: String,
  )

  data class Chapter(
    val id: String,
    val number: Int,
    val title: String,
    val slug: String,
  )

  data class Section(
    val id: String,
    val number: Int,
    val title: String,
    val slug: String,
  )

  data class TestprepMeta(
    val testPrepBook: TestPrepBook?,
    val testPrepChapter: TestPrepChapter?,
  )

  data class TestPrepBook(
    val id: String,
    val title: String,
    val isbn: Double?,
    val edition: Int,
    val hasQuestionsAtChapterEnd: Boolean,
    val author: String,
    val imageUrl: String,
    val slug: String,
  )

  data class TestPrepChapter(
    val id: String,
    val number: Int,
    val title: String,
    val slug: String,
  )

  /**
   * These constants supply id(), document() and name().
   */
  companion object {
    // This string is returned unchanged by id().
    const val OPERATION_ID: String =
        "62c5544e58b30ca9e2bf4a1543ef2d0cf3e64219458deb83b0c62c1e0ef11f88"

    // Built in a getter, so the text is produced on each access. ${'$'} writes a literal dollar
    // sign for the GraphQL variables without triggering a Kotlin string template.
    val OPERATION_DOCUMENT: String
      get() = "query GlobalRequestedPaginatedQuestions(${'$'}studentId: Int, ${'$'}page: Int, ${'$'}count: Int, ${'$'}sorted: [String]) { globalRequestedPaginatedQuestions(studentId: ${'$'}studentId, page: ${'$'}page, count: ${'$'}count, sorted: ${'$'}sorted) { totalCount question { __typename ... on QAQuestionType { id slug text createdAt qaQuestionStatus: status imageUrl solutionStatus { step answerConfirmed eta { value unit } assignedEducator { firstName lastName profilePic } } course { id title subject { id title } } recommendations { id qaAnswer { id isEncoded } practicalAnswer { id isEncoded } } acceptedAnswers { id qaAnswer { id isEncoded } practicalAnswer { id isEncoded } } } ... on QuestionType { id slug text requestedAt questionStatus: status isActive solutionStatus { step answerConfirmed eta { value unit } assignedEducator { firstName lastName profilePic } } answers { id isFinal videoUrl cdnUrl isEncoded rank educator { id firstName lastName profilePic } } aiAnswer { selectedAnswer { text steps type } } generatedVideoAnswer { id slug videoUrl cdnUrl } questionMetadata { problemNumber book { id title isbn edition hasQuestionsAtChapterEnd author imageUrl slug } chapter { id number title slug } section { id number title slug } testprepMeta { testPrepBook { id title isbn edition hasQuestionsAtChapterEnd author imageUrl slug } testPrepChapter { id number title slug } } } } } questionType } }"

    // Must match the operation name declared in OPERATION_DOCUMENT, which is
    // GlobalRequestedPaginatedQuestions.
    const val OPERATION_NAME: String = "GlobalRequestedPaginatedQuestions"
  }
}
