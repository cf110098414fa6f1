/*
 * Converts the JSON response of NextQuestionsQuery to and from its Kotlin model classes, with one
 * adapter object for each nested model type. Data is the entry point. Each fromJson walks the
 * names of one JSON object and hands nested objects and arrays to the matching adapter, wrapped by
 * obj(), list() and nullable(). It builds the model once the object has no more names to read.
 * Each toJson writes the same fields back in the fixed order of its RESPONSE_NAMES list. The
 * adapters hold no mutable state, but each RESPONSE_NAMES list must stay in step with the indices
 * in its when branches.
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
import com.velmerel.student.NextQuestionsQuery
import com.velmerel.student.type.QuestionStatus
import com.velmerel.student.type.adapter.QuestionStatus_ResponseAdapter

/**
 * Nesting follows the model: Data holds NextQuestion, which holds Question. Question holds
 * Comment, AssignedEducator, Answer, Textanswer, QuestionSubtopic and QuestionMetadatum, and these
 * in turn hold User, School, AnswerLike, User1, Educator, Book, Section and Chapter.
 */
public object NextQuestionsQuery_ResponseAdapter {
  /**
   * Root adapter for the query's data object; its only field is the nextQuestions array.
   */
  public object Data: Adapter<NextQuestionsQuery.Data> {
    /**
     * Names that selectName matches against. A name's position in this list is the number its when
     * branch tests, so adding or reordering names means renumbering the branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "nextQuestions",
    )

    /**
     * Reads names only and never opens or closes the enclosing object itself; that is left to the
     * caller or to an obj() wrapper.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NextQuestionsQuery.Data {
      // Starts as null and stays null when the name is absent; since the field is nullable, a
      // response without nextQuestions yields Data with null rather than an error.
      var _nextQuestions: List<NextQuestionsQuery.NextQuestion?>? = null
      // Loops once per matched name; the else branch ends the loop once selectName reports no
      // further name from the list, which is how the end of the object is reached.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapter chain is built from the inside out. NextQuestion reads one element's
          // fields, obj() adds the object braces, the first nullable() lets an element be JSON
          // null, list() reads the array, and the outer nullable() lets the whole array be null.
          // For example, [null, {"question": null}] gives a two-element list whose first item is
          // null and whose second holds a NextQuestion with a null question.
          0 -> _nextQuestions = NextQuestion.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the same name appears twice, the later value has overwritten the earlier one in the
      // loop, so it is the one passed here.
      return NextQuestionsQuery.Data(
        nextQuestions = _nextQuestions
      )
    }

    /**
     * Writes only the field name and value; the enclosing object braces come from the caller or
     * from obj(), matching how fromJson reads.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NextQuestionsQuery.Data,
    ) {
      // The name is a literal kept separately from RESPONSE_NAMES, so renaming a field means
      // changing both places.
      writer.name("nextQuestions")
      // Uses the same chain as fromJson, so a null list or null elements are written as JSON null
      // and read back unchanged.
      NextQuestion.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.nextQuestions)
    }
  }

  /**
   * Adapter for a wrapper around a single optional question; a JSON null and an absent name both
   * give question = null.
   */
  public object NextQuestion: Adapter<NextQuestionsQuery.NextQuestion> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "question",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NextQuestionsQuery.NextQuestion {
      var _question: NextQuestionsQuery.Question? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets the question be JSON null; obj() supplies the braces around Question's
          // own field reading.
          0 -> _question = Question.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NextQuestionsQuery.NextQuestion(
        question = _question
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NextQuestionsQuery.NextQuestion,
    ) {
      writer.name("question")
      Question.obj().nullable().toJson(writer, customScalarAdapters, value.question)
    }
  }

  /**
   * Adapter for the full question record, the largest object in the response.
   */
  public object Question: Adapter<NextQuestionsQuery.Question> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "text",
      "status",
      "isActive",
      "slug",
      "comments",
      "assignedEducator",
      "answers",
      "textanswers",
      "questionSubtopics",
      "questionMetadata",
    )

