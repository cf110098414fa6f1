/*
 * Converts the JSON response of StudentPlaylistsQuery into its nested Kotlin model and back, with
 * one adapter object for each level of the selection. Data reads the list of student playlists.
 * Each StudentPlaylist hands off to Playlist, which reads a Student and a list of Bookmark, and a
 * Bookmark may hold a CourseVideo (with a curriculum topic and an educator) or an Answer (with its
 * own educator and a question). Each fromJson gathers fields into local nullable variables by
 * their index in RESPONSE_NAMES, then builds the model and forces required fields with !!. Each
 * toJson writes the same names in the same order, and parents wrap child adapters with obj(),
 * nullable() and list() to match each field's shape.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.StudentPlaylistsQuery
import com.velmerel.student.type.QuestionStatus
import com.velmerel.student.type.adapter.QuestionStatus_ResponseAdapter

/**
 * Response adapters for [StudentPlaylistsQuery].
 */
object StudentPlaylistsQuery_ResponseAdapter {
  /**
   * Top-level adapter whose only field is the list under studentPlaylists; all the other objects
   * below are reached from here.
   */
  object Data : Adapter<StudentPlaylistsQuery.Data> {
    /**
     * selectName returns a position in this list, so the when branches below must use the same
     * indices; reordering entries without changing the cases would send values to the wrong
     * variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("studentPlaylists")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StudentPlaylistsQuery.Data {
      // Stays null if the key never appears, which is allowed because both the list and its
      // entries are nullable.
      var studentPlaylists: List<StudentPlaylistsQuery.StudentPlaylist?>? = null
      // Runs once per recognized key, in whatever order the JSON gives them; the else branch ends
      // the loop once selectName reports no further listed name for this object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Wrappers apply from the inside out: obj() reads the braces around each playlist,
          // nullable() lets an entry be null, list() reads the array, and the outer nullable()
          // lets the whole field be null. For example, [null, {…}] yields a two-element list whose
          // first entry is null.
          0 -> studentPlaylists = StudentPlaylist.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // There is no !! here, so a response without studentPlaylists still builds Data, with a null
      // list.
      return StudentPlaylistsQuery.Data(
        studentPlaylists
      )
    }

    /**
     * Emits only name/value pairs; the enclosing braces come from whatever wraps this adapter, as
     * obj() does for the nested levels.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StudentPlaylistsQuery.Data,
    ) {
      // The key is written even when the value is null, so the output always contains
      // studentPlaylists.
      writer.name("studentPlaylists")
      // Uses the same wrapper chain as fromJson, so a written value reads back with the same
      // shape.
      StudentPlaylist.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.studentPlaylists)
    }
  }

  /**
   * One entry of the playlists list, pairing a playlist with its bookCovers strings.
   */
  object StudentPlaylist : Adapter<StudentPlaylistsQuery.StudentPlaylist> {
    val RESPONSE_NAMES: List<String> = listOf("playlist", "bookCovers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StudentPlaylistsQuery.StudentPlaylist {
      var playlist: StudentPlaylistsQuery.Playlist? = null
      // Both the list and each cover in it may be null, matching
      // NullableStringAdapter.list().nullable() below.
      var bookCovers: List<String?>? = null
      // If a key repeats, the later value overwrites the earlier one, since each branch reassigns
      // its variable.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The playlist may be null here, even though every field inside Playlist is required.
          0 -> playlist = Playlist.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> bookCovers = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Neither field is forced, so an entry with both keys missing still decodes, with both
      // properties null.
      return StudentPlaylistsQuery.StudentPlaylist(
        playlist = playlist,
        bookCovers = bookCovers
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StudentPlaylistsQuery.StudentPlaylist,
    ) {
      writer.name("playlist")
      Playlist.obj().nullable().toJson(writer, customScalarAdapters, value.playlist)
      writer.name("bookCovers")
      // Writes each cover in list order, null entries included.
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.bookCovers)
    }
  }

  /**
   * Decodes a playlist; all seven of its fields are required.
   */
  object Playlist : Adapter<StudentPlaylistsQuery.Playlist> {
    val RESPONSE_NAMES: List<String> = listOf("id", "isPublic", "isActive", "title", "slug", "student", "bookmarks")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StudentPlaylistsQuery.Playlist {
      var id: String? = null
      var isPublic: Boolean? = null
      var isActive: Boolean? = null
      var title: String? = null
      var slug: String? = null
      var student: StudentPlaylistsQuery.Student? = null
      // Elements are non-null: Bookmark.obj().list() has no inner nullable(), unlike the playlist
      // list in Data.
      var bookmarks: List<StudentPlaylistsQuery.Bookmark>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isPublic = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          // No nullable() wrapper here, unlike the optional objects elsewhere, matching the
          // non-null student property.
          5 -> student = Student.obj().fromJson(reader, customScalarAdapters)
          6 -> bookmarks = Bookmark.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each !! throws NullPointerException if its key was absent, so a partial playlist fails the
      // whole parse instead of getting defaults. For example, a payload with id but no isPublic
      // passes id!! and stops at isPublic!!.
      return StudentPlaylistsQuery.Playlist(
        id = id!!,
        isPublic = isPublic!!,
        isActive = isActive!!,
        title = title!!,
        slug = slug!!,
        student = student!!,
        bookmarks = bookmarks!!
      )
    }

