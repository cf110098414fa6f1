/*
 * Compares dot-separated numeric version strings part by part, returning -2 when either string has
 * a non-integer part.
 */
package com.velmerel.student.util

import kotlin.math.max

object VersionHelperUtil {

    /**
     * Compares two version strings and returns:
     * -2 if either version string is invalid
     *  1 if left > right
     *  0 if left == right
     * -1 if left < right
     */
    fun compare(left: String, right: String): Int {
        if (!left.isValidVersion() || !right.isValidVersion()) {
            return -2
        }

        if (left == right) return 0

        val leftParts = left.split(".")
        val rightParts = right.split(".")

        val count = max(leftParts.size, rightParts.size)

        for (i in 0 until count) {
            // Missing parts count as 0, so "1.2" against "1.2.0" finishes the loop tied.
            val leftVal = leftParts.getOrNull(i)?.toIntOrNull() ?: 0
            val rightVal = rightParts.getOrNull(i)?.toIntOrNull() ?: 0

            if (leftVal > rightVal) return 1
            if (leftVal < rightVal) return -1
        }

        // A numeric tie goes to the string with more parts, so "1.2.0" beats "1.2"; "01" against
        // "1" still gives 0.
        return when {
            leftParts.size > rightParts.size -> 1
            leftParts.size < rightParts.size -> -1
            else -> 0
        }
    }

    private fun String?.isValidVersion(): Boolean {
        if (this.isNullOrEmpty()) return false
        // An empty part, as in "1..2", fails toIntOrNull and makes the version invalid.
        return this.split(".").all { it.toIntOrNull() != null }
    }
}
