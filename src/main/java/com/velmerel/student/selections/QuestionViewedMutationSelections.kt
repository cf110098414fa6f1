/*
 * Describes the questionViewed mutation's selection tree for the Apollo runtime. The root field
 * passes questionId and studentId from matching variables, its result exposes an optional
 * recentlyViewedQuestion, and only that record's id is read. The id list is declared before the
 * list that nests it, since object properties initialize top to bottom.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.QuestionVideoViewed
import com.velmerel.student.type.QuestionViewType

public object QuestionViewedMutationSelections {
  private val __recentlyViewedQuestion: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = CompiledNotNullType(GraphQLID.type)
      ).build()
  )

  /**
   * recentlyViewedQuestion is nullable, so a null value leaves no id to read; when the record is
   * present its id is required.
   */
  private val __questionViewed: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "recentlyViewedQuestion",
          type = QuestionViewType.type
      ).selections(__recentlyViewedQuestion).build()
  )

  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "questionViewed",
          type = QuestionVideoViewed.type
      ).arguments(listOf(
          CompiledArgument.Builder(
              name = "questionId",
              value = CompiledVariable("questionId")
          ).build(),
          CompiledArgument.Builder(
              name = "studentId",
              value = CompiledVariable("studentId")
          ).build()
      )).selections(__questionViewed).build()
  )
}
