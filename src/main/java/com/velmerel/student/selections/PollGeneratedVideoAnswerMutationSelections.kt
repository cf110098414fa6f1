/*
 * Describes, as Apollo compiled selections, the response shape of a mutation that polls for a
 * generated video answer. The public __root list is the entry point. Its one field,
 * pollGeneratedVideoAnswer, takes three arguments bound to operation variables and nests
 * __pollGeneratedVideoAnswer. That list in turn nests a nine-field list under each of its two
 * answer objects. The lists are declared leaf-first because object properties are initialized in
 * declaration order, so each list already exists when a later one embeds it.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.GeneratedVideoAnswerType
import com.velmerel.student.type.GraphQLBoolean
import com.velmerel.student.type.GraphQLFloat
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.JITPollingStatus
import com.velmerel.student.type.PollGeneratedVideoAnswerMutation
import com.velmerel.student.type.QAGeneratedVideoAnswerType

public object PollGeneratedVideoAnswerMutationSelections {
  /**
   * Fields read from the generatedVideoAnswer object. Six are non-null (id, slug, videoUrl,
   * duration, isEncoded, isActive), while cdnUrl, createdAt and errors may be null.
   */
  private val __generatedVideoAnswer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "videoUrl",
      type = GraphQLString.type.notNull()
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
      name = "duration",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isEncoded",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "errors",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isActive",
      type = GraphQLBoolean.type.notNull()
    ).build(),
  )

  /**
   * Holds the same nine fields, with the same names, nullability and order, as
   * __generatedVideoAnswer, but it is attached to qaGeneratedVideoAnswer, whose type is
   * QAGeneratedVideoAnswerType.
   */
  private val __qaGeneratedVideoAnswer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "videoUrl",
      type = GraphQLString.type.notNull()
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
      name = "duration",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isEncoded",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "errors",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isActive",
      type = GraphQLBoolean.type.notNull()
    ).build(),
  )

  /**
   * Payload of the mutation. generatedVideoAnswer, qaGeneratedVideoAnswer and status are all
   * nullable, so any of them may be null in a given poll. status is a leaf with no sub-selections,
   * while each answer object carries its own field list.
   */
  private val __pollGeneratedVideoAnswer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "generatedVideoAnswer",
      type = GeneratedVideoAnswerType.type
    ).selections(
      selections = __generatedVideoAnswer
    ).build(),
    CompiledField.Builder(
      name = "qaGeneratedVideoAnswer",
      type = QAGeneratedVideoAnswerType.type
    ).selections(
      selections = __qaGeneratedVideoAnswer
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = JITPollingStatus.type
    ).build(),
  )

  /**
   * askQuestionId, questionId and userId are CompiledVariable references, so their values come
   * from the operation's variables of the same names at execution time rather than being fixed
   * here. A value path through the tree runs from pollGeneratedVideoAnswer to generatedVideoAnswer
   * to id.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pollGeneratedVideoAnswer",
      type = PollGeneratedVideoAnswerMutation.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "askQuestionId",
          value = CompiledVariable("askQuestionId")
        ).build(),
        CompiledArgument.Builder(
          name = "questionId",
          value = CompiledVariable("questionId")
        ).build(),
        CompiledArgument.Builder(
          name = "userId",
          value = CompiledVariable("userId")
        ).build()
      )
    ).selections(
      selections = __pollGeneratedVideoAnswer
    ).build()
  )
}
