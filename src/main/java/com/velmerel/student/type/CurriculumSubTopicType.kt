/*
 * Holds the Apollo object type CurriculumSubTopicType in one companion value.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class CurriculumSubTopicType {
  companion object {
    val type: ObjectType = ObjectType.Builder("CurriculumSubTopicType").build()
  }
}
