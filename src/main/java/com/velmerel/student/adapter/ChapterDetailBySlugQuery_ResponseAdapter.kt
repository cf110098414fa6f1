/*
 * Converts the JSON of a chapter-detail-by-slug GraphQL response into the nested
 * ChapterDetailBySlugQuery model classes and writes those classes back as JSON, with one Adapter
 * object per selection set. Parsing starts at Data, which delegates to ChapterDetailBySlug; that
 * hands off to Chapter (with Book and ChapterQuestion, which uses Question and QuestionSection)
 * and to Section (which uses SectionQuestion). Each fromJson expects the reader to be already
 * inside the object, because callers wrap adapters with obj(), which opens and closes the JSON
 * object around the call. No object keeps state between calls apart from its fixed RESPONSE_NAMES
 * list.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.ChapterDetailBySlugQuery
import com.velmerel.student.type.QuestionStatus
import com.velmerel.student.type.adapter.QuestionStatus_ResponseAdapter

public object ChapterDetailBySlugQuery_ResponseAdapter {
  public object Book : Adapter<ChapterDetailBySlugQuery.Book> {
    /**
     * The position of each name in RESPONSE_NAMES is the number matched in fromJson's when
     * branches, so reordering this list without renumbering the branches would put values into the
     * wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("hasQuestionsAtChapterEnd")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChapterDetailBySlugQuery.Book {
      // Starts as null so that a field absent from the JSON can be told apart from one that was
      // read.
      var _hasQuestionsAtChapterEnd: Boolean? = null
      while (true) {
        // selectName gives the index of the next key found in RESPONSE_NAMES, so keys may arrive
        // in any order. Any index without a branch leaves the loop, and that is how the end of the
        // object is reached. A repeated key overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _hasQuestionsAtChapterEnd = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! makes a missing or null hasQuestionsAtChapterEnd throw a NullPointerException
      // instead of building a Book.
      return ChapterDetailBySlugQuery.Book(
        hasQuestionsAtChapterEnd = _hasQuestionsAtChapterEnd!!
      )
    }

    /**
     * Writes only name/value pairs. The enclosing obj() wrapper emits the surrounding braces, so
     * calling this directly on a writer that is not inside an object gives malformed JSON.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChapterDetailBySlugQuery.Book,
    ) {
      writer.name("hasQuestionsAtChapterEnd")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasQuestionsAtChapterEnd)
    }
  }

  public object ChapterQuestion : Adapter<ChapterDetailBySlugQuery.ChapterQuestion> {
    public val RESPONSE_NAMES: List<String> = listOf("problemNumber", "question", "questionSection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ChapterDetailBySlugQuery.ChapterQuestion {
      // problemNumber is the only field here kept nullable in the model, so it needs no !! later.
      var _problemNumber: Int? = null
      var _question: ChapterDetailBySlugQuery.Question? = null
      var _questionSection: ChapterDetailBySlugQuery.QuestionSection? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableIntAdapter accepts a JSON null, and a key that never appears also leaves the
          // field null. Either way problemNumber ends up null without an error.
          0 -> _problemNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _question = Question.obj().fromJson(reader, customScalarAdapters)
          // nullable() lets "questionSection": null pass as a null field, while a JSON object is
          // parsed by QuestionSection inside obj().
          2 -> _questionSection = QuestionSection.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only question is required here: if it is missing, the !! throws, while problemNumber and
      // questionSection may be null.
      return ChapterDetailBySlugQuery.ChapterQuestion(
        problemNumber = _problemNumber,
        question = _question!!,
        questionSection = _questionSection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChapterDetailBySlugQuery.ChapterQuestion,
    ) {
      writer.name("problemNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.problemNumber)

      writer.name("question")
      Question.obj().toJson(writer, customScalarAdapters, value.question)

      writer.name("questionSection")
      QuestionSection.obj().nullable().toJson(writer, customScalarAdapters,
          value.questionSection)
    }
  }

  public object Section : Adapter<ChapterDetailBySlugQuery.Section> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "number", "title", "slug",
        "sectionQuestions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ChapterDetailBySlugQuery.Section {
      var _id: String? = null
      var _number: Int? = null
      var _title: String? = null
      var _slug: String? = null
      var _sectionQuestions: List<ChapterDetailBySlugQuery.SectionQuestion>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _number = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and parses each element as a SectionQuestion object.
          // Elements are not wrapped in nullable(), so a null entry in the array is not accepted
          // as a list item.
          4 -> _sectionQuestions = SectionQuestion.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // All five Section fields are required, so a response missing any one of them throws here
      // rather than producing a partial Section.
      return ChapterDetailBySlugQuery.Section(
        id = _id!!,
        number = _number!!,
        title = _title!!,
        slug = _slug!!,
        sectionQuestions = _sectionQuestions!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChapterDetailBySlugQuery.Section,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("number")
      IntAdapter.toJson(writer, customScalarAdapters, value.number)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)

      writer.name("sectionQuestions")
      // Writes the list back in the same order it was read.
      SectionQuestion.obj().list().toJson(writer, customScalarAdapters, value.sectionQuestions)
    }
  }

  public object SectionQuestion : Adapter<ChapterDetailBySlugQuery.SectionQuestion> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ChapterDetailBySlugQuery.SectionQuestion {
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ChapterDetailBySlugQuery.SectionQuestion(
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChapterDetailBySlugQuery.SectionQuestion,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  public object Chapter : Adapter<ChapterDetailBySlugQuery.Chapter> {
    public val RESPONSE_NAMES: List<String> = listOf("number", "id", "title", "slug", "book",
        "chapterQuestions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ChapterDetailBySlugQuery.Chapter {
      var _number: Int? = null
      var _id: String? = null
      var _title: String? = null
      var _slug: String? = null
      var _book: ChapterDetailBySlugQuery.Book? = null
      var _chapterQuestions: List<ChapterDetailBySlugQuery.ChapterQuestion>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _number = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          // book is a nested object, so parsing it goes through obj(), which opens the object,
          // runs Book.fromJson and closes it.
          4 -> _book = Book.obj().fromJson(reader, customScalarAdapters)
          5 -> _chapterQuestions = ChapterQuestion.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Chapter requires its book and chapterQuestions. An empty chapterQuestions array is
      // accepted and gives an empty list, but a missing one throws.
      return ChapterDetailBySlugQuery.Chapter(
        number = _number!!,
        id = _id!!,
        title = _title!!,
        slug = _slug!!,
        book = _book!!,
        chapterQuestions = _chapterQuestions!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChapterDetailBySlugQuery.Chapter,
    ) {
      writer.name("number")
      IntAdapter.toJson(writer, customScalarAdapters, value.number)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)

      writer.name("book")
      Book.obj().toJson(writer, customScalarAdapters, value.book)

      writer.name("chapterQuestions")
      ChapterQuestion.obj().list().toJson(writer, customScalarAdapters, value.chapterQuestions)
    }
  }

  public object Question : Adapter<ChapterDetailBySlugQuery.Question> {
    /**
     * Question is reached only through ChapterQuestion.question, which is non-null, so a failure
     * in any of these five required fields makes the whole ChapterQuestion fail.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "text", "status", "isActive", "slug")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ChapterDetailBySlugQuery.Question {
      var _id: String? = null
      var _text: String? = null
      var _status: QuestionStatus? = null
      var _isActive: Boolean? = null
      var _slug: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          // status is read by the separate QuestionStatus_ResponseAdapter, which turns the JSON
          // value into a QuestionStatus.
          2 -> _status = QuestionStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ChapterDetailBySlugQuery.Question(
        id = _id!!,
        text = _text!!,
        status = _status!!,
        isActive = _isActive!!,
        slug = _slug!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChapterDetailBySlugQuery.Question,
    ) {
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
    }
  }

  public object QuestionSection : Adapter<ChapterDetailBySlugQuery.QuestionSection> {
    /**
     * QuestionSection carries only id, number and slug. It is the section that a chapter-level
     * question points to, and it has no question list of its own.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "number", "slug")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ChapterDetailBySlugQuery.QuestionSection {
      var _id: String? = null
      var _number: Int? = null
      var _slug: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _number = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ChapterDetailBySlugQuery.QuestionSection(
        id = _id!!,
        number = _number!!,
        slug = _slug!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChapterDetailBySlugQuery.QuestionSection,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("number")
      IntAdapter.toJson(writer, customScalarAdapters, value.number)

      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
  }

  public object ChapterDetailBySlug : Adapter<ChapterDetailBySlugQuery.ChapterDetailBySlug> {
    public val RESPONSE_NAMES: List<String> = listOf("chapter", "sections")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ChapterDetailBySlugQuery.ChapterDetailBySlug {
      var _chapter: ChapterDetailBySlugQuery.Chapter? = null
      // The type allows a null list and also null entries inside it, matching the
      // nullable().list().nullable() chain used below.
      var _sections: List<ChapterDetailBySlugQuery.Section?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _chapter = Chapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // The outer nullable() accepts "sections": null as a null list. list() then reads the
          // array, and the inner nullable() allows each element to be null. For example, [{...},
          // null] gives a two-element list whose second item is null.
          1 -> _sections = Section.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // No !! is used here: either chapter or sections may be absent or null, and the result is
      // still built.
      return ChapterDetailBySlugQuery.ChapterDetailBySlug(
        chapter = _chapter,
        sections = _sections
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChapterDetailBySlugQuery.ChapterDetailBySlug,
    ) {
      writer.name("chapter")
      // The adapter chain must mirror the one used in fromJson, or a null chapter would be written
      // wrongly or fail.
      Chapter.obj().nullable().toJson(writer, customScalarAdapters, value.chapter)

      writer.name("sections")
      // Uses the same wrapper order as fromJson, so null entries and a null list are written back
      // as JSON null.
      Section.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.sections)
    }
  }

  public object Data : Adapter<ChapterDetailBySlugQuery.Data> {
    /**
     * The single key is the query's top-level result field inside the response data.
     */
    public val RESPONSE_NAMES: List<String> = listOf("chapterDetailBySlug")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ChapterDetailBySlugQuery.Data {
      var _chapterDetailBySlug: ChapterDetailBySlugQuery.ChapterDetailBySlug? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing chapterDetailBySlug leaves Data holding null rather than throwing.
          // That is the only way a slug lookup with no result can come back as valid Data.
          0 -> _chapterDetailBySlug = ChapterDetailBySlug.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ChapterDetailBySlugQuery.Data(
        chapterDetailBySlug = _chapterDetailBySlug
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChapterDetailBySlugQuery.Data,
    ) {
      writer.name("chapterDetailBySlug")
      // Nested objects are written by delegating down the same adapter tree used for reading, so
      // the output keeps the structure and key names of the input.
      ChapterDetailBySlug.obj().nullable().toJson(writer, customScalarAdapters,
          value.chapterDetailBySlug)
    }
  }
}
