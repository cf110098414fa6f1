/*
 * Formats numbers as ordinal and edition strings from localized resources. init must run before
 * either formatter, because it loads the ordinals array and the two format strings, and ordinals
 * stays null until then.
 */
package com.velmerel.student.util

import android.content.Context
import com.velmerel.student.R

object OrdinalUtil {

    private var ordinals: Array<String>? = null
    private var defaultOrdinalSuffix: String = ""
    private var editionSuffix: String = ""

    fun init(context: Context) {
        ordinals = context.resources.getStringArray(R.array.general_ordinals)
        defaultOrdinalSuffix = context.resources.getString(R.string.general_ordinal_suffix)
        editionSuffix = context.resources.getString(R.string.general_edition_suffix)
    }

    /**
     * Replaces the last digit with a suffix. For 21, last digit 1 and second-last 2 give "2" plus
     * ordinals[0]. For 11 to 13 the teen rule applies the default format to the digit. For 5, the
     * default format is applied to "5".
     */
    fun formatOrdinal(number: Int): String {

        val numberString: String = number.toString()

        val lastDigitString: String = numberString.last().toString()
        val secondLastDigitString: String? = if (numberString.length > 1) numberString[numberString.length - 2].toString() else null
        val remainingDigitsString: String = numberString.dropLast(1)

        val ordinalSuffix: String

        when (lastDigitString) {
            "1", "2", "3" -> {
                if (secondLastDigitString != null && secondLastDigitString == "1") {
                    ordinalSuffix = String.format(defaultOrdinalSuffix, lastDigitString)
                } else {
                    ordinalSuffix = ordinals!![lastDigitString.toInt() - 1]
                }
            }
            else -> {
                ordinalSuffix = String.format(defaultOrdinalSuffix, lastDigitString)
            }
        }

        return remainingDigitsString + ordinalSuffix
    }

    /**
     * Numbers above 1000 go into the edition format as the raw Int, and all others as the ordinal
     * string.
     */
    fun formatEdition(number: Int): String {
        return if (number > 1000) {
            String.format(editionSuffix, number)
        } else {
            val ordinalString: String = formatOrdinal(number)
            String.format(editionSuffix, ordinalString)
        }
    }
}
