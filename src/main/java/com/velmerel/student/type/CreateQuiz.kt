/*
 * Holds the CreateQuiz Apollo ObjectType, created when the companion initialises.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class CreateQuiz {
  companion object {
    val type: ObjectType = ObjectType.Builder("CreateQuiz").build()
  }
}
