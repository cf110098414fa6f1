/*
 * Exposes the UserFeedbackType object type to Apollo by name, with no fields.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class UserFeedbackType {
  companion object {
    val type = ObjectType.Builder(name = "UserFeedbackType")
        .build()
  }
}
