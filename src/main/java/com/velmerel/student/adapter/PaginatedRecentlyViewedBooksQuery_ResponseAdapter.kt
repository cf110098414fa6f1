/*
 * Converts the response of PaginatedRecentlyViewedBooksQuery between JSON and its model classes,
 * with one adapter object per nesting level: Data holds a nullable list of nullable
 * PaginatedRecentlyViewedBook entries, each may hold a Book, a Book holds Chapters and a Chapter
 * holds Sections. Each fromJson asks reader.selectName for the index of the next known key,
 * dispatches on that index into a local variable, stops when no further key matches, and then
 * builds the model. Each toJson writes the same keys in a fixed order, and nested levels are
 * delegated through obj(), list() and nullable() wrappers. The adapters keep no state between
 * calls; every value lives in locals of a single call.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.PaginatedRecentlyViewedBooksQuery

/**
 * Groups the per-level adapters; Data is the entry point and reaches the others only through the
 * wrapped adapters built inside its methods.
 */
object PaginatedRecentlyViewedBooksQuery_ResponseAdapter {
  object Data : Adapter<PaginatedRecentlyViewedBooksQuery.Data> {
    /**
     * The position of each name is the number matched in the when below, so reordering this list
     * without renumbering the branches would store values in the wrong variables.
     */
    val RESPONSE_NAMES = listOf("paginatedRecentlyViewedBooks")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedRecentlyViewedBooksQuery.Data {
      // Stays null when the key never appears, which gives a Data whose list is null instead of an
      // error.
      var paginatedRecentlyViewedBooks: List<PaginatedRecentlyViewedBooksQuery.PaginatedRecentlyViewedBook?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrappers read from the inside out: obj parses one book entry, the inner nullable
          // allows a null entry, list collects entries and the outer nullable allows the whole
          // value to be null; for example [null, {...}] yields a two-element list whose first
          // element is null.
          0 -> paginatedRecentlyViewedBooks = PaginatedRecentlyViewedBook.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PaginatedRecentlyViewedBooksQuery.Data(
          paginatedRecentlyViewedBooks = paginatedRecentlyViewedBooks
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PaginatedRecentlyViewedBooksQuery.Data) {
      // Only writes the name and value; opening and closing the surrounding object is left to the
      // caller.
      writer.name("paginatedRecentlyViewedBooks")
      PaginatedRecentlyViewedBook.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.paginatedRecentlyViewedBooks)
    }
  }

  object PaginatedRecentlyViewedBook : Adapter<PaginatedRecentlyViewedBooksQuery.PaginatedRecentlyViewedBook> {
    /**
     * Indices 0 to 3 here map to the when branches in fromJson.
     */
    val RESPONSE_NAMES = listOf("book", "bookCount", "questionCount", "viewCount")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): PaginatedRecentlyViewedBooksQuery.PaginatedRecentlyViewedBook {
      // All four fields are nullable and none is forced with !!, so an entry missing any key still
      // decodes, with that field left null.
      var book: PaginatedRecentlyViewedBooksQuery.Book? = null
      var bookCount: Int? = null
      var questionCount: Int? = null
      var viewCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Book's own parser runs inside obj(), and nullable() lets a JSON null for book become a
          // null field.
          0 -> book = Book.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> bookCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> questionCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> viewCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Values are passed as read, so a missing count stays null rather than becoming zero.
      return PaginatedRecentlyViewedBooksQuery.PaginatedRecentlyViewedBook(
          book = book,
          bookCount = bookCount,
          questionCount = questionCount,
          viewCount = viewCount
      )
    }

