/*
 * Describes the GraphQL ID scalar, carried on the Kotlin side as String.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLID {
  companion object {
    val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
