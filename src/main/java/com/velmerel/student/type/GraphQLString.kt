/*
 * Describes the GraphQL String scalar, carried on the Kotlin side as String.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLString {
  companion object {
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
