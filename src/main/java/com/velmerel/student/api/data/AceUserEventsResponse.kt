/*
 * Wraps the reply to a user event report, which carries only a status string.
 */
package com.velmerel.student.api.data

data class AceUserEventsResponse(
    val status: String,
)
