/*
 * Holds PopularBookType as an Apollo object type shared by the companion.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class PopularBookType {
  companion object {
    val type: ObjectType = ObjectType.Builder("PopularBookType").build()
  }
}
