/*
 * Holds the Apollo object type EducatorType, created once when the companion loads.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class EducatorType {
  companion object {
    val type: ObjectType = ObjectType.Builder("EducatorType").build()
  }
}
