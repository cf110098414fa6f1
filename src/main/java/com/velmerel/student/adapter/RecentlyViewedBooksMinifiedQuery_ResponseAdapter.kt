/*
 * Converts the JSON response of RecentlyViewedBooksMinifiedQuery to and from its Kotlin model
 * through three nested adapters. Data reads the recentlyViewedBooks list, RecentlyViewedBook reads
 * the optional book inside each entry, and Book reads its six scalar fields. Every fromJson
 * collects the keys of the current object into local variables and builds the model after the
 * loop. Every toJson emits the same keys in a fixed order and relies on the obj() wrappers to open
 * and close nested objects.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.RecentlyViewedBooksMinifiedQuery

object RecentlyViewedBooksMinifiedQuery_ResponseAdapter {

  object Data : Adapter<RecentlyViewedBooksMinifiedQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("recentlyViewedBooks")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RecentlyViewedBooksMinifiedQuery.Data {
      var _recentlyViewedBooks: List<RecentlyViewedBooksMinifiedQuery.RecentlyViewedBook?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the whole list and each entry may be null. A missing key leaves the result null
          // rather than throwing.
          0 -> _recentlyViewedBooks =
              RecentlyViewedBook.obj().nullable().list().nullable()
                  .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RecentlyViewedBooksMinifiedQuery.Data(
        recentlyViewedBooks = _recentlyViewedBooks
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RecentlyViewedBooksMinifiedQuery.Data,
    ) {
      writer.name("recentlyViewedBooks")
      RecentlyViewedBook.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.recentlyViewedBooks)
    }
  }

  object RecentlyViewedBook : Adapter<RecentlyViewedBooksMinifiedQuery.RecentlyViewedBook> {
    val RESPONSE_NAMES: List<String> = listOf("book")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RecentlyViewedBooksMinifiedQuery.RecentlyViewedBook {
      var _book: RecentlyViewedBooksMinifiedQuery.Book? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Here an absent key or a JSON null leaves book null, so an entry without a book still
          // parses.
          0 -> _book = Book.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RecentlyViewedBooksMinifiedQuery.RecentlyViewedBook(
        book = _book
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RecentlyViewedBooksMinifiedQuery.RecentlyViewedBook,
    ) {
      writer.name("book")
      Book.obj().nullable().toJson(writer, customScalarAdapters, value.book)
    }
  }

  object Book : Adapter<RecentlyViewedBooksMinifiedQuery.Book> {
    /**
     * Each index here is the matching when branch below; for example, "edition" is index 3.
     * Reordering this list without the branches would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "author", "edition", "imageUrl",
        "slug")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RecentlyViewedBooksMinifiedQuery.Book {
      var _id: String? = null
      var _title: String? = null
      var _author: String? = null
      var _edition: Int? = null
      var _imageUrl: String? = null
      var _slug: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _author = StringAdapter.fromJson(reader, customScalarAdapters)
          // edition is the only non-string field, so it uses IntAdapter.
          3 -> _edition = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All six fields are required through !!. A single missing key throws NullPointerException,
      // and nothing shown here catches it, so it propagates out of every enclosing fromJson. A
      // null book, by contrast, was tolerated one level up.
      return RecentlyViewedBooksMinifiedQuery.Book(
        id = _id!!,
        title = _title!!,
        author = _author!!,
        edition = _edition!!,
        imageUrl = _imageUrl!!,
        slug = _slug!!
      )
    }

    /**
     * The keys are written in RESPONSE_NAMES order, but fromJson matches keys by name through
     * selectName and so does not depend on that order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RecentlyViewedBooksMinifiedQuery.Book,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("author")
      StringAdapter.toJson(writer, customScalarAdapters, value.author)

      writer.name("edition")
      IntAdapter.toJson(writer, customScalarAdapters, value.edition)

      writer.name("imageUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)

      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
  }
}
