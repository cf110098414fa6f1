/*
 * Describes, as a tree of Apollo CompiledField objects, what the bookDetailBySlug query selects.
 * The root field takes a slug argument and holds a nullable book, which has scalar fields and two
 * lists of child objects. Each private list is the selection set of one object level and is
 * attached to its parent field through selections(), so everything is reached from __root. Object
 * properties initialize from top to bottom, so each child list is declared above the parent that
 * uses it; otherwise the parent would capture an uninitialized value.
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
import com.velmerel.student.type.ChapterType
import com.velmerel.student.type.GraphQLBoolean
import com.velmerel.student.type.GraphQLFloat
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLInt
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.QuestionMetaType

public object BookDetailBySlugQuerySelections {
  /**
   * Each book question entry carries only its id, so nothing else about a question can be read
   * from this query.
   */
  private val __bookQuestions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  private val __chapters: List<CompiledSelection> = listOf(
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
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * isbn is the only nullable scalar here. bookQuestions and chapters are non-null lists of
   * non-null items, so an empty list is valid but a null list or a null element breaks the
   * declared type.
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
    ).build(),
    CompiledField.Builder(
      name = "bookQuestions",
      type =
          QuestionMetaType.type.notNull().list().notNull()
    ).selections(__bookQuestions).build(),
    CompiledField.Builder(
      name = "chapters",
      type =
          ChapterType.type.notNull().list().notNull()
    ).selections(__chapters).build()
  )

  /**
   * book is nullable, so bookDetailBySlug can come back with book null, and then none of __book is
   * present.
   */
  private val __bookDetailBySlug: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "book",
      type = BookType.type
    ).selections(__book).build()
  )

  /**
   * CompiledVariable("slug") is a reference that is resolved from the operation's variables at
   * execution, not a fixed value. The variable must be supplied under exactly that name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "bookDetailBySlug",
      type = BookDetail.type
    ).arguments(listOf(
      CompiledArgument.Builder("slug", CompiledVariable("slug")).build()
    )).selections(__bookDetailBySlug).build()
  )
}