    /**
     * Reads fields in whatever order they arrive, storing each into its local. The required values
     * are checked only after the object ends, so a field's position in the JSON has no effect on
     * the result.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NextQuestionsQuery.Question {
      var _id: String? = null
      var _text: String? = null
      var _status: QuestionStatus? = null
      var _isActive: Boolean? = null
      var _slug: String? = null
      var _comments: List<NextQuestionsQuery.Comment>? = null
      var _assignedEducator: NextQuestionsQuery.AssignedEducator? = null
      var _answers: List<NextQuestionsQuery.Answer>? = null
      var _textanswers: List<NextQuestionsQuery.Textanswer>? = null
      var _questionSubtopics: List<NextQuestionsQuery.QuestionSubtopic>? = null
      var _questionMetadata: List<NextQuestionsQuery.QuestionMetadatum>? = null
      // Locals start as null so an absent name can be told apart from a value that was read when
      // the model is built.
      while (true) {
        // Branch numbers are positions in RESPONSE_NAMES: 0 is id, 2 is status, 6 is
        // assignedEducator and 10 is questionMetadata.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          // status is an enum decoded by its own generated adapter rather than by a plain string
          // adapter.
          2 -> _status = QuestionStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          // list() without nullable() means neither the array nor its elements may be null here;
          // an empty array gives an empty list.
          5 -> _comments = Comment.obj().list().fromJson(reader, customScalarAdapters)
          // The only optional nested object on a question: a JSON null or an absent name both
          // leave assignedEducator null.
          6 -> _assignedEducator = AssignedEducator.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> _answers = Answer.obj().list().fromJson(reader, customScalarAdapters)
          8 -> _textanswers = Textanswer.obj().list().fromJson(reader, customScalarAdapters)
          9 -> _questionSubtopics = QuestionSubtopic.obj().list().fromJson(reader, customScalarAdapters)
          10 -> _questionMetadata = QuestionMetadatum.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every !! here throws NullPointerException when its name never appeared in the object. For
      // example, a question without "slug" fails here even if all its other fields were read.
      // assignedEducator is the one field passed without !!.
      return NextQuestionsQuery.Question(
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
     * Writes all eleven names every time, in the order of RESPONSE_NAMES, and relies on the
     * model's non-null types rather than checking values.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NextQuestionsQuery.Question,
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

      writer.name("comments")
      // Each comment element goes through obj(), which emits the object braces around
      // Comment.toJson's fields.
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
  }

  /**
   * Adapter for a comment on a question, holding its author as a User.
   */
  public object Comment: Adapter<NextQuestionsQuery.Comment> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "createdAt",
      "text",
      "user",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NextQuestionsQuery.Comment {
      var _id: String? = null
      var _createdAt: String? = null
      var _text: String? = null
      var _user: NextQuestionsQuery.User? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // createdAt is read as a nullable string: a JSON null or a missing name gives null, and
          // it is not checked with !! below.
          1 -> _createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          // user has no nullable() wrapper, so the nested author object is required; a missing
          // user fails at _user!! below.
          3 -> _user = User.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, text and user are required; only createdAt may be null.
      return NextQuestionsQuery.Comment(
        id = _id!!,
        createdAt = _createdAt,
        text = _text!!,
        user = _user!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NextQuestionsQuery.Comment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)

      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)

