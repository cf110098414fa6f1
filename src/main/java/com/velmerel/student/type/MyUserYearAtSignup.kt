/*
 * Converts raw GraphQL MyUserYearAtSignup strings to enum constants, with UNKNOWN__ catching
 * strings outside the schema's six values.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.EnumType

enum class MyUserYearAtSignup(val rawValue: String) {
  FRESH("FRESH"),
  SOPH("SOPH"),
  JR("JR"),
  SR("SR"),
  GRAD("GRAD"),
  HIGH("HIGH"),
  /**
   * UNKNOWN__ is left out of both type and knownValues; safeValueOf returns it when no raw value
   * matches.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "MyUserYearAtSignup",
      listOf(
        "FRESH",
        "SOPH",
        "JR",
        "SR",
        "GRAD",
        "HIGH"
      )
    )

    fun safeValueOf(rawValue: String): MyUserYearAtSignup = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__

    fun knownValues(): Array<MyUserYearAtSignup> = arrayOf(
      FRESH,
      SOPH,
      JR,
      SR,
      GRAD,
      HIGH,
    )
  }
}
