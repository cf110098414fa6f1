/*
 * Declares the VerifyEmailMutation object type to Apollo by name, without any fields.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class VerifyEmailMutation {
  companion object {
    val type = ObjectType.Builder(name = "VerifyEmailMutation")
        .build()
  }
}