    /**
     * Writes fields in RESPONSE_NAMES order; the reader matches by name, so reading back does not
     * depend on this order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StudentPlaylistsQuery.Playlist,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isPublic")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPublic)
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("student")
      Student.obj().toJson(writer, customScalarAdapters, value.student)
      writer.name("bookmarks")
      Bookmark.obj().list().toJson(writer, customScalarAdapters, value.bookmarks)
    }
  }

  /**
   * Owner of a playlist: firstName and id are required, while lastName and slug may be null.
   */
  object Student : Adapter<StudentPlaylistsQuery.Student> {
    val RESPONSE_NAMES: List<String> = listOf("firstName", "lastName", "id", "slug")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StudentPlaylistsQuery.Student {
      var firstName: String? = null
      var lastName: String? = null
      var id: String? = null
      var slug: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only firstName and id are forced; the nullable strings pass through as read, so a missing
      // lastName becomes null rather than an error.
      return StudentPlaylistsQuery.Student(firstName = firstName!!, lastName = lastName,
          id = id!!, slug = slug)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StudentPlaylistsQuery.Student,
    ) {
      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("slug")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
  }

  /**
   * A bookmark points to content through the optional courseVideo and answer fields; both may be
   * null, and nothing here requires exactly one of them.
   */
  object Bookmark : Adapter<StudentPlaylistsQuery.Bookmark> {
    val RESPONSE_NAMES: List<String> = listOf("id", "createdAt", "courseVideo", "answer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StudentPlaylistsQuery.Bookmark {
      var id: String? = null
      var createdAt: String? = null
      var courseVideo: StudentPlaylistsQuery.CourseVideo? = null
      var answer: StudentPlaylistsQuery.Answer? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // createdAt is kept as a plain nullable string and is not parsed as a date.
          1 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> courseVideo = CourseVideo.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> answer = Answer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only id is required, so a bookmark with neither courseVideo nor answer still decodes.
      return StudentPlaylistsQuery.Bookmark(
        id = id!!,
        createdAt = createdAt,
        courseVideo = courseVideo,
        answer = answer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StudentPlaylistsQuery.Bookmark,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("courseVideo")
      CourseVideo.obj().nullable().toJson(writer, customScalarAdapters, value.courseVideo)
      writer.name("answer")
      Answer.obj().nullable().toJson(writer, customScalarAdapters, value.answer)
    }
  }

