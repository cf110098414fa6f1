/*
 * Exposes the PlaylistType Apollo ObjectType, built once in its companion.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class PlaylistType {
  companion object {
    val type: ObjectType = ObjectType.Builder("PlaylistType").build()
  }
}
