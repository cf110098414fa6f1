/*
 * Holds the EducatorMetaType Apollo object type, created once in its companion.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class EducatorMetaType {
  companion object {
    val type: ObjectType = ObjectType.Builder("EducatorMetaType").build()
  }
}
