/*
 * Exposes the Apollo schema ObjectType named QuizQuestionOptionType as one shared companion value.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class QuizQuestionOptionType {
  companion object {
    val type: ObjectType = ObjectType.Builder("QuizQuestionOptionType").build()
  }
}
