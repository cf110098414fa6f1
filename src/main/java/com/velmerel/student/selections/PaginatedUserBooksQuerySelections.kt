/*
 * Describes the fields requested by the paginatedUserBooks query as Apollo compiled selections.
 * The nested selections for sections, chapters and books match those of
 * PaginatedRecentlyViewedBooksQuerySelections field for field; only the root field and its
 * arguments differ. Leaf lists come first because each parent embeds a child list that must
 * already be initialized when the object builds its properties in declaration order.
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
public object PaginatedUserBooksQuerySelections {
  /**
   * Sections of a chapter, all four fields non-null; changes here do not carry over to the
   * identical list in the recently viewed books selections.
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
   * sections uses notNull().list().notNull(), so the list and every element are required; a
   * chapter without sections is an empty list.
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
   * Book fields: isbn is a nullable Float, and the remaining scalars are non-null. chapters embeds
   * __chapters, so that list must stay declared above this one.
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
   * Each page entry holds a nullable book plus nullable bookCount, questionCount and viewCount
   * values.
   */
  private val __paginatedUserBooks: List<CompiledSelection> = listOf(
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
   * The root field takes both userId and userSlug from variables of the same names, and keywords
   * from the variable keyword. sorted is the fixed literal pair "0" and "book_id", set in the
   * query rather than by the caller. The result is a nullable list of nullable BookDetail entries.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "paginatedUserBooks",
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
        value = listOf("0",
          "book_id"
          )
      ).build(),
      CompiledArgument.Builder(
        name = "userId",
        value = CompiledVariable("userId")
      ).build(),
      CompiledArgument.Builder(
        name = "userSlug",
        value = CompiledVariable("userSlug")
      ).build()
    )).selections(__paginatedUserBooks).build()
  )
}
