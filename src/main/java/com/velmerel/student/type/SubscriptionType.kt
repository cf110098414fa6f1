/*
 * Exposes the Apollo schema ObjectType named SubscriptionType as one shared companion value.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class SubscriptionType {
  companion object {
    val type: ObjectType = ObjectType.Builder("SubscriptionType").build()
  }
}
