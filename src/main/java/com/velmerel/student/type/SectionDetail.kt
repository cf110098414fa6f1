/*
 * Exposes the Apollo schema ObjectType named SectionDetail as one shared companion value.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class SectionDetail {
  companion object {
    val type: ObjectType = ObjectType.Builder("SectionDetail").build()
  }
}
