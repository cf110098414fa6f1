/*
 * Defines a GraphQL query that fetches the first question for optional book, chapter and section
 * ids, plus the typed data classes its response is parsed into. The Apollo runtime writes the
 * three variables through the variables adapter and sends the query text or its id. It then turns
 * the JSON reply into Data through the response adapter. rootField exposes the same selection tree
 * for cache normalization.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.FirstQuestionQuery_ResponseAdapter
import com.velmerel.student.adapter.FirstQuestionQuery_VariablesAdapter
import com.velmerel.student.selections.FirstQuestionQuerySelections

@Suppress("REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
data class FirstQuestionQuery(
  val bookId: Optional<Int?> = Optional.Absent,
  val chapterID: Optional<Int?> = Optional.Absent,
  val sectionID: Optional<Int?> = Optional.Absent,
) : Query<FirstQuestionQuery.Data> {
  /**
   * The hash id lets a persisted-query setup send this id in place of the full document.
   */
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FirstQuestionQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = FirstQuestionQuery_ResponseAdapter.Data.obj()

  /**
   * Roots the compiled selections at the schema's Query type so a normalized cache can read and
   * write this response field by field.
   */
  public override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.velmerel.student.type.Query.type)
      .selections(FirstQuestionQuerySelections.__root)
      .build()

  @Suppress("REDUNDANT_PROJECTION")
  public data class Data(
    public val firstQuestion: FirstQuestion?,
  ) : Query.Data

  public data class FirstQuestion(
    public val question: Question?,
  )

  /**
   * The metadata list itself is non-null, but each entry's problemNumber, chapter and section may
   * be null.
   */
  public data class Question(
    public val id: String,
    public val slug: String,
    public val isActive: Boolean,
    public val questionMetadata: List<QuestionMetadatum>,
  )

  public data class QuestionMetadatum(
    public val problemNumber: Int?,
    public val chapter: Chapter?,
    public val section: Section?,
  )

  public data class Chapter(
    public val id: String,
    public val title: String,
    public val number: Int,
    public val slug: String,
  )

  public data class Section(
    public val id: String,
    public val title: String,
    public val number: Int,
    public val slug: String,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "d8c34e98a890174b29c9b878fb2b83fd9712a4f75cb145e49b785be7b227cda0"

    public const val OPERATION_NAME: String = "FirstQuestion"

    /**
     * The escaped dollar signs keep Kotlin from interpolating the GraphQL variables, and the
     * chapterID variable feeds the chapterId argument.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query FirstQuestion(\$bookId: Int, \$chapterID: Int, \$sectionID: Int) { firstQuestion(bookId: \$bookId, chapterId: \$chapterID, sectionId: \$sectionID) { question { id slug isActive questionMetadata { problemNumber chapter { id title number slug } section { id title number slug } } } } }"
  }
}
