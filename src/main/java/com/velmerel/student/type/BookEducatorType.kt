/*
 * Holds BookEducatorType as one Apollo ObjectType built by its companion.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class BookEducatorType {
  companion object {
    val type: ObjectType = ObjectType.Builder("BookEducatorType").build()
  }
}
