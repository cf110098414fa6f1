/*
 * Describes the GraphQL Boolean scalar, carried on the Kotlin side as Boolean.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
