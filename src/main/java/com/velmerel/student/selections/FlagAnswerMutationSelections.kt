/*
 * Describes, as Apollo compiled selections, a mutation whose root field flagAnswer takes four
 * variables and returns a flag with its id, status, optional comment and linked answer id. The
 * lists nest leaf-first: __answer feeds __flag, __flag feeds __flagAnswer, and __flagAnswer feeds
 * the public __root. Apollo's runtime walks __root to learn which fields and arguments the
 * operation holds.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.velmerel.student.type.AnswerType
import com.velmerel.student.type.CreateStudentAnswerFlag
import com.velmerel.student.type.FlagStatus
import com.velmerel.student.type.FlagType
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLString

/**
 * Kotlin runs an object's property initialisers in declaration order, so each child list sits
 * above the list that uses it; keep that order when adding fields.
 */
object FlagAnswerMutationSelections {
   /**
    * Only the answer's non-null id is selected, so the flag reports which answer it points to
    * without loading the answer's content.
    */
   private val __answer: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "id",
            type = CompiledNotNullType(GraphQLID.type)
          ).build()
   )

   /**
    * status must be present and hold a FlagStatus value, while comment and answer lack
    * CompiledNotNullType and may come back null.
    */
   private val __flag: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "id",
            type = CompiledNotNullType(GraphQLID.type)
          ).build(),
      CompiledField.Builder(
            name = "status",
            type = CompiledNotNullType(FlagStatus.type)
          ).build(),
      CompiledField.Builder(
            name = "comment",
            type = GraphQLString.type
          ).build(),
      CompiledField.Builder(
            name = "answer",
            type = AnswerType.type
          ).selections(__answer)
        .build()
   )

   private val __flagAnswer: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "flag",
            type = FlagType.type
          ).selections(__flag)
        .build()
   )

   /**
    * Each argument is bound to an operation variable of the same name, so values for answerId,
    * comment, status and studentId come from the variables supplied with each request, not from
    * constants here.
    */
   val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "flagAnswer",
            type = CreateStudentAnswerFlag.type
          ).arguments(listOf(
            CompiledArgument.Builder(
                name = "answerId",
                value = CompiledVariable("answerId")
              ).build(),
            CompiledArgument.Builder(
                name = "comment",
                value = CompiledVariable("comment")
              ).build(),
            CompiledArgument.Builder(
                name = "status",
                value = CompiledVariable("status")
              ).build(),
            CompiledArgument.Builder(
                name = "studentId",
                value = CompiledVariable("studentId")
              ).build()
          )).selections(__flagAnswer)
        .build()
   )
}
