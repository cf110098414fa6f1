/*
 * AI answer display settings, defaulting to showing answers without video.
 */
package com.velmerel.student.util.data

data class AIAnswerDisplayConfigData(
    val show_ai_answer: Boolean = true,
    val show_ai_video: Boolean = false,
    val ai_answer_display_style: String? = null,
)
