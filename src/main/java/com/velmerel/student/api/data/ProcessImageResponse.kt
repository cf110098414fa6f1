/*
 * Holds text with a confidence value; ignoreTextValidation is false unless the caller sets it.
 */
package com.velmerel.student.api.data

data class ProcessImageResponse(
    val confidence: Double,
    val text: String,
    val ignoreTextValidation: Boolean = false
)
