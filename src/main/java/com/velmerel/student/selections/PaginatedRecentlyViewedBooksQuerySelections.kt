/*
 * Describes the fields requested by the paginatedRecentlyViewedBooks query as Apollo compiled
 * selections. __sections nests inside __chapters, __chapters inside __book, and __book inside each
 * page entry, which __root hangs under the root field together with its arguments. The lists are
 * declared leaf-first because the object initializes its properties in order and each parent
 * embeds an already-built child.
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
import com.velmerel.student.type.SectionType

@Suppress(
  "RedundantVisibilityModifier",
  "RemoveEmptyClassBody",
  "SpellCheckingInspection",
  "LocalVariableName",
  "RedundantSuppression",
  "PropertyName",
  "RemoveRedundantQualifierName",
  "UnusedImport",
)
public object PaginatedRecentlyViewedBooksQuerySelections {
  /**
   * Sections of one chapter. All four fields are non-null, and the same selection appears in
   * PaginatedUserBooksQuerySelections.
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
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Chapter selection. sections is a required list of required items, so a chapter with no
   * sections arrives as an empty list, never as null.
   */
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
    ).build(),
    CompiledField.Builder(
      name = "sections",
      type = SectionType.type.notNull().list().notNull()
    ).selections(__sections).build()
  )

  /**
   * Book fields. isbn is typed as a nullable Float rather than a string, edition is a required
   * Int, and chapters has the same required-list-of-required-items shape as sections.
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
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "hasQuestionsAtChapterEnd",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "chapters",
      type = ChapterType.type.notNull().list().notNull()
    ).selections(__chapters).build()
  )

  /**
   * Each page entry pairs a nullable book with three nullable Int counters, so any of them may be
   * absent independently.
   */
  private val __paginatedRecentlyViewedBooks: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "book",
      type = BookType.type
    ).selections(__book).build(),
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
   * The keywords argument is fed from a variable named keyword, in the singular, and studentId
   * from studentId. sorted is a fixed two-string literal rather than a variable, so the ordering
   * cannot be changed per call. The field type list() allows both a null list and null entries.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "paginatedRecentlyViewedBooks",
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
        value = listOf("1",
          "view_count"
          )
      ).build(),
      CompiledArgument.Builder(
        name = "studentId",
        value = CompiledVariable("studentId")
      ).build()
    )).selections(__paginatedRecentlyViewedBooks).build()
  )
}
