/*
 * Converts the JSON response of BookDetailBySlugQuery to and from its Kotlin model classes through
 * Apollo's Adapter interface. Each nested object handles one level of the tree: Data holds an
 * optional bookDetailBySlug, which holds an optional book, which holds lists of BookQuestion and
 * Chapter entries. Reading walks down that chain, with obj() opening and closing each nested JSON
 * object and nullable() or list() handling nulls and arrays around the inner adapter. Writing
 * follows the same chain. Each adapter keeps a RESPONSE_NAMES list whose positions must match the
 * branch numbers in its fromJson.
 */
@file:Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RemoveExplicitTypeArguments",
  "NestedLambdaShadowedImplicitParameter",
  "PropertyName",
  "RedundantExplicitType",
  "RedundantVisibilityModifier",
  "Unused",
)

package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.BookDetailBySlugQuery

object BookDetailBySlugQuery_ResponseAdapter {
  object Data : Adapter<BookDetailBySlugQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BookDetailBySlugQuery.Data {
      var bookDetailBySlug: BookDetailBySlugQuery.BookDetailBySlug? = null
      while (true) {
        // selectName returns the position of the next key within RESPONSE_NAMES, so branch 0 means
        // "bookDetailBySlug". Any other result ends the loop, and if the key never appeared the
        // field stays null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookDetailBySlug =
              BookDetailBySlug.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BookDetailBySlugQuery.Data(
        bookDetailBySlug = bookDetailBySlug
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BookDetailBySlugQuery.Data
    ) {
      // Only the object's fields are written here and no braces, so whoever calls this adapter
      // must open and close the surrounding JSON object.
      writer.name("bookDetailBySlug")
      BookDetailBySlug.obj().nullable().toJson(writer, customScalarAdapters, value.bookDetailBySlug)
    }

    val RESPONSE_NAMES: List<String> = listOf("bookDetailBySlug")
  }

  object BookDetailBySlug : Adapter<BookDetailBySlugQuery.BookDetailBySlug> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BookDetailBySlugQuery.BookDetailBySlug {
      var book: BookDetailBySlugQuery.Book? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing key and an explicit JSON null both give a null book: the first leaves the
          // variable untouched, and the second is turned into null by nullable().
          0 -> book = Book.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BookDetailBySlugQuery.BookDetailBySlug(
        book = book
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BookDetailBySlugQuery.BookDetailBySlug
    ) {
      writer.name("book")
      Book.obj().nullable().toJson(writer, customScalarAdapters, value.book)
    }

    val RESPONSE_NAMES: List<String> = listOf("book")
  }

  object Book : Adapter<BookDetailBySlugQuery.Book> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BookDetailBySlugQuery.Book {
      // Every field starts as null so that, after the loop, the code can tell which keys were
      // present. If a key appears twice, the later value overwrites the earlier one.
      var id: String? = null
      var title: String? = null
      var isbn: Double? = null
      var author: String? = null
      var edition: Int? = null
      var imageUrl: String? = null
      var hasQuestionsAtChapterEnd: Boolean? = null
      var bookQuestions: List<BookDetailBySlugQuery.BookQuestion>? = null
      var chapters: List<BookDetailBySlugQuery.Chapter>? = null
      while (true) {
        // The branch number is the key's index in RESPONSE_NAMES. For example, the key "edition"
        // yields 4 and is read with IntAdapter. Reordering RESPONSE_NAMES without renumbering
        // these branches would store values in the wrong fields.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // isbn is the only Book field read with a nullable adapter. A JSON null or an absent key
          // leaves it null instead of failing in the constructor call below.
          2 -> isbn = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> author = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> edition = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> hasQuestionsAtChapterEnd = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          // Each array element is read as a whole JSON object by the BookQuestion adapter, and an
          // empty array gives an empty list.
          7 -> bookQuestions = BookQuestion.obj().list().fromJson(reader, customScalarAdapters)
          8 -> chapters = Chapter.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Apart from isbn, every field is required here. If its key was absent from the response,
      // the !! throws NullPointerException and the whole response fails to parse.
      return BookDetailBySlugQuery.Book(
        id = id!!,
        title = title!!,
        isbn = isbn,
        author = author!!,
        edition = edition!!,
        imageUrl = imageUrl!!,
        hasQuestionsAtChapterEnd = hasQuestionsAtChapterEnd!!,
        bookQuestions = bookQuestions!!,
        chapters = chapters!!
      )
    }

    /**
     * Every field is written in the same order as RESPONSE_NAMES, including isbn when it is null,
     * so output read back through fromJson fills the same fields.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BookDetailBySlugQuery.Book
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("isbn")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.isbn)
      writer.name("author")
      StringAdapter.toJson(writer, customScalarAdapters, value.author)
      writer.name("edition")
      IntAdapter.toJson(writer, customScalarAdapters, value.edition)
      writer.name("imageUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("hasQuestionsAtChapterEnd")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasQuestionsAtChapterEnd)
      writer.name("bookQuestions")
      BookQuestion.obj().list().toJson(writer, customScalarAdapters, value.bookQuestions)
      writer.name("chapters")
      Chapter.obj().list().toJson(writer, customScalarAdapters, value.chapters)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "isbn",
      "author",
      "edition",
      "imageUrl",
      "hasQuestionsAtChapterEnd",
      "bookQuestions",
      "chapters"
    )
  }

  object BookQuestion : Adapter<BookDetailBySlugQuery.BookQuestion> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BookDetailBySlugQuery.BookQuestion {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A question carries only its id, and an object without an id makes the !! throw.
      return BookDetailBySlugQuery.BookQuestion(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BookDetailBySlugQuery.BookQuestion
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES: List<String> = listOf("id")
  }

  object Chapter : Adapter<BookDetailBySlugQuery.Chapter> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BookDetailBySlugQuery.Chapter {
      var id: String? = null
      var number: Int? = null
      var title: String? = null
      var slug: String? = null
      while (true) {
        // Indices follow the list at the bottom of this adapter: 0 is id, 1 is number, 2 is title
        // and 3 is slug.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> number = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four chapter fields are required. A chapter object missing any of them makes its !!
      // throw, which fails the whole chapters list and with it the book.
      return BookDetailBySlugQuery.Chapter(
        id = id!!,
        number = number!!,
        title = title!!,
        slug = slug!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BookDetailBySlugQuery.Chapter
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("number")
      IntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }

    /**
     * This list must stay in the same order as the numbered branches in fromJson above.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "number", "title", "slug")
  }
}
