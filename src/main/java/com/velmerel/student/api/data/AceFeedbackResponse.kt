/*
 * Feedback response that holds only a status string, which may be null.
 */
package com.velmerel.student.api.data

data class AceFeedbackResponse(
    val status: String?
)
