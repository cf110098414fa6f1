/*
 * Describes the fields requested for the quiz curriculum options of one subject. The result is a
 * list of curricula, each with its topics, and each topic with its subtopics; every level carries
 * only id and title. Child lists sit above their parents because the object initialises them in
 * textual order.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.CurriculumSubTopicType
import com.velmerel.student.type.CurriculumTopicType
import com.velmerel.student.type.CurriculumType
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLString

object QuizCurriculumOptionsQuerySelections {
  /**
   * The leaf level holds subtopic id and title, with nothing nested.
   */
  private val __subtopics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __topics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "subtopics",
      type = CurriculumSubTopicType.type.notNull().list().notNull()
    ).selections(__subtopics)
    .build()
  )

  /**
   * topics is [CurriculumTopicType!]!, so every curriculum comes with a topic list, which may be
   * empty.
   */
  private val __quizCurriculumOptions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "topics",
      type = CurriculumTopicType.type.notNull().list().notNull()
    ).selections(__topics)
    .build()
  )

  /**
   * The argument is named subjectId but reads the variable subjectID, so the operation must
   * declare the variable with that exact spelling. CurriculumType.type.list() is [CurriculumType],
   * so both the list and its items may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "quizCurriculumOptions",
      type = CurriculumType.type.list()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "subjectId",
        value = CompiledVariable("subjectID")
      ).build()
    ))
    .selections(__quizCurriculumOptions)
    .build()
  )
}
