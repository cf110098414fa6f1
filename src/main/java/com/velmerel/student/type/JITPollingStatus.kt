/*
 * Turns raw GraphQL JITPollingStatus strings into enum constants, mapping any unlisted string to
 * UNKNOWN__.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.EnumType

enum class JITPollingStatus(val rawValue: String) {
  WAITING("WAITING"),
  OK("OK"),
  ERROR("ERROR"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "JITPollingStatus",
      listOf(
        "WAITING",
        "OK",
        "ERROR"
      )
    )

    /**
     * Example: safeValueOf("DONE") finds no match and returns UNKNOWN__, while "OK" returns OK.
     */
    fun safeValueOf(rawValue: String): JITPollingStatus = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__

    fun knownValues(): Array<JITPollingStatus> = arrayOf(
      WAITING,
      OK,
      ERROR,
    )
  }
}
