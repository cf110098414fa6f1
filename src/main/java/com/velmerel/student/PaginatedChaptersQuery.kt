/*
 * Apollo query for one page of chapters of a book, with each chapter carrying its sections. The
 * client takes the text, name and id from the companion constants. It writes the three optional
 * variables through PaginatedChaptersQuery_VariablesAdapter and reads the reply into Data through
 * PaginatedChaptersQuery_ResponseAdapter, while rootField() gives the selection tree.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.PaginatedChaptersQuery_ResponseAdapter
import com.velmerel.student.adapter.PaginatedChaptersQuery_VariablesAdapter
import com.velmerel.student.selections.PaginatedChaptersQuerySelections

/**
 * All three variables are nullable Int in the document, so PaginatedChaptersQuery() with no
 * arguments is valid. By data-class equality it equals any other instance built with no arguments.
 */
data class PaginatedChaptersQuery(
  val bookID: Optional<Int?> = Optional.Absent,
  val page: Optional<Int?> = Optional.Absent,
  val count: Optional<Int?> = Optional.Absent
) : Query<PaginatedChaptersQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = PaginatedChaptersQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = PaginatedChaptersQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Query.type
  ).selections(
    selections = PaginatedChaptersQuerySelections.__root
  ).build()

  /**
   * Nullability narrows going down: the list, its rows and each row's chapter may be null, but a
   * present chapter has a non-null sections list of non-null Section.
   */
  data class Data(
    val paginatedChapters: List<PaginatedChapter?>?
  ) : Query.Data

  data class PaginatedChapter(
    val chapter: Chapter?
  )

  data class Chapter(
    val id: String,
    val title: String,
    val number: Int,
    val sections: List<Section>
  )

  data class Section(
    val id: String,
    val title: String,
    val number: Int
  )

  companion object {
    const val OPERATION_ID: String =
        "5107f7e0775466f8096d19ef6631bf05270768defa47dfdb8e46f26887bbea99"

    val OPERATION_DOCUMENT: String
      get() = "query PaginatedChapters(${'$'}bookID: Int, ${'$'}page: Int, ${'$'}count: Int) { paginatedChapters(bookId: ${'$'}bookID, page: ${'$'}page, count: ${'$'}count) { chapter { id title number sections { id title number } } } }"

    const val OPERATION_NAME: String = "PaginatedChapters"
  }
}
