/*
 * Exposes the SubjectOfInterestType object type to Apollo by name, with no fields.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class SubjectOfInterestType {
  companion object {
    val type = ObjectType.Builder(name = "SubjectOfInterestType")
        .build()
  }
}
