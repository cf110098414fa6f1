/*
 * Describes the fields requested for a student's recently viewed books. The result is a list of
 * entries, each wrapping one book with id, title, author, edition, image URL and slug.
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

object RecentlyViewedBooksMinifiedQuerySelections {
  /**
   * All six book fields are notNull(), so each is present whenever the book object itself is.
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
   * An entry holds only the book, and BookType.type is nullable, so an entry may arrive with no
   * book at all.
   */
  private val __recentlyViewedBooks: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "book",
      type = BookType.type
    ).selections(__book)
    .build()
  )

  /**
   * studentId is fed from the variable studentID. BookDetail.type.list() allows a null list as
   * well as null entries.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "recentlyViewedBooks",
      type = BookDetail.type.list()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "studentId",
        value = CompiledVariable("studentID")
      ).build()
    ))
    .selections(__recentlyViewedBooks)
    .build()
  )
}
