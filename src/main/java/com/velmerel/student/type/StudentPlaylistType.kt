/*
 * Exposes the Apollo schema ObjectType named StudentPlaylistType as one shared companion value.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class StudentPlaylistType {
  companion object {
    val type: ObjectType = ObjectType.Builder("StudentPlaylistType").build()
  }
}
