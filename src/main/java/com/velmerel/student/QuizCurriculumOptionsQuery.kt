/*
 * Describes a GraphQL query that fetches the curriculum options for one subject as a tree of
 * options, topics and subtopics, each carrying an id and a title. The subjectID property is
 * written as the $subjectID variable by the variables adapter, and the response adapter turns the
 * JSON reply into Data. The Apollo runtime reads id, document and name from the companion
 * constants, and rootField links the selection set to the schema's Query type.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.QuizCurriculumOptionsQuery_ResponseAdapter
import com.velmerel.student.adapter.QuizCurriculumOptionsQuery_VariablesAdapter
import com.velmerel.student.selections.QuizCurriculumOptionsQuerySelections

data class QuizCurriculumOptionsQuery(
  val subjectID: Int
) : Query<QuizCurriculumOptionsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = QuizCurriculumOptionsQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    QuizCurriculumOptionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The root is named "data" to match the reply's top-level key, with selections taken from the
   * selections object.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Query.type
  ).selections(QuizCurriculumOptionsQuerySelections.__root).build()

  data class Data(
    val quizCurriculumOptions: List<QuizCurriculumOption?>?
  ) : Query.Data

  data class QuizCurriculumOption(
    val id: String,
    val title: String,
    val topics: List<Topic>
  )

  data class Topic(
    val id: String,
    val title: String,
    val subtopics: List<Subtopic>
  )

  data class Subtopic(
    val id: String,
    val title: String
  )

  companion object {
    const val OPERATION_ID: String = "4988790262d2598e8a6d7db928e8146d2307aace166e49718ebe088462dced7b"

    const val OPERATION_NAME: String = "QuizCurriculumOptions"

    /**
     * The getter rebuilds the string on each read; ${'$'} emits a literal dollar so $subjectID
     * reaches the server as a GraphQL variable, not a Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query QuizCurriculumOptions(${'$'}subjectID: Int!) { quizCurriculumOptions(subjectId: ${'$'}subjectID) { id title topics { id title subtopics { id title } } } }"
  }
}
