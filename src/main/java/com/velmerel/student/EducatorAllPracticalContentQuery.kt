/*
 * Describes one GraphQL query that fetches an educator's practical questions, optionally narrowed
 * to a section and chapter, and models the reply as nested immutable data classes. The query
 * object gives the Apollo runtime its text, name and identifier, delegates variable writing to a
 * variables adapter and response reading to a response adapter. The nested classes mirror the
 * selection set field for field, so any change to the document text must be matched in the
 * adapters, the selections and these classes.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.EducatorAllPracticalContentQuery_ResponseAdapter
import com.velmerel.student.adapter.EducatorAllPracticalContentQuery_VariablesAdapter
import com.velmerel.student.selections.EducatorAllPracticalContentQuerySelections
import com.velmerel.student.type.QuestionStatus

/**
 * Only educatorID is required; Optional.Absent leaves a variable out of the request entirely,
 * while Optional.Present(null) sends an explicit null for it.
 */
data class EducatorAllPracticalContentQuery(
  val educatorID: Int,
  val sectionID: Optional<Int?> = Optional.Absent,
  val chapterID: Optional<Int?> = Optional.Absent,
) : Query<EducatorAllPracticalContentQuery.Data> {
  /**
   * Returns a fixed identifier held in the companion object rather than anything computed from
   * this instance's variables.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes educatorID, and sectionID or chapterID only where they are present, through the
   * generated variables adapter that reads this instance's properties.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    EducatorAllPracticalContentQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads the response as a JSON object.
   */
  override fun adapter(): Adapter<Data> =
      EducatorAllPracticalContentQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root "data" field against the schema Query type with the generated selection tree,
   * giving the runtime a typed description of the requested fields.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.velmerel.student.type.Query.type as CompiledType
      )
      .selections(EducatorAllPracticalContentQuerySelections.__root)
      .build()

  /**
   * Both the list and each entry may be null, so callers must handle a missing list, null items
   * and a null question inside an item.
   */
  data class Data(
    val educatorPracticalQuestions: List<EducatorPracticalQuestion?>?,
  ) : Query.Data

  data class EducatorPracticalQuestion(
    val question: Question?,
  )

  /**
   * Nested lists are non-null and their elements non-null, but assignedEducator can be absent.
   */
  data class Question(
    val id: kotlin.String,
    val text: kotlin.String,
    val status: QuestionStatus,
    val isActive: Boolean,
    val slug: kotlin.String,
    val assignedEducator: AssignedEducator?,
    val answers: List<Answer>,
    val textanswers: List<Textanswer>,
    val questionMetadata: List<QuestionMetadatum>,
    val questionSubtopics: List<QuestionSubtopic>,
  )

  data class AssignedEducator(
    val firstName: kotlin.String,
    val lastName: kotlin.String?,
    val id: kotlin.String,
    val school: School?,
    val profilePic: kotlin.String?,
    val degree: kotlin.String?,
  )

  data class School(
    val id: kotlin.String,
    val name: kotlin.String,
  )

  /**
   * Each answer repeats its parent question as the smaller Question1 shape, because that nested
   * selection asks only for id and text.
   */
  data class Answer(
    val question: Question1,
    val id: kotlin.String,
    val isFinal: Boolean,
    val videoUrl: kotlin.String,
    val rank: Int,
    val educator: Educator,
  )

  /**
   * A separate class is needed because its fields differ from Question, and generated names are
   * numbered to avoid a clash.
   */
  data class Question1(
    val id: kotlin.String,
    val text: kotlin.String,
  )

  data class Educator(
    val id: kotlin.String,
    val firstName: kotlin.String,
    val lastName: kotlin.String?,
    val profilePic: kotlin.String?,
  )

  data class Textanswer(
    val id: kotlin.String,
    val text: kotlin.String,
    val isActive: Boolean,
    val isCorrect: Boolean,
  )

  /**
   * problemNumber is nullable, so an entry can exist without a number.
   */
  data class QuestionMetadatum(
    val problemNumber: Int?,
  )

  data class QuestionSubtopic(
    val id: kotlin.String,
    val title: kotlin.String,
  )

  companion object {
    // This string is the value id() returns and must stay in step with the document text below.
    const val OPERATION_ID: String =
        "acdc8c56385439cdfea81adce31ef77df44a5483c13d798887368532d8e84b69"

    /**
     * The minimized GraphQL document being sent to the server.
     * The un-minimized version is:
     *
     * query EducatorAllPracticalContent($educatorID: Int!, $sectionID: Int, $chapterID: Int) {
     *   educatorPracticalQuestions(
     *     educatorId: $educatorID
     *     sectionId: $sectionID
     *     chapterId: $chapterID
     *   ) {
     *     question {
     *       id
     *       text
     *       status
     *       isActive
     *       slug
     *       assignedEducator {
     *         firstName
     *         lastName
     *         id
     *         school {
     *           id
     *           name
     *         }
     *         profilePic
     *         degree
     *       }
     *       answers {
     *         question {
     *           id
     *           text
     *         }
     *         id
     *         isFinal
     *         videoUrl
     *         rank
     *         educator {
     *           id
     *           firstName
     *           lastName
     *           profilePic
     *         }
     *       }
     *       textanswers {
     *         id
     *         text
     *         isActive
     *         isCorrect
     *       }
     *       questionMetadata {
     *         problemNumber
     *       }
     *       questionSubtopics {
     *         id
     *         title
     *       }
     *     }
     *   }
     * }
     * 
     */
    val OPERATION_DOCUMENT: String
      get() =
              "query EducatorAllPracticalContent(${'$'}educatorID: Int!, ${'$'}sectionID: Int, ${'$'}chapterID: Int) { educatorPracticalQuestions(educatorId: ${'$'}educatorID, sectionId: ${'$'}sectionID, chapterId: ${'$'}chapterID) { question { id text status isActive slug assignedEducator { firstName lastName id school { id name } profilePic degree } answers { question { id text } id isFinal videoUrl rank educator { id firstName lastName profilePic } } textanswers { id text isActive isCorrect } questionMetadata { problemNumber } questionSubtopics { id title } } } }"

    // Must equal the operation name written in OPERATION_DOCUMENT, EducatorAllPracticalContent,
    // since name() reports it for this query.
    const val OPERATION_NAME: String = "EducatorAllPracticalContent"
  }
}
