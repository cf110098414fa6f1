/*
 * Defines a GraphQL query, for the Apollo Kotlin client, that fetches one page of questions
 * filtered by section, chapter, keywords, page and count. Apollo writes the five optional
 * variables through PaginatedQuestionsQuery_VariablesAdapter and sends them with
 * OPERATION_DOCUMENT. It then parses the response through PaginatedQuestionsQuery_ResponseAdapter
 * into the nested Data classes below. rootField supplies the same selection tree for Apollo's
 * field handling, such as its normalized cache.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.PaginatedQuestionsQuery_ResponseAdapter
import com.velmerel.student.adapter.PaginatedQuestionsQuery_VariablesAdapter
import com.velmerel.student.selections.PaginatedQuestionsQuerySelections
import com.velmerel.student.type.QuestionStatus
import java.io.IOException

/**
 * Every variable defaults to Optional.Absent, so PaginatedQuestionsQuery() sets none of them.
 * Optional.Present(null) is a separate state from Absent.
 */
data class PaginatedQuestionsQuery(
  val sectionID: Optional<Int?> = Optional.Absent,
  val chapterID: Optional<Int?> = Optional.Absent,
  val count: Optional<Int?> = Optional.Absent,
  val page: Optional<Int?> = Optional.Absent,
  val keywords: Optional<String?> = Optional.Absent
) : Query<PaginatedQuestionsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes this whole instance to the variables adapter, which reads the five fields; an
   * IOException from the writer propagates to the caller.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = PaginatedQuestionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the generated Data adapter so the response is read as a JSON object.
   */
  override fun adapter(): Adapter<Data> = PaginatedQuestionsQuery_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed as the schema's Query type, with selections taken from
   * PaginatedQuestionsQuerySelections.__root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.velmerel.student.type.Query.type).selections(PaginatedQuestionsQuerySelections.__root).build()

  /**
   * The list and each of its entries are nullable, so callers must handle a null list and null
   * items.
   */
  public data class Data(
    public val paginatedQuestions: List<PaginatedQuestion?>?,
  ) : Query.Data

  /**
   * questionTotal is carried on every entry rather than once for the whole page.
   */
  public data class PaginatedQuestion(
    public val questionTotal: Int?,
    public val question: Question?,
  )

  /**
   * answers and questionMetadata are non-null lists; they may be empty but never null.
   */
  public data class Question(
    public val id: String,
    public val text: String,
    public val status: QuestionStatus,
    public val isActive: Boolean,
    public val slug: String,
    public val answers: List<Answer>,
    public val aiAnswer: AiAnswer?,
    public val generatedVideoAnswer: GeneratedVideoAnswer?,
    public val questionMetadata: List<QuestionMetadatum>,
  )

  public data class Answer(
    public val id: String,
    public val isFinal: Boolean,
    public val videoUrl: String,
    public val cdnUrl: String?,
    public val rank: Int,
    public val educator: Educator,
  )

  public data class Educator(
    public val id: String,
    public val firstName: String,
    public val lastName: String?,
    public val profilePic: String?,
  )

  public data class AiAnswer(
    public val selectedAnswer: SelectedAnswer?,
  )

  /**
   * Both steps and each step inside it are nullable.
   */
  public data class SelectedAnswer(
    public val text: String?,
    public val steps: List<String?>?,
    public val type: String?,
  )

  public data class GeneratedVideoAnswer(
    public val id: String,
    public val slug: String,
    public val videoUrl: String,
    public val cdnUrl: String?,
    public val createdAt: String?,
    public val duration: Double,
    public val isEncoded: Boolean,
    public val errors: String?,
    public val isActive: Boolean,
  )

  public data class QuestionMetadatum(
    public val problemNumber: Int?,
    public val section: Section?,
  )

  public data class Section(
    public val id: String,
    public val number: Int,
    public val title: String,
    public val slug: String,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "3ac78a6a45a55e34c8196aaec4cde0fd97ed1750e88aacf27c63da38e85de566"

    // The ${'$'} escapes yield literal dollar signs for the GraphQL variables, so Kotlin does not
    // treat them as string templates. The sorted argument is fixed in the text, so callers cannot
    // change the sort order.
    public val OPERATION_DOCUMENT: String
      get() =
          "query PaginatedQuestions(${'$'}sectionID: Int, ${'$'}chapterID: Int, ${'$'}count: Int, ${'$'}page: Int, ${'$'}keywords: String) { paginatedQuestions(sectionId: ${'$'}sectionID, chapterId: ${'$'}chapterID, page: ${'$'}page, count: ${'$'}count, sorted: [\"1\",\"question_metadata\",\"1\",\"problemNumber\"], keywords: ${'$'}keywords) { questionTotal question { id text status isActive slug answers { id isFinal videoUrl cdnUrl rank educator { id firstName lastName profilePic } } aiAnswer { selectedAnswer { text steps type } } generatedVideoAnswer { id slug videoUrl cdnUrl createdAt duration isEncoded errors isActive } questionMetadata { problemNumber section { id number title slug } } } } }"

    // Matches the operation name declared in OPERATION_DOCUMENT.
    public const val OPERATION_NAME: String = "PaginatedQuestions"
  }
}
