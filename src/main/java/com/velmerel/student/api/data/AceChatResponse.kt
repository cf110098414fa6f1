/*
 * Holds one chat response: guided prompt lists plus an optional message delta, search hit, subject
 * and model, each of which may be null.
 */
package com.velmerel.student.api.data

data class AceChatResponse(
    val guided_prompts: List<String>,
    val global_guided_prompts: List<String>,
    val global_question_texts: String?,
    val assistant_message_delta: AceChatMessageDelta?,
    val search_result: AceChatSearchResult?,
    val subject: String?,
    val model: String?,
)
