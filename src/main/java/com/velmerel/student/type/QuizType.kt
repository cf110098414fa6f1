/*
 * Exposes the Apollo schema ObjectType named QuizType as one shared companion value.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class QuizType {
  companion object {
    val type: ObjectType = ObjectType.Builder("QuizType").build()
  }
}
