/*
 * Exposes the Apollo schema ObjectType named UserQuizHistoryType as one shared companion value.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class UserQuizHistoryType {
  companion object {
    val type: ObjectType = ObjectType.Builder("UserQuizHistoryType").build()
  }
}