      writer.name("user")
      User.obj().toJson(writer, customScalarAdapters, value.user)
    }
  }

  /**
   * Adapter for a comment author; lastName and profilePic are optional, while firstName and id are
   * required.
   */
  public object User: Adapter<NextQuestionsQuery.User> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "firstName",
      "lastName",
      "id",
      "profilePic",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NextQuestionsQuery.User {
      var _firstName: String? = null
      var _lastName: String? = null
      var _id: String? = null
      var _profilePic: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          // Uses a nullable adapter here, unlike firstName, so a null last name passes through to
          // the model.
          1 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NextQuestionsQuery.User(
        firstName = _firstName!!,
        lastName = _lastName,
        id = _id!!,
        profilePic = _profilePic
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NextQuestionsQuery.User,
    ) {
      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)

      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("profilePic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePic)
    }
  }

  /**
   * Adapter for the educator assigned to a question; besides the personal fields it holds an
   * optional nested School.
   */
  public object AssignedEducator: Adapter<NextQuestionsQuery.AssignedEducator> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "firstName",
      "lastName",
      "id",
      "school",
      "profilePic",
      "degree",
    )

    /**
     * Reads six names. The three Nullable adapters and the nullable School accept JSON null, while
     * firstName and id use non-null adapters.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NextQuestionsQuery.AssignedEducator {
      var _firstName: String? = null
      var _lastName: String? = null
      var _id: String? = null
      var _school: NextQuestionsQuery.School? = null
      var _profilePic: String? = null
      var _degree: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // school may be null; when present it is read by School, with the object braces handled
          // by obj().
          3 -> _school = School.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> _profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _degree = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only firstName and id are required; school, lastName, profilePic and degree may be null.
      return NextQuestionsQuery.AssignedEducator(
        firstName = _firstName!!,
        lastName = _lastName,
        id = _id!!,
        school = _school,
        profilePic = _profilePic,
        degree = _degree
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NextQuestionsQuery.AssignedEducator,
    ) {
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
  }

  /**
   * Adapter for an educator's school; both id and name are required strings.
   */
  public object School: Adapter<NextQuestionsQuery.School> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NextQuestionsQuery.School {
      var _id: String? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NextQuestionsQuery.School(
        id = _id!!,
        name = _name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NextQuestionsQuery.School,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Adapter for one answer to a question, carrying its likes and the educator who gave it.
   */
  public object Answer: Adapter<NextQuestionsQuery.Answer> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "isFinal",
      "videoUrl",
      "rank",
      "transcript",
      "answerLikes",
      "educator",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NextQuestionsQuery.Answer {
      var _id: String? = null
      var _isFinal: Boolean? = null
      var _videoUrl: String? = null
      var _rank: Int? = null
      var _transcript: String? = null
      var _answerLikes: List<NextQuestionsQuery.AnswerLike>? = null
      var _educator: NextQuestionsQuery.Educator? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isFinal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _videoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          // rank is read with the non-null IntAdapter and checked with !! below, so every answer
          // must carry a number here.
          3 -> _rank = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _transcript = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each like is a required object; the list may be empty but not null.
          5 -> _answerLikes = AnswerLike.obj().list().fromJson(reader, customScalarAdapters)
          // educator is required and read without nullable(), in contrast to the question's
          // optional assignedEducator.
          6 -> _educator = Educator.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // transcript is the only field left nullable; a missing id, isFinal, videoUrl, rank,
      // answerLikes or educator throws here.
      return NextQuestionsQuery.Answer(
        id = _id!!,
        isFinal = _isFinal!!,
        videoUrl = _videoUrl!!,
        rank = _rank!!,
        transcript = _transcript,
        answerLikes = _answerLikes!!,
        educator = _educator!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NextQuestionsQuery.Answer,
    ) {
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
  }

  /**
   * Adapter for a like on an answer; the liking user is stored as User1, which carries only an id.
   */
  public object AnswerLike: Adapter<NextQuestionsQuery.AnswerLike> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "user",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NextQuestionsQuery.AnswerLike {
      var _id: String? = null
      // User1 is a separate model type from User and holds only an id, so the two adapters are not
      // interchangeable.
      var _user: NextQuestionsQuery.User1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _user = User1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NextQuestionsQuery.AnswerLike(
        id = _id!!,
        user = _user!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NextQuestionsQuery.AnswerLike,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("user")
      User1.obj().toJson(writer, customScalarAdapters, value.user)
    }
  }

  /**
   * Adapter for the liking user; reads a single required id.
   */
  public object User1: Adapter<NextQuestionsQuery.User1> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NextQuestionsQuery.User1 {
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NextQuestionsQuery.User1(
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NextQuestionsQuery.User1,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Adapter for the educator of an answer. It has the same fields as User but lists id first, so
   * its branch numbers differ from User's.
   */
  public object Educator: Adapter<NextQuestionsQuery.Educator> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "firstName",
      "lastName",
      "profilePic",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NextQuestionsQuery.Educator {
      var _id: String? = null
      var _firstName: String? = null
      var _lastName: String? = null
      var _profilePic: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Index 0 here is id, while in User index 0 is firstName; each object's numbers only
          // make sense against its own RESPONSE_NAMES.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NextQuestionsQuery.Educator(
        id = _id!!,
        firstName = _firstName!!,
        lastName = _lastName,
        profilePic = _profilePic
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NextQuestionsQuery.Educator,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)

      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)

      writer.name("profilePic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePic)
    }
  }

  /**
   * Adapter for a text answer option; all four fields are required.
   */
  public object Textanswer: Adapter<NextQuestionsQuery.Textanswer> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "text",
      "isActive",
      "isCorrect",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NextQuestionsQuery.Textanswer {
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
      // isActive and isCorrect are read with the non-null BooleanAdapter; an absent one throws at
      // !! rather than defaulting to false.
      return NextQuestionsQuery.Textanswer(
        id = _id!!,
        text = _text!!,
        isActive = _isActive!!,
        isCorrect = _isCorrect!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NextQuestionsQuery.Textanswer,
    ) {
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
   * Adapter for a subtopic tag of a question; id and title are both required.
   */
  public object QuestionSubtopic: Adapter<NextQuestionsQuery.QuestionSubtopic> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NextQuestionsQuery.QuestionSubtopic {
      var _id: String? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NextQuestionsQuery.QuestionSubtopic(
        id = _id!!,
        title = _title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NextQuestionsQuery.QuestionSubtopic,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Adapter for a question's metadata entry; every field is optional.
   */
  public object QuestionMetadatum: Adapter<NextQuestionsQuery.QuestionMetadatum> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "problemNumber",
      "book",
      "section",
      "chapter",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NextQuestionsQuery.QuestionMetadatum {
      var _problemNumber: Int? = null
      var _book: NextQuestionsQuery.Book? = null
      var _section: NextQuestionsQuery.Section? = null
      var _chapter: NextQuestionsQuery.Chapter? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableIntAdapter lets problemNumber be null, unlike the required ints in Section and
          // Chapter.
          0 -> _problemNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _book = Book.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _section = Section.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _chapter = Chapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No !! here, so an empty object {} reads as a QuestionMetadatum with all four fields null.
      return NextQuestionsQuery.QuestionMetadatum(
        problemNumber = _problemNumber,
        book = _book,
        section = _section,
        chapter = _chapter
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NextQuestionsQuery.QuestionMetadatum,
    ) {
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

  /**
   * Adapter for a book referenced by metadata; only isbn is optional.
   */
  public object Book: Adapter<NextQuestionsQuery.Book> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "isbn",
      "edition",
      "hasQuestionsAtChapterEnd",
      "author",
      "imageUrl",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NextQuestionsQuery.Book {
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
          // isbn is read as a nullable Double rather than a string, and toJson writes it back with
          // the same adapter.
          2 -> _isbn = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> _edition = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _hasQuestionsAtChapterEnd = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _author = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // edition and hasQuestionsAtChapterEnd are required non-null values; a missing name throws
      // at !!.
      return NextQuestionsQuery.Book(
        id = _id!!,
        title = _title!!,
        isbn = _isbn,
        edition = _edition!!,
        hasQuestionsAtChapterEnd = _hasQuestionsAtChapterEnd!!,
        author = _author!!,
        imageUrl = _imageUrl!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NextQuestionsQuery.Book,
    ) {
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
   * Adapter for a book section. It has the same three fields and branch numbers as Chapter but
   * builds a separate model type.
   */
  public object Section: Adapter<NextQuestionsQuery.Section> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "number",
      "title",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NextQuestionsQuery.Section {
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
      return NextQuestionsQuery.Section(
        id = _id!!,
        number = _number!!,
        title = _title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NextQuestionsQuery.Section,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("number")
      IntAdapter.toJson(writer, customScalarAdapters, value.number)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Adapter for a book chapter, structured like Section: id, number and title are all required.
   */
  public object Chapter: Adapter<NextQuestionsQuery.Chapter> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "number",
      "title",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NextQuestionsQuery.Chapter {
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
      // For example, {"id":"c1","title":"T"} without number leaves _number null, so _number!!
      // throws even though id and title were read.
      return NextQuestionsQuery.Chapter(
        id = _id!!,
        number = _number!!,
        title = _title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NextQuestionsQuery.Chapter,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("number")
      IntAdapter.toJson(writer, customScalarAdapters, value.number)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
