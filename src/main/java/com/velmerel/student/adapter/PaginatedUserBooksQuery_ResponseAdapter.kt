/*
 * Converts the JSON response of PaginatedUserBooksQuery into its Kotlin data classes and back,
 * with one nested adapter per level: Data holds a list of PaginatedUserBook, each of which may
 * wrap a Book, whose chapters hold sections. Each fromJson stores fields in local nullable
 * variables while the reader reports known names, then builds the result once no more known names
 * come. The obj() wrapper used at each nesting step opens and closes the JSON object around the
 * inner fromJson and toJson, so these methods only read or write the fields between the braces.
 * Each toJson writes fields in the same order as its RESPONSE_NAMES.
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
import com.velmerel.student.PaginatedUserBooksQuery

object PaginatedUserBooksQuery_ResponseAdapter {

  object Data : Adapter<PaginatedUserBooksQuery.Data> {
    /**
     * Reads the top-level object; a response without the paginatedUserBooks key leaves the value
     * null rather than failing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedUserBooksQuery.Data {
      var _paginatedUserBooks: List<PaginatedUserBooksQuery.PaginatedUserBook?>? = null
      loop@ while (true) {
        // selectName returns the position of the next key within RESPONSE_NAMES, so case 0 means
        // paginatedUserBooks; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            // Both the list and each of its items may be JSON null, hence nullable() on both sides
            // of list().
            _paginatedUserBooks = PaginatedUserBook.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      return PaginatedUserBooksQuery.Data(
        paginatedUserBooks = _paginatedUserBooks
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedUserBooksQuery.Data) {
      writer.name("paginatedUserBooks")
      // Uses the same adapter chain as fromJson, so a written value reads back unchanged,
      // including null entries.
      PaginatedUserBook.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.paginatedUserBooks)
    }

    /**
     * Positions in this list decide the when branches in fromJson; reordering it without
     * renumbering the cases would store values in the wrong fields.
     */
    val RESPONSE_NAMES = listOf("paginatedUserBooks")
  }

  object PaginatedUserBook : Adapter<PaginatedUserBooksQuery.PaginatedUserBook> {
    /**
     * All four fields are optional: for input {"bookCount": 3, "book": null} the loop hits case 1
     * and then case 0, leaving questionCount and viewCount null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedUserBooksQuery.PaginatedUserBook {
      var _book: PaginatedUserBooksQuery.Book? = null
      var _bookCount: Int? = null
      var _questionCount: Int? = null
      var _viewCount: Int? = null
      loop@ while (true) {
        // If a key appears twice, the later value overwrites the earlier one, since each branch
        // only assigns.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            _book = Book.obj().nullable().fromJson(reader, customScalarAdapters)
          }
          1 -> {
            _bookCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          }
          2 -> {
            _questionCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          }
          3 -> {
            _viewCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      return PaginatedUserBooksQuery.PaginatedUserBook(
        book = _book,
        bookCount = _bookCount,
        questionCount = _questionCount,
        viewCount = _viewCount
      )
    }

    /**
     * Writes every field, nulls included, so the output always has all four keys even when the
     * parsed input lacked some.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedUserBooksQuery.PaginatedUserBook) {
      writer.name("book")
      Book.obj().nullable().toJson(writer, customScalarAdapters, value.book)
      writer.name("bookCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.bookCount)
      writer.name("questionCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.questionCount)
      writer.name("viewCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.viewCount)
    }

    val RESPONSE_NAMES = listOf("book", "bookCount", "questionCount", "viewCount")
  }

  object Book : Adapter<PaginatedUserBooksQuery.Book> {
    /**
     * Unlike the outer levels, most Book fields are required; only isbn may be absent or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedUserBooksQuery.Book {
      var _id: String? = null
      var _title: String? = null
      var _isbn: Double? = null
      var _author: String? = null
      var _edition: Int? = null
      var _imageUrl: String? = null
      var _slug: String? = null
      var _hasQuestionsAtChapterEnd: Boolean? = null
      var _chapters: List<PaginatedUserBooksQuery.Chapter>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            _id = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
            _title = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          2 -> {
            // isbn is read as a nullable floating-point number, not as a string or Int.
            _isbn = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          }
          3 -> {
            _author = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          4 -> {
            _edition = IntAdapter.fromJson(reader, customScalarAdapters)
          }
          5 -> {
            _imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          6 -> {
            _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          7 -> {
            _hasQuestionsAtChapterEnd = BooleanAdapter.fromJson(reader, customScalarAdapters)
          }
          8 -> {
            // Chapters are a list of objects with no nullable() in the chain, so a JSON null for
            // the list or for one of its items is not accepted here.
            _chapters = Chapter.obj().list().fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      // Each !! throws NullPointerException when its key never appeared in the object, so a Book
      // without, for example, slug fails the whole parse; only isbn is passed through unchecked.
      return PaginatedUserBooksQuery.Book(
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

    /**
     * Only isbn goes through a nullable adapter; the other fields use non-null adapters that match
     * the !! checks in fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedUserBooksQuery.Book) {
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
      Chapter.obj().list().toJson(writer, customScalarAdapters, value.chapters)
    }

    /**
     * Positions 0 to 8 correspond to the nine when branches in fromJson.
     */
    val RESPONSE_NAMES = listOf("id", "title", "isbn", "author", "edition", "imageUrl", "slug", "hasQuestionsAtChapterEnd", "chapters")
  }

  object Chapter : Adapter<PaginatedUserBooksQuery.Chapter> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedUserBooksQuery.Chapter {
      var _id: String? = null
      var _number: Int? = null
      var _title: String? = null
      var _slug: String? = null
      var _sections: List<PaginatedUserBooksQuery.Section>? = null
      // Same read-until-no-match loop as Book; all five fields are required.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            _id = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
            _number = IntAdapter.fromJson(reader, customScalarAdapters)
          }
          2 -> {
            _title = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          3 -> {
            _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          4 -> {
            // Each section object is read by Section.fromJson inside the obj() wrapper, one list
            // element at a time.
            _sections = Section.obj().list().fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      // A missing id, number, title, slug or sections makes the matching !! throw.
      return PaginatedUserBooksQuery.Chapter(
        id = _id!!,
        number = _number!!,
        title = _title!!,
        slug = _slug!!,
        sections = _sections!!
      )
    }

    /**
     * Writes sections through the same obj().list() chain that fromJson reads, so each level
     * round-trips down to Section.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedUserBooksQuery.Chapter) {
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

    /**
     * The order here is id, number, title, slug, which differs from Section's id, title, number,
     * slug; each list only has to match its own when branches.
     */
    val RESPONSE_NAMES = listOf("id", "number", "title", "slug", "sections")
  }

  object Section : Adapter<PaginatedUserBooksQuery.Section> {
    /**
     * Innermost level: reads four required scalar fields and uses no nested adapters.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedUserBooksQuery.Section {
      var _id: String? = null
      var _title: String? = null
      var _number: Int? = null
      var _slug: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            _id = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
            _title = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          2 -> {
            _number = IntAdapter.fromJson(reader, customScalarAdapters)
          }
          3 -> {
            _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      // If any of the four keys is absent from the object, its !! throws and parsing of the whole
      // response stops.
      return PaginatedUserBooksQuery.Section(
        id = _id!!,
        title = _title!!,
        number = _number!!,
        slug = _slug!!
      )
    }

    /**
     * Writes keys in the order of RESPONSE_NAMES below, which matches the branch numbers in
     * fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedUserBooksQuery.Section) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("number")
      IntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }

    val RESPONSE_NAMES = listOf("id", "title", "number", "slug")
  }
}
