/*
 * Maps the raw strings of the QuestionStatus GraphQL enum to Kotlin constants, and uses UNKNOWN__
 * for any string it does not recognize.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.EnumType

enum class QuestionStatus(
  val rawValue: String
) {
  UNS("UNS"),
  SOL("SOL"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type = EnumType(
      "QuestionStatus",
      listOf("UNS", "SOL")
    )

    /**
     * The filter skips UNKNOWN__, so the input "UNKNOWN__" also falls through to UNKNOWN__, and
     * "UNS" returns UNS.
     */
    fun safeValueOf(rawValue: String) = values().filterNot { it == UNKNOWN__
      }.find { it.rawValue == rawValue
      } ?: UNKNOWN__

    fun knownValues() = arrayOf(UNS, SOL)
  }
}
