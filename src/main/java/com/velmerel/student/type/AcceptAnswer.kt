/*
 * Exposes AcceptAnswer as an Apollo object type, built once in the companion.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class AcceptAnswer {
  companion object {
    val type: ObjectType = ObjectType.Builder("AcceptAnswer").build()
  }
}
