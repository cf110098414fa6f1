/*
 * Converts the JSON response of the paginated books-by-subject query into nested result objects
 * and back again. Data reads a nullable list of PaginatedBooksBySubject entries. Each entry may
 * hold a Book, whose chapters are read through Chapter, and each chapter's sections are read
 * through Section. Each fromJson collects fields, in any order, into local nullable variables and
 * then builds the result, using !! on the required fields. Each toJson writes the same names in
 * RESPONSE_NAMES order. These adapters read and write only an object's fields, and obj() wraps
 * them so the surrounding JSON object is opened and closed.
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
import com.velmerel.student.PaginatedBooksBySubjectQuery

object PaginatedBooksBySubjectQuery_ResponseAdapter {
  object Chapter : Adapter<PaginatedBooksBySubjectQuery.Chapter> {
    /**
     * A name's position in this list is the index selectName returns and the when branch that
     * handles it, so the list and the branches must be reordered together; for example "slug" sits
     * at index 3 and is stored in _slug.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "number",
      "title",
      "slug",
      "sections"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedBooksBySubjectQuery.Chapter {
      var _id: String? = null
      var _number: Int? = null
      var _title: String? = null
      var _slug: String? = null
      var _sections: List<PaginatedBooksBySubjectQuery.Section>? = null
      // The loop runs until selectName gives a value outside 0..4, and the else branch then exits
      // it. A name seen twice overwrites the earlier value, and the order of keys in the JSON does
      // not matter.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _number = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each element of the sections array is read as an object by Section, so a chapter's
          // full section list is built here.
          4 -> _sections = Section.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A required field missing from the JSON leaves its variable null, and !! then throws
      // NullPointerException instead of building a partial Chapter.
      return PaginatedBooksBySubjectQuery.Chapter(
      id = _id!!,
      number = _number!!,
      title = _title!!,
      slug = _slug!!,
      sections = _sections!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PaginatedBooksBySubjectQuery.Chapter
    ) {
      // The names written here must match RESPONSE_NAMES so that fromJson can read the output
      // back.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("number")
      IntAdapter.toJson(writer, customScalarAdapters, value.number)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)

      writer.name("sections")
      Section.obj().list().toJson(writer, customScalarAdapters,
          value.sections)
    }
  }

  object Section : Adapter<PaginatedBooksBySubjectQuery.Section> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "number",
      "slug"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedBooksBySubjectQuery.Section {
      var _id: String? = null
      var _title: String? = null
      var _number: Int? = null
      var _slug: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _number = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every Section field is required, so any field absent from the JSON makes its !! throw
      // here.
      return PaginatedBooksBySubjectQuery.Section(
      id = _id!!,
      title = _title!!,
      number = _number!!,
      slug = _slug!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PaginatedBooksBySubjectQuery.Section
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

  object Book : Adapter<PaginatedBooksBySubjectQuery.Book> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "isbn",
      "author",
      "edition",
      "imageUrl",
      "slug",
      "hasQuestionsAtChapterEnd",
      "chapters"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedBooksBySubjectQuery.Book {
      var _id: String? = null
      var _title: String? = null
      // isbn is read as a JSON number into a Double, not as a string, and it may be null in the
      // response.
      var _isbn: Double? = null
      var _author: String? = null
      var _edition: Int? = null
      var _imageUrl: String? = null
      var _slug: String? = null
      var _hasQuestionsAtChapterEnd: Boolean? = null
      var _chapters: List<PaginatedBooksBySubjectQuery.Chapter>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isbn = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> _author = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _edition = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _hasQuestionsAtChapterEnd = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          8 -> _chapters = Chapter.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // isbn is passed without !!, so it is the only Book field allowed to be missing or null;
      // every other field throws NullPointerException when absent.
      return PaginatedBooksBySubjectQuery.Book(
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

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PaginatedBooksBySubjectQuery.Book
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("isbn")
      // A null isbn is written as JSON null rather than left out.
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
      // Writing mirrors reading: each chapter, and through it each of its sections, is written as
      // a nested object.
      Chapter.obj().list().toJson(writer, customScalarAdapters,
          value.chapters)
    }
  }

  object PaginatedBooksBySubject : Adapter<PaginatedBooksBySubjectQuery.PaginatedBooksBySubject> {
    val RESPONSE_NAMES: List<String> = listOf(
      "book",
      "bookCount",
      "questionCount",
      "viewCount"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PaginatedBooksBySubjectQuery.PaginatedBooksBySubject {
      var _book: PaginatedBooksBySubjectQuery.Book? = null
      var _bookCount: Int? = null
      var _questionCount: Int? = null
      var _viewCount: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null book into null instead of calling Book's fromJson.
          0 -> _book = Book.obj().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _bookCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _questionCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _viewCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field here uses !!: every field of this entry is optional, so a missing key and a JSON
      // null both give null.
      return PaginatedBooksBySubjectQuery.PaginatedBooksBySubject(
      book = _book,
      bookCount = _bookCount,
      questionCount = _questionCount,
      viewCount = _viewCount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PaginatedBooksBySubjectQuery.PaginatedBooksBySubject
    ) {
      writer.name("book")
      Book.obj().nullable().toJson(writer, customScalarAdapters,
          value.book)

      writer.name("bookCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.bookCount)

      writer.name("questionCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.questionCount)

      writer.name("viewCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.viewCount)
    }
  }

  object Data : Adapter<PaginatedBooksBySubjectQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "paginatedBooksBySubject"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedBooksBySubjectQuery.Data {
      var _paginatedBooksBySubject:
          List<PaginatedBooksBySubjectQuery.PaginatedBooksBySubject?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrapping order matters. The result is a nullable list of nullable objects, so a
          // null list and null entries inside a list are both accepted; for example, [null, {...}]
          // gives a two-element list whose first item is null.
          0 -> _paginatedBooksBySubject =
              PaginatedBooksBySubject.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return PaginatedBooksBySubjectQuery.Data(
      paginatedBooksBySubject = _paginatedBooksBySubject
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PaginatedBooksBySubjectQuery.Data
    ) {
      writer.name("paginatedBooksBySubject")
      // The same adapter chain as in fromJson is used here, so a null list or null entries are
      // written back unchanged.
      PaginatedBooksBySubject.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.paginatedBooksBySubject)
    }
  }
}
