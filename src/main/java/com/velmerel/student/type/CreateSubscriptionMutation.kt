/*
 * Exposes CreateSubscriptionMutation as an Apollo object type through its companion.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class CreateSubscriptionMutation {
  companion object {
    val type: ObjectType = ObjectType.Builder("CreateSubscriptionMutation").build()
  }
}
