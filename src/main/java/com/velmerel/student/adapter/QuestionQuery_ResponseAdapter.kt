/*
 * Converts the JSON response of QuestionQuery to and from its Kotlin model objects, with one
 * Adapter object for each nested response type. Each fromJson walks the keys of an already-opened
 * JSON object, stores each value in a local by the key's index, and then builds the model,
 * throwing through !! when a required field is missing. Each toJson writes the fields back in a
 * fixed order. Nesting is handled by wrapping child adapters with obj(), list() and nullable(), so
 * Data delegates to Question, which delegates to Answer, Textanswer and QuestionMetadatum, and
 * those reach User, Educator, Book, Section and Chapter.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.QuestionQuery
import com.velmerel.student.type.QuestionStatus
import com.velmerel.student.type.adapter.QuestionStatus_ResponseAdapter

/**
 * The adapters inside are singleton objects whose only field is a constant name list, so they keep
 * nothing between calls and can be referenced from each other by short name.
 */
object QuestionQuery_ResponseAdapter {
  object Data : Adapter<QuestionQuery.Data> {
    /**
     * A key's position in this list is the index selectName returns, so the when branches below
     * depend on this order; a new field needs its name appended here and a matching branch.
     */
    val RESPONSE_NAMES = listOf("question")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionQuery.Data {
      // Starts null, so a missing or JSON-null question key yields Data with question = null
      // instead of failing.
      var _question: QuestionQuery.Question? = null
      while (true) {
        // The else branch ends the loop when selectName returns no listed index, which happens
        // once the object's keys are used up.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested object around Question.fromJson, and nullable()
          // returns null for a JSON null without calling it.
          0 -> _question = Question.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuestionQuery.Data(
        question = _question
      )
    }

    /**
     * Writes into an object the caller has already opened, as obj() does, and never emits the
     * enclosing braces itself.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionQuery.Data) {
      writer.name("question")
      // nullable() writes JSON null when value.question is null instead of calling
      // Question.toJson.
      Question.obj().nullable().toJson(writer, customScalarAdapters, value.question)
    }
  }

  object Question : Adapter<QuestionQuery.Question> {
    /**
     * Eight names, indices 0 to 7, each matching one branch of the when in fromJson.
     */
    val RESPONSE_NAMES = listOf("id", "text", "status", "isActive", "slug", "answers", "textanswers",
        "questionMetadata")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionQuery.Question {
      // Every local starts null; a key absent from the JSON leaves its local null, and the !!
      // checks below then reject it.
      var _id: String? = null
      var _text: String? = null
      var _status: QuestionStatus? = null
      var _isActive: Boolean? = null
      var _slug: String? = null
      var _answers: List<QuestionQuery.Answer>? = null
      var _textanswers: List<QuestionQuery.Textanswer>? = null
      var _questionMetadata: List<QuestionQuery.QuestionMetadatum>? = null
      while (true) {
        // Keys may arrive in any order because each value is stored by its index. For input keys
        // status then id, selectName returns 2 then 0 and fills _status then _id. A repeated key
        // overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          // status goes through the enum's own response adapter rather than StringAdapter, so it
          // becomes a QuestionStatus value.
          2 -> _status = QuestionStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and applies obj() and Answer.fromJson to each element; an
          // empty array gives an empty list, not null.
          5 -> _answers = Answer.obj().list().fromJson(reader,
              customScalarAdapters)
          6 -> _textanswers = Textanswer.obj().list().fromJson(reader,
              customScalarAdapters)
          7 -> _questionMetadata = QuestionMetadatum.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // All eight fields are required. Any key missing from the response leaves its local null,
      // and !! throws NullPointerException, so the whole parse fails instead of producing a
      // partial Question.
      return QuestionQuery.Question(
        id = _id!!,
        text = _text!!,
        status = _status!!,
        isActive = _isActive!!,
        slug = _slug!!,
        answers = _answers!!,
        textanswers = _textanswers!!,
        questionMetadata = _questionMetadata!!
      )
    }

    /**
     * Emits keys in the same order as RESPONSE_NAMES, so output read back by fromJson lines up
     * index for index.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionQuery.Question) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("status")
      QuestionStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("answers")
      // list() writes a JSON array with each element as an object through obj(); an empty list is
      // written as an empty array.
      Answer.obj().list().toJson(writer, customScalarAdapters, value.answers)
      writer.name("textanswers")
      Textanswer.obj().list().toJson(writer, customScalarAdapters, value.textanswers)
      writer.name("questionMetadata")
      QuestionMetadatum.obj().list().toJson(writer, customScalarAdapters,
          value.questionMetadata)
    }
  }

  object Answer : Adapter<QuestionQuery.Answer> {
    val RESPONSE_NAMES = listOf("id", "isFinal", "videoUrl", "rank", "transcript", "answerLikes",
        "educator")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionQuery.Answer {
      var _id: String? = null
      var _isFinal: Boolean? = null
      var _videoUrl: String? = null
      var _rank: Int? = null
      var _transcript: String? = null
      var _answerLikes: List<QuestionQuery.AnswerLike>? = null
      var _educator: QuestionQuery.Educator? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isFinal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _videoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _rank = IntAdapter.fromJson(reader, customScalarAdapters)
          // transcript is the only Answer field read with a nullable adapter and passed on without
          // !!, so it may be absent or null.
          4 -> _transcript = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _answerLikes = AnswerLike.obj().list().fromJson(reader,
              customScalarAdapters)
          // educator is wrapped in obj() without nullable(), so it is expected as a nested object,
          // not as null.
          6 -> _educator = Educator.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Six of the seven fields go through !!, so a missing id, isFinal, videoUrl, rank,
      // answerLikes or educator aborts the parse.
      return QuestionQuery.Answer(
        id = _id!!,
        isFinal = _isFinal!!,
        videoUrl = _videoUrl!!,
        rank = _rank!!,
        transcript = _transcript,
        answerLikes = _answerLikes!!,
        educator = _educator!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionQuery.Answer) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isFinal")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFinal)
      writer.name("videoUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.videoUrl)
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("transcript")
      // A null transcript is written as JSON null, so the transcript key still appears in the
      // output.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transcript)
      writer.name("answerLikes")
      AnswerLike.obj().list().toJson(writer, customScalarAdapters,
          value.answerLikes)
      writer.name("educator")
      Educator.obj().toJson(writer, customScalarAdapters, value.educator)
    }
  }

  /**
   * Reads each like as an id plus a nested user object, and both are required.
   */
  object AnswerLike : Adapter<QuestionQuery.AnswerLike> {
    val RESPONSE_NAMES = listOf("id", "user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionQuery.AnswerLike {
      var _id: String? = null
      var _user: QuestionQuery.User? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() lets User.fromJson read its keys from inside the nested user object.
          1 -> _user = User.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A like without id or user throws here through !!.
      return QuestionQuery.AnswerLike(
        id = _id!!,
        user = _user!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionQuery.AnswerLike) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("user")
      User.obj().toJson(writer, customScalarAdapters, value.user)
    }
  }

  /**
   * User carries one required field, id.
   */
  object User : Adapter<QuestionQuery.User> {
    val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionQuery.User {
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuestionQuery.User(
        id = _id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionQuery.User) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object Educator : Adapter<QuestionQuery.Educator> {
    val RESPONSE_NAMES = listOf("id", "firstName", "lastName", "profilePic")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionQuery.Educator {
      var _id: String? = null
      var _firstName: String? = null
      var _lastName: String? = null
      var _profilePic: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          // lastName and profilePic use NullableStringAdapter and skip !!, so only id and
          // firstName are required for an educator.
          2 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuestionQuery.Educator(
        id = _id!!,
        firstName = _firstName!!,
        lastName = _lastName,
        profilePic = _profilePic
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionQuery.Educator) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      // Null names and pictures are written as JSON null, so all four keys are emitted every time.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("profilePic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePic)
    }
  }

  /**
   * All four fields are required, including both Boolean flags.
   */
  object Textanswer : Adapter<QuestionQuery.Textanswer> {
    val RESPONSE_NAMES = listOf("id", "text", "isActive", "isCorrect")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionQuery.Textanswer {
      var _id: String? = null
      var _text: String? = null
      var _isActive: Boolean? = null
      var _isCorrect: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _isCorrect = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing isActive or isCorrect throws instead of defaulting to false.
      return QuestionQuery.Textanswer(
        id = _id!!,
        text = _text!!,
        isActive = _isActive!!,
        isCorrect = _isCorrect!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionQuery.Textanswer) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("isCorrect")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isCorrect)
    }
  }

  /**
   * Unlike the other adapters, this one has only optional fields. problemNumber uses
   * NullableIntAdapter, book, section and chapter are wrapped with nullable(), and no !! is
   * applied, so an empty JSON object gives a QuestionMetadatum whose four fields are all null.
   */
  object QuestionMetadatum : Adapter<QuestionQuery.QuestionMetadatum> {
    val RESPONSE_NAMES = listOf("problemNumber", "book", "section", "chapter")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionQuery.QuestionMetadatum {
      var _problemNumber: Int? = null
      var _book: QuestionQuery.Book? = null
      var _section: QuestionQuery.Section? = null
      var _chapter: QuestionQuery.Chapter? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _problemNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // nullable() returns null for a JSON null book; otherwise obj() reads the nested object
          // with Book.fromJson, which has its own required fields.
          1 -> _book = Book.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _section = Section.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _chapter = Chapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuestionQuery.QuestionMetadatum(
        problemNumber = _problemNumber,
        book = _book,
        section = _section,
        chapter = _chapter
      )
    }

    /**
     * Null members are written as JSON null, so all four keys always appear in the output.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionQuery.QuestionMetadatum) {
      writer.name("problemNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.problemNumber)
      writer.name("book")
      Book.obj().nullable().toJson(writer, customScalarAdapters, value.book)
      writer.name("section")
      Section.obj().nullable().toJson(writer, customScalarAdapters, value.section)
      writer.name("chapter")
      Chapter.obj().nullable().toJson(writer, customScalarAdapters, value.chapter)
    }
  }

  object Book : Adapter<QuestionQuery.Book> {
    val RESPONSE_NAMES = listOf("id", "title", "isbn", "edition", "hasQuestionsAtChapterEnd", "author",
        "imageUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionQuery.Book {
      var _id: String? = null
      var _title: String? = null
      var _isbn: Double? = null
      var _edition: Int? = null
      var _hasQuestionsAtChapterEnd: Boolean? = null
      var _author: String? = null
      var _imageUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // isbn is read as a nullable Double and is the only optional Book field; edition, next
          // to it, is a required Int.
          2 -> _isbn = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> _edition = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _hasQuestionsAtChapterEnd = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _author = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Six fields go through !!, so only isbn may be missing from a book object.
      return QuestionQuery.Book(
        id = _id!!,
        title = _title!!,
        isbn = _isbn,
        edition = _edition!!,
        hasQuestionsAtChapterEnd = _hasQuestionsAtChapterEnd!!,
        author = _author!!,
        imageUrl = _imageUrl!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionQuery.Book) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("isbn")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.isbn)
      writer.name("edition")
      IntAdapter.toJson(writer, customScalarAdapters, value.edition)
      writer.name("hasQuestionsAtChapterEnd")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasQuestionsAtChapterEnd)
      writer.name("author")
      StringAdapter.toJson(writer, customScalarAdapters, value.author)
      writer.name("imageUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
    }
  }

  /**
   * Section and Chapter read the same four names with the same adapters and both require all of
   * them, but they build different model types.
   */
  object Section : Adapter<QuestionQuery.Section> {
    val RESPONSE_NAMES = listOf("id", "number", "title", "slug")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionQuery.Section {
      var _id: String? = null
      var _number: Int? = null
      var _title: String? = null
      var _slug: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _number = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id, number, title or slug throws through !!.
      return QuestionQuery.Section(
        id = _id!!,
        number = _number!!,
        title = _title!!,
        slug = _slug!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionQuery.Section) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("number")
      IntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
  }

  /**
   * Mirrors Section field for field, so each can be checked against the other when either one
   * changes.
   */
  object Chapter : Adapter<QuestionQuery.Chapter> {
    val RESPONSE_NAMES = listOf("id", "number", "title", "slug")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionQuery.Chapter {
      var _id: String? = null
      var _number: Int? = null
      var _title: String? = null
      var _slug: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _number = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuestionQuery.Chapter(
        id = _id!!,
        number = _number!!,
        title = _title!!,
        slug = _slug!!
      )
    }

    /**
     * Writes keys in RESPONSE_NAMES order, matching the index order fromJson expects.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionQuery.Chapter) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("number")
      IntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
  }
}
