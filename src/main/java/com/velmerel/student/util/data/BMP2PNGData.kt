/*
 * Holds either a Base64 PNG string or the error that stopped encoding.
 */
package com.velmerel.student.util.data

data class BMP2PNGData(
    val encodedString: String? = null,
    val encodingError: Throwable? = null
)
