/*
 * Selection tree for a paged list of books in one subject. It keeps only the book fields a compact
 * listing needs, plus a book count. __root binds count, page, subjectID and keyword as variables
 * and fixes sorted as a literal. It nests __paginatedBooksBySubject, which in turn nests __book.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.BookDetail
import com.velmerel.student.type.BookType
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLInt
import com.velmerel.student.type.GraphQLString

object PaginatedBooksBySubjectMinifiedQuerySelections {
  /**
   * All six book fields are non-null: edition is Int!, id is ID!, and the others are String!.
   */
  private val __book: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "author",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "edition",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "imageUrl",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Each entry pairs a nullable book with a nullable Int bookCount, so either one can be absent
   * from an entry.
   */
  private val __paginatedBooksBySubject: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "book",
      type = BookType.type
    ).selections(__book)
    .build(),
    CompiledField.Builder(
      name = "bookCount",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * The keywords argument is bound to a variable named keyword, in the singular. sorted is a
   * three-string literal list rather than a CompiledVariable, so its value is the same on every
   * execution and no variable can change it.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "paginatedBooksBySubject",
      type = BookDetail.type.list()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "count",
        value = CompiledVariable("count")
      ).build(),
      CompiledArgument.Builder(
        name = "keywords",
        value = CompiledVariable("keyword")
      ).build(),
      CompiledArgument.Builder(
        name = "page",
        value = CompiledVariable("page")
      ).build(),
      CompiledArgument.Builder(
        name = "sorted",
        value = listOf("1", "view_count", "1")
      ).build(),
      CompiledArgument.Builder(
        name = "subjectId",
        value = CompiledVariable("subjectID")
      ).build()
    ))
    .selections(__paginatedBooksBySubject)
    .build()
  )
}
