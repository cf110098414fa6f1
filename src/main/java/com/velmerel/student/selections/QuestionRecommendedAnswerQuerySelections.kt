/*
 * Describes, as data for the Apollo runtime, which fields the recommended-answer query selects and
 * of which schema types, so responses and cached records can be walked field by field. The public
 * root holds one recommendedAnswer field whose questionId argument is bound to an operation
 * variable. Each private list supplies the sub-selection of one object field beneath it: question,
 * educator, user and answerLikes feed recommendedAnswer, which feeds the root. Object properties
 * initialize in declaration order, so each list must appear before the list that refers to it.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.velmerel.student.type.AnswerType
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.LikeType
import com.velmerel.student.type.MyUserType
import com.velmerel.student.type.QuestionType

public object QuestionRecommendedAnswerQuerySelections {
  /**
   * Fields read from the answer's nullable question object; both are required whenever the
   * question itself is present.
   */
  private val __question: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = CompiledNotNullType(GraphQLID.type)
      ).build(),
      CompiledField.Builder(
          name = "text",
          type = CompiledNotNullType(GraphQLString.type)
      ).build()
  )

  /**
   * On the educator, id and firstName are required, while lastName, profilePic and imageUrl may
   * come back null.
   */
  private val __educator: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = CompiledNotNullType(GraphQLID.type)
      ).build(),
      CompiledField.Builder(
          name = "firstName",
          type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
          name = "lastName",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "profilePic",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "imageUrl",
          type = GraphQLString.type
      ).build()
  )

  private val __user: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = CompiledNotNullType(GraphQLID.type)
      ).build()
  )

  /**
   * Each like carries its own id and a required user object, reduced to that user's id by the list
   * above.
   */
  private val __answerLikes: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = CompiledNotNullType(GraphQLID.type)
      ).build(),
      CompiledField.Builder(
          name = "user",
          type = CompiledNotNullType(MyUserType.type)
      ).selections(__user).build()
  )

  /**
   * answerLikes is a non-null list of non-null likes, so an empty list is valid but a null list or
   * a null entry such as [null] does not match the declared types.
   */
  private val __recommendedAnswer: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = CompiledNotNullType(GraphQLID.type)
      ).build(),
      CompiledField.Builder(
          name = "question",
          type = QuestionType.type
      ).selections(__question).build(),
      CompiledField.Builder(
          name = "videoUrl",
          type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
          name = "cdnUrl",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "createdAt",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "educator",
          type = CompiledNotNullType(MyUserType.type)
      ).selections(__educator).build(),
      CompiledField.Builder(
          name = "transcript",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "answerLikes",
          type = CompiledNotNullType(CompiledListType(CompiledNotNullType(LikeType.type)))
      ).selections(__answerLikes).build()
  )

  /**
   * recommendedAnswer is nullable, so a null answer ends the tree; the argument is named
   * questionId but reads the variable spelled questionID, so the operation's variables must use
   * that exact name.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "recommendedAnswer",
          type = AnswerType.type
      ).arguments(listOf(
          CompiledArgument.Builder(
              name = "questionId",
              value = CompiledVariable("questionID")
          ).build()
      )).selections(__recommendedAnswer).build()
  )
}
