/*
 * Declares the Query GraphQL object type for Apollo type references.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class Query {
  companion object {
    val type = ObjectType.Builder("Query").build()
  }
}
