/*
 * Converts the JSON response of RecentlyViewedBooksQuery to a tree of Kotlin models and back: an
 * optional list of RecentlyViewedBook entries, each with an optional Book, which carries a list of
 * Chapter objects, each holding a list of Section objects. Parsing descends through the nested
 * adapters. Each adapter matches incoming field names against its RESPONSE_NAMES in whatever order
 * they arrive, then builds its model when its fields run out. Writing follows the same path and
 * emits the fields in list order. The adapter chain chosen for each field fixes whether it may be
 * null. Required fields that are missing fail on the !! checks.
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
import com.velmerel.student.RecentlyViewedBooksQuery

public object RecentlyViewedBooksQuery_ResponseAdapter {
  public object Data : Adapter<RecentlyViewedBooksQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("recentlyViewedBooks")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RecentlyViewedBooksQuery.Data {
      var _recentlyViewedBooks: List<RecentlyViewedBooksQuery.RecentlyViewedBook?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read the chain from the inside out: obj() handles each element object, the first
          // nullable() allows a null element, list() handles the array, and the outer nullable()
          // allows the whole field to be null. For example, [null, {...}] yields a two-entry list
          // whose first entry is null.
          0 -> _recentlyViewedBooks = RecentlyViewedBook.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RecentlyViewedBooksQuery.Data(
        recentlyViewedBooks = _recentlyViewedBooks
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RecentlyViewedBooksQuery.Data,
    ) {
      writer.name("recentlyViewedBooks")
      // The nullable wrappers write a JSON null for a null list and nulls inside the array for
      // null entries.
      RecentlyViewedBook.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.recentlyViewedBooks)
    }
  }

  public object RecentlyViewedBook : Adapter<RecentlyViewedBooksQuery.RecentlyViewedBook> {
    /**
     * Index 0 maps to book and index 1 to questionCount in the when below, so reordering this list
     * without the branches would put values into the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("book", "questionCount")

    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RecentlyViewedBooksQuery.RecentlyViewedBook {
      var _book: RecentlyViewedBooksQuery.Book? = null
      var _questionCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _book = Book.obj().nullable().fromJson(reader, customScalarAdapters)
          // NullableIntAdapter accepts a JSON null, so questionCount is null both when the field
          // is absent and when it is explicitly null.
          1 -> _questionCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RecentlyViewedBooksQuery.RecentlyViewedBook(
        book = _book,
        questionCount = _questionCount
      )
    }

    public override
        fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RecentlyViewedBooksQuery.RecentlyViewedBook,
    ) {
      writer.name("book")
      Book.obj().nullable().toJson(writer, customScalarAdapters, value.book)
      writer.name("questionCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.questionCount)
    }
  }

  public object Book : Adapter<RecentlyViewedBooksQuery.Book> {
    /**
     * These nine names map to indices 0 to 8 in the branches of fromJson. isbn, at index 2, is the
     * only one read with a nullable adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "isbn", "author", "edition",
        "imageUrl", "slug", "hasQuestionsAtChapterEnd", "chapters")

    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RecentlyViewedBooksQuery.Book {
      var _id: String? = null
      var _title: String? = null
      var _isbn: Double? = null
      var _author: String? = null
      var _edition: Int? = null
      var _imageUrl: String? = null
      var _slug: String? = null
      var _hasQuestionsAtChapterEnd: Boolean? = null
      var _chapters: List<RecentlyViewedBooksQuery.Chapter>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // isbn is read as a number into a Double rather than as a string, and it may be null.
          2 -> _isbn = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> _author = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _edition = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _hasQuestionsAtChapterEnd = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          // The chain has no nullable(), so a null chapters array or a null chapter inside it is
          // never turned into a Kotlin null.
          8 -> _chapters = Chapter.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Every field except isbn goes through !!, so a Book missing slug, for example, throws a
      // NullPointerException, while a missing isbn simply stays null.
      return RecentlyViewedBooksQuery.Book(
            id = _id!!,
            title = _title!!,
            isbn = _isbn,
            author = _author!!,
            edition = _edition!!,
            imageUrl = _imageUrl!!,
            slug = _slug!!,
            hasQuestionsAtChapterEnd = _hasQuestionsAtChapterEnd!!,
            chapters = _chapters!!
          )
    }

    public override
        fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RecentlyViewedBooksQuery.Book,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("isbn")
      // Writes a JSON null when isbn is null; the other fields have non-null types and always
      // write a value.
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
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.hasQuestionsAtChapterEnd)
      writer.name("chapters")
      // Each chapter is written as a nested object through obj(), and each chapter in turn writes
      // its sections through Section.
      Chapter.obj().list().toJson(writer, customScalarAdapters, value.chapters)
    }
  }

  public object Chapter : Adapter<RecentlyViewedBooksQuery.Chapter> {
    /**
     * These names map to indices 0 to 4. Here number comes before title, while Section lists title
     * before number, so each when block matches only its own list.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "number", "title", "slug", "sections")

    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RecentlyViewedBooksQuery.Chapter {
      var _id: String? = null
      var _number: Int? = null
      var _title: String? = null
      var _slug: String? = null
      var _sections: List<RecentlyViewedBooksQuery.Section>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _number = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          // As with chapters, neither the sections array nor its elements is wrapped in
          // nullable().
          4 -> _sections = Section.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // All five fields are required, so a chapter missing number, for example, ends parsing with
      // a NullPointerException.
      return RecentlyViewedBooksQuery.Chapter(
            id = _id!!,
            number = _number!!,
            title = _title!!,
            slug = _slug!!,
            sections = _sections!!
          )
    }

    public override
        fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RecentlyViewedBooksQuery.Chapter,
    ) {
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

  public object Section : Adapter<RecentlyViewedBooksQuery.Section> {
    /**
     * The order id, title, number, slug gives title index 1 and number index 2, matching the
     * branches below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "number", "slug")

    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RecentlyViewedBooksQuery.Section {
      var _id: String? = null
      var _title: String? = null
      var _number: Int? = null
      var _slug: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _number = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Section is the leaf of the tree: all four fields are required scalars and nothing nests
      // below them.
      return RecentlyViewedBooksQuery.Section(
            id = _id!!,
            title = _title!!,
            number = _number!!,
            slug = _slug!!
          )
    }

    public override
        fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RecentlyViewedBooksQuery.Section,
    ) {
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
