/*
 * Exposes EducatorConceptualUnitType as an Apollo ObjectType held by the companion.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class EducatorConceptualUnitType {
  companion object {
    val type: ObjectType = ObjectType.Builder("EducatorConceptualUnitType").build()
  }
}
