/*
 * Converts the JSON response of the recommended-books query to and from its Kotlin model, one
 * nested adapter per object level: Data holds a list of RecommendedBook, and each RecommendedBook
 * holds a Book. Each fromJson loops over selectName, assigns whichever listed field comes next,
 * and builds the model once a non-listed result ends the loop. Nested objects are reached through
 * obj(), nullable() and list() wrappers, which handle the braces, arrays and nulls around each
 * inner adapter. Each toJson writes the same field names back in list order.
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
import com.velmerel.student.RecommendedBooksQuery

object RecommendedBooksQuery_ResponseAdapter {

  /**
   * @see RecommendedBooksQuery.Data
   */
  object Data : Adapter<RecommendedBooksQuery.Data> {
    /**
     * The index selectName returns is a position in this list, so the when branches below depend
     * on this exact order.
     */
    val RESPONSE_NAMES = listOf(
      "recommendedBooks"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendedBooksQuery.Data {
      var recommendedBooks: List<RecommendedBooksQuery.RecommendedBook?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrappers read from the inside out: obj() parses one object, the inner nullable()
          // allows null elements, list() reads the array, and the outer nullable() allows the
          // whole field to be null; e.g. [null, {...}] becomes a two-element list whose first
          // entry is null.
          0 -> recommendedBooks = RecommendedBook.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the key never appears, recommendedBooks stays null rather than failing.
      return RecommendedBooksQuery.Data(
        recommendedBooks = recommendedBooks
      )
    }

    /**
     * Only the field name and value are written here; the surrounding object braces must come from
     * the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecommendedBooksQuery.Data) {
      writer.name("recommendedBooks")
      RecommendedBook.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.recommendedBooks)
    }
  }

  /**
   * @see RecommendedBooksQuery.RecommendedBook
   */
  object RecommendedBook : Adapter<RecommendedBooksQuery.RecommendedBook> {
    val RESPONSE_NAMES = listOf(
      "book",
      "bookCount",
      "questionCount",
      "viewCount"
    )

    /**
     * Fields may arrive in any order because each branch only assigns its own local; any that
     * never arrive stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendedBooksQuery.RecommendedBook {
      var book: RecommendedBooksQuery.Book? = null
      var bookCount: Int? = null
      var questionCount: Int? = null
      var viewCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // book is wrapped in nullable(), so a JSON null yields a RecommendedBook with a null
          // book instead of an error.
          0 -> book = Book.obj().nullable().fromJson(reader, customScalarAdapters)
          // All three counts are nullable ints, so missing or null counts stay null.
          1 -> bookCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> questionCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> viewCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RecommendedBooksQuery.RecommendedBook(
        book = book,
        bookCount = bookCount,
        questionCount = questionCount,
        viewCount = viewCount
      )
    }

    /**
     * Writes all four fields in RESPONSE_NAMES order, including null ones.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecommendedBooksQuery.RecommendedBook) {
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

  /**
   * @see RecommendedBooksQuery.Book
   */
  object Book : Adapter<RecommendedBooksQuery.Book> {
    val RESPONSE_NAMES = listOf(
      "id",
      "title",
      "isbn",
      "author",
      "edition",
      "imageUrl",
      "hasQuestionsAtChapterEnd"
    )

    /**
     * Unlike RecommendedBook, this adapter requires most fields: only isbn may be absent or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendedBooksQuery.Book {
      var id: String? = null
      var title: String? = null
      var isbn: Double? = null
      var author: String? = null
      var edition: Int? = null
      var imageUrl: String? = null
      var hasQuestionsAtChapterEnd: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // isbn is the one scalar read through a nullable adapter; the others use non-null
          // adapters that expect a value.
          2 -> isbn = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> author = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> edition = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> hasQuestionsAtChapterEnd = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each !! throws if its field was missing from the JSON, e.g. an object with no edition
      // fails here even when all other fields are present.
      return RecommendedBooksQuery.Book(
        id = id!!,
        title = title!!,
        isbn = isbn,
        author = author!!,
        edition = edition!!,
        imageUrl = imageUrl!!,
        hasQuestionsAtChapterEnd = hasQuestionsAtChapterEnd!!
      )
    }

    /**
     * Writes every field, including a null isbn, in the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecommendedBooksQuery.Book) {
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
    }
  }
}
