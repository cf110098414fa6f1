/*
 * Describes a GraphQL query for the Apollo Kotlin runtime that fetches recommended questions and
 * course videos for one student and subject. The variables adapter writes the two constructor
 * values as the $studentID and $subjectID variables. The query text, name and id come from the
 * companion constants. The response adapter reads replies into the nested Data tree, whose classes
 * mirror the selection set in OPERATION_DOCUMENT field for field, and rootField describes those
 * same selections starting from the root Query type.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.TutorRecommendationsQuery_ResponseAdapter
import com.velmerel.student.adapter.TutorRecommendationsQuery_VariablesAdapter
import com.velmerel.student.selections.TutorRecommendationsQuerySelections
import com.velmerel.student.type.QuestionStatus

/**
 * As a data class, equality and hashCode come from both ids, so two instances built with the same
 * studentID and subjectID compare equal.
 */
data class TutorRecommendationsQuery(
  val studentID: Int,
  val subjectID: Int,
) : Query<TutorRecommendationsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The variables adapter receives this whole instance and writes its values; the document then
   * passes them on as the studentId and subjectId arguments.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    TutorRecommendationsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so the response payload is read as one JSON object.
   */
  override fun adapter(): Adapter<Data> = TutorRecommendationsQuery_ResponseAdapter.Data.obj()

  /**
   * The root type is the schema's Query type, not the Apollo Query interface this class
   * implements, which is why it is written with its full package name.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Query.type
  )
  .selections(selections = TutorRecommendationsQuerySelections.__root)
  .build()

  /**
   * tutorRecommendations is nullable, so a reply without a recommendation object still yields a
   * Data holding null here.
   */
  data class Data(
    val tutorRecommendations: TutorRecommendations?,
  ) : Query.Data

  /**
   * Both lists and their elements are nullable, unlike the lists nested further down, which are
   * all declared non-null.
   */
  data class TutorRecommendations(
    val questions: List<Question?>?,
    val courseVideos: List<CourseVideo?>?,
  )

  /**
   * The nested lists have non-null types with non-null elements, so a Question always holds a list
   * for each of them, possibly empty.
   */
  data class Question(
    val id: String,
    val text: String,
    val status: QuestionStatus,
    val isActive: Boolean,
    val slug: String,
    val comments: List<Comment>,
    val assignedEducator: AssignedEducator?,
    val answers: List<Answer>,
    val textanswers: List<Textanswer>,
    val questionSubtopics: List<QuestionSubtopic>,
    val questionMetadata: List<QuestionMetadatum>,
  )

  data class Comment(
    val id: String,
    val createdAt: String?,
    val text: String,
    val user: User,
  )

  data class User(
    val firstName: String,
    val lastName: String?,
    val id: String,
    val profilePic: String?,
  )

  data class AssignedEducator(
    val firstName: String,
    val lastName: String?,
    val id: String,
    val school: School?,
    val profilePic: String?,
    val degree: String?,
  )

  data class School(
    val id: String,
    val name: String,
  )

  data class Answer(
    val id: String,
    val isFinal: Boolean,
    val videoUrl: String,
    val rank: Int,
    val transcript: String?,
    val answerLikes: List<AnswerLike>,
    val educator: Educator,
  )

  data class AnswerLike(
    val id: String,
    val user: User1,
  )

  /**
   * Holds only id because answerLikes selects just the liker's id, while comment users also select
   * names and profilePic; each selection shape gets its own class.
   */
  data class User1(
    val id: String,
  )

  data class Educator(
    val id: String,
    val firstName: String,
    val lastName: String?,
    val profilePic: String?,
  )

  data class Textanswer(
    val id: String,
    val text: String,
    val isActive: Boolean,
    val isCorrect: Boolean,
  )

  data class QuestionSubtopic(
    val id: String,
    val title: String,
  )

  /**
   * Every field is nullable, so an entry may carry only some of problem number, book, section and
   * chapter.
   */
  data class QuestionMetadatum(
    val problemNumber: Int?,
    val book: Book?,
    val section: Section?,
    val chapter: Chapter?,
  )

  /**
   * isbn is held as a nullable Double rather than a String, while edition is a required Int.
   */
  data class Book(
    val id: String,
    val title: String,
    val isbn: Double?,
    val edition: Int,
    val hasQuestionsAtChapterEnd: Boolean,
    val author: String,
    val imageUrl: String,
  )

  data class Section(
    val id: String,
    val number: Int,
    val title: String,
  )

  data class Chapter(
    val id: String,
    val number: Int,
    val title: String,
  )

  /**
   * curriculumCourseTopicObjectType is filled from the curriculumtopic field, which the document
   * aliases to this name.
   */
  data class CourseVideo(
    val id: String,
    val videoUrl: String,
    val title: String,
    val educator: Educator1,
    val curriculumCourseTopicObjectType: CurriculumCourseTopicObjectType?,
  )

  /**
   * Same fields as Educator but a distinct type, so values of the two never compare equal and
   * cannot be passed in place of each other.
   */
  data class Educator1(
    val id: String,
    val firstName: String,
    val lastName: String?,
    val profilePic: String?,
  )

  /**
   * courseVideos here holds CourseVideo1 entries carrying only ids, not the full CourseVideo shape
   * of the outer list.
   */
  data class CurriculumCourseTopicObjectType(
    val id: String,
    val curriculum: Curriculum,
    val curriculumTopic: CurriculumTopic,
    val courseVideos: List<CourseVideo1>,
  )

  data class Curriculum(
    val id: String,
    val title: String,
    val courseTopics: List<CourseTopic>,
  )

  data class CourseTopic(
    val id: String,
    val curriculum: Curriculum1,
  )

  /**
   * This inner curriculum selects topics but no courseTopics, so the curriculum nesting stops at
   * this level.
   */
  data class Curriculum1(
    val id: String,
    val title: String,
    val topics: List<Topic>,
  )

  data class Topic(
    val id: String,
    val title: String,
  )

  data class CurriculumTopic(
    val id: String,
    val title: String,
  )

  data class CourseVideo1(
    val id: String,
  )

  companion object {
    // Returned by id() unchanged; it stays the same whatever studentID and subjectID hold.
    const val OPERATION_ID: String =
        "fd6a7a29e10680fb0bd27634e2ba7ebb48c20ff13edd910c2a04c00bf0dd4a68"

    const val OPERATION_NAME: String = "TutorRecommendations"

    // A getter rather than a const, so the string is built on each read. Each ${'$'} inserts a
    // literal dollar sign, so the GraphQL variable markers are not read as Kotlin templates.
    val OPERATION_DOCUMENT: String
      get() = "query TutorRecommendations(${'$'}studentID: Int!, ${'$'}subjectID: Int!) { tutorRecommendations(studentId: ${'$'}studentID, subjectId: ${'$'}subjectID) { questions { id text status isActive slug comments { id createdAt text user { firstName lastName id profilePic } } assignedEducator { firstName lastName id school { id name } profilePic degree } answers { id isFinal videoUrl rank transcript answerLikes { id user { id } } educator { id firstName lastName profilePic } } textanswers { id text isActive isCorrect } questionSubtopics { id title } questionMetadata { problemNumber book { id title isbn edition hasQuestionsAtChapterEnd author imageUrl } section { id number title } chapter { id number title } } } courseVideos { id videoUrl title educator { id firstName lastName profilePic } curriculumCourseTopicObjectType: curriculumtopic { id curriculum { id title courseTopics { id curriculum { id title topics { id title } } } } curriculumTopic { id title } courseVideos { id } } } } }"
  }
}
