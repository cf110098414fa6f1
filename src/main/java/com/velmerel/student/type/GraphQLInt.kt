/*
 * Describes the GraphQL Int scalar, carried on the Kotlin side as Int.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
