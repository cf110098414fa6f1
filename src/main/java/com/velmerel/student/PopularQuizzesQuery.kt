/*
 * Apollo query with no variables that fetches popular quizzes. Each quiz is a curriculum with its
 * subject, topics and subtopics, plus a list of subtopic ids. The reply is read into Data through
 * PopularQuizzesQuery_ResponseAdapter.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.PopularQuizzesQuery_ResponseAdapter
import com.velmerel.student.selections.PopularQuizzesQuerySelections

class PopularQuizzesQuery : Query<PopularQuizzesQuery.Data> {
  /**
   * The class has no properties, so any two PopularQuizzesQuery objects are equal and hashCode()
   * gives them the same value. Comparing ::class keeps an instance of a subclass unequal.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Nothing is written, because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = PopularQuizzesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Query.type
  ).selections(
    selections = PopularQuizzesQuerySelections.__root
  ).build()

  data class Data(
    val popularQuizzes: List<PopularQuiz?>?
  ) : Query.Data

  /**
   * subtopicIds and its elements may be null. Curriculum.topics and Topic.subtopics are non-null
   * lists of non-null items, and subject is the only nullable field inside a curriculum.
   */
  data class PopularQuiz(
    val curriculum: Curriculum?,
    val subtopicIds: List<Int?>?
  )

  data class Curriculum(
    val id: String,
    val title: String,
    val subject: Subject?,
    val topics: List<Topic>
  )

  data class Subject(
    val id: String,
    val title: String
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
    const val OPERATION_ID: String =
        "bda3c14443d56c89c1146671711054ab47a8a47877e0c7953cd995fc5a5d6644"

    val OPERATION_DOCUMENT: String
      get() = "query PopularQuizzes { popularQuizzes { curriculum { id title subject { id title } topics { id title subtopics { id title } } } subtopicIds } }"

    const val OPERATION_NAME: String = "PopularQuizzes"
  }
}
