/*
 * Describes, as a tree of compiled GraphQL fields, the response shape of a popular-books query for
 * the Apollo Kotlin runtime. Leaf lists name each scalar a book returns, along with its
 * nullability. Per-subject lists nest one of those book lists under a "book" field, beside three
 * counts. __popularBooks gathers six subject fields under the single "popularBooks" root field.
 * Only __root is public, and every other list is reached through the selections() links, so a
 * field removed from a list is no longer part of the described shape. Object properties initialize
 * top to bottom, so each list sits above the parent that references it.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.BookDetail
import com.velmerel.student.type.BookType
import com.velmerel.student.type.GraphQLBoolean
import com.velmerel.student.type.GraphQLFloat
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLInt
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.PopularBookType

/**
 * Holds only immutable lists, built once when the object is first accessed, so every use of __root
 * shares the same selection tree.
 */
public object PopularBooksQuerySelections {
  /**
   * Book fields for the math entry. notNull() marks a type as non-null, so a present book must
   * carry id, title, author, edition, imageUrl and hasQuestionsAtChapterEnd, while isbn, left
   * unwrapped, may be null. The same seven fields repeat in __book1 through __book5, one copy per
   * subject, so a change to the book shape has to be made in all six lists to keep the subjects
   * alike.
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
   * Each popularMath entry carries a nullable "book" object whose inner fields come from __book,
   * plus bookCount, questionCount and viewCount, which are all nullable Int. Because "book" itself
   * lacks notNull(), an entry may hold counts with no book, and the non-null rules of __book apply
   * only once a book is present.
   */
  private val __popularMath: List<CompiledSelection> = listOf(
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
   * Same seven book fields as __book, used only by the physics entry.
   */
  private val __book1: List<CompiledSelection> = listOf(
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
   * Physics counterpart of __popularMath, differing only in linking __book1 as the book
   * selections.
   */
  private val __popularPhysics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "book",
      type = BookType.type
    ).selections(__book1).build(),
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
   * Copy of the book fields for the biology entry.
   */
  private val __book2: List<CompiledSelection> = listOf(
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
   * Biology entries: a nullable book from __book2 plus the three nullable counts.
   */
  private val __popularBiology: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "book",
      type = BookType.type
    ).selections(__book2).build(),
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
   * Book fields for the chemistry entry, matching __book.
   */
  private val __book3: List<CompiledSelection> = listOf(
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
   * Chemistry entries, linking __book3.
   */
  private val __popularChemistry: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "book",
      type = BookType.type
    ).selections(__book3).build(),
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
   * Book fields for the economics entry.
   */
  private val __book4: List<CompiledSelection> = listOf(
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
   * Economics entries, linking __book4.
   */
  private val __popularEconomics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "book",
      type = BookType.type
    ).selections(__book4).build(),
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
   * Book fields for the psychology entry, the last of the six copies.
   */
  private val __book5: List<CompiledSelection> = listOf(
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
   * Psychology entries, linking __book5.
   */
  private val __popularPsychology: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "book",
      type = BookType.type
    ).selections(__book5).build(),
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
   * Six subject fields of the popularBooks object. BookDetail.type.list() wraps the element type
   * in a list, with neither level marked non-null. For example, popularMath may be null, an empty
   * list, or a list such as [entry, null, entry] in which single entries are null, and readers of
   * the data must handle all three cases.
   */
  private val __popularBooks: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "popularMath",
      type = BookDetail.type.list()
    ).selections(__popularMath).build(),
    CompiledField.Builder(
      name = "popularPhysics",
      type = BookDetail.type.list()
    ).selections(__popularPhysics).build(),
    CompiledField.Builder(
      name = "popularBiology",
      type = BookDetail.type.list()
    ).selections(__popularBiology).build(),
    CompiledField.Builder(
      name = "popularChemistry",
      type = BookDetail.type.list()
    ).selections(__popularChemistry).build(),
    CompiledField.Builder(
      name = "popularEconomics",
      type = BookDetail.type.list()
    ).selections(__popularEconomics).build(),
    CompiledField.Builder(
      name = "popularPsychology",
      type = BookDetail.type.list()
    ).selections(__popularPsychology).build()
  )

  /**
   * The one public entry point: a single nullable "popularBooks" field of PopularBookType, whose
   * children are the six subject lists above. It comes last because it references __popularBooks,
   * which must already be initialized.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "popularBooks",
      type = PopularBookType.type
    ).selections(__popularBooks).build()
  )
}
