/*
 * Converts the JSON of a tutor-recommendations response into the nested TutorRecommendationsQuery
 * model classes and back, with one Adapter object for each level of the response tree. Parsing
 * starts at Data and descends level by level. Each parent hands a nested value to a child adapter
 * wrapped by obj(), nullable() or list(). Those wrappers open and close JSON objects and arrays
 * and handle JSON null before the child's own fromJson runs. Every fromJson gathers fields into
 * call-local variables by key position in its RESPONSE_NAMES and then builds the model, and every
 * toJson writes all keys back in that same order.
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
import com.velmerel.student.TutorRecommendationsQuery
import com.velmerel.student.type.QuestionStatus
import com.velmerel.student.type.adapter.QuestionStatus_ResponseAdapter

/**
 * **********************************************************************
 *  Response Adapters
 *
 */
object TutorRecommendationsQuery_ResponseAdapter {
  /**
   * Root adapter for the response data. It holds one optional field and passes that field's object
   * to the TutorRecommendations adapter. fromJson calls selectName without beginObject, so the
   * reader must already be inside the data object, and toJson writes only the field, not the
   * enclosing braces.
   */
  object Data : Adapter<TutorRecommendationsQuery.Data> {
    /**
     * The positions in this list drive the when branches in fromJson: selectName returns the index
     * of the matching key, so index 0 means tutorRecommendations. If a key is added or reordered,
     * the branch numbers must move with it. The same rule holds for every RESPONSE_NAMES below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "tutorRecommendations"
    )

    /**
     * The field starts unset and is not checked with !!. An object without the
     * tutorRecommendations key, such as {}, therefore yields Data(null) rather than an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TutorRecommendationsQuery.Data {
      var _tutorRecommendations: TutorRecommendationsQuery.TutorRecommendations? = null

      // Reads keys until selectName returns a value that no branch handles, such as the -1 it
      // gives once the object has no keys left. Keys may arrive in any order because each branch
      // assigns by index. A key seen twice simply overwrites the earlier value.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() lets the wrapper begin and end the nested JSON object around
          // TutorRecommendations.fromJson. nullable() turns a JSON null into a Kotlin null before
          // the inner adapter is reached, so "tutorRecommendations": null leaves the field null.
          0 -> _tutorRecommendations =
              TutorRecommendations.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      // The model is built only after the loop has used up the object's keys, which leaves the
      // reader at the object's end for the enclosing wrapper to close.
      return TutorRecommendationsQuery.Data(_tutorRecommendations)
    }

    /**
     * Writes the single field, name first and then value, through the same nullable and obj
     * wrappers as fromJson. A round trip of Data(null) therefore writes the tutorRecommendations
     * key with a JSON null value.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TutorRecommendationsQuery.Data
    ) {
      writer.name("tutorRecommendations")
      TutorRecommendations.obj().nullable().toJson(writer, customScalarAdapters,
          value.tutorRecommendations)
    }
  }

  /**
   * Adapter for the recommendation payload, which carries two independent optional lists,
   * questions and courseVideos. Either key may be absent or null without failing the parse,
   * because neither local is forced with !! before construction.
   */
  object TutorRecommendations : Adapter<TutorRecommendationsQuery.TutorRecommendations> {
    val RESPONSE_NAMES: List<String> = listOf(
        "questions",
        "courseVideos"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TutorRecommendationsQuery.TutorRecommendations {
      // Both lists start as null, and that stays their final value whenever the key does not
      // appear in the object.
      var _questions: List<TutorRecommendationsQuery.Question?>? = null
      var _courseVideos: List<TutorRecommendationsQuery.CourseVideo?>? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read this chain from the outside in. The outer nullable() accepts a null list, list()
          // walks the JSON array, the inner nullable() accepts null entries, and obj() wraps each
          // entry's object. For example, [null, {...}] gives a two-element list whose first
          // element is null.
          0 -> _questions =
              Question.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // Same chain as questions, so courseVideos also accepts a null list and null entries;
          // the CourseVideo adapter parses each non-null entry.
          1 -> _courseVideos =
              CourseVideo.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      // The arguments are passed by position, so their order must match the model constructor's:
      // questions first, then courseVideos.
      return TutorRecommendationsQuery.TutorRecommendations(_questions, _courseVideos)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TutorRecommendationsQuery.TutorRecommendations
    ) {
      // Each name call must come before its value write, because the writer pairs the next value
      // with the last name given.
      writer.name("questions")
      // The mirror of the reading chain: a null list becomes JSON null, and each null entry is
      // written as null inside the array.
      Question.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.questions)
      writer.name("courseVideos")
      CourseVideo.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.courseVideos)
    }
  }

