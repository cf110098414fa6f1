/*
 * Exposes an Apollo object type descriptor named TutorRecommendationType, with nothing else.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class TutorRecommendationType {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "TutorRecommendationType").build()
  }
}
