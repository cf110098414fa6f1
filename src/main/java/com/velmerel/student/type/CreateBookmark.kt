/*
 * Names the Apollo object type CreateBookmark in one shared companion value.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class CreateBookmark {
  companion object {
    val type: ObjectType = ObjectType.Builder("CreateBookmark").build()
  }
}
