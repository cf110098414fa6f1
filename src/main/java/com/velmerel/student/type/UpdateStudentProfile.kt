/*
 * Exposes the UpdateStudentProfile object type to Apollo by name, with no fields.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class UpdateStudentProfile {
  companion object {
    val type = ObjectType.Builder(name = "UpdateStudentProfile")
        .build()
  }
}
