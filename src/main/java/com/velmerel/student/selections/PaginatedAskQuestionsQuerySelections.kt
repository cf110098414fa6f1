/*
 * Describes, as a tree of Apollo compiled fields, the selection set of a paged query for a
 * student's asked questions. Apollo's normalized cache walks this tree when it stores or reads
 * this query's data. __root is the only public member. It holds the single field
 * paginatedAskQuestions, which has five arguments bound to operation variables and nests the
 * private lists down to leaves such as id and videoUrl. Each private list is used by exactly one
 * parent, so a shape that appears at two paths, such as an educator, gets its own numbered copy.
 * Object properties initialize from top to bottom, so every list is declared above the lists that
 * nest it.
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
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.MyUserType
import com.velmerel.student.type.PaginatedAskQuestionType
import com.velmerel.student.type.QAAnswerType
import com.velmerel.student.type.QAQuestionStatus
import com.velmerel.student.type.QuestionType
import com.velmerel.student.type.RecommendedAnswerType

object PaginatedAskQuestionsQuerySelections {
  /**
   * Selects only the id and text of the question linked from a recommended practical answer. Both
   * fields are declared non-null, as ID! and String!.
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
   * The educator of a recommended practical answer. firstName is String!, but lastName and
   * profilePic are nullable, so readers must allow a missing surname or picture.
   */
  private val __educator: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "profilePic",
      type = GraphQLString.type
    ).build()
  )

  /**
   * A practical answer reached through a recommendation. Besides id and videoUrl, it nests the
   * answer's question and its educator, and both are non-null objects. The accepted-answer copy,
   * __practicalAnswer1, has no question.
   */
  private val __practicalAnswer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "videoUrl",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "question",
      type = QuestionType.type.notNull()
    ).selections(__question)
    .build(),
    CompiledField.Builder(
      name = "educator",
      type = MyUserType.type.notNull()
    ).selections(__educator)
    .build()
  )

  /**
   * practicalAnswer is a nullable AnswerType, so a recommendation can come back with only its id
   * and a null answer.
   */
  private val __recommendations: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "practicalAnswer",
      type = AnswerType.type
    ).selections(__practicalAnswer)
    .build()
  )

  /**
   * Has the same four educator fields as __educator, in the order firstName, lastName, id,
   * profilePic. It is used only under answers.
   */
  private val __educator1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "profilePic",
      type = GraphQLString.type
    ).build()
  )

  /**
   * A direct answer to the asked question, with id, videoUrl and a non-null educator. It has no
   * nested question, unlike __practicalAnswer.
   */
  private val __answers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "videoUrl",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "educator",
      type = MyUserType.type.notNull()
    ).selections(__educator1)
    .build()
  )

  /**
   * Educator for the practical answer inside an accepted answer. Its fields match __educator, and
   * only __practicalAnswer1 uses it.
   */
  private val __educator2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "profilePic",
      type = GraphQLString.type
    ).build()
  )

  private val __practicalAnswer1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "videoUrl",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "educator",
      type = MyUserType.type.notNull()
    ).selections(__educator2)
    .build()
  )

  /**
   * Educator for a QA answer, with the same field order as __educator1. Only __qaAnswer uses it.
   */
  private val __educator3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "profilePic",
      type = GraphQLString.type
    ).build()
  )

  private val __qaAnswer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "videoUrl",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "educator",
      type = MyUserType.type.notNull()
    ).selections(__educator3)
    .build()
  )

  /**
   * Holds two nullable branches: practicalAnswer (AnswerType) and qaAnswer (QAAnswerType). The
   * types allow either one or both to be null, so each must be checked on its own.
   */
  private val __acceptedAnswers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "practicalAnswer",
      type = AnswerType.type
    ).selections(__practicalAnswer1)
    .build(),
    CompiledField.Builder(
      name = "qaAnswer",
      type = QAAnswerType.type
    ).selections(__qaAnswer)
    .build()
  )

  /**
   * The three list fields use the wrapper chain notNull().list().notNull(), which reads from the
   * inside out: AnswerType → AnswerType! → [AnswerType!] → [AnswerType!]!. Neither the list nor
   * any element may be null, but the list may be empty. createdAt and imageUrl are nullable.
   */
  private val __paginatedAskQuestions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = QAQuestionStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "createdAt",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "imageUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "recommendations",
      type = RecommendedAnswerType.type.notNull().list().notNull()
    ).selections(__recommendations)
    .build(),
    CompiledField.Builder(
      name = "answers",
      type = AnswerType.type.notNull().list().notNull()
    ).selections(__answers)
    .build(),
    CompiledField.Builder(
      name = "acceptedAnswers",
      type = AcceptedAnswerType.type.notNull().list().notNull()
    ).selections(__acceptedAnswers)
    .build()
  )

  /**
   * The type is list() with no outer notNull, i.e. [PaginatedAskQuestionType], so both the whole
   * result and any single entry may be null. The studentId argument takes the variable studentID,
   * so the argument name and variable name differ. Any rename must keep the variable name matching
   * the operation's declaration.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "paginatedAskQuestions",
      type = PaginatedAskQuestionType.type.list()
    ).arguments(listOf(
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
        name = "sorted",
        value = CompiledVariable("sorted")
      ).build(),
      CompiledArgument.Builder(
        name = "studentId",
        value = CompiledVariable("studentID")
      ).build()
    ))
    .selections(__paginatedAskQuestions)
    .build()
  )
}
