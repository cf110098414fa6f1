/*
 * Gives Apollo the CreatePlaylist object type, built once per companion.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class CreatePlaylist {
  companion object {
    val type: ObjectType = ObjectType.Builder("CreatePlaylist").build()
  }
}
