/*
 * Maps raw GraphQL FlagStatus strings to enum constants and lists the six values the schema
 * declares.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.EnumType

enum class FlagStatus(val rawValue: String) {
  TYP("TYP"),
  WRO("WRO"),
  VID("VID"),
  AUD("AUD"),
  UNH("UNH"),
  OTH("OTH"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "FlagStatus",
      listOf(
        "TYP",
        "WRO",
        "VID",
        "AUD",
        "UNH",
        "OTH"
      )
    )

    /**
     * Scans values() in declaration order, so an unmatched string such as "XYZ" yields UNKNOWN__
     * instead of throwing.
     */
    fun safeValueOf(rawValue: String): FlagStatus = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__

    fun knownValues(): Array<FlagStatus> = arrayOf(
      TYP,
      WRO,
      VID,
      AUD,
      UNH,
      OTH,
    )
  }
}
