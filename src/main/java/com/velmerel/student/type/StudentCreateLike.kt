/*
 * Holds an Apollo ObjectType named StudentCreateLike, built with no fields declared.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class StudentCreateLike {
  companion object {
    val type = ObjectType.Builder(name = "StudentCreateLike")
        .build()
  }
}
