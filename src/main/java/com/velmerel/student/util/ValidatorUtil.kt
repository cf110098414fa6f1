/*
 * Normalises user-entered account fields: emails are regex-checked and returned with their
 * validity, blank values become null or a single space, and a full name splits at its first space.
 */
package com.velmerel.student.util

import com.velmerel.student.util.data.ValidatorResponseData
import java.util.regex.Pattern

object ValidatorUtil {
    /**
     * Only letters may end the address, 2 to 64 of them; matches() below requires the whole string
     * to fit.
     */
    private const val EMAIL_VALIDATOR_REGEX = "^[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}"
    private const val DELIMITER_CHARACTER = " "

    fun validateEmail(email: String?): ValidatorResponseData {
        if (email.isNullOrBlank()) {
            return ValidatorResponseData(
                isValid = false,
                data = null
            )
        }

        val pattern = Pattern.compile(EMAIL_VALIDATOR_REGEX)
        if (!pattern.matcher(email).matches()) {
            return ValidatorResponseData(
                isValid = false,
                data = email
            )
        }

        return ValidatorResponseData(
            isValid = true,
            data = email
        )
    }

    fun validatePassword(password: String?): String? {
        return if (password.isNullOrBlank()) null else password
    }

    fun validatePhoneNumber(phoneNumber: String?): String {
        // A single space, not an empty string, stands in for a blank value.
        return if (phoneNumber.isNullOrBlank()) DELIMITER_CHARACTER else phoneNumber
    }

    fun validateMajor(major: String?): String {
        return if (major.isNullOrBlank()) DELIMITER_CHARACTER else major
    }

    fun validateFullName(fullName: String?): Pair<String, String>? {
        if (fullName.isNullOrBlank()) return null

        // "Ada King Byron" gives ("Ada", "King Byron"); a single word gives an empty last name.
        val fullNameSplit = fullName.split(DELIMITER_CHARACTER).toMutableList()
        return if (fullNameSplit.isEmpty()) null else {
            val firstName: String = fullNameSplit.removeAt(0)
            val lastName: String = fullNameSplit.joinToString(DELIMITER_CHARACTER)

            Pair(firstName, lastName)
        }
    }
}
