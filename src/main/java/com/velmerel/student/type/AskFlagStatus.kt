package com.velmerel.student.type

import com.apollographql.apollo3.api.EnumType

enum class AskFlagStatus(val rawValue: String) {
    VID("VID"),
    SUB("SUB"),
    TYP("TYP"),
    MIS("MIS"),
    INA("INA"),
    ILL("ILL"),
    ASG("ASG"),
    UNH("UNH"),
    OTH("OTH"),
    WRO("WRO"),
    AUD("AUD"),
    /**
     * Returned by [safeValueOf] for raw values that match no other constant.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Lists every constant except UNKNOWN__; keep it in step when adding values.
         */
        val type = EnumType(name = "AskFlagStatus", values = listOf("VID", "SUB", "TYP", "MIS", "INA",
                "ILL", "ASG", "UNH","OTH", "WRO", "AUD"))

        /**
         * Never throws: an unmatched raw value, including one the server adds later, maps to
         * UNKNOWN__.
         */
        fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue }
                ?: UNKNOWN__

        /**
         * Returns an array of all the known values, without [UNKNOWN__].
         */
        fun knownValues() = values().filter {
            it != UNKNOWN__
        }.toTypedArray()
    }
}