    /**
     * Keys are written in the same order as RESPONSE_NAMES, and nullable values are written
     * through the nullable adapters.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PaginatedRecentlyViewedBooksQuery.PaginatedRecentlyViewedBook) {
      writer.name("book")
      Book.obj().nullable().toJson(writer, customScalarAdapters, value.book)
      writer.name("bookCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.bookCount)
      writer.name("questionCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.questionCount)
      writer.name("viewCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.viewCount)
    }
  }

  object Book : Adapter<PaginatedRecentlyViewedBooksQuery.Book> {
    /**
     * isbn sits at index 2; it is the only optional field of Book.
     */
    val RESPONSE_NAMES = listOf("id", "title", "isbn", "author", "edition", "imageUrl", "slug", "hasQuestionsAtChapterEnd", "chapters")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedRecentlyViewedBooksQuery.Book {
      var id: String? = null
      var title: String? = null
      // isbn is the only field read with a nullable adapter; every other field uses a non-nullable
      // adapter and is required when the model is built.
      var isbn: Double? = null
      var author: String? = null
      var edition: Int? = null
      var imageUrl: String? = null
      var slug: String? = null
      var hasQuestionsAtChapterEnd: Boolean? = null
      var chapters: List<PaginatedRecentlyViewedBooksQuery.Chapter>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isbn = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> author = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> edition = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> hasQuestionsAtChapterEnd = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Neither the list nor its elements are wrapped in nullable, so each chapter must be a
          // full object.
          8 -> chapters = Chapter.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws a NullPointerException if the response lacked that key, so a Book missing,
      // for example, slug fails the whole parse; isbn passes through and may be null.
      return PaginatedRecentlyViewedBooksQuery.Book(
          id = id!!,
          title = title!!,
          isbn = isbn,
          author = author!!,
          edition = edition!!,
          imageUrl = imageUrl!!,
          slug = slug!!,
          hasQuestionsAtChapterEnd = hasQuestionsAtChapterEnd!!,
          chapters = chapters!!
      )
    }

    /**
     * Mirrors fromJson: the nullable adapter is used only for isbn and the plain adapters for the
     * rest.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PaginatedRecentlyViewedBooksQuery.Book) {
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
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("hasQuestionsAtChapterEnd")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasQuestionsAtChapterEnd)
      writer.name("chapters")
      // Writes every chapter, and each chapter recursively writes its sections.
      Chapter.obj().list().toJson(writer, customScalarAdapters, value.chapters)
    }
  }

  object Chapter : Adapter<PaginatedRecentlyViewedBooksQuery.Chapter> {
    /**
     * Here number is at index 1, while Section puts number at index 2; indices are local to each
     * adapter and must match its own when.
     */
    val RESPONSE_NAMES = listOf("id", "number", "title", "slug", "sections")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedRecentlyViewedBooksQuery.Chapter {
      var id: String? = null
      var number: Int? = null
      var title: String? = null
      var slug: String? = null
      var sections: List<PaginatedRecentlyViewedBooksQuery.Section>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> number = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          // Sections are parsed as a required list of non-null objects, the same way Book parses
          // chapters.
          4 -> sections = Section.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails with a NullPointerException if any of the five keys was absent, because all are
      // forced with !!.
      return PaginatedRecentlyViewedBooksQuery.Chapter(
          id = id!!,
          number = number!!,
          title = title!!,
          slug = slug!!,
          sections = sections!!
      )
    }

    /**
     * Uses non-nullable adapters throughout, since every Chapter field is required.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PaginatedRecentlyViewedBooksQuery.Chapter) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("number")
      IntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("sections")
      Section.obj().list().toJson(writer, customScalarAdapters, value.sections)
    }
  }

  object Section : Adapter<PaginatedRecentlyViewedBooksQuery.Section> {
    /**
     * title comes before number in this list, the reverse of Chapter; the when below follows this
     * order.
     */
    val RESPONSE_NAMES = listOf("id", "title", "number", "slug")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedRecentlyViewedBooksQuery.Section {
      var id: String? = null
      var title: String? = null
      var number: Int? = null
      var slug: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> number = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four fields are required; a missing one makes the !! throw, which aborts the enclosing
      // Chapter, Book and Data parse.
      return PaginatedRecentlyViewedBooksQuery.Section(
          id = id!!,
          title = title!!,
          number = number!!,
          slug = slug!!
      )
    }

    /**
     * Writes the four keys in RESPONSE_NAMES order; it is the innermost level, so nothing further
     * is delegated.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PaginatedRecentlyViewedBooksQuery.Section) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("number")
      IntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
  }
}
