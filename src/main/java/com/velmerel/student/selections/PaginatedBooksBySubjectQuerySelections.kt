/*
 * Declares the selection tree for the paginatedBooksBySubject query: a list of book detail
 * entries, each holding one book with its chapters and their sections, plus three counters. Leaf
 * lists (sections, chapters, book) are declared before the lists that nest them. __root ties the
 * tree to the query arguments: four of them come from operation variables, while the sort order is
 * fixed.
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

public object PaginatedBooksBySubjectQuerySelections {
  /**
   * Each section selects four non-null scalars. The sections list is nested under chapters as a
   * [SectionType!]! field, so every chapter returns a list, possibly empty, with no null entries.
   */
  private val sections: List<CompiledSelection> = listOf(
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

  private val chapters: List<CompiledSelection> = listOf(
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
    ).selections(sections).build()
  )

  /**
   * isbn is the only nullable scalar of the book and is typed as Float, which Apollo maps to a
   * double, so the value arrives as a number rather than text. A 13-digit value stays below 2^53
   * (about 9.0e15) and so is held exactly.
   */
  private val book: List<CompiledSelection> = listOf(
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
    ).selections(chapters).build()
  )

  /**
   * book and the three counts are all nullable, so an entry may carry counts without a book, or a
   * book with some counts missing.
   */
  private val paginatedBooksBySubject: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "book",
      type = BookType.type
    ).selections(book).build(),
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
   * The list type has no notNull, so both the whole list and each entry may be null. The schema
   * argument keywords is fed from the variable keyword (singular), and subjectId from subjectID;
   * these names must match the operation's variable definitions. sorted is a literal list of three
   * strings rather than a variable, so callers cannot change the ordering through variables.
   */
  public val __root: List<CompiledSelection> = listOf(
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
        value = listOf(
          "1",
          "view_count",
          "1"
        )
      ).build(),
      CompiledArgument.Builder(
        name = "subjectId",
        value = CompiledVariable("subjectID")
      ).build()
    )).selections(paginatedBooksBySubject).build()
  )
}
