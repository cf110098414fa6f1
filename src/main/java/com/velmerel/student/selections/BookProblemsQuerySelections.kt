/*
 * Compiled Apollo selection tree for a paginated list of a book's problems. The root field
 * paginatedQuestions takes five arguments from operation variables plus one fixed sort value. Each
 * page entry reads questionTotal and a question, whose id and problem numbers come from the nested
 * lists.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLInt
import com.velmerel.student.type.QuestionDetail
import com.velmerel.student.type.QuestionMetaType
import com.velmerel.student.type.QuestionType

object BookProblemsQuerySelections {
  /**
   * problemNumber is nullable even when a metadata entry exists.
   */
  private val __questionMetadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "problemNumber",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * A problem's id and its metadata entries. The metadata list and its items are non-null, but may
   * be empty.
   */
  private val __question: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "questionMetadata",
      type = QuestionMetaType.type.notNull().list().notNull()
    ).selections(__questionMetadata)
    .build()
  )

  /**
   * Each entry carries questionTotal and a nullable question. Both may be null.
   */
  private val __paginatedQuestions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "questionTotal",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "question",
      type = QuestionType.type
    ).selections(__question)
    .build()
  )

  /**
   * Variables chapterID and sectionID feed chapterId and sectionId, while count, keywords and page
   * keep their names. sorted is a literal list, not a variable, so the same two values are sent on
   * every request and cannot be changed by the caller.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "paginatedQuestions",
      type = QuestionDetail.type.list()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "chapterId",
        value = CompiledVariable("chapterID")
      ).build(),
      CompiledArgument.Builder(
        name = "count",
        value = CompiledVariable("count")
      ).build(),
      CompiledArgument.Builder(
        name = "keywords",
        value = CompiledVariable("keywords")
      ).build(),
      CompiledArgument.Builder(
        name = "page",
        value = CompiledVariable("page")
      ).build(),
      CompiledArgument.Builder(
        name = "sectionId",
        value = CompiledVariable("sectionID")
      ).build(),
      CompiledArgument.Builder(
        name = "sorted",
        value = listOf("1", "id")
      ).build()
    ))
    .selections(__paginatedQuestions)
    .build()
  )
}
