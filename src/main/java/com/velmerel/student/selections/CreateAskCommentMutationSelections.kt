/*
 * Describes, as a fixed tree of Apollo compiled selections, the fields the createAskComment
 * mutation asks for and the shape of its reply. The private lists form the inner levels, and each
 * one is passed to its parent through selections(). __root is the only public member, and it joins
 * the mutation field, its three variable-bound arguments and that tree.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.AddComment
import com.velmerel.student.type.AskCommentType
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.MyUserType
import com.velmerel.student.type.QAQuestionType

object CreateAskCommentMutationSelections {
  /**
   * Properties of a Kotlin object initialize from top to bottom, so each child list sits above the
   * list that nests it; a child declared below its parent would not yet be set when the parent is
   * built.
   */
  private val __question: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * id and firstName are wrapped in notNull() while lastName and profilePic are not, so only the
   * last two may come back null.
   */
  private val __user: List<CompiledSelection> = listOf(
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
   * The comment nests two object fields, question and user, each marked non-null and given its own
   * sub-selection, while createdAt is a plain nullable string.
   */
  private val __comment: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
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
        name = "question",
        type = QAQuestionType.type.notNull()
    ).selections(__question).build(),
    CompiledField.Builder(
        name = "user",
        type = MyUserType.type.notNull()
    ).selections(__user).build()
  )

  private val __createAskComment: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "comment",
        type = AskCommentType.type
    ).selections(__comment).build()
  )

  /**
   * Each argument reads an operation variable of the same name, so the operation must declare
   * questionId, studentId and text; the comment under the result is nullable because
   * AskCommentType.type carries no notNull().
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "createAskComment",
        type = AddComment.type
    ).arguments(listOf(
      CompiledArgument.Builder(
          name = "questionId",
          value = CompiledVariable("questionId")
      ).build(),
      CompiledArgument.Builder(
          name = "studentId",
          value = CompiledVariable("studentId")
      ).build(),
      CompiledArgument.Builder(
          name = "text",
          value = CompiledVariable("text")
      ).build()
    )).selections(__createAskComment).build()
  )
}
