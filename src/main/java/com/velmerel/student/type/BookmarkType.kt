/*
 * Exposes the Apollo object type BookmarkType through a single companion value.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class BookmarkType {
  companion object {
    val type: ObjectType = ObjectType.Builder("BookmarkType").build()
  }
}
