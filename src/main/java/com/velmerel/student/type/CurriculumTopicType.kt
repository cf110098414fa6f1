/*
 * Exposes the GraphQL object type named CurriculumTopicType as a companion constant.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class CurriculumTopicType {
  companion object {
    val type = ObjectType.Builder("CurriculumTopicType").build()
  }
}
