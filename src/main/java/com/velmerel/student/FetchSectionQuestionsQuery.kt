/*
 * Describes a GraphQL query that loads one section and its questions, optionally selected by an
 * integer id variable. serializeVariables writes that variable through the generated variables
 * adapter. The adapter from adapter() reads the response into Data, which nests SectionDetail,
 * Section, SectionQuestion and Question.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.FetchSectionQuestionsQuery_ResponseAdapter
import com.velmerel.student.adapter.FetchSectionQuestionsQuery_VariablesAdapter
import com.velmerel.student.selections.FetchSectionQuestionsQuerySelections

data class FetchSectionQuestionsQuery(
  val id: Optional<Int?> = Optional.Absent
) : Query<FetchSectionQuestionsQuery.Data> {
  /**
   * Returns the fixed operation id, not the id variable held in the constructor property of the
   * same name.
   */
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FetchSectionQuestionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = FetchSectionQuestionsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Query.type
  )
    .selections(FetchSectionQuestionsQuerySelections.__root)
    .build()

  /**
   * Only sectionDetail and section may be null, so callers check both before reading the non-null
   * id, title and question list.
   */
  data class Data(
    val sectionDetail: SectionDetail?
  ) : Query.Data

  data class SectionDetail(
    val section: Section?
  )

  data class Section(
    val id: String,
    val title: String,
    val sectionQuestions: List<SectionQuestion>
  )

  data class SectionQuestion(
    val id: String,
    val question: Question
  )

  data class Question(
    val id: String,
    val text: String
  )

  companion object {
    const val OPERATION_ID: String =
        "8bfbc44cb853a7b269a1a19b72708512e2f94f5b61c1b51fe6b54a0b95c65f52"

    val OPERATION_DOCUMENT: String
      get() = "query FetchSectionQuestions(${'$'}id: Int) { sectionDetail(id: ${'$'}id) { section { id title sectionQuestions { id question { id text } } } } }"

    const val OPERATION_NAME: String = "FetchSectionQuestions"
  }
}
