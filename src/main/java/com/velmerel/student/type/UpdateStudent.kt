/*
 * Holds an Apollo ObjectType named UpdateStudent, built with no fields declared.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class UpdateStudent {
  companion object {
    val type = ObjectType.Builder(name = "UpdateStudent")
        .build()
  }
}
