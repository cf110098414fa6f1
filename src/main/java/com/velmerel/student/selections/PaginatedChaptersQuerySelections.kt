/*
 * Selection tree for paging through one book's chapters, each with its full list of sections.
 * __root passes bookID, count and page as variables into paginatedChapters. It then nests
 * __paginatedChapters, then __chapter, then __sections. They are declared from the bottom up, so
 * each list exists before its parent refers to it.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.ChapterDetail
import com.velmerel.student.type.ChapterType
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLInt
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.SectionType

object PaginatedChaptersQuerySelections {
  /**
   * Leaf for a chapter's sections, with id, title and number, all non-null.
   */
  private val __sections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "number",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * sections is [SectionType!]!: it is never null and holds no null entries, though it may be
   * empty. A chapter's sections arrive in the same response as the chapter.
   */
  private val __chapter: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "number",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "sections",
      type = SectionType.type.notNull().list().notNull()
    ).selections(__sections)
    .build()
  )

  /**
   * Each page entry carries only a nullable chapter.
   */
  private val __paginatedChapters: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "chapter",
      type = ChapterType.type
    ).selections(__chapter)
    .build()
  )

  /**
   * The result type [ChapterDetail] allows the list, or any entry in it, to be null. The bookId
   * argument is bound to the variable bookID.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "paginatedChapters",
      type = ChapterDetail.type.list()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "bookId",
        value = CompiledVariable("bookID")
      ).build(),
      CompiledArgument.Builder(
        name = "count",
        value = CompiledVariable("count")
      ).build(),
      CompiledArgument.Builder(
        name = "page",
        value = CompiledVariable("page")
      ).build()
    ))
    .selections(__paginatedChapters)
    .build()
  )
}
