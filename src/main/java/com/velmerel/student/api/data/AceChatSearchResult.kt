/*
 * Describes one search hit: its type, the matched question id and a numeric score.
 */
package com.velmerel.student.api.data

data class AceChatSearchResult(
    val type: String,
    val question_id: String,
    val score: Double,
)
