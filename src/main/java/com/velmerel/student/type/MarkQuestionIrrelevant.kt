/*
 * Declares MarkQuestionIrrelevant as an Apollo object type held in the companion.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class MarkQuestionIrrelevant {
  companion object {
    val type: ObjectType = ObjectType.Builder("MarkQuestionIrrelevant").build()
  }
}
