/*
 * Gives Apollo the object type named AddComment through one shared value.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class AddComment {
  companion object {
    val type: ObjectType = ObjectType.Builder("AddComment").build()
  }
}
