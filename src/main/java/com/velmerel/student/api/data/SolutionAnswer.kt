/*
 * Holds one answer's id, type, slug, links and duration, with every field required.
 */
package com.velmerel.student.api.data

data class SolutionAnswer(
    val id: Int,
    val type: String,
    val slug: String,
    val url: String,
    val posterUrl: String,
    val animationUrl: String,
    val duration: Float,
)
