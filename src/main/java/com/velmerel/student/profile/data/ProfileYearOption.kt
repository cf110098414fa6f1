/*
 * Maps each school-year choice to a label string resource, a stored code and a position. The
 * companion lookups turn a position or a stored code back into an entry.
 */
package com.velmerel.student.profile.data

import androidx.annotation.StringRes
import com.velmerel.student.R

enum class ProfileYearOption(
    @StringRes val textResId: Int,
    val value: String,
    val displayOrder: Int
) {
    HIGH(R.string.profile_edit_year_high_school, value = "HIGH", displayOrder = 0),
    FRESH(R.string.profile_edit_year_first_year, value = "FRESH", displayOrder = 1),
    SOPH(R.string.profile_edit_year_second_year, value = "SOPH", displayOrder = 2),
    JR(R.string.profile_edit_year_third_year, value = "JR", displayOrder = 3),
    SR(R.string.profile_edit_year_fourth_year, value = "SR", displayOrder = 4),
    GRAD(R.string.profile_edit_year_graduate, value = "GRAD", displayOrder = 5);

    companion object {
        /**
         * Throws IllegalArgumentException with no message when no entry has that position, for
         * example 6 or -1.
         */
        fun fromDisplayOrder(displayOrder: Int): ProfileYearOption {
            return ProfileYearOption.values().firstOrNull {
                it.displayOrder == displayOrder
            } ?: throw IllegalArgumentException()
        }

        /**
         * Returns null for an unmatched code, and the match is case-sensitive, so "jr" gives null.
         */
        fun fromValue(value: String): ProfileYearOption? {
            return ProfileYearOption.values().firstOrNull {
                it.value == value
            }
        }
    }
}
