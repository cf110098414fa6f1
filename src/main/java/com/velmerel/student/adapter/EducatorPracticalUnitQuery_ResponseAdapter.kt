/*
 * Converts the JSON result of the educator practical unit query to and from the
 * EducatorPracticalUnitQuery model classes, with one Adapter object per nested selection. Reading
 * starts at Data and descends through obj() into EducatorPracticalUnit, then Book, Chapter,
 * Section and Question, and from Question into Comment, AssignedEducator, Answer, Textanswer,
 * QuestionSubtopic and QuestionMetadatum and their children. Each fromJson loops reader.selectName
 * over its RESPONSE_NAMES, keeps matches in local nullable vars, and builds the model after the
 * loop, applying !! to each non-null property. Each toJson writes the same keys in the same order,
 * so every RESPONSE_NAMES list, its when indexes and its writer calls must change together.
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
import com.velmerel.student.EducatorPracticalUnitQuery
import com.velmerel.student.type.QuestionStatus
import com.velmerel.student.type.adapter.QuestionStatus_ResponseAdapter

/**
 * Turns off the Kotlin warnings NAME_SHADOWING and UNUSED_ANONYMOUS_PARAMETER for every adapter
 * nested in this object; it has no effect on what is read or written.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object EducatorPracticalUnitQuery_ResponseAdapter {
  /**
   * Top-level adapter for the query's data object. Its fromJson reads field names directly, so the
   * reader must already be inside that object when it is called; the nested adapters below are
   * only reached through obj(), which wraps each call in the object's opening and closing.
   */
  object Data : Adapter<EducatorPracticalUnitQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorPracticalUnitQuery.Data {
      // Starts as null, so a response without the "educatorPracticalUnit" key gives a Data whose
      // property is null instead of failing; the property is nullable, so no !! is applied.
      var _educatorPracticalUnit: List<EducatorPracticalUnitQuery.EducatorPracticalUnit?>? = null
      // The loop runs once per key matched in this object and stops on the first selectName result
      // that has no branch.
      while (true) {
        // selectName yields the position of the next key within RESPONSE_NAMES; here only 0 has a
        // branch and any other result ends the loop. A key that arrives twice is read twice, and
        // the later value overwrites the earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain reads from the inside out: obj() parses one unit object, the inner
          // nullable() admits a JSON null in its place, list() reads the array, and the outer
          // nullable() admits a null array. For example, [null, {...}] gives a two-element list
          // whose first entry is null.
          0 -> _educatorPracticalUnit = EducatorPracticalUnit.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The model is built only after the loop ends, so the keys may arrive in any order.
      return EducatorPracticalUnitQuery.Data(
        educatorPracticalUnit = _educatorPracticalUnit
      )
    }

    /**
     * Writes only the key and its value, not the enclosing braces, so the caller must open and
     * close the data object around this call.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorPracticalUnitQuery.Data) {
      writer.name("educatorPracticalUnit")
      // Uses the same chain as fromJson, so a null list is written as null and null elements are
      // written as nulls inside the array.
      EducatorPracticalUnit.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.educatorPracticalUnit)
    }

    /**
     * Index 0 of this list is the value that when branch 0 above matches; a new key needs both an
     * entry here and a branch that uses its index.
     */
    val RESPONSE_NAMES: List<String> = listOf("educatorPracticalUnit")
  }

  /**
   * All four unit properties are optional. Each may be absent or null and is handed to the model
   * exactly as read, with no !!.
   */
  object EducatorPracticalUnit : Adapter<EducatorPracticalUnitQuery.EducatorPracticalUnit> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorPracticalUnitQuery.EducatorPracticalUnit {
      // Each local stays null until its key is matched, which is also the value the model receives
      // when the key never appears.
      var _book: EducatorPracticalUnitQuery.Book? = null
      var _chapter: EducatorPracticalUnitQuery.Chapter? = null
      var _section: EducatorPracticalUnitQuery.Section? = null
      var _questions: List<EducatorPracticalUnitQuery.Question?>? = null
      while (true) {
        // The branch numbers follow RESPONSE_NAMES: "book" 0, "chapter" 1, "section" 2,
        // "questions" 3. Reordering that list without renumbering these branches would send a
        // key's value to the wrong adapter.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _book = Book.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _chapter = Chapter.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _section = Section.obj().nullable().fromJson(reader, customScalarAdapters)
          // questions uses the same doubly nullable list shape as the top-level field, so single
          // entries in the array may be null.
          3 -> _questions = Question.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EducatorPracticalUnitQuery.EducatorPracticalUnit(
        book = _book,
        chapter = _chapter,
        section = _section,
        questions = _questions
      )
    }

    /**
     * Every key is written even when its value is null, so the output always carries all four
     * names in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorPracticalUnitQuery.EducatorPracticalUnit) {
      writer.name("book")
      Book.obj().nullable().toJson(writer, customScalarAdapters, value.book)
      writer.name("chapter")
      Chapter.obj().nullable().toJson(writer, customScalarAdapters, value.chapter)
      writer.name("section")
      Section.obj().nullable().toJson(writer, customScalarAdapters, value.section)
      writer.name("questions")
      Question.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.questions)
    }

    val RESPONSE_NAMES: List<String> = listOf("book", "chapter", "section", "questions")
  }

  /**
   * All three Book fields are required strings. If any key is missing, its local stays null and
   * the !! in the constructor call throws a NullPointerException. None of the fromJson methods
   * here catch it, so it aborts the whole parse.
   */
  object Book : Adapter<EducatorPracticalUnitQuery.Book> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorPracticalUnitQuery.Book {
      var _id: String? = null
      var _title: String? = null
      var _imageUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"id":"b1","title":"T"} with no "imageUrl" leaves _imageUrl null, and parsing
      // fails at imageUrl = _imageUrl!!.
      return EducatorPracticalUnitQuery.Book(
        id = _id!!,
        title = _title!!,
        imageUrl = _imageUrl!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorPracticalUnitQuery.Book) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("imageUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "title", "imageUrl")
  }

  /**
   * Has the same layout as Book, but its third field is an Int read by IntAdapter and is also
   * required.
   */
  object Chapter : Adapter<EducatorPracticalUnitQuery.Chapter> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorPracticalUnitQuery.Chapter {
      var _id: String? = null
      var _title: String? = null
      var _number: Int? = null
      while (true) {
        // The key order here is id, title, number, so "number" is index 2. Chapter1 further down
        // lists number second, so branches can't be copied between them unchanged.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // IntAdapter returns a non-null Int; the !! below fails only when the "number" key never
          // appeared.
          2 -> _number = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EducatorPracticalUnitQuery.Chapter(
        id = _id!!,
        title = _title!!,
        number = _number!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorPracticalUnitQuery.Chapter) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("number")
      IntAdapter.toJson(writer, customScalarAdapters, value.number)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "title", "number")
  }

  /**
   * Holds the same fields as Chapter, but in the order id, number, title, so here "number" is
   * index 1 and "title" is index 2.
   */
  object Section : Adapter<EducatorPracticalUnitQuery.Section> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorPracticalUnitQuery.Section {
      var _id: String? = null
      var _number: Int? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _number = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three values are required; a section object missing any one of them fails at its !!.
      return EducatorPracticalUnitQuery.Section(
        id = _id!!,
        number = _number!!,
        title = _title!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorPracticalUnitQuery.Section) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("number")
      IntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "number", "title")
  }

  /**
   * The widest selection in this query. Ten of its eleven properties are required and carry !!;
   * only assignedEducator may be absent or null.
   */
  object Question : Adapter<EducatorPracticalUnitQuery.Question> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorPracticalUnitQuery.Question {
      var _id: String? = null
      var _text: String? = null
      var _status: QuestionStatus? = null
      var _isActive: Boolean? = null
      var _slug: String? = null
      var _comments: List<EducatorPracticalUnitQuery.Comment>? = null
      var _assignedEducator: EducatorPracticalUnitQuery.AssignedEducator? = null
      var _answers: List<EducatorPracticalUnitQuery.Answer>? = null
      var _textanswers: List<EducatorPracticalUnitQuery.Textanswer>? = null
      var _questionSubtopics: List<EducatorPracticalUnitQuery.QuestionSubtopic>? = null
      var _questionMetadata: List<EducatorPracticalUnitQuery.QuestionMetadatum>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          // status is read by QuestionStatus_ResponseAdapter, the adapter for the QuestionStatus
          // type, and toJson writes it back through the same adapter.
          2 -> _status = QuestionStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike questions in the parent, these lists use obj().list() with no nullable(), so
          // neither the array nor its elements are read as nullable. A missing array is caught by
          // the !! in the constructor call.
          5 -> _comments = Comment.obj().list().fromJson(reader, customScalarAdapters)
          // assignedEducator is the only nullable object in Question. It is read through
          // obj().nullable() and passed on without !!.
          6 -> _assignedEducator = AssignedEducator.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> _answers = Answer.obj().list().fromJson(reader, customScalarAdapters)
          8 -> _textanswers = Textanswer.obj().list().fromJson(reader, customScalarAdapters)
          9 -> _questionSubtopics = QuestionSubtopic.obj().list().fromJson(reader, customScalarAdapters)
          10 -> _questionMetadata = QuestionMetadatum.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The arguments are matched by name rather than by JSON order. Any of the ten required keys
      // that never appeared makes its !! throw here.
      return EducatorPracticalUnitQuery.Question(
        id = _id!!,
        text = _text!!,
        status = _status!!,
        isActive = _isActive!!,
        slug = _slug!!,
        comments = _comments!!,
        assignedEducator = _assignedEducator,
        answers = _answers!!,
        textanswers = _textanswers!!,
        questionSubtopics = _questionSubtopics!!,
        questionMetadata = _questionMetadata!!
      )
    }

    /**
     * Writes all eleven keys in RESPONSE_NAMES order, each list through the same chain used to
     * read it, so a value produced by fromJson is written back in the same shape.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorPracticalUnitQuery.Question) {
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
      writer.name("comments")
      Comment.obj().list().toJson(writer, customScalarAdapters, value.comments)
      writer.name("assignedEducator")
      AssignedEducator.obj().nullable().toJson(writer, customScalarAdapters, value.assignedEducator)
      writer.name("answers")
      Answer.obj().list().toJson(writer, customScalarAdapters, value.answers)
      writer.name("textanswers")
      Textanswer.obj().list().toJson(writer, customScalarAdapters, value.textanswers)
      writer.name("questionSubtopics")
      QuestionSubtopic.obj().list().toJson(writer, customScalarAdapters, value.questionSubtopics)
      writer.name("questionMetadata")
      QuestionMetadatum.obj().list().toJson(writer, customScalarAdapters, value.questionMetadata)
    }

    /**
     * Eleven names at indexes 0 to 10, one for each when branch in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "text", "status", "isActive", "slug", "comments", "assignedEducator", "answers", "textanswers", "questionSubtopics", "questionMetadata")
  }

  /**
   * Of the comment fields, only createdAt is optional, read with NullableStringAdapter. user is a
   * required nested object whose chain has no nullable().
   */
  object Comment : Adapter<EducatorPracticalUnitQuery.Comment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorPracticalUnitQuery.Comment {
      var _id: String? = null
      var _createdAt: String? = null
      var _text: String? = null
      var _user: EducatorPracticalUnitQuery.User? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // createdAt is kept as a plain nullable string; no date parsing happens in this adapter.
          1 -> _createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _user = User.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A comment without "user" or with no "text" fails at the matching !!, while a missing
      // createdAt simply stays null.
      return EducatorPracticalUnitQuery.Comment(
        id = _id!!,
        createdAt = _createdAt,
        text = _text!!,
        user = _user!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorPracticalUnitQuery.Comment) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("user")
      User.obj().toJson(writer, customScalarAdapters, value.user)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "createdAt", "text", "user")
  }

  /**
   * Only firstName and id are required; lastName and profilePic may be absent or null and stay
   * null in the model.
   */
  object User : Adapter<EducatorPracticalUnitQuery.User> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorPracticalUnitQuery.User {
      var _firstName: String? = null
      var _lastName: String? = null
      var _id: String? = null
      var _profilePic: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"firstName":"A","id":"u1"} builds a User whose lastName and profilePic are both
      // null, while leaving out "id" throws at id = _id!!.
      return EducatorPracticalUnitQuery.User(
        firstName = _firstName!!,
        lastName = _lastName,
        id = _id!!,
        profilePic = _profilePic
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorPracticalUnitQuery.User) {
      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("profilePic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePic)
    }

    val RESPONSE_NAMES: List<String> = listOf("firstName", "lastName", "id", "profilePic")
  }

  /**
   * Holds the User fields plus an optional nested School and an optional degree; only firstName
   * and id are required.
   */
  object AssignedEducator : Adapter<EducatorPracticalUnitQuery.AssignedEducator> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorPracticalUnitQuery.AssignedEducator {
      var _firstName: String? = null
      var _lastName: String? = null
      var _id: String? = null
      var _school: EducatorPracticalUnitQuery.School? = null
      var _profilePic: String? = null
      var _degree: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // School is nullable here, so an educator without a school still parses. When a school
          // object is present, School itself requires both id and name.
          3 -> _school = School.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> _profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _degree = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EducatorPracticalUnitQuery.AssignedEducator(
        firstName = _firstName!!,
        lastName = _lastName,
        id = _id!!,
        school = _school,
        profilePic = _profilePic,
        degree = _degree
      )
    }

    /**
     * Writes all six keys, with null for any optional value that is absent, including a null
     * school object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorPracticalUnitQuery.AssignedEducator) {
      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("school")
      School.obj().nullable().toJson(writer, customScalarAdapters, value.school)
      writer.name("profilePic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePic)
      writer.name("degree")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.degree)
    }

    val RESPONSE_NAMES: List<String> = listOf("firstName", "lastName", "id", "school", "profilePic", "degree")
  }

  /**
   * Two required strings, so an object lacking either "id" or "name" throws at its !!.
   */
  object School : Adapter<EducatorPracticalUnitQuery.School> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorPracticalUnitQuery.School {
      var _id: String? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EducatorPracticalUnitQuery.School(
        id = _id!!,
        name = _name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorPracticalUnitQuery.School) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "name")
  }

  /**
   * Mixes scalar fields with a required list of likes and a required Educator object; only
   * transcript is optional.
   */
  object Answer : Adapter<EducatorPracticalUnitQuery.Answer> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorPracticalUnitQuery.Answer {
      var _id: String? = null
      var _isFinal: Boolean? = null
      var _videoUrl: String? = null
      var _rank: Int? = null
      var _transcript: String? = null
      var _answerLikes: List<EducatorPracticalUnitQuery.AnswerLike>? = null
      var _educator: EducatorPracticalUnitQuery.Educator? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isFinal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _videoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          // rank is required and read with IntAdapter, so an answer without "rank" throws, and the
          // error propagates up through Question and every parent fromJson.
          3 -> _rank = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _transcript = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // answerLikes is an array of non-null AnswerLike objects. An empty array gives an empty
          // list, whereas a missing key throws at the !! below.
          5 -> _answerLikes = AnswerLike.obj().list().fromJson(reader, customScalarAdapters)
          // educator uses obj() with no nullable(), unlike assignedEducator on Question, so every
          // answer must carry an educator object.
          6 -> _educator = Educator.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EducatorPracticalUnitQuery.Answer(
        id = _id!!,
        isFinal = _isFinal!!,
        videoUrl = _videoUrl!!,
        rank = _rank!!,
        transcript = _transcript,
        answerLikes = _answerLikes!!,
        educator = _educator!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorPracticalUnitQuery.Answer) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isFinal")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFinal)
      writer.name("videoUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.videoUrl)
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("transcript")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transcript)
      writer.name("answerLikes")
      AnswerLike.obj().list().toJson(writer, customScalarAdapters, value.answerLikes)
      writer.name("educator")
      Educator.obj().toJson(writer, customScalarAdapters, value.educator)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "isFinal", "videoUrl", "rank", "transcript", "answerLikes", "educator")
  }

  /**
   * Pairs an id with a User1 object; both are required.
   */
  object AnswerLike : Adapter<EducatorPracticalUnitQuery.AnswerLike> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorPracticalUnitQuery.AnswerLike {
      var _id: String? = null
      var _user: EducatorPracticalUnitQuery.User1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _user = User1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EducatorPracticalUnitQuery.AnswerLike(
        id = _id!!,
        user = _user!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorPracticalUnitQuery.AnswerLike) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("user")
      User1.obj().toJson(writer, customScalarAdapters, value.user)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "user")
  }

  /**
   * Reads only id, so it can't stand in for User, which also requires firstName.
   */
  object User1 : Adapter<EducatorPracticalUnitQuery.User1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorPracticalUnitQuery.User1 {
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // With a single required key, any object lacking "id" fails here.
      return EducatorPracticalUnitQuery.User1(
        id = _id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorPracticalUnitQuery.User1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES: List<String> = listOf("id")
  }

  /**
   * Holds the same four fields as User, but in a different key order: id is index 0 here and index
   * 2 in User. id and firstName are required.
   */
  object Educator : Adapter<EducatorPracticalUnitQuery.Educator> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorPracticalUnitQuery.Educator {
      var _id: String? = null
      var _firstName: String? = null
      var _lastName: String? = null
      var _profilePic: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // lastName and profilePic may be null, as in User.
      return EducatorPracticalUnitQuery.Educator(
        id = _id!!,
        firstName = _firstName!!,
        lastName = _lastName,
        profilePic = _profilePic
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorPracticalUnitQuery.Educator) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("profilePic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePic)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "lastName", "profilePic")
  }

  /**
   * Four required fields: two strings and two Booleans read by BooleanAdapter, so a missing
   * isActive or isCorrect fails the parse.
   */
  object Textanswer : Adapter<EducatorPracticalUnitQuery.Textanswer> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorPracticalUnitQuery.Textanswer {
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
      return EducatorPracticalUnitQuery.Textanswer(
        id = _id!!,
        text = _text!!,
        isActive = _isActive!!,
        isCorrect = _isCorrect!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorPracticalUnitQuery.Textanswer) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("isCorrect")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isCorrect)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "text", "isActive", "isCorrect")
  }

  /**
   * Both id and title are required strings.
   */
  object QuestionSubtopic : Adapter<EducatorPracticalUnitQuery.QuestionSubtopic> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorPracticalUnitQuery.QuestionSubtopic {
      var _id: String? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EducatorPracticalUnitQuery.QuestionSubtopic(
        id = _id!!,
        title = _title!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorPracticalUnitQuery.QuestionSubtopic) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "title")
  }

  /**
   * Every field is optional: problemNumber goes through NullableIntAdapter and the three nested
   * objects through nullable(). For example, {} parses into a QuestionMetadatum with all four
   * properties null.
   */
  object QuestionMetadatum : Adapter<EducatorPracticalUnitQuery.QuestionMetadatum> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorPracticalUnitQuery.QuestionMetadatum {
      var _problemNumber: Int? = null
      // Uses Book1, Section1 and Chapter1 rather than Book, Section and Chapter. Their key lists
      // differ (Book1 has seven keys, Chapter1 puts number before title), so the two sets of
      // adapters can't be swapped.
      var _book: EducatorPracticalUnitQuery.Book1? = null
      var _section: EducatorPracticalUnitQuery.Section1? = null
      var _chapter: EducatorPracticalUnitQuery.Chapter1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _problemNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _book = Book1.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _section = Section1.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _chapter = Chapter1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EducatorPracticalUnitQuery.QuestionMetadatum(
        problemNumber = _problemNumber,
        book = _book,
        section = _section,
        chapter = _chapter
      )
    }

    /**
     * Writes all four keys, with null for each property that is absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorPracticalUnitQuery.QuestionMetadatum) {
      writer.name("problemNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.problemNumber)
      writer.name("book")
      Book1.obj().nullable().toJson(writer, customScalarAdapters, value.book)
      writer.name("section")
      Section1.obj().nullable().toJson(writer, customScalarAdapters, value.section)
      writer.name("chapter")
      Chapter1.obj().nullable().toJson(writer, customScalarAdapters, value.chapter)
    }

    val RESPONSE_NAMES: List<String> = listOf("problemNumber", "book", "section", "chapter")
  }

  /**
   * Has seven fields. isbn is the only optional one and is read as a nullable Double by
   * NullableDoubleAdapter; edition (Int), hasQuestionsAtChapterEnd (Boolean), author and imageUrl
   * are required.
   */
  object Book1 : Adapter<EducatorPracticalUnitQuery.Book1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorPracticalUnitQuery.Book1 {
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
          2 -> _isbn = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> _edition = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _hasQuestionsAtChapterEnd = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _author = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // isbn is passed through without !!, so a book with no isbn still parses, while any other
      // missing key throws.
      return EducatorPracticalUnitQuery.Book1(
        id = _id!!,
        title = _title!!,
        isbn = _isbn,
        edition = _edition!!,
        hasQuestionsAtChapterEnd = _hasQuestionsAtChapterEnd!!,
        author = _author!!,
        imageUrl = _imageUrl!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorPracticalUnitQuery.Book1) {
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

    val RESPONSE_NAMES: List<String> = listOf("id", "title", "isbn", "edition", "hasQuestionsAtChapterEnd", "author", "imageUrl")
  }

  /**
   * Uses the same keys and index order as Section (id 0, number 1, title 2), and all three are
   * required.
   */
  object Section1 : Adapter<EducatorPracticalUnitQuery.Section1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorPracticalUnitQuery.Section1 {
      var _id: String? = null
      var _number: Int? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _number = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EducatorPracticalUnitQuery.Section1(
        id = _id!!,
        number = _number!!,
        title = _title!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorPracticalUnitQuery.Section1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("number")
      IntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "number", "title")
  }

  /**
   * Unlike Chapter, whose key order is id, title, number, this adapter lists number before title,
   * so here index 1 is "number" and index 2 is "title".
   */
  object Chapter1 : Adapter<EducatorPracticalUnitQuery.Chapter1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorPracticalUnitQuery.Chapter1 {
      var _id: String? = null
      var _number: Int? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _number = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three values are required; a missing one throws at its !! and aborts the enclosing
      // QuestionMetadatum, Question and unit parses.
      return EducatorPracticalUnitQuery.Chapter1(
        id = _id!!,
        number = _number!!,
        title = _title!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorPracticalUnitQuery.Chapter1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("number")
      IntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "number", "title")
  }
}
