/*
 * Names the Apollo object type PopularQuizType in a single companion value.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class PopularQuizType {
  companion object {
    val type: ObjectType = ObjectType.Builder("PopularQuizType").build()
  }
}
