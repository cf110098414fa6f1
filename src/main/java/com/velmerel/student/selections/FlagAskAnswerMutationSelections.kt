/*
 * Describes, as Apollo compiled selections, a mutation whose root field flagAskAnswer takes four
 * variables and returns an askFlag carrying its id, status, optional comment and the id of the
 * linked answer. The nesting runs __answer into __askFlag into __flagAskAnswer into __root, and
 * only __root is public. This has the same shape as the student-answer flag mutation, but it uses
 * the ask-answer types AskFlagStatus, QAAnswerType and AskFlagType.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.velmerel.student.type.AskFlagStatus
import com.velmerel.student.type.AskFlagType
import com.velmerel.student.type.CreateAskAnswerFlag
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.QAAnswerType

/**
 * Each child list is declared before the list that nests it, because the object's properties are
 * initialised top to bottom.
 */
object FlagAskAnswerMutationSelections {
   /**
    * Selects just the non-null id of the QA answer that was flagged.
    */
   private val __answer: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "id",
            type = CompiledNotNullType(GraphQLID.type)
          ).build()
   )

   /**
    * id and status are wrapped in CompiledNotNullType and must be present in the response; comment
    * and answer are nullable, so a flag without a comment or answer is still valid.
    */
   private val __askFlag: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "id",
            type = CompiledNotNullType(GraphQLID.type)
          ).build(),
      CompiledField.Builder(
            name = "status",
            type = CompiledNotNullType(AskFlagStatus.type)
          ).build(),
      CompiledField.Builder(
            name = "comment",
            type = GraphQLString.type
          ).build(),
      CompiledField.Builder(
            name = "answer",
            type = QAAnswerType.type
          ).selections(__answer)
        .build()
   )

   /**
    * The response object exposes the created flag under askFlag, and that field may itself be
    * null.
    */
   private val __flagAskAnswer: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "askFlag",
            type = AskFlagType.type
          ).selections(__askFlag)
        .build()
   )

   /**
    * All four arguments take their values from the operation variables answerId, comment, status
    * and studentId, and each argument has the same name as its variable.
    */
   val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "flagAskAnswer",
            type = CreateAskAnswerFlag.type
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
          )).selections(__flagAskAnswer)
        .build()
   )
}