  /**
   * Video content of a bookmark, with an optional curriculum link and a required educator.
   */
  object CourseVideo : Adapter<StudentPlaylistsQuery.CourseVideo> {
    val RESPONSE_NAMES: List<String> = listOf("createdAt", "id", "title", "videoUrl",
        "curriculumCourseTopicObjectType", "educator")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StudentPlaylistsQuery.CourseVideo {
      var createdAt: String? = null
      var id: String? = null
      var title: String? = null
      var videoUrl: String? = null
      var curriculumCourseTopicObjectType: StudentPlaylistsQuery.CurriculumCourseTopicObjectType? = null
      var educator: StudentPlaylistsQuery.Educator? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> videoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          // The topic wrapper is optional, but once it is present, its curriculumTopic is required
          // by the adapter below.
          4 -> curriculumCourseTopicObjectType =
              CurriculumCourseTopicObjectType.obj().nullable().fromJson(reader, customScalarAdapters)
          // Uses the Educator adapter, which has five fields including degree, not Educator1.
          5 -> educator = Educator.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, title, videoUrl and educator are required; a missing one throws at its !!.
      return StudentPlaylistsQuery.CourseVideo(
        createdAt = createdAt,
        id = id!!,
        title = title!!,
        videoUrl = videoUrl!!,
        curriculumCourseTopicObjectType = curriculumCourseTopicObjectType,
        educator = educator!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StudentPlaylistsQuery.CourseVideo,
    ) {
      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("videoUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.videoUrl)
      writer.name("curriculumCourseTopicObjectType")
      CurriculumCourseTopicObjectType.obj().nullable().toJson(writer, customScalarAdapters,
          value.curriculumCourseTopicObjectType)
      writer.name("educator")
      Educator.obj().toJson(writer, customScalarAdapters, value.educator)
    }
  }

  /**
   * Holds only the curriculumTopic object.
   */
  object CurriculumCourseTopicObjectType : Adapter<StudentPlaylistsQuery.CurriculumCourseTopicObjectType> {
    val RESPONSE_NAMES: List<String> = listOf("curriculumTopic")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StudentPlaylistsQuery.CurriculumCourseTopicObjectType {
      var curriculumTopic: StudentPlaylistsQuery.CurriculumTopic? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> curriculumTopic = CurriculumTopic.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Forces curriculumTopic, so a wrapper present without that key fails, even though
      // CourseVideo treats the wrapper itself as nullable.
      return StudentPlaylistsQuery.CurriculumCourseTopicObjectType(
        curriculumTopic!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StudentPlaylistsQuery.CurriculumCourseTopicObjectType,
    ) {
      writer.name("curriculumTopic")
      CurriculumTopic.obj().toJson(writer, customScalarAdapters, value.curriculumTopic)
    }
  }

  /**
   * Topic id and title, both required strings.
   */
  object CurriculumTopic : Adapter<StudentPlaylistsQuery.CurriculumTopic> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StudentPlaylistsQuery.CurriculumTopic {
      var id: String? = null
      var title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StudentPlaylistsQuery.CurriculumTopic(
        id = id!!,
        title = title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StudentPlaylistsQuery.CurriculumTopic,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Educator shape read under a course video: id and firstName are required, and lastName,
   * profilePic and degree are optional.
   */
  object Educator : Adapter<StudentPlaylistsQuery.Educator> {
    val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "lastName", "profilePic",
        "degree")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StudentPlaylistsQuery.Educator {
      var id: String? = null
      var firstName: String? = null
      var lastName: String? = null
      var profilePic: String? = null
      var degree: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> degree = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StudentPlaylistsQuery.Educator(
        id = id!!,
        firstName = firstName!!,
        lastName = lastName,
        profilePic = profilePic,
        degree = degree
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StudentPlaylistsQuery.Educator,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("profilePic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePic)
      writer.name("degree")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.degree)
    }
  }

  /**
   * Answer content of a bookmark; every field except createdAt is required.
   */
  object Answer : Adapter<StudentPlaylistsQuery.Answer> {
    val RESPONSE_NAMES: List<String> = listOf("id", "createdAt", "isFinal", "videoUrl", "rank", "educator", "question")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StudentPlaylistsQuery.Answer {
      var id: String? = null
      var createdAt: String? = null
      var isFinal: Boolean? = null
      var videoUrl: String? = null
      var rank: Int? = null
      var educator: StudentPlaylistsQuery.Educator1? = null
      var question: StudentPlaylistsQuery.Question? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isFinal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> videoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          // rank is read as a plain Int through IntAdapter and must be present for the !! below.
          4 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
          // Uses Educator1, which reads four fields and has no degree, unlike the Educator used by
          // CourseVideo.
          5 -> educator = Educator1.obj().fromJson(reader, customScalarAdapters)
          6 -> question = Question.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! on rank and isFinal means these primitives get no defaults; an answer missing
      // either one fails rather than reading 0 or false.
      return StudentPlaylistsQuery.Answer(
        id = id!!,
        createdAt = createdAt,
        isFinal = isFinal!!,
        videoUrl = videoUrl!!,
        rank = rank!!,
        educator = educator!!,
        question = question!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StudentPlaylistsQuery.Answer,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("isFinal")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFinal)
      writer.name("videoUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.videoUrl)
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("educator")
      Educator1.obj().toJson(writer, customScalarAdapters, value.educator)
      writer.name("question")
      Question.obj().toJson(writer, customScalarAdapters, value.question)
    }
  }

  /**
   * Second educator shape, used only under Answer: the same name and id fields as Educator but
   * without degree, and in a different order, so its indices differ from Educator's.
   */
  object Educator1 : Adapter<StudentPlaylistsQuery.Educator1> {
    val RESPONSE_NAMES: List<String> = listOf("firstName", "lastName", "id", "profilePic")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StudentPlaylistsQuery.Educator1 {
      var firstName: String? = null
      var lastName: String? = null
      var id: String? = null
      var profilePic: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // firstName and id are forced; lastName and profilePic stay null when absent.
      return StudentPlaylistsQuery.Educator1(
        firstName = firstName!!,
        lastName = lastName,
        id = id!!,
        profilePic = profilePic
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StudentPlaylistsQuery.Educator1,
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
   * Question attached to an answer; all five of its fields are required.
   */
  object Question : Adapter<StudentPlaylistsQuery.Question> {
    val RESPONSE_NAMES: List<String> = listOf("id", "text", "status", "isActive", "slug")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StudentPlaylistsQuery.Question {
      var id: String? = null
      var text: String? = null
      var status: QuestionStatus? = null
      var isActive: Boolean? = null
      var slug: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          // status goes through the generated QuestionStatus enum adapter rather than a string
          // adapter, so the model holds a QuestionStatus value.
          2 -> status = QuestionStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is forced, so a question missing status or any other key fails the parse.
      return StudentPlaylistsQuery.Question(
        id = id!!,
        text = text!!,
        status = status!!,
        isActive = isActive!!,
        slug = slug!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StudentPlaylistsQuery.Question,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("status")
      // Writes status back through the same enum adapter used for reading, keeping both directions
      // consistent.
      QuestionStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
  }
}
