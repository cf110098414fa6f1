/*
 * Holds a solution's required id, text, url and type, while slug, answers, accepted answer and
 * metadata default to null.
 */
package com.velmerel.student.api.data

data class Solution(
    val id: Long,
    val text: String,
    val url: String,
    val type: SolutionType,

    val slug: String? = null,
    val answers: List<SolutionAnswer>? = null,
    val acceptedAnswer: SolutionAnswer? = null,
    val metaData: SolutionMetadata? = null,
)
