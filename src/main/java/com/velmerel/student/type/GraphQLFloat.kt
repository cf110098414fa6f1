/*
 * Describes the GraphQL Float scalar, carried on the Kotlin side as Float.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLFloat {
  companion object {
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Float")
  }
}
