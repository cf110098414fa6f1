/*
 * Maps the Status strings of the GraphQL schema to Kotlin constants for the Apollo client.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.EnumType

enum class Status(
  val rawValue: String
) {
  SUCCESS("SUCCESS"),
  ERROR("ERROR"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Only SUCCESS and ERROR are declared to the schema; UNKNOWN__ is not listed.
     */
    val type = EnumType(name = "Status", values = listOf("SUCCESS", "ERROR"))

    /**
     * Matches the raw string exactly and returns UNKNOWN__ instead of throwing, so "success" also
     * yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): Status {
      for (__value in values()) {
        if (__value.rawValue == rawValue) return __value
      }
      return UNKNOWN__
    }

    fun knownValues(): Array<Status> = arrayOf(
        SUCCESS,
        ERROR,
    )
  }
}
