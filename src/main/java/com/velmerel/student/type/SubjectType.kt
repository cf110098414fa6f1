/*
 * Exposes the SubjectType object type to Apollo by name, with no fields.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class SubjectType {
  companion object {
    val type = ObjectType.Builder(name = "SubjectType")
        .build()
  }
}
