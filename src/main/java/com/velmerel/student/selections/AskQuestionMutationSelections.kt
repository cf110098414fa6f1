/*
 * Spells out, as Apollo compiled selections, the full response tree of the askQuestion mutation.
 * The root takes one argument and descends into question, which in turn selects solution progress,
 * the course with its subject, and two lists of answer references. Each private list is referenced
 * by a list declared below it, because object properties initialize from top to bottom. The
 * notNull and list wrappers record which fields the response must always contain.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.AcceptedAnswerType
import com.velmerel.student.type.AnswerType
import com.velmerel.student.type.AskQuestionMutation
import com.velmerel.student.type.CurriculumType
import com.velmerel.student.type.GraphQLBoolean
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.MyUserType
import com.velmerel.student.type.QAAnswerType
import com.velmerel.student.type.QAQuestionSolutionETAType
import com.velmerel.student.type.QAQuestionSolutionStatusType
import com.velmerel.student.type.QAQuestionStatus
import com.velmerel.student.type.QAQuestionType
import com.velmerel.student.type.RecommendedAnswerType
import com.velmerel.student.type.SubjectType

object AskQuestionMutationSelections {
  /**
   * The solution ETA has a value and a unit, and both are nullable strings, so either part may be
   * missing.
   */
  private val __eta: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "unit",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * firstName is the only non-null field of the assigned educator. lastName and profilePic may be
   * null, and the educator object itself is nullable in __solutionStatus.
   */
  private val __assignedEducator: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "profilePic",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Solution progress: step and answerConfirmed are nullable scalars, while eta and
   * assignedEducator are nested objects whose fields come from the two lists above.
   */
  private val __solutionStatus: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "step",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "answerConfirmed",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "eta",
      type = QAQuestionSolutionETAType.type
    )
    .selections(__eta)
    .build(),
    CompiledField.Builder(
      name = "assignedEducator",
      type = MyUserType.type
    )
    .selections(__assignedEducator)
    .build()
  )

  /**
   * id and title are non-null whenever the subject is present, but the subject field itself,
   * selected in __course, is nullable.
   */
  private val __subject: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  private val __course: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "subject",
      type = SubjectType.type
    )
    .selections(__subject)
    .build()
  )

  /**
   * Answer reference inside a recommendation, with a non-null id and isEncoded. __practicalAnswer
   * below selects the same two fields for the practicalAnswer branch.
   */
  private val __qaAnswer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "isEncoded",
      type = GraphQLBoolean.type.notNull()
    )
    .build()
  )

  private val __practicalAnswer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "isEncoded",
      type = GraphQLBoolean.type.notNull()
    )
    .build()
  )

  /**
   * A recommendation carries its own id plus two nullable objects, qaAnswer and practicalAnswer,
   * and each of them reads its own field list.
   */
  private val __recommendations: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "qaAnswer",
      type = QAAnswerType.type
    )
    .selections(__qaAnswer)
    .build(),
    CompiledField.Builder(
      name = "practicalAnswer",
      type = AnswerType.type
    )
    .selections(__practicalAnswer)
    .build()
  )

  /**
   * Same two fields as __qaAnswer, but kept as a separate list for the acceptedAnswers branch, so
   * editing one does not change the other.
   */
  private val __qaAnswer1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "isEncoded",
      type = GraphQLBoolean.type.notNull()
    )
    .build()
  )

  private val __practicalAnswer1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "isEncoded",
      type = GraphQLBoolean.type.notNull()
    )
    .build()
  )

  /**
   * Accepted answers have the same shape as a recommendation, an id plus qaAnswer and
   * practicalAnswer, but they read their fields from the lists ending in 1.
   */
  private val __acceptedAnswers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "qaAnswer",
      type = QAAnswerType.type
    )
    .selections(__qaAnswer1)
    .build(),
    CompiledField.Builder(
      name = "practicalAnswer",
      type = AnswerType.type
    )
    .selections(__practicalAnswer1)
    .build()
  )

  /**
   * id, status, text and slug are non-null, while createdAt and imageUrl may be null, and course
   * is required. recommendations and acceptedAnswers are typed as non-null lists of non-null
   * items: the list is always present with no null entries, though it may be empty.
   */
  private val __question: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "status",
      type = QAQuestionStatus.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "createdAt",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "imageUrl",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "solutionStatus",
      type = QAQuestionSolutionStatusType.type
    )
    .selections(__solutionStatus)
    .build(),
    CompiledField.Builder(
      name = "course",
      type = CurriculumType.type.notNull()
    )
    .selections(__course)
    .build(),
    CompiledField.Builder(
      name = "recommendations",
      type = RecommendedAnswerType.type.notNull().list().notNull()
    )
    .selections(__recommendations)
    .build(),
    CompiledField.Builder(
      name = "acceptedAnswers",
      type = AcceptedAnswerType.type.notNull().list().notNull()
    )
    .selections(__acceptedAnswers)
    .build()
  )

  /**
   * The mutation result wraps everything in one nullable question field.
   */
  private val __askQuestion: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "question",
      type = QAQuestionType.type
    )
    .selections(__question)
    .build()
  )

  /**
   * The server argument is named questionData, but its value comes from the operation variable
   * input. Renaming either side means updating the operation that declares input to match.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "askQuestion",
      type = AskQuestionMutation.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "questionData",
        value = CompiledVariable("input")
      ).build()
    ))
    .selections(__askQuestion)
    .build()
  )
}
