/*
 * Exposes the Apollo schema ObjectType named StartQuiz as one shared companion value.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class StartQuiz {
  companion object {
    val type: ObjectType = ObjectType.Builder("StartQuiz").build()
  }
}
