/*
 * Describes the shape of the neighboringQuestions query result as Apollo compiled selections: one
 * root field taking a questionId argument, with nested selection lists for the previous, current
 * and next question. Each nested list is built first and handed to its parent through
 * selections(), so the lists form a tree read from __root downward. __root is the only public
 * entry point.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.AnswerType
import com.velmerel.student.type.GraphQLFloat
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLInt
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.NeighboringQuestionDetail
import com.velmerel.student.type.QuestionMetaType
import com.velmerel.student.type.QuestionType

public object NeighboringQuestionsQuerySelections {
  /**
   * previousQuestion and question select the same two non-null fields, id and slug, while
   * nextQuestion also selects text, metadata and answers.
   */
  private val previousQuestion: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val question: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * problemNumber is nullable, unlike the id and slug fields, so a metadata entry can come back
   * without a number.
   */
  private val questionMetadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "problemNumber",
      type = GraphQLInt.type
    ).build()
  )

  private val answers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "videoUrl",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "duration",
      type = GraphQLFloat.type.notNull()
    ).build()
  )

  /**
   * questionMetadata and answers are non-null lists of non-null items ([T!]!). An empty list is
   * allowed, but a null list or a null element is not.
   */
  private val nextQuestion: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "questionMetadata",
      type = QuestionMetaType.type.notNull().list().notNull()
    ).selections(questionMetadata).build(),
    CompiledField.Builder(
      name = "answers",
      type = AnswerType.type.notNull().list().notNull()
    ).selections(answers).build()
  )

  /**
   * These vals must stay below the lists they reference, because object properties initialise top
   * to bottom. A list referenced before its own initializer has run would still be null here.
   */
  private val neighboringQuestions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "previousQuestion",
      type = QuestionType.type
    ).selections(previousQuestion).build(),
    CompiledField.Builder(
      name = "question",
      type = QuestionType.type
    ).selections(question).build(),
    CompiledField.Builder(
      name = "nextQuestion",
      type = QuestionType.type
    ).selections(nextQuestion).build()
  )

  /**
   * The schema argument questionId is bound to the operation variable questionID, so renaming
   * either side breaks the binding. All three question fields below are nullable, so any of the
   * previous, current or next question may be absent.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "neighboringQuestions",
      type = NeighboringQuestionDetail.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "questionId",
        value = CompiledVariable("questionID")
      ).build()
    )).selections(neighboringQuestions).build()
  )
}
