/*
 * Defines an Apollo GraphQL query that fetches one page of end-of-chapter questions, each with its
 * educator answers, AI answer, generated video and section metadata. The data class holds the four
 * optional variables, and the variables adapter serializes them. The response adapter parses the
 * JSON reply into the nested Data classes declared here. rootField pairs the schema's Query type
 * with the generated selections for cache reads and writes.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.PaginatedChapterEndQuestionsQuery_ResponseAdapter
import com.velmerel.student.adapter.PaginatedChapterEndQuestionsQuery_VariablesAdapter
import com.velmerel.student.selections.PaginatedChapterEndQuestionsQuerySelections
import com.velmerel.student.type.QuestionStatus

/**
 * Each variable defaults to Optional.Absent, which Apollo keeps distinct from an explicit null
 * given as Optional.Present(null).
 */
data class PaginatedChapterEndQuestionsQuery(
  val chapterID: Optional<Int?> = Optional.Absent,
  val count: Optional<Int?> = Optional.Absent,
  val page: Optional<Int?> = Optional.Absent,
  val keywords: Optional<String?> = Optional.Absent
) : Query<PaginatedChapterEndQuestionsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PaginatedChapterEndQuestionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so it reads and writes the reply as a JSON object.
   */
  override fun adapter(): Adapter<Data> = PaginatedChapterEndQuestionsQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data", which matches the top-level key of a GraphQL response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Query.type
  )
      .selections(PaginatedChapterEndQuestionsQuerySelections.__root)
      .build()

  /**
   * Both the list and its entries are nullable, so callers must handle a null page and null items.
   */
  data class Data(
    val paginatedChapterEndQuestions: List<PaginatedChapterEndQuestion?>?
  ) : Query.Data

  data class PaginatedChapterEndQuestion(
    val questionTotal: Int?,
    val question: Question?
  )

  data class Question(
    val id: String,
    val text: String,
    val status: QuestionStatus,
    val isActive: Boolean,
    val slug: String,
    val answers: List<Answer>,
    val aiAnswer: AiAnswer?,
    val generatedVideoAnswer: GeneratedVideoAnswer?,
    val questionMetadata: List<QuestionMetadatum>
  )

  data class Answer(
    val id: String,
    val isFinal: Boolean,
    val videoUrl: String,
    val cdnUrl: String?,
    val rank: Int,
    val educator: Educator
  )

  data class Educator(
    val id: String,
    val firstName: String,
    val lastName: String?,
    val profilePic: String?
  )

  data class AiAnswer(
    val selectedAnswer: SelectedAnswer?
  )

  /**
   * steps may be null as a whole, and any single step may also be null.
   */
  data class SelectedAnswer(
    val text: String?,
    val steps: List<String?>?,
    val type: String?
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
    val isActive: Boolean
  )

  data class QuestionMetadatum(
    val problemNumber: Int?,
    val section: Section?
  )

  data class Section(
    val id: String,
    val number: Int,
    val title: String,
    val slug: String
  )

  companion object {
    const val OPERATION_ID: String =
        "f4218bfedeb488e5265a8554d79d8eba9efaf764169ac929ce6f417518bbae4f"

    /**
     * ${'$'} emits a literal dollar sign so Kotlin does not treat the GraphQL variables as string
     * templates. The sorted argument is fixed inside the document rather than passed as a
     * variable. The variable chapterID feeds the argument spelled chapterId.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query PaginatedChapterEndQuestions(${'$'}chapterID: Int, ${'$'}count: Int, ${'$'}page: Int, ${'$'}keywords: String) { paginatedChapterEndQuestions(chapterId: ${'$'}chapterID, page: ${'$'}page, count: ${'$'}count, sorted: [\"1\",\"question_metadata\",\"1\",\"problemNumber\"], keywords: ${'$'}keywords) { questionTotal question { id text status isActive slug answers { id isFinal videoUrl cdnUrl rank educator { id firstName lastName profilePic } } aiAnswer { selectedAnswer { text steps type } } generatedVideoAnswer { id slug videoUrl cdnUrl createdAt duration isEncoded errors isActive } questionMetadata { problemNumber section { id number title slug } } } } }"

    /**
     * Must match the operation name inside OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "PaginatedChapterEndQuestions"
  }
}
