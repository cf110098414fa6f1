/*
 * Holds a raw status string and an image URL; AceAITaskStatus.from maps the status to an enum or
 * null.
 */
package com.velmerel.student.api.data

data class AceAITaskStatusResponse(
    val status: String,
    val image_url: String
)
