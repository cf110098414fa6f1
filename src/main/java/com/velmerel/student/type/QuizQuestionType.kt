/*
 * Exposes the Apollo schema ObjectType named QuizQuestionType as one shared companion value.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class QuizQuestionType {
  companion object {
    val type: ObjectType = ObjectType.Builder("QuizQuestionType").build()
  }
}
