/*
 * Describes the fields requested for books recommended to a student. Each entry pairs a book with
 * three optional counts. Compared with the recently viewed selection, this book selection adds
 * isbn and hasQuestionsAtChapterEnd and leaves out slug.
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
import com.velmerel.student.type.GraphQLBoolean
import com.velmerel.student.type.GraphQLFloat
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLInt
import com.velmerel.student.type.GraphQLString

object RecommendedBooksQuerySelections {
  /**
   * isbn is the only nullable book field; every other field must be present whenever the book is.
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
      name = "isbn",
      type = GraphQLFloat.type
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
      name = "hasQuestionsAtChapterEnd",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * bookCount, questionCount and viewCount are nullable Ints next to a nullable book, so any of
   * the four may be null independently of the others.
   */
  private val __recommendedBooks: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "book",
      type = BookType.type
    ).selections(__book)
    .build(),
    CompiledField.Builder(
      name = "bookCount",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "questionCount",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "viewCount",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * The argument studentId is bound to the variable studentID. Both the result list and its
   * entries are nullable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "recommendedBooks",
      type = BookDetail.type.list()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "studentId",
        value = CompiledVariable("studentID")
      ).build()
    ))
    .selections(__recommendedBooks)
    .build()
  )
}
