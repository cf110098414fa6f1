/*
 * Declares the UpdateSubscriptionPurchaseMutation object type to Apollo by name only, without any
 * fields.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class UpdateSubscriptionPurchaseMutation {
  companion object {
    val type = ObjectType.Builder(name = "UpdateSubscriptionPurchaseMutation")
        .build()
  }
}