  /**
   * Adapter for one recommended question, the widest object in this response. It reads eleven
   * keys, six of them nested objects or lists, plus an enum status. Only assignedEducator may be
   * missing; every other field is required at construction.
   */
  object Question : Adapter<TutorRecommendationsQuery.Question> {
    /**
     * Positions 0 to 10 match the eleven when branches in fromJson below. For example, selectName
     * returning 6 means assignedEducator.
     */
    val RESPONSE_NAMES: List<String> = listOf(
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
        "questionMetadata"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TutorRecommendationsQuery.Question {
      // Each local starts null and only records whether its key was seen. Being null here does not
      // yet mean the field may be null in the model; the !! checks below decide that.
      var _id: String? = null
      var _text: String? = null
      var _status: QuestionStatus? = null
      var _isActive: Boolean? = null
      var _slug: String? = null
      var _comments: List<TutorRecommendationsQuery.Comment>? = null
      var _assignedEducator: TutorRecommendationsQuery.AssignedEducator? = null
      var _answers: List<TutorRecommendationsQuery.Answer>? = null
      var _textanswers: List<TutorRecommendationsQuery.Textanswer>? = null
      var _questionSubtopics: List<TutorRecommendationsQuery.QuestionSubtopic>? = null
      var _questionMetadata: List<TutorRecommendationsQuery.QuestionMetadatum>? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          // The status value is decoded into QuestionStatus by QuestionStatus_ResponseAdapter, and
          // toJson uses the same adapter to write it back.
          2 -> _status = QuestionStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike the lists in TutorRecommendations, this chain has no nullable() at either
          // level, so the model's comments list holds non-null Comment entries. answers,
          // textanswers, questionSubtopics and questionMetadata have the same shape.
          5 -> _comments = Comment.obj().list().fromJson(reader, customScalarAdapters)
          // The only optional object in Question. nullable() lets a JSON null through, and the
          // constructor below receives it without !!.
          6 -> _assignedEducator =
              AssignedEducator.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> _answers = Answer.obj().list().fromJson(reader, customScalarAdapters)
          8 -> _textanswers = Textanswer.obj().list().fromJson(reader, customScalarAdapters)
          9 -> _questionSubtopics =
              QuestionSubtopic.obj().list().fromJson(reader, customScalarAdapters)
          10 -> _questionMetadata =
              QuestionMetadatum.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Ten of the eleven fields are forced with !!. A response missing any of them, for example a
      // question without slug, throws NullPointerException here and aborts the whole parse. Only
      // assignedEducator may stay null.
      return TutorRecommendationsQuery.Question(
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
     * Writes all eleven keys in RESPONSE_NAMES order, reusing the adapter chains from fromJson so
     * that fromJson can read the output back.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TutorRecommendationsQuery.Question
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
      Comment.obj().list().toJson(writer, customScalarAdapters, value.comments)
      writer.name("assignedEducator")
      // When no educator is assigned this writes JSON null, so the key is still present in the
      // output.
      AssignedEducator.obj().nullable().toJson(writer, customScalarAdapters,
          value.assignedEducator)
      writer.name("answers")
      Answer.obj().list().toJson(writer, customScalarAdapters, value.answers)
      writer.name("textanswers")
      Textanswer.obj().list().toJson(writer, customScalarAdapters, value.textanswers)
      writer.name("questionSubtopics")
      QuestionSubtopic.obj().list().toJson(writer, customScalarAdapters,
          value.questionSubtopics)
      writer.name("questionMetadata")
      QuestionMetadatum.obj().list().toJson(writer, customScalarAdapters,
          value.questionMetadata)
    }
  }

  /**
   * Adapter for one comment on a question. It requires id, text and user; createdAt is optional.
   */
  object Comment : Adapter<TutorRecommendationsQuery.Comment> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "createdAt",
        "text",
        "user"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TutorRecommendationsQuery.Comment {
      var _id: String? = null
      var _createdAt: String? = null
      var _text: String? = null
      var _user: TutorRecommendationsQuery.User? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // createdAt is kept as the raw string the server sent. No date parsing happens here, and
          // a null value is allowed.
          1 -> _createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          // user has no nullable() wrapper and is forced with !! below, so every comment must
          // carry a user object.
          3 -> _user = User.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Throws NullPointerException if id, text or user never appeared; createdAt stays null when
      // its key is absent.
      return TutorRecommendationsQuery.Comment(
        id = _id!!,
        createdAt = _createdAt,
        text = _text!!,
        user = _user!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TutorRecommendationsQuery.Comment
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
   * Adapter for the user object inside a Comment. firstName and id are required; lastName and
   * profilePic are optional.
   */
  object User : Adapter<TutorRecommendationsQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf(
        "firstName",
        "lastName",
        "id",
        "profilePic"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TutorRecommendationsQuery.User {
      var _firstName: String? = null
      var _lastName: String? = null
      var _id: String? = null
      var _profilePic: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts JSON null, and these fields reach the constructor
          // without !!. Fields read with StringAdapter are forced non-null instead.
          1 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Example: {"firstName":"A","id":"7"} builds a User with lastName and profilePic null.
      // Dropping id instead throws at its !!.
      return TutorRecommendationsQuery.User(
        firstName = _firstName!!,
        lastName = _lastName,
        id = _id!!,
        profilePic = _profilePic
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TutorRecommendationsQuery.User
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
   * Adapter for the educator assigned to a question. It has the same name fields as User plus an
   * optional nested school and an optional degree string.
   */
  object AssignedEducator : Adapter<TutorRecommendationsQuery.AssignedEducator> {
    val RESPONSE_NAMES: List<String> = listOf(
        "firstName",
        "lastName",
        "id",
        "school",
        "profilePic",
        "degree"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TutorRecommendationsQuery.AssignedEducator {
      var _firstName: String? = null
      var _lastName: String? = null
      var _id: String? = null
      var _school: TutorRecommendationsQuery.School? = null
      var _profilePic: String? = null
      var _degree: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // school is optional as a whole, but when it is present the School adapter requires both
          // its id and its name.
          3 -> _school = School.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> _profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _degree = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Only firstName and id are forced; the other four arguments pass through unchecked, so a
      // minimal educator needs just those two keys.
      return TutorRecommendationsQuery.AssignedEducator(
        firstName = _firstName!!,
        lastName = _lastName,
        id = _id!!,
        school = _school,
        profilePic = _profilePic,
        degree = _degree
      )
    }

    /**
     * school goes through the same nullable wrapper, so a missing school is written as a null
     * value under the school key.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TutorRecommendationsQuery.AssignedEducator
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
   * Adapter for a school with two required string fields; an object lacking either key fails at
   * the !! checks.
   */
  object School : Adapter<TutorRecommendationsQuery.School> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TutorRecommendationsQuery.School {
      var _id: String? = null
      var _name: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return TutorRecommendationsQuery.School(
        id = _id!!,
        name = _name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TutorRecommendationsQuery.School
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Adapter for a video answer to a question. Six of its seven fields are required; transcript is
   * the only optional one.
   */
  object Answer : Adapter<TutorRecommendationsQuery.Answer> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "isFinal",
        "videoUrl",
        "rank",
        "transcript",
        "answerLikes",
        "educator"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TutorRecommendationsQuery.Answer {
      var _id: String? = null
      var _isFinal: Boolean? = null
      var _videoUrl: String? = null
      var _rank: Int? = null
      var _transcript: String? = null
      var _answerLikes: List<TutorRecommendationsQuery.AnswerLike>? = null
      var _educator: TutorRecommendationsQuery.Educator? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isFinal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _videoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          // rank is a required integer, read with IntAdapter and passed through unchanged. This
          // adapter does no sorting by it.
          3 -> _rank = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _transcript = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // answerLikes is a required list of non-null entries. An empty array gives an empty
          // list, which is valid, while a missing key fails at construction.
          5 -> _answerLikes = AnswerLike.obj().list().fromJson(reader,
              customScalarAdapters)
          // educator is read with the Educator adapter, not AssignedEducator, so only id, the two
          // name fields and profilePic are read for it.
          6 -> _educator = Educator.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Every field but transcript is forced with !!. An answer missing educator or answerLikes
      // therefore aborts the parse of the whole response.
      return TutorRecommendationsQuery.Answer(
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
      `value`: TutorRecommendationsQuery.Answer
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
      AnswerLike.obj().list().toJson(writer, customScalarAdapters,
          value.answerLikes)
      writer.name("educator")
      Educator.obj().toJson(writer, customScalarAdapters, value.educator)
    }
  }

  /**
   * Adapter for one like on an answer: the like's id plus a required User1 object.
   */
  object AnswerLike : Adapter<TutorRecommendationsQuery.AnswerLike> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "user"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TutorRecommendationsQuery.AnswerLike {
      var _id: String? = null
      var _user: TutorRecommendationsQuery.User1? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _user = User1.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return TutorRecommendationsQuery.AnswerLike(
        id = _id!!,
        user = _user!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TutorRecommendationsQuery.AnswerLike
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("user")
      User1.obj().toJson(writer, customScalarAdapters, value.user)
    }
  }

  /**
   * Minimal user adapter that reads only id. It builds User1, a different model type from User, so
   * the two adapters cannot stand in for each other.
   */
  object User1 : Adapter<TutorRecommendationsQuery.User1> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TutorRecommendationsQuery.User1 {
      var _id: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // A like whose user object lacks id fails here, and that failure propagates up through
      // AnswerLike and Answer.
      return TutorRecommendationsQuery.User1(
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TutorRecommendationsQuery.User1
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Adapter for the educator on an answer. Its fields match Educator1 under CourseVideo, but the
   * two build different model types.
   */
  object Educator : Adapter<TutorRecommendationsQuery.Educator> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "firstName",
        "lastName",
        "profilePic"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TutorRecommendationsQuery.Educator {
      var _id: String? = null
      var _firstName: String? = null
      var _lastName: String? = null
      var _profilePic: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // id and firstName are forced; lastName and profilePic may be null or absent.
      return TutorRecommendationsQuery.Educator(
        id = _id!!,
        firstName = _firstName!!,
        lastName = _lastName,
        profilePic = _profilePic
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TutorRecommendationsQuery.Educator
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
   * Adapter for a written answer option. All four fields are required, including the two booleans.
   */
  object Textanswer : Adapter<TutorRecommendationsQuery.Textanswer> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "text",
        "isActive",
        "isCorrect"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TutorRecommendationsQuery.Textanswer {
      var _id: String? = null
      var _text: String? = null
      var _isActive: Boolean? = null
      var _isCorrect: Boolean? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _isCorrect = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // A missing isActive or isCorrect key leaves its local null and throws at the !! here.
      return TutorRecommendationsQuery.Textanswer(
        id = _id!!,
        text = _text!!,
        isActive = _isActive!!,
        isCorrect = _isCorrect!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TutorRecommendationsQuery.Textanswer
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
   * Adapter for a subtopic entry on a question, with required id and title.
   */
  object QuestionSubtopic : Adapter<TutorRecommendationsQuery.QuestionSubtopic> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TutorRecommendationsQuery.QuestionSubtopic {
      var _id: String? = null
      var _title: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return TutorRecommendationsQuery.QuestionSubtopic(
        id = _id!!,
        title = _title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TutorRecommendationsQuery.QuestionSubtopic
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Adapter for one metadata entry of a question. Every field is optional, so even an empty object
   * {} parses into an entry with four nulls.
   */
  object QuestionMetadatum : Adapter<TutorRecommendationsQuery.QuestionMetadatum> {
    val RESPONSE_NAMES: List<String> = listOf(
        "problemNumber",
        "book",
        "section",
        "chapter"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TutorRecommendationsQuery.QuestionMetadatum {
      var _problemNumber: Int? = null
      var _book: TutorRecommendationsQuery.Book? = null
      var _section: TutorRecommendationsQuery.Section? = null
      var _chapter: TutorRecommendationsQuery.Chapter? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // problemNumber uses NullableIntAdapter, so a null number is accepted, unlike the
          // required Int number fields in Section and Chapter.
          0 -> _problemNumber =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // book, section and chapter are each optional objects. When present, their own adapters
          // require their inner fields, so a book object without a title still fails the parse.
          1 -> _book = Book.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _section = Section.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _chapter = Chapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // No !! appears here, so missing keys never make this construction fail.
      return TutorRecommendationsQuery.QuestionMetadatum(
        problemNumber = _problemNumber,
        book = _book,
        section = _section,
        chapter = _chapter
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TutorRecommendationsQuery.QuestionMetadatum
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
   * Adapter for a book referenced by question metadata. Six fields are required; isbn is the only
   * optional one.
   */
  object Book : Adapter<TutorRecommendationsQuery.Book> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "title",
        "isbn",
        "edition",
        "hasQuestionsAtChapterEnd",
        "author",
        "imageUrl"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TutorRecommendationsQuery.Book {
      var _id: String? = null
      var _title: String? = null
      var _isbn: Double? = null
      var _edition: Int? = null
      var _hasQuestionsAtChapterEnd: Boolean? = null
      var _author: String? = null
      var _imageUrl: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // isbn is read through NullableDoubleAdapter, so the model holds it as a nullable Double
          // rather than a string.
          2 -> _isbn = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> _edition = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _hasQuestionsAtChapterEnd = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _author = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // edition and hasQuestionsAtChapterEnd are forced like the string fields, so a book lacking
      // either key fails the parse.
      return TutorRecommendationsQuery.Book(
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
      `value`: TutorRecommendationsQuery.Book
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
   * Adapter for a section with required id, number and title. Chapter below has the same shape but
   * builds its own model type.
   */
  object Section : Adapter<TutorRecommendationsQuery.Section> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "number",
        "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TutorRecommendationsQuery.Section {
      var _id: String? = null
      var _number: Int? = null
      var _title: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _number = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // All three fields are forced; a section object with only id and title throws at the number
      // check.
      return TutorRecommendationsQuery.Section(
        id = _id!!,
        number = _number!!,
        title = _title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TutorRecommendationsQuery.Section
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
   * Same three required fields as Section, kept in a separate adapter because it builds the
   * Chapter model class.
   */
  object Chapter : Adapter<TutorRecommendationsQuery.Chapter> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "number",
        "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TutorRecommendationsQuery.Chapter {
      var _id: String? = null
      var _number: Int? = null
      var _title: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _number = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return TutorRecommendationsQuery.Chapter(
        id = _id!!,
        number = _number!!,
        title = _title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TutorRecommendationsQuery.Chapter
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
   * Adapter for a recommended course video. It reads four required fields plus an optional link
   * into the curriculum structure through curriculumCourseTopicObjectType.
   */
  object CourseVideo : Adapter<TutorRecommendationsQuery.CourseVideo> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "videoUrl",
        "title",
        "educator",
        "curriculumCourseTopicObjectType"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TutorRecommendationsQuery.CourseVideo {
      var _id: String? = null
      var _videoUrl: String? = null
      var _title: String? = null
      var _educator: TutorRecommendationsQuery.Educator1? = null
      var _curriculumCourseTopicObjectType:
          TutorRecommendationsQuery.CurriculumCourseTopicObjectType? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _videoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // educator has no nullable() wrapper and is forced below; it is read with Educator1.
          3 -> _educator = Educator1.obj().fromJson(reader, customScalarAdapters)
          // The curriculum link is optional. When present, its adapter in turn requires id,
          // curriculum, curriculumTopic and courseVideos.
          4 -> _curriculumCourseTopicObjectType =
              CurriculumCourseTopicObjectType.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      // Only the curriculum link escapes !!. A video without a title or educator throws here.
      return TutorRecommendationsQuery.CourseVideo(
        id = _id!!,
        videoUrl = _videoUrl!!,
        title = _title!!,
        educator = _educator!!,
        curriculumCourseTopicObjectType = _curriculumCourseTopicObjectType
      )
    }

    /**
     * Writes the five keys in list order; a null curriculum link is written as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TutorRecommendationsQuery.CourseVideo
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("videoUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.videoUrl)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("educator")
      Educator1.obj().toJson(writer, customScalarAdapters, value.educator)
      writer.name("curriculumCourseTopicObjectType")
      CurriculumCourseTopicObjectType.obj().nullable().toJson(writer,
          customScalarAdapters, value.curriculumCourseTopicObjectType)
    }
  }

  /**
   * Adapter for the educator of a course video. id and firstName are required; lastName and
   * profilePic may be null.
   */
  object Educator1 : Adapter<TutorRecommendationsQuery.Educator1> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "firstName",
        "lastName",
        "profilePic"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TutorRecommendationsQuery.Educator1 {
      var _id: String? = null
      var _firstName: String? = null
      var _lastName: String? = null
      var _profilePic: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return TutorRecommendationsQuery.Educator1(
        id = _id!!,
        firstName = _firstName!!,
        lastName = _lastName,
        profilePic = _profilePic
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TutorRecommendationsQuery.Educator1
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
   * Adapter linking a course video to its curriculum and topic. All four fields are required, and
   * courseVideos holds CourseVideo1 entries that carry only an id.
   */
  object CurriculumCourseTopicObjectType : Adapter<TutorRecommendationsQuery.CurriculumCourseTopicObjectType> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "curriculum",
        "curriculumTopic",
        "courseVideos"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TutorRecommendationsQuery.CurriculumCourseTopicObjectType {
      var _id: String? = null
      var _curriculum: TutorRecommendationsQuery.Curriculum? = null
      var _curriculumTopic: TutorRecommendationsQuery.CurriculumTopic? = null
      var _courseVideos: List<TutorRecommendationsQuery.CourseVideo1>? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _curriculum = Curriculum.obj().fromJson(reader, customScalarAdapters)
          2 -> _curriculumTopic = CurriculumTopic.obj().fromJson(reader, customScalarAdapters)
          // A non-null list of non-null entries. Each entry is parsed by CourseVideo1, which keeps
          // just the id, so this level does not recurse into full CourseVideo parsing.
          3 -> _courseVideos = CourseVideo1.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      // Every field is forced. An absent curriculum or curriculumTopic makes the whole enclosing
      // course video fail, even though the link itself is optional.
      return TutorRecommendationsQuery.CurriculumCourseTopicObjectType(
        id = _id!!,
        curriculum = _curriculum!!,
        curriculumTopic = _curriculumTopic!!,
        courseVideos = _courseVideos!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TutorRecommendationsQuery.CurriculumCourseTopicObjectType
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("curriculum")
      Curriculum.obj().toJson(writer, customScalarAdapters, value.curriculum)
      writer.name("curriculumTopic")
      CurriculumTopic.obj().toJson(writer, customScalarAdapters, value.curriculumTopic)
      writer.name("courseVideos")
      CourseVideo1.obj().list().toJson(writer, customScalarAdapters,
          value.courseVideos)
    }
  }

  /**
   * Adapter for the curriculum object. Its courseTopics lead through CourseTopic to Curriculum1,
   * so nesting stops after one more level instead of returning to Curriculum.
   */
  object Curriculum : Adapter<TutorRecommendationsQuery.Curriculum> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "title",
        "courseTopics"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TutorRecommendationsQuery.Curriculum {
      var _id: String? = null
      var _title: String? = null
      var _courseTopics: List<TutorRecommendationsQuery.CourseTopic>? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each course topic must be a non-null object; an empty array gives an empty list.
          2 -> _courseTopics =
              CourseTopic.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return TutorRecommendationsQuery.Curriculum(
        id = _id!!,
        title = _title!!,
        courseTopics = _courseTopics!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TutorRecommendationsQuery.Curriculum
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("courseTopics")
      CourseTopic.obj().list().toJson(writer, customScalarAdapters,
          value.courseTopics)
    }
  }

  /**
   * Adapter for one course topic, pairing its id with a required Curriculum1 object.
   */
  object CourseTopic : Adapter<TutorRecommendationsQuery.CourseTopic> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "curriculum"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TutorRecommendationsQuery.CourseTopic {
      var _id: String? = null
      var _curriculum: TutorRecommendationsQuery.Curriculum1? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _curriculum = Curriculum1.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return TutorRecommendationsQuery.CourseTopic(
        id = _id!!,
        curriculum = _curriculum!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TutorRecommendationsQuery.CourseTopic
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("curriculum")
      Curriculum1.obj().toJson(writer, customScalarAdapters, value.curriculum)
    }
  }

  /**
   * Second curriculum shape, reached from CourseTopic. It lists topics rather than courseTopics,
   * which keeps the chain of adapters finite.
   */
  object Curriculum1 : Adapter<TutorRecommendationsQuery.Curriculum1> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "title",
        "topics"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TutorRecommendationsQuery.Curriculum1 {
      var _id: String? = null
      var _title: String? = null
      var _topics: List<TutorRecommendationsQuery.Topic>? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _topics = Topic.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // id, title and topics are all forced, so a nested curriculum without topics fails the
      // parse.
      return TutorRecommendationsQuery.Curriculum1(
        id = _id!!,
        title = _title!!,
        topics = _topics!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TutorRecommendationsQuery.Curriculum1
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("topics")
      Topic.obj().list().toJson(writer, customScalarAdapters, value.topics)
    }
  }

  /**
   * Adapter for a topic inside Curriculum1, with required id and title.
   */
  object Topic : Adapter<TutorRecommendationsQuery.Topic> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TutorRecommendationsQuery.Topic {
      var _id: String? = null
      var _title: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return TutorRecommendationsQuery.Topic(
        id = _id!!,
        title = _title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TutorRecommendationsQuery.Topic
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Adapter for the topic attached directly to the curriculum link. It has the same id and title
   * shape as Topic but builds a separate model type.
   */
  object CurriculumTopic : Adapter<TutorRecommendationsQuery.CurriculumTopic> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TutorRecommendationsQuery.CurriculumTopic {
      var _id: String? = null
      var _title: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return TutorRecommendationsQuery.CurriculumTopic(
        id = _id!!,
        title = _title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TutorRecommendationsQuery.CurriculumTopic
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Adapter for a video reference that carries only id; a missing id throws at construction.
   */
  object CourseVideo1 : Adapter<TutorRecommendationsQuery.CourseVideo1> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TutorRecommendationsQuery.CourseVideo1 {
      var _id: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return TutorRecommendationsQuery.CourseVideo1(
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TutorRecommendationsQuery.CourseVideo1
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
