/*
 * Holds the shared schema descriptor for the GraphQL root object type Mutation.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class Mutation {
  companion object {
    val type: ObjectType = ObjectType.Builder("Mutation").build()
  }
}
