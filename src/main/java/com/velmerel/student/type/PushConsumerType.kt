/*
 * Exposes PushConsumerType as an Apollo ObjectType created once in the companion.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class PushConsumerType {
  companion object {
    val type: ObjectType = ObjectType.Builder("PushConsumerType").build()
  }
}
