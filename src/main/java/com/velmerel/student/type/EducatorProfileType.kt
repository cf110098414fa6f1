/*
 * Names the Apollo object type EducatorProfileType in one companion value.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class EducatorProfileType {
  companion object {
    val type: ObjectType = ObjectType.Builder("EducatorProfileType").build()
  }
}
