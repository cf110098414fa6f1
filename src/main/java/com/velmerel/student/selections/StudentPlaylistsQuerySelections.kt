/*
 * Describes the fields requested for a student's playlists. Each entry is a playlist with its
 * owner and bookmarks, plus a list of book cover strings. A bookmark's courseVideo and answer are
 * both nullable, and each reaches further into an educator, a curriculum topic or the answered
 * question. There are two educator selections because course videos ask for degree and answers do
 * not. Lists are declared children first, since the object builds them in textual order.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.BookmarkType
import com.velmerel.student.type.CoursevideoType
import com.velmerel.student.type.CurriculumCourseTopicObjectType
import com.velmerel.student.type.CurriculumTopicType
import com.velmerel.student.type.GraphQLBoolean
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLInt
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.MyUserType
import com.velmerel.student.type.PlaylistType
import com.velmerel.student.type.QAAnswerType
import com.velmerel.student.type.QAQuestionType
import com.velmerel.student.type.QuestionStatus
import com.velmerel.student.type.StudentPlaylistType

object StudentPlaylistsQuerySelections {
  /**
   * Playlist owner: id and firstName are required, lastName and slug are optional.
   */
  private val __student: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Curriculum topic id and title, reached from a course video.
   */
  private val __curriculumTopic: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Object reached through the aliased curriculumtopic field. It carries only its required
   * curriculumTopic.
   */
  private val __curriculumCourseTopicObjectType: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "curriculumTopic",
      type = CurriculumTopicType.type.notNull()
    ).selections(__curriculumTopic)
    .build()
  )

  /**
   * Course video educator. Unlike __educator1, this list includes the nullable degree field.
   */
  private val __educator: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "profilePic",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "degree",
      type = GraphQLString.type
    ).build()
  )

  /**
   * curriculumtopic is requested under the alias curriculumCourseTopicObjectType, so the response
   * JSON holds it under the alias key, and parsing must look for that key. The field is nullable.
   * createdAt is a nullable String here, not a time scalar.
   */
  private val __courseVideo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createdAt",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "videoUrl",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "curriculumtopic",
      type = CurriculumCourseTopicObjectType.type
    ).alias("curriculumCourseTopicObjectType")
    .selections(__curriculumCourseTopicObjectType)
    .build(),
    CompiledField.Builder(
      name = "educator",
      type = MyUserType.type.notNull()
    ).selections(__educator)
    .build()
  )

  /**
   * Answer educator: the same fields as __educator minus degree, in a different order. The 1
   * suffix only keeps the property names distinct.
   */
  private val __educator1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "profilePic",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The question a bookmarked answer belongs to, with its status enum and slug. It is required on
   * every answer.
   */
  private val __question: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = QuestionStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isActive",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * createdAt is the only nullable scalar on a bookmarked answer. educator and question are both
   * required objects.
   */
  private val __answer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "createdAt",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isFinal",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "videoUrl",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "rank",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "educator",
      type = MyUserType.type.notNull()
    ).selections(__educator1)
    .build(),
    CompiledField.Builder(
      name = "question",
      type = QAQuestionType.type.notNull()
    ).selections(__question)
    .build()
  )

  /**
   * courseVideo and answer are both nullable, so readers must handle a bookmark where either one,
   * or both, is null.
   */
  private val __bookmarks: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "createdAt",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "courseVideo",
      type = CoursevideoType.type
    ).selections(__courseVideo)
    .build(),
    CompiledField.Builder(
      name = "answer",
      type = QAAnswerType.type
    ).selections(__answer)
    .build()
  )

  /**
   * student is required. bookmarks is a non-null list of non-null bookmarks and may be empty.
   */
  private val __playlist: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isPublic",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isActive",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "student",
      type = MyUserType.type.notNull()
    ).selections(__student)
    .build(),
    CompiledField.Builder(
      name = "bookmarks",
      type = BookmarkType.type.notNull().list().notNull()
    ).selections(__bookmarks)
    .build()
  )

  /**
   * Each entry pairs a nullable playlist with bookCovers. bookCovers is a GraphQLString list in
   * which both the list and each string may be null.
   */
  private val __studentPlaylists: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "playlist",
      type = PlaylistType.type
    ).selections(__playlist)
    .build(),
    CompiledField.Builder(
      name = "bookCovers",
      type = GraphQLString.type.list()
    ).build()
  )

  /**
   * studentId is fed from the variable studentID. StudentPlaylistType.type.list() allows a null
   * list and null entries.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "studentPlaylists",
      type = StudentPlaylistType.type.list()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "studentId",
        value = CompiledVariable("studentID")
      ).build()
    ))
    .selections(__studentPlaylists)
    .build()
  )
}
