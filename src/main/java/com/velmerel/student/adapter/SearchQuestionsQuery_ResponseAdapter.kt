/*
 * Converts the search-questions response between JSON and the SearchQuestionsQuery model classes,
 * with one stateless adapter object per nested type: Data, SearchQuestion, Question, then Answer
 * (with Educator) and QuestionMetadatum (with Book). Each fromJson loops over field names with
 * selectName against its RESPONSE_NAMES, keeps each value in a local var, and then builds the
 * model. Required fields are unwrapped with !!, so a missing one throws, while optional fields
 * stay null. Nested objects go through the child adapter wrapped in obj(), with nullable() and
 * list() layered to match the model's nullability. Each toJson writes the same names in a fixed
 * order and delegates to the same wrapped adapters.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.SearchQuestionsQuery
import com.velmerel.student.type.QuestionStatus
import com.velmerel.student.type.adapter.QuestionStatus_ResponseAdapter

object SearchQuestionsQuery_ResponseAdapter {

  // region Data
  object Data : Adapter<SearchQuestionsQuery.Data> {

    /**
     * Positions in this list are the case numbers in fromJson's when, so reordering or inserting a
     * name must be matched there.
     */
    val RESPONSE_NAMES: List<String> = listOf("searchQuestions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuestionsQuery.Data {
      // Stays null if the response has no searchQuestions key, and nothing below asserts it, so an
      // absent list gives a Data holding null rather than an error.
      var searchQuestions: List<SearchQuestionsQuery.SearchQuestion?>? = null
      // The loop ends at the first selectName result that is not a listed index, which the else
      // branch turns into a break; a repeated key simply overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Wrappers apply from the inside out: obj() reads one object with the SearchQuestion
          // adapter, nullable() lets an element be JSON null, list() reads the array, and the
          // outer nullable() lets the whole array be null, matching List<SearchQuestion?>?.
          0 -> searchQuestions = SearchQuestion.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SearchQuestionsQuery.Data(
        searchQuestions = searchQuestions
      )
    }

    /**
     * Writes only the field name and value; this method opens and closes no object itself.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuestionsQuery.Data) {
      writer.name("searchQuestions")
      SearchQuestion.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.searchQuestions)
    }
  }

  // endregion

  // region SearchQuestion
  object SearchQuestion : Adapter<SearchQuestionsQuery.SearchQuestion> {

    val RESPONSE_NAMES: List<String> = listOf("question")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuestionsQuery.SearchQuestion {
      var question: SearchQuestionsQuery.Question? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A single nullable() wrap with no !! later, so an absent key and a JSON null both leave
          // question null.
          0 -> question = Question.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SearchQuestionsQuery.SearchQuestion(
        question = question
      )
    }

    /**
     * Like every toJson here, it relies on the obj() wrapper in the parent adapter to add the
     * surrounding object braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuestionsQuery.SearchQuestion) {
      writer.name("question")
      Question.obj().nullable().toJson(writer, customScalarAdapters, value.question)
    }
  }

  // endregion

  // region Question
  object Question : Adapter<SearchQuestionsQuery.Question> {

    /**
     * There are seven names, handled as cases 0 to 6 below; keys may arrive in any order, because
     * selectName reports the index of whichever listed name comes next.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "text", "status", "isActive", "slug", "answers", "questionMetadata")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuestionsQuery.Question {
      var id: String? = null
      var text: String? = null
      var status: QuestionStatus? = null
      var isActive: Boolean? = null
      var slug: String? = null
      var answers: List<SearchQuestionsQuery.Answer>? = null
      var questionMetadata: List<SearchQuestionsQuery.QuestionMetadatum>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          // Status decoding goes to the QuestionStatus adapter, and like every other Question
          // field its result is required by the !! below.
          2 -> status = QuestionStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          // list() without nullable() on either side means the model takes a non-null list of
          // non-null Answer objects, unlike the searchQuestions list in Data.
          5 -> answers = Answer.obj().list().fromJson(reader, customScalarAdapters)
          6 -> questionMetadata = QuestionMetadatum.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! enforces a required field: if the object lacked "slug", slug is still null here,
      // and construction throws NullPointerException before any Question is built.
      return SearchQuestionsQuery.Question(
        id = id!!,
        text = text!!,
        status = status!!,
        isActive = isActive!!,
        slug = slug!!,
        answers = answers!!,
        questionMetadata = questionMetadata!!
      )
    }

    /**
     * Fields are always written in RESPONSE_NAMES order, whatever order they were read in, so a
     * read-then-write round trip may reorder keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuestionsQuery.Question) {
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
      // Each Answer is written through obj(), which adds the object braces that Answer.toJson
      // itself never writes.
      Answer.obj().list().toJson(writer, customScalarAdapters, value.answers)
      writer.name("questionMetadata")
      QuestionMetadatum.obj().list().toJson(writer, customScalarAdapters, value.questionMetadata)
    }
  }

  // endregion

  // region Answer
  object Answer : Adapter<SearchQuestionsQuery.Answer> {

    val RESPONSE_NAMES: List<String> = listOf("id", "isFinal", "videoUrl", "rank", "educator")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuestionsQuery.Answer {
      var id: String? = null
      var isFinal: Boolean? = null
      var videoUrl: String? = null
      var rank: Int? = null
      var educator: SearchQuestionsQuery.Educator? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isFinal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> videoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          // rank uses the non-null IntAdapter, so it is required like every other Answer field.
          3 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
          // educator has no nullable() wrapper, so it is required; the !! below fails if the key
          // never appeared.
          4 -> educator = Educator.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SearchQuestionsQuery.Answer(
        id = id!!,
        isFinal = isFinal!!,
        videoUrl = videoUrl!!,
        rank = rank!!,
        educator = educator!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuestionsQuery.Answer) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isFinal")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFinal)
      writer.name("videoUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.videoUrl)
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("educator")
      Educator.obj().toJson(writer, customScalarAdapters, value.educator)
    }
  }

  // endregion

  // region Educator
  object Educator : Adapter<SearchQuestionsQuery.Educator> {

    val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "lastName", "profilePic")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuestionsQuery.Educator {
      var id: String? = null
      var firstName: String? = null
      var lastName: String? = null
      var profilePic: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          // lastName and profilePic use the nullable string adapter and skip !! below, so a JSON
          // null or a missing key both give null; id and firstName stay required.
          2 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SearchQuestionsQuery.Educator(
        id = id!!,
        firstName = firstName!!,
        lastName = lastName,
        profilePic = profilePic
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuestionsQuery.Educator) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      // The nullable adapter on the write side emits a JSON null for a null lastName rather than
      // omitting the key.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("profilePic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePic)
    }
  }

  // endregion

  // region QuestionMetadatum
  object QuestionMetadatum : Adapter<SearchQuestionsQuery.QuestionMetadatum> {

    val RESPONSE_NAMES: List<String> = listOf("problemNumber", "book")

    /**
     * Both metadata fields are optional: problemNumber is read through NullableIntAdapter and book
     * through nullable(), so this constructor has no !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuestionsQuery.QuestionMetadatum {
      var problemNumber: Int? = null
      var book: SearchQuestionsQuery.Book? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> problemNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> book = Book.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SearchQuestionsQuery.QuestionMetadatum(
        problemNumber = problemNumber,
        book = book
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuestionsQuery.QuestionMetadatum) {
      writer.name("problemNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.problemNumber)
      writer.name("book")
      Book.obj().nullable().toJson(writer, customScalarAdapters, value.book)
    }
  }

  // endregion

  // region Book
  object Book : Adapter<SearchQuestionsQuery.Book> {

    /**
     * Book differs from its parent QuestionMetadatum: once a book object is present, all six of
     * its fields are required.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "author", "edition", "imageUrl", "slug")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuestionsQuery.Book {
      var id: String? = null
      var title: String? = null
      var author: String? = null
      var edition: Int? = null
      var imageUrl: String? = null
      var slug: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> author = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> edition = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: a book object with title, author, edition, imageUrl and slug but no id leaves id
      // null, and id!! throws here even though the book field itself was optional in
      // QuestionMetadatum.
      return SearchQuestionsQuery.Book(
        id = id!!,
        title = title!!,
        author = author!!,
        edition = edition!!,
        imageUrl = imageUrl!!,
        slug = slug!!
      )
    }

    /**
     * The obj().nullable() wrapper in QuestionMetadatum writes a JSON null instead of calling this
     * method when book is null, so value here is never null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuestionsQuery.Book) {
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

  // endregion
}
