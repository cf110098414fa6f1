/*
 * Defines a GraphQL query for the Apollo Kotlin runtime that fetches one question by its integer
 * id, together with its answers, text answers and textbook metadata. The runtime reads document(),
 * id() and name() to build the request and calls serializeVariables to write the id. It then
 * parses the JSON reply through adapter() into the nested Data classes, whose properties mirror
 * the selection set in OPERATION_DOCUMENT. rootField() describes those same selections in compiled
 * form, starting from the schema's Query type.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.QuestionQuery_ResponseAdapter
import com.velmerel.student.adapter.QuestionQuery_VariablesAdapter
import com.velmerel.student.selections.QuestionQuerySelections
import com.velmerel.student.type.QuestionStatus

/**
 * id is the only variable and fills the non-null $id: Int! in the document, so it must always be
 * supplied.
 */
data class QuestionQuery(
  val id: Int,
) : Query<QuestionQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Delegates to the generated variables adapter, which writes this query's id into the
    // request's variables object.
    QuestionQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the object adapter so the Data fields are read from inside a JSON object.
   */
  override fun adapter(): Adapter<Data> = QuestionQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Query.type,
  )
    .selections(QuestionQuerySelections.__root)
    .build()

  /**
   * question is nullable, so callers must handle a reply with no question.
   */
  data class Data(
    val question: Question?,
  ) : Query.Data

  /**
   * Each property matches one field selected under question in OPERATION_DOCUMENT, and the
   * response adapter fills them from the reply.
   */
  data class Question(
    val id: String,
    val text: String,
    val status: QuestionStatus,
    val isActive: Boolean,
    val slug: String,
    val answers: List<Answer>,
    val textanswers: List<Textanswer>,
    val questionMetadata: List<QuestionMetadatum>,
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
    val user: User,
  )

  data class User(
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

  /**
   * Every property is nullable, so any entry may lack a problem number, book, section or chapter.
   */
  data class QuestionMetadatum(
    val problemNumber: Int?,
    val book: Book?,
    val section: Section?,
    val chapter: Chapter?,
  )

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
    val slug: String,
  )

  data class Chapter(
    val id: String,
    val number: Int,
    val title: String,
    val slug: String,
  )

  companion object {
    const val OPERATION_ID: String = "1c650387100a3d3be3e8818ad837a0d8509690bc9078348838ffd31fc3cf74bc"

    /**
     * The getter joins the pieces again on each read, and ${'$'} emits a literal dollar sign so
     * $id is not taken as Kotlin string interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query Question(${'$'}id: Int!) { question(id: ${'$'}id) { id text status isActive slug answers { " +
            "id isFinal videoUrl rank transcript answerLikes { id user { id } } educator { id " +
            "firstName lastName profilePic } } textanswers { id text isActive isCorrect } " +
            "questionMetadata { problemNumber book { id title isbn edition hasQuestionsAtChapterEnd " +
            "author imageUrl } section { id number title slug } chapter { id number title slug } } } }"

    /**
     * Matches the operation name after "query" in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "Question"
  }
}
