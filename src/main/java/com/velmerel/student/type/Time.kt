/*
 * Declares the Apollo custom scalar Time, mapped to the class kotlin.Any.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.CustomScalarType

class Time {
  companion object {
    val type: CustomScalarType = CustomScalarType(
        name = "Time", 
        className = "kotlin.Any"
    )
  }
}
