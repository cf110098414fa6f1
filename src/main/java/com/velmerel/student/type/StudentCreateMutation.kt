/*
 * Holds an Apollo ObjectType named StudentCreateMutation, built with no fields declared.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class StudentCreateMutation {
  companion object {
    val type = ObjectType.Builder(name = "StudentCreateMutation")
        .build()
  }
}
