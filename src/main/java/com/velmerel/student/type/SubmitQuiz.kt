/*
 * Exposes the Apollo schema ObjectType named SubmitQuiz as one shared companion value.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class SubmitQuiz {
  companion object {
    val type: ObjectType = ObjectType.Builder("SubmitQuiz").build()
  }
}
