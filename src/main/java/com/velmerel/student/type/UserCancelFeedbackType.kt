/*
 * Holds an Apollo ObjectType named UserCancelFeedbackType, built with no fields declared.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class UserCancelFeedbackType {
  companion object {
    val type = ObjectType.Builder(name = "UserCancelFeedbackType")
        .build()
  }
}
