/*
 * Exposes the Apollo schema ObjectType named QuizTopicType as one shared companion value.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class QuizTopicType {
  companion object {
    val type: ObjectType = ObjectType.Builder("QuizTopicType").build()
  }
}
