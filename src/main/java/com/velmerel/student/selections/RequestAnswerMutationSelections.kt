/*
 * Describes the requestAnswer mutation's selection tree for the Apollo runtime. The root passes
 * questionId and studentId from same-named variables, and the result holds an optional prospect.
 * That prospect carries contact fields plus an optional interview question with its id and text.
 * Lists are declared innermost first, since each one is read by the next during object
 * initialization.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.InterviewQuestionType
import com.velmerel.student.type.ProspectType
import com.velmerel.student.type.RequestAnswer

public object RequestAnswerMutationSelections {
  private val __question: List<CompiledSelection> = listOf(
    CompiledField
      .Builder(name = "id", type = CompiledNotNullType(ofType = GraphQLID.type))
      .build(),
    CompiledField
      .Builder(name = "text", type = CompiledNotNullType(ofType =
          GraphQLString.type))
      .build()
  )

  /**
   * id, firstName and email are required on the prospect; lastName and question may be null, and a
   * present question must have both id and text.
   */
  private val __prospect: List<CompiledSelection> = listOf(
    CompiledField
      .Builder(name = "id", type = CompiledNotNullType(ofType = GraphQLID.type))
      .build(),
    CompiledField
      .Builder(name = "firstName", type = CompiledNotNullType(ofType =
          GraphQLString.type))
      .build(),
    CompiledField
      .Builder(name = "lastName", type = GraphQLString.type)
      .build(),
    CompiledField
      .Builder(name = "email", type = CompiledNotNullType(ofType =
          GraphQLString.type))
      .build(),
    CompiledField
      .Builder(name = "question", type = InterviewQuestionType.type)
      .selections(__question)
      .build()
  )

  /**
   * The result object exposes only prospect, which is nullable.
   */
  private val __requestAnswer: List<CompiledSelection> = listOf(
    CompiledField
      .Builder(name = "prospect", type = ProspectType.type)
      .selections(__prospect)
      .build()
  )

  /**
   * Both arguments hold variable references rather than literal values.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField
      .Builder(name = "requestAnswer", type = RequestAnswer.type)
      .arguments(listOf(
          CompiledArgument
            .Builder(name = "questionId", value = CompiledVariable(
              name ="questionId"))
            .build(),
          CompiledArgument
            .Builder(name = "studentId", value =
                CompiledVariable(name = "studentId"))
            .build()))
      .selections(__requestAnswer)
      .build()
  )
}
