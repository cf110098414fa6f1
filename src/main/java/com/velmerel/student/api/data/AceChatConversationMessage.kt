/*
 * Holds one exchange: a user message, the assistant reply, untyped metadata and optional source
 * details.
 */
package com.velmerel.student.api.data

import com.google.gson.internal.LinkedTreeMap

data class AceChatConversationMessage(
    val id: Int,
    val userMessage: String,
    val assistantMessage: String,
    val metadata: LinkedTreeMap<Any?, Any?>,
    val createdAt: String,
    val source: String,
    val sourceConversation: String?,
    val aceVersion: String?
)
