/*
 * Declares the ShortString custom scalar and maps it to kotlin.Any, so its values have no specific
 * Kotlin type.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.CustomScalarType

class ShortString {
  companion object {
    val type = CustomScalarType("ShortString", "kotlin.Any")
  }
}
