/*
 * Gives Apollo the DeleteQuizzes object type through a single shared value.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class DeleteQuizzes {
  companion object {
    val type: ObjectType = ObjectType.Builder("DeleteQuizzes").build()
  }
}
