/*
 * Builds display names from a first and last name, either in full or short form (first name plus
 * last-name initial), with optional title-casing of initials or root-locale uppercasing, and
 * truncates text with an ellipsis. Every format string and the ellipsis are shared object state
 * filled by init, so init must run first; before that they are empty.
 */
package com.velmerel.student.util

import android.content.Context
import com.google.common.base.Ascii
import com.velmerel.student.R
import java.util.Locale

object FormatterUtil {

    private var fullNameFormat = ""
    private var shortNameFormat = ""
    private var shortNameFormatWithoutPeriod = ""
    private var ellipsis = ""

    /**
     * Each call overwrites all four strings from the given context's resources.
     */
    fun init(context: Context) {
        shortNameFormat = context.resources.getString(R.string.general_short_name_format)
        shortNameFormatWithoutPeriod = context.resources.getString(R.string.general_short_name_format_without_period)
        fullNameFormat = context.resources.getString(R.string.general_full_name_format)
        ellipsis = context.resources.getString(R.string.general_ellipsis)
    }

    /**
     * A null or blank last name skips the format and returns the first name alone, or an empty
     * string if that is null too.
     */
    private fun formatFullName(firstName: String?, lastName: String?): String {
        return if (lastName.isNullOrBlank()) firstName ?: "" else String.format(
            fullNameFormat, firstName, lastName
        )
    }

    /**
     * Only the last name's first character reaches the format, so for "Ana" and "Lopez" the format
     * receives "Ana" and 'L'.
     */
    private fun formatShortName(firstName: String?, lastName: String?, appendPeriod: Boolean = true): String {
        return if (lastName.isNullOrBlank()) firstName ?: "" else String.format(
            if (appendPeriod) shortNameFormat else shortNameFormatWithoutPeriod,
            firstName,
            lastName.first()
        )
    }

    fun formatNamePlain(firstName: String?, lastName: String?): String {
        return formatShortName(firstName, lastName)
    }

    fun formatNameCapitalize(firstName: String?, lastName: String?, appendPeriod: Boolean = true): String {
        var nFirstName = firstName
        var nLastName = lastName
        if (!nFirstName.isNullOrEmpty()) {
            val char = nFirstName[0]
            // Only a lowercase initial is title-cased with the device locale, and the rest is kept
            // as is, so "mcdonald" becomes "Mcdonald" and "van" becomes "Van".
            val charWorker = if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
            nFirstName = "$charWorker${nFirstName.substring(1)}"
        }
        if (!nLastName.isNullOrEmpty()) {
            val char = nLastName[0]
            val charWorker = if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
            nLastName = "$charWorker${nLastName.substring(1)}"
        }
        return formatShortName(nFirstName, nLastName, appendPeriod)
    }

    fun formatNameUppercase(firstName: String?, lastName: String?): String {
        // Locale.ROOT makes the uppercasing independent of the device language.
        return formatShortName(firstName?.uppercase(Locale.ROOT), lastName?.uppercase(Locale.ROOT))
    }

    fun formatFullNamePlain(firstName: String?, lastName: String?): String {
        return formatFullName(firstName, lastName)
    }

    fun formatFullNameCapitalize(firstName: String?, lastName: String?): String {
        var nFirstName = firstName
        var nLastName = lastName
        if (!nFirstName.isNullOrEmpty()) {
            val char = nFirstName[0]
            val charWorker = if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
            nFirstName = "$charWorker${nFirstName.substring(1)}"
        }
        if (!nLastName.isNullOrEmpty()) {
            val char = nLastName[0]
            val charWorker = if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
            nLastName = "$charWorker${nLastName.substring(1)}"
        }
        return formatFullName(nFirstName, nLastName)
    }

    fun formatFullNameUppercase(firstName: String?, lastName: String?): String {
        return formatFullName(firstName?.uppercase(Locale.ROOT), lastName?.uppercase(Locale.ROOT))
    }

    /**
     * Capitalizes a single name the same way; null input yields an empty string.
     */
    fun formatNameCapitalize(name: String?): String {
        var nName = name
        if (!nName.isNullOrEmpty()) {
            val char = nName[0]
            val charWorker = if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
            nName = "$charWorker${nName.substring(1)}"
        }
        return nName ?: ""
    }

    fun truncate(input: String?, length: Int): String {
        // Guava's Ascii.truncate keeps the result within length characters including the ellipsis,
        // and it rejects a length shorter than the ellipsis.
        return Ascii.truncate(input ?: "", length, ellipsis)
    }
}
