/*
 * Describes a GraphQL query that looks up one chapter by slug and returns its questions and
 * sections. The slug is the only variable and goes out through the variables adapter. The response
 * adapter fills the nested Data classes, which mirror the selection in OPERATION_DOCUMENT field
 * for field.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.ChapterDetailBySlugQuery_ResponseAdapter
import com.velmerel.student.adapter.ChapterDetailBySlugQuery_VariablesAdapter
import com.velmerel.student.selections.ChapterDetailBySlugQuerySelections
import com.velmerel.student.type.QuestionStatus

data class ChapterDetailBySlugQuery(
  val slug: String
) : Query<ChapterDetailBySlugQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = ChapterDetailBySlugQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = ChapterDetailBySlugQuery_ResponseAdapter.Data.obj()

  /**
   * Fully qualified because Query in this file already names the imported Apollo interface.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Query.type
  ).selections(
    selections = ChapterDetailBySlugQuerySelections.__root
  ).build()

  data class Data(
    val chapterDetailBySlug: ChapterDetailBySlug?
  ) : Query.Data

  /**
   * Both levels can be missing: sections itself may be null, and any entry in it may be null, so
   * each element needs its own check.
   */
  data class ChapterDetailBySlug(
    val chapter: Chapter?,
    val sections: List<Section?>?
  )

  data class Chapter(
    val number: Int,
    val id: String,
    val title: String,
    val slug: String,
    val book: Book,
    val chapterQuestions: List<ChapterQuestion>
  )

  data class Book(
    val hasQuestionsAtChapterEnd: Boolean
  )

  /**
   * The alias questionSection: section in the document sets the response key, so this property is
   * questionSection even though the schema field is section.
   */
  data class ChapterQuestion(
    val problemNumber: Int?,
    val question: Question,
    val questionSection: QuestionSection?
  )

  data class Question(
    val id: String,
    val text: String,
    val status: QuestionStatus,
    val isActive: Boolean,
    val slug: String
  )

  data class QuestionSection(
    val id: String,
    val number: Int,
    val slug: String
  )

  data class Section(
    val id: String,
    val number: Int,
    val title: String,
    val slug: String,
    val sectionQuestions: List<SectionQuestion>
  )

  data class SectionQuestion(
    val id: String
  )

  companion object {
    const val OPERATION_ID: String =
        "d0e1e1ca2f680a4457469c59c6adb5eaf29273dbae0857f3f1e029db647effff"

    /**
     * ${'$'} inserts a literal dollar sign. The query declares slug as String!, which matches the
     * non-null slug constructor property.
     */
    val OPERATION_DOCUMENT: String
      get() = "query ChapterDetailBySlug(${'$'}slug: String!) { chapterDetailBySlug(slug: ${'$'}slug) { chapter { number id title slug book { hasQuestionsAtChapterEnd } chapterQuestions { problemNumber question { id text status isActive slug } questionSection: section { id number slug } } } sections { id number title slug sectionQuestions { id } } } }"

    const val OPERATION_NAME: String = "ChapterDetailBySlug"
  }
}
