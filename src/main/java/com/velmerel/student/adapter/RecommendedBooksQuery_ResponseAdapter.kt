package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.velmerel.student.RecommendedBooksQuery

/**
 * Each nested object reads and writes one level of the RecommendedBooksQuery response, and the
 * fields are written in the same order as RESPONSE_NAMES.
 */
object RecommendedBooksQuery_ResponseAdapter {

  /**
   * @see RecommendedBooksQuery.Data
   */
  object Data : Adapter<RecommendedBooksQuery.Data> {
    /**
     * selectName returns a field's index in this list, so the order here must match the branch
     * numbers in fromJson.
     */
    val RESPONSE_NAMES = listOf(
      "recommendedBooks"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendedBooksQuery.Data {
      var recommendedBooks: List<RecommendedBooksQuery.RecommendedBook?>? = null

      // The loop ends when selectName returns an index that is not handled, which it does at the
      // end of the object; the result is that unread fields stay null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and each element may be null, so a response such as [null, {...}] keeps
          // its null entry and its position.
          0 -> recommendedBooks = Adapters._nullable(Adapters._list(Adapters._nullable(Adapters._obj(RecommendedBook)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RecommendedBooksQuery.Data(
        recommendedBooks = recommendedBooks
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecommendedBooksQuery.Data) {
      writer.name("recommendedBooks")
      Adapters._nullable(Adapters._list(Adapters._nullable(Adapters._obj(RecommendedBook)))).toJson(writer, customScalarAdapters, value.recommendedBooks)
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
     * The three counts and book are all nullable, so a missing or null field gives null here and
     * never throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendedBooksQuery.RecommendedBook {
      var book: RecommendedBooksQuery.Book? = null
      var bookCount: Int? = null
      var questionCount: Int? = null
      var viewCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> book = Adapters._nullable(Adapters._obj(Book)).fromJson(reader, customScalarAdapters)
          1 -> bookCount = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> questionCount = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> viewCount = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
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

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecommendedBooksQuery.RecommendedBook) {
      writer.name("book")
      Adapters._nullable(Adapters._obj(Book)).toJson(writer, customScalarAdapters, value.book)
      writer.name("bookCount")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.bookCount)
      writer.name("questionCount")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.questionCount)
      writer.name("viewCount")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.viewCount)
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
     * The fields read with non-null adapters are required: if one is absent, the !! below throws
     * NullPointerException, while a JSON null for one of them fails inside its adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendedBooksQuery.Book {
      var id: String? = null
      var title: String? = null
      // isbn is the only optional field of Book and is read as a Double, not a String.
      var isbn: Double? = null
      var author: String? = null
      var edition: Int? = null
      var imageUrl: String? = null
      var hasQuestionsAtChapterEnd: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // This branch uses the nullable adapter because isbn is the one field that may be JSON
          // null.
          2 -> isbn = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> author = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> edition = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> imageUrl = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> hasQuestionsAtChapterEnd = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! on every field except isbn turns a field missing from the response into a failure
      // here rather than a Book with null values.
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

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecommendedBooksQuery.Book) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("isbn")
      Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.isbn)
      writer.name("author")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.author)
      writer.name("edition")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.edition)
      writer.name("imageUrl")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("hasQuestionsAtChapterEnd")
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.hasQuestionsAtChapterEnd)
    }
  }
}
