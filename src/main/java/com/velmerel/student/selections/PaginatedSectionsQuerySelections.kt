/*
 * Selection tree for paging through one chapter's sections, each with a question count. __root
 * passes chapterID, count and page as variables into paginatedSections. It nests
 * __paginatedSections, which in turn nests __section.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLInt
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.SectionDetail
import com.velmerel.student.type.SectionType

object PaginatedSectionsQuerySelections {
  /**
   * Has the same three non-null fields as a chapter's sections in the chapters query, in the order
   * id, number, title.
   */
  private val __section: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "number",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Both section and questionCount are nullable, so an entry may lack either one.
   */
  private val __paginatedSections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "section",
      type = SectionType.type
    ).selections(__section)
    .build(),
    CompiledField.Builder(
      name = "questionCount",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * The result is [SectionDetail], a nullable list of nullable entries. The chapterId argument is
   * bound to the variable chapterID.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "paginatedSections",
      type = SectionDetail.type.list()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "chapterId",
        value = CompiledVariable("chapterID")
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
    .selections(__paginatedSections)
    .build()
  )
}
