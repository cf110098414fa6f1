package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.EducatorPracticalUnitQuery_ResponseAdapter
import com.velmerel.student.adapter.EducatorPracticalUnitQuery_VariablesAdapter
import com.velmerel.student.selections.EducatorPracticalUnitQuerySelections
import com.velmerel.student.type.QuestionStatus

/**
 * Apollo query fetching practical units for one educator. The educatorID property is written as
 * the "$educatorID" variable, which is declared Int! and so can never be null.
 */
data class EducatorPracticalUnitQuery(
  val educatorID: Int,
) : Query<EducatorPracticalUnitQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    EducatorPracticalUnitQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = EducatorPracticalUnitQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = com.velmerel.student.type.Query.type
  ).selections(EducatorPracticalUnitQuerySelections.__root).build()

  /**
   * The list and every unit field are nullable, so callers must handle a missing list as well as
   * partial units with no book, chapter, section or questions.
   */
  data class Data(
    val educatorPracticalUnit: List<EducatorPracticalUnit?>?,
  ) : Query.Data

  data class EducatorPracticalUnit(
    val book: Book?,
    val chapter: Chapter?,
    val section: Section?,
    val questions: List<Question?>?,
  )

  data class Book(
    val id: String,
    val title: String,
    val imageUrl: String,
  )

  data class Chapter(
    val id: String,
    val title: String,
    val number: Int,
  )

  data class Section(
    val id: String,
    val number: Int,
    val title: String,
  )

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

  /**
   * Every field except transcript is non-null, so a null videoUrl or educator in a response fails
   * parsing of the whole result.
   */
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
   * Numbered names such as User1, Book1, Section1 and Chapter1 keep each nested selection
   * distinct, since their field sets differ from the same-named types above.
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

  data class QuestionMetadatum(
    val problemNumber: Int?,
    val book: Book1?,
    val section: Section1?,
    val chapter: Chapter1?,
  )

  /**
   * isbn is typed Double and may be null.
   */
  data class Book1(
    val id: String,
    val title: String,
    val isbn: Double?,
    val edition: Int,
    val hasQuestionsAtChapterEnd: Boolean,
    val author: String,
    val imageUrl: String,
  )

  data class Section1(
    val id: String,
    val number: Int,
    val title: String,
  )

  data class Chapter1(
    val id: String,
    val number: Int,
    val title: String,
  )

  companion object {
    // Hex digest sent as the operation id for persisted queries; it has to stay paired with
    // OPERATION_DOCUMENT, so changing the document text without regenerating this id breaks
    // server-side lookup.
    const val OPERATION_ID: String =
        "dab42d3c013759d0d696b1ea8e43a75fb7eb27d80b0d652ede002297472e52ec"

    // Built on each get rather than a const, because the string holds escaped "$" variable
    // references. The field set here must match the data classes below and the selections object,
    // or parsing fails.
    val OPERATION_DOCUMENT: String
      get() = "query EducatorPracticalUnit(\$educatorID: Int!) { educatorPracticalUnit(educatorId: \$educatorID) { book { id title imageUrl } chapter { id title number } section { id number title } questions { id text status isActive slug comments { id createdAt text user { firstName lastName id profilePic } } assignedEducator { firstName lastName id school { id name } profilePic degree } answers { id isFinal videoUrl rank transcript answerLikes { id user { id } } educator { id firstName lastName profilePic } } textanswers { id text isActive isCorrect } questionSubtopics { id title } questionMetadata { problemNumber book { id title isbn edition hasQuestionsAtChapterEnd author imageUrl } section { id number title } chapter { id number title } } } } }"

    const val OPERATION_NAME: String = "EducatorPracticalUnit"
  }
}
