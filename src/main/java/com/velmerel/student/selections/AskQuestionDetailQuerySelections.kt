/*
 * Compiled Apollo selection tree for the question-detail query. It fetches one question by ID with
 * its text, status, asker, course, recommended answers and accepted answers. Leaf lists such as
 * the educator and user ones are nested into their parents through selections(), building the tree
 * bottom-up so that __root holds the whole shape. Each answer reaches its educator through its own
 * copy of the same four-field list. Only __root is public.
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
import com.velmerel.student.type.AskLikeType
import com.velmerel.student.type.CurriculumType
import com.velmerel.student.type.GraphQLBoolean
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLInt
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.MyUserType
import com.velmerel.student.type.QAAnswerType
import com.velmerel.student.type.QAQuestionStatus
import com.velmerel.student.type.QAQuestionType
import com.velmerel.student.type.RecommendedAnswerType
import com.velmerel.student.type.SubjectType

object AskQuestionDetailQuerySelections {
  /**
   * The asker's identity. The student field that holds this is nullable, but when present, id and
   * firstName are non-null, while lastName and profilePic may be null.
   */
  private val __student: List<CompiledSelection> = listOf(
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
   * The subject selected inside the course: just its non-null id and title.
   */
  private val __subject: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The question's course. The course itself is required, but its nested subject may be null.
   */
  private val __course: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "subject",
      type = SubjectType.type
    ).selections(__subject)
    .build()
  )

  /**
   * Educator shape for answers inside recommendations. The same four fields appear in __educator1,
   * __educator2 and __educator3, but each parent has its own list, so changing one leaves the
   * others unchanged.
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
   * A recommended Q&A answer: id, videoUrl and isActive are non-null, and its educator is
   * required.
   */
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
      name = "isActive",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "educator",
      type = MyUserType.type.notNull()
    ).selections(__educator)
    .build()
  )

  /**
   * Educator shape for practical answers inside recommendations; it has the same fields as
   * __educator.
   */
  private val __educator1: List<CompiledSelection> = listOf(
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
   * A recommended practical answer. It adds the non-null isFinal flag and the integer rank to the
   * Q&A answer fields.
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
      name = "isActive",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isFinal",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "rank",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "educator",
      type = MyUserType.type.notNull()
    ).selections(__educator1)
    .build()
  )

  /**
   * One recommendation. It carries its own id and isRejected, plus a qaAnswer and a
   * practicalAnswer. Both answers are nullable, so a recommendation may hold either kind, both, or
   * neither.
   */
  private val __recommendations: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isRejected",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "qaAnswer",
      type = QAAnswerType.type
    ).selections(__qaAnswer)
    .build(),
    CompiledField.Builder(
      name = "practicalAnswer",
      type = AnswerType.type
    ).selections(__practicalAnswer)
    .build()
  )

  /**
   * The liking user is identified by id only.
   */
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * One like on an accepted Q&A answer: the like's id and the required user who gave it.
   */
  private val __qaAnswerLikes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "user",
      type = MyUserType.type.notNull()
    ).selections(__user)
    .build()
  )

  /**
   * Educator shape for accepted Q&A answers.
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

  /**
   * An accepted Q&A answer. Unlike __qaAnswer, it also selects qaAnswerLikes, a non-null list with
   * non-null entries that may be empty but never holds null items.
   */
  private val __qaAnswer1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "videoUrl",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isActive",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "qaAnswerLikes",
      type = AskLikeType.type.notNull().list().notNull()
    ).selections(__qaAnswerLikes)
    .build(),
    CompiledField.Builder(
      name = "educator",
      type = MyUserType.type.notNull()
    ).selections(__educator2)
    .build()
  )

  /**
   * Educator shape for accepted practical answers.
   */
  private val __educator3: List<CompiledSelection> = listOf(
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
   * An accepted practical answer: the same fields as __practicalAnswer, with rank listed before
   * isFinal.
   */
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
      name = "isActive",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "rank",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isFinal",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "educator",
      type = MyUserType.type.notNull()
    ).selections(__educator3)
    .build()
  )

  /**
   * One accepted answer: its id plus a nullable qaAnswer and a nullable practicalAnswer, each with
   * its own sub-selection.
   */
  private val __acceptedAnswers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "qaAnswer",
      type = QAAnswerType.type
    ).selections(__qaAnswer1)
    .build(),
    CompiledField.Builder(
      name = "practicalAnswer",
      type = AnswerType.type
    ).selections(__practicalAnswer1)
    .build()
  )

  /**
   * Fields read for the question itself. status, text and slug are non-null, while createdAt and
   * imageUrl may be null. Both recommendations and acceptedAnswers are non-null lists of non-null
   * entries, so on no data they arrive empty rather than null.
   */
  private val __askQuestionDetail: List<CompiledSelection> = listOf(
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
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "imageUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "student",
      type = MyUserType.type
    ).selections(__student)
    .build(),
    CompiledField.Builder(
      name = "course",
      type = CurriculumType.type.notNull()
    ).selections(__course)
    .build(),
    CompiledField.Builder(
      name = "recommendations",
      type = RecommendedAnswerType.type.notNull().list().notNull()
    ).selections(__recommendations)
    .build(),
    CompiledField.Builder(
      name = "acceptedAnswers",
      type = AcceptedAnswerType.type.notNull().list().notNull()
    ).selections(__acceptedAnswers)
    .build()
  )

  /**
   * The root result is nullable, so a question that is not returned yields null rather than an
   * error from this selection. The operation variable questionID feeds the argument questionId.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "askQuestionDetail",
      type = QAQuestionType.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "questionId",
        value = CompiledVariable("questionID")
      ).build()
    ))
    .selections(__askQuestionDetail)
    .build()
  )
}
