/*
 * Describes the recently-viewed-books query as a four-level tree for the Apollo runtime: a root
 * list of book details, each with an optional book and question count, each book with its
 * chapters, and each chapter with its sections. The root takes one argument, studentId, filled
 * from the variable studentID. Lists are declared from the deepest level up, because each one
 * references the list before it during object initialization.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.velmerel.student.type.BookDetail
import com.velmerel.student.type.BookType
import com.velmerel.student.type.ChapterType
import com.velmerel.student.type.GraphQLBoolean
import com.velmerel.student.type.GraphQLFloat
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLInt
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.SectionType

public object RecentlyViewedBooksQuerySelections {
  /**
   * Every section field is non-null, so a section missing any of id, title, number or slug does
   * not match these types.
   */
  private val __sections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = CompiledNotNullType(GraphQLID.type)
      ).build(),
      CompiledField.Builder(
          name = "title",
          type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
          name = "number",
          type = CompiledNotNullType(GraphQLInt.type)
      ).build(),
      CompiledField.Builder(
          name = "slug",
          type = CompiledNotNullType(GraphQLString.type)
      ).build()
  )

  /**
   * sections is a non-null list of non-null entries; a chapter with no sections yields an empty
   * list rather than null.
   */
  private val __chapters: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = CompiledNotNullType(GraphQLID.type)
      ).build(),
      CompiledField.Builder(
          name = "number",
          type = CompiledNotNullType(GraphQLInt.type)
      ).build(),
      CompiledField.Builder(
          name = "title",
          type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
          name = "slug",
          type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
          name = "sections",
          type = CompiledNotNullType(CompiledListType(CompiledNotNullType(SectionType.type)))
      ).selections(__sections).build()
  )

  /**
   * Only isbn is nullable, and it is declared as a GraphQL Float rather than a string; every other
   * book field, including the chapters list and each of its entries, is required.
   */
  private val __book: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = CompiledNotNullType(GraphQLID.type)
      ).build(),
      CompiledField.Builder(
          name = "title",
          type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
          name = "isbn",
          type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
          name = "author",
          type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
          name = "edition",
          type = CompiledNotNullType(GraphQLInt.type)
      ).build(),
      CompiledField.Builder(
          name = "imageUrl",
          type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
          name = "slug",
          type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
          name = "hasQuestionsAtChapterEnd",
          type = CompiledNotNullType(GraphQLBoolean.type)
      ).build(),
      CompiledField.Builder(
          name = "chapters",
          type = CompiledNotNullType(CompiledListType(CompiledNotNullType(ChapterType.type)))
      ).selections(__chapters).build()
  )

  /**
   * Both entries are nullable: a detail may have no book, and questionCount may be null whether or
   * not a book is present.
   */
  private val __recentlyViewedBooks: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "book",
          type = BookType.type
      ).selections(__book).build(),
      CompiledField.Builder(
          name = "questionCount",
          type = GraphQLInt.type
      ).build()
  )

  /**
   * The root list and its entries are both nullable, so a response may be null, empty, or hold
   * null entries such as [null, {...}]; the argument name studentId differs in case from the
   * variable studentID it reads.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "recentlyViewedBooks",
          type = CompiledListType(BookDetail.type)
      ).arguments(listOf(
          CompiledArgument.Builder(
              name = "studentId",
              value = CompiledVariable("studentID")
          ).build()
      )).selections(__recentlyViewedBooks).build()
  )
}
