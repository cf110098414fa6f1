/*
 * Question status enum whose safeValueOf returns UNS for any raw string that matches no entry,
 * instead of throwing.
 */
package com.velmerel.student.snapsolve.data

enum class QuestionStatus(val rawValue: String) {
    UNS(rawValue = "UNS"),
    SOL(rawValue = "SOL");

    companion object {
        fun safeValueOf(rawValue: String): QuestionStatus = QuestionStatus.values().find { it.rawValue == rawValue } ?: QuestionStatus.UNS
    }
}
