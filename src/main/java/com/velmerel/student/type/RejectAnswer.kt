/*
 * Exposes the Apollo schema ObjectType named RejectAnswer as one shared companion value.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class RejectAnswer {
  companion object {
    val type: ObjectType = ObjectType.Builder("RejectAnswer").build()
  }
}
