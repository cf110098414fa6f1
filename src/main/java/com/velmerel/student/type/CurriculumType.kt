/*
 * Holds the shared schema descriptor for the GraphQL object type CurriculumType.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class CurriculumType {
  companion object {
    val type: ObjectType = ObjectType.Builder("CurriculumType").build()
  }
}
