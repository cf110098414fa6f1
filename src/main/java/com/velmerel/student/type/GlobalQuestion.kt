/*
 * Describes the GraphQL union GlobalQuestion, whose members are the QAQuestionType and
 * QuestionType object types.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.UnionType

class GlobalQuestion {
  companion object {
    val type: UnionType = UnionType(
      name = "GlobalQuestion",
      QAQuestionType.type,
      QuestionType.type,
    )
  }
}
