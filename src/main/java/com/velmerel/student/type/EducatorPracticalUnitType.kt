/*
 * Declares EducatorPracticalUnitType as an Apollo object type shared through the companion.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class EducatorPracticalUnitType {
  companion object {
    val type: ObjectType = ObjectType.Builder("EducatorPracticalUnitType").build()
  }
}
