/*
 * Holds the shared schema descriptor for the GraphQL object type JoinBootcamp.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class JoinBootcamp {
  companion object {
    val type: ObjectType = ObjectType.Builder("JoinBootcamp").build()
  }
}
