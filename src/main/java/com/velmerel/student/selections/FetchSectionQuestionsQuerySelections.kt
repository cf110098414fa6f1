/*
 * Describes the selection set of a query that loads one section by id, with its title and the
 * questions attached to it. The tree runs from sectionDetail to a nullable section, then to a
 * required list of section-question links, each linking to a required interview question. Lists
 * are declared from the leaves up, because each parent needs its child list already initialised.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.InterviewQuestionType
import com.velmerel.student.type.QuestionMetaType
import com.velmerel.student.type.SectionDetail
import com.velmerel.student.type.SectionType

object FetchSectionQuestionsQuerySelections {
  /**
   * The linked interview question, reduced to its id and text.
   */
  private val __question: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * A section-question link needs both its own id and a non-null question.
   */
  private val __sectionQuestions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "question",
      type = InterviewQuestionType.type.notNull()
    ).selections(__question)
    .build()
  )

  /**
   * sectionQuestions is typed [QuestionMetaType!]!, so a section with no questions yields an empty
   * list.
   */
  private val __section: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "sectionQuestions",
      type = QuestionMetaType.type.notNull().list().notNull()
    ).selections(__sectionQuestions)
    .build()
  )

  /**
   * The detail object exposes only its section, which may be null.
   */
  private val __sectionDetail: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "section",
      type = SectionType.type
    ).selections(__section)
    .build()
  )

  /**
   * The root field is a single nullable SectionDetail, selected by argument id bound to variable
   * id.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sectionDetail",
      type = SectionDetail.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("id")
      ).build()
    ))
    .selections(__sectionDetail)
    .build()
  )
}
