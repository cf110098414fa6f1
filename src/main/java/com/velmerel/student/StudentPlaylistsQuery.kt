/*
 * Describes a GraphQL query that fetches a student's playlists, together with the typed result
 * model the response is read into. The query document and the optional studentID variable are
 * written out through the variables adapter. Responses are parsed by the response adapter into the
 * nested data classes under Data. The data classes follow the shape of the selection set, so each
 * nested class matches one selection in OPERATION_DOCUMENT.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.StudentPlaylistsQuery_ResponseAdapter
import com.velmerel.student.adapter.StudentPlaylistsQuery_VariablesAdapter
import com.velmerel.student.selections.StudentPlaylistsQuerySelections
import com.velmerel.student.type.QuestionStatus

 /**
  * studentID defaults to Optional.Absent, which in Apollo means the variable is not sent at all.
  * This is different from Optional.Present(null), which sends an explicit null.
  */
 data class StudentPlaylistsQuery(
  val studentID: Optional<Int?> = Optional.Absent
) : Query<StudentPlaylistsQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Variable writing is delegated to the generated variables adapter, which reads studentID from
   * this instance.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    StudentPlaylistsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

   /**
    * The response adapter is wrapped with obj so it reads the Data object. The false argument asks
    * for the unbuffered form.
    */
   override fun adapter(): Adapter<Data> = 
      StudentPlaylistsQuery_ResponseAdapter.Data.obj(false)

   /**
    * Describes the root "data" field on the Query type, with the selections that make up this
    * operation.
    */
   override fun rootField(): CompiledField = 
      CompiledField.Builder("data", com.velmerel.student.type.Query.type)
          .selections(StudentPlaylistsQuerySelections.__root)
          .build()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

   /**
    * Both the list and its items are nullable, so a caller must handle a missing list and missing
    * entries.
    */
   data class Data(
    val studentPlaylists: List<StudentPlaylist?>?
  ) : Query.Data

   data class StudentPlaylist(
    val playlist: Playlist?,
    val bookCovers: List<String?>?
  )

   data class Playlist(
    val id: String,
    val isPublic: Boolean,
    val isActive: Boolean,
    val title: String,
    val slug: String,
    val student: Student,
    val bookmarks: List<Bookmark>
  )

   data class Student(
    val firstName: String,
    val lastName: String?,
    val id: String,
    val slug: String?
  )

   data class Bookmark(
    val id: String,
    val createdAt: String?,
    val courseVideo: CourseVideo?,
    val answer: Answer?
  )

   /**
    * curriculumCourseTopicObjectType is a GraphQL alias for the curriculumtopic field, so its
    * value comes from that field.
    */
   data class CourseVideo(
    val createdAt: String?,
    val id: String,
    val title: String,
    val videoUrl: String,
    val curriculumCourseTopicObjectType: CurriculumCourseTopicObjectType?,
    val educator: Educator
  )

   data class CurriculumCourseTopicObjectType(
    val curriculumTopic: CurriculumTopic
  )

   data class CurriculumTopic(
    val id: String,
    val title: String
  )

   data class Educator(
    val id: String,
    val firstName: String,
    val lastName: String?,
    val profilePic: String?,
    val degree: String?
  )

   data class Answer(
    val id: String,
    val createdAt: String?,
    val isFinal: Boolean,
    val videoUrl: String,
    val rank: Int,
    val educator: Educator1,
    val question: Question
  )

   /**
    * Kept separate from Educator because this selection has no degree field and lists its fields
    * in a different order.
    */
   data class Educator1(
    val firstName: String,
    val lastName: String?,
    val id: String,
    val profilePic: String?
  )

   data class Question(
    val id: String,
    val text: String,
    val status: QuestionStatus,
    val isActive: Boolean,
    val slug: String
  )

  companion object {
    const val OPERATION_ID: String =
        "25175e0a2556e3e9ad9093909480c150bc839a0d620db7f72b75a0d751ba713f"

    // The ${'$'} template puts a literal dollar sign into the text, so the query receives
    // $studentID as a variable reference.
    val OPERATION_DOCUMENT: String =
        "query StudentPlaylists(${'$'}studentID: Int) { studentPlaylists(studentId: ${'$'}studentID) { playlist { id isPublic isActive title slug student { firstName lastName id slug } bookmarks { id createdAt courseVideo { createdAt id title videoUrl curriculumCourseTopicObjectType: curriculumtopic { curriculumTopic { id title } } educator { id firstName lastName profilePic degree } } answer { id createdAt isFinal videoUrl rank educator { firstName lastName id profilePic } question { id text status isActive slug } } } } bookCovers } }"

    const val OPERATION_NAME: String = "StudentPlaylists"
  }
}
