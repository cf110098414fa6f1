/*
 * Defines a GraphQL query that asks the server for the next questions, optionally starting from a
 * given question ID, and maps the JSON reply onto nested immutable data classes. The Apollo
 * runtime calls document(), name() and id() to identify the operation and serializeVariables() to
 * write questionID. It then reads the response through adapter() into Data. The nested classes
 * mirror the selection set field for field, and their nullability follows the query's types.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.NextQuestionsQuery_ResponseAdapter
import com.velmerel.student.adapter.NextQuestionsQuery_VariablesAdapter
import com.velmerel.student.selections.NextQuestionsQuerySelections
import com.velmerel.student.type.QuestionStatus

/**
 * questionID defaults to Optional.Absent, which is a different state from Optional.Present(null).
 * Equality and copy() come from the data class, so two queries with the same questionID compare
 * equal.
 */
public data class NextQuestionsQuery(
  public val questionID: Optional<Int?> = Optional.Absent,
) : Query<NextQuestionsQuery.Data> {
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  /**
   * Writing the variables is handed to NextQuestionsQuery_VariablesAdapter, which receives this
   * whole query object rather than the bare questionID value.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    NextQuestionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the response adapter for Data so it can read a JSON object.
   */
  public override fun adapter(): Adapter<Data> = NextQuestionsQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root field "data" typed as the schema's Query type, with
   * NextQuestionsQuerySelections.__root as its child selections.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Query.type
  ).selections(NextQuestionsQuerySelections.__root).build()

  public companion object {
    public const val OPERATION_ID: String =
        "3cc8f301d9de1fed2a708acbe35a3be1725547a49d4a83b322eaa3af1d783762"

    // The ${'$'} sequence yields a literal dollar sign, because a bare $ would start a Kotlin
    // string template. The query variable $questionID is passed to the server argument questionId.
    public val OPERATION_DOCUMENT: String
      get() = "query NextQuestions(${'$'}questionID: Int) { nextQuestions(questionId: ${'$'}questionID) { question { id text status isActive slug comments { id createdAt text user { firstName lastName id profilePic } } assignedEducator { firstName lastName id school { id name } profilePic degree } answers { id isFinal videoUrl rank transcript answerLikes { id user { id } } educator { id firstName lastName profilePic } } textanswers { id text isActive isCorrect } questionSubtopics { id title } questionMetadata { problemNumber book { id title isbn edition hasQuestionsAtChapterEnd author imageUrl } section { id number title } chapter { id number title } } } } }"

    public const val OPERATION_NAME: String = "NextQuestions"
  }

  /**
   * Both the list and each of its elements may be null, so callers must check at two levels before
   * reaching a Question.
   */
  public data class Data(
    public val nextQuestions: List<NextQuestion?>?,
  ) : Query.Data

  public data class NextQuestion(
    public val question: Question?,
  )

  /**
   * assignedEducator is the only nullable field here. The five list fields are non-null, but they
   * may be empty.
   */
  public data class Question(
    public val id: String,
    public val text: String,
    public val status: QuestionStatus,
    public val isActive: Boolean,
    public val slug: String,
    public val comments: List<Comment>,
    public val assignedEducator: AssignedEducator?,
    public val answers: List<Answer>,
    public val textanswers: List<Textanswer>,
    public val questionSubtopics: List<QuestionSubtopic>,
    public val questionMetadata: List<QuestionMetadatum>,
  )

  public data class Comment(
    public val id: String,
    public val createdAt: String?,
    public val text: String,
    public val user: User,
  )

  public data class User(
    public val firstName: String,
    public val lastName: String?,
    public val id: String,
    public val profilePic: String?,
  )

  public data class AssignedEducator(
    public val firstName: String,
    public val lastName: String?,
    public val id: String,
    public val school: School?,
    public val profilePic: String?,
    public val degree: String?,
  )

  public data class School(
    public val id: String,
    public val name: String,
  )

  /**
   * videoUrl and rank are non-null. transcript may be null.
   */
  public data class Answer(
    public val id: String,
    public val isFinal: Boolean,
    public val videoUrl: String,
    public val rank: Int,
    public val transcript: String?,
    public val answerLikes: List<AnswerLike>,
    public val educator: Educator,
  )

  public data class AnswerLike(
    public val id: String,
    public val user: User1,
  )

  /**
   * User1 carries only id, because answerLikes selects just the user's id. The fuller selection
   * under comments maps to User.
   */
  public data class User1(
    public val id: String,
  )

  public data class Educator(
    public val id: String,
    public val firstName: String,
    public val lastName: String?,
    public val profilePic: String?,
  )

  public data class Textanswer(
    public val id: String,
    public val text: String,
    public val isActive: Boolean,
    public val isCorrect: Boolean,
  )

  public data class QuestionSubtopic(
    public val id: String,
    public val title: String,
  )

  /**
   * All four fields are nullable, so a metadata entry can lack a book, a section or a chapter.
   */
  public data class QuestionMetadatum(
    public val problemNumber: Int?,
    public val book: Book?,
    public val section: Section?,
    public val chapter: Chapter?,
  )

  /**
   * isbn is typed as a nullable Double.
   */
  public data class Book(
    public val id: String,
    public val title: String,
    public val isbn: Double?,
    public val edition: Int,
    public val hasQuestionsAtChapterEnd: Boolean,
    public val author: String,
    public val imageUrl: String,
  )

  /**
   * Section has the same shape as Chapter but stays a separate type, one for each field in the
   * selection.
   */
  public data class Section(
    public val id: String,
    public val number: Int,
    public val title: String,
  )

  public data class Chapter(
    public val id: String,
    public val number: Int,
    public val title: String,
  )
}
