/*
 * Declares, as Apollo compiled selections, the fields returned by the markQuestionIrrelevant
 * mutation, with each field's GraphQL type and nullability. Three operation variables feed the
 * mutation's arguments. The result holds one optional newQuestion whose nested quiz, question and
 * options sets are the private lists above it, declared before use because object properties
 * initialize in order.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.GraphQLBoolean
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.InterviewQuestionType
import com.velmerel.student.type.MarkQuestionIrrelevant
import com.velmerel.student.type.QuizQuestionOptionType
import com.velmerel.student.type.QuizQuestionType
import com.velmerel.student.type.QuizType

object MarkQuestionIrrelevantMutationSelections {
  /**
   * Only the id and name of the quiz that the new question belongs to.
   */
  private val __quiz: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Unlike LastQuizQuerySelections.__question, this set selects no isCorrect on the interview
   * question.
   */
  private val __question: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isActive",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Each option is fully required: id, text and isAnswer all carry notNull().
   */
  private val __options: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isAnswer",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * isCorrect is the only nullable scalar. quiz, question and options are all required, and
   * options is a non-null list of non-null items.
   */
  private val __newQuestion: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isActive",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isCorrect",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "quiz",
      type = QuizType.type.notNull()
    ).selections(__quiz)
    .build(),
    CompiledField.Builder(
      name = "question",
      type = InterviewQuestionType.type.notNull()
    ).selections(__question)
    .build(),
    CompiledField.Builder(
      name = "options",
      type = QuizQuestionOptionType.type.notNull().list().notNull()
    ).selections(__options)
    .build()
  )

  /**
   * newQuestion has no notNull(), so the response may carry no replacement question object at all.
   */
  private val __markQuestionIrrelevant: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "newQuestion",
      type = QuizQuestionType.type
    ).selections(__newQuestion)
    .build()
  )

  /**
   * questionId reads questionID and quizId reads quizID, which differ only in case, while
   * replaceReason keeps the same name. The operation's declared variables must use exactly these
   * spellings.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "markQuestionIrrelevant",
      type = MarkQuestionIrrelevant.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "questionId",
        value = CompiledVariable("questionID")
      ).build(),
      CompiledArgument.Builder(
        name = "quizId",
        value = CompiledVariable("quizID")
      ).build(),
      CompiledArgument.Builder(
        name = "replaceReason",
        value = CompiledVariable("replaceReason")
      ).build()
    ))
    .selections(__markQuestionIrrelevant)
    .build()
  )
}
