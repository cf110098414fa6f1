/*
 * Carries an encoded string and an encoding error, each defaulting to null.
 */
package com.velmerel.student.util.data

data class BMP2ImageData(
    val encodedString: String? = null,
    val encodingError: Throwable? = null
)
