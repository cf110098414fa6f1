/*
 * Pairs an optional attachment with an optional book, both defaulting to null.
 */
package com.velmerel.student.api.data

data class SolutionImageData (
    val attachment: Attachment? = null,
    val book: Book? = null,
)
