/*
 * Holds the Apollo ObjectType AnswerQuizQuestion, created when its companion first loads.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class AnswerQuizQuestion {
  companion object {
    val type: ObjectType = ObjectType.Builder("AnswerQuizQuestion").build()
  }
}
