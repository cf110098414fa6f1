/*
 * Request body that carries the numeric id of the conversation to share.
 */
package com.velmerel.student.api.data

data class AceChatShareRequest(
    val conversationId: Int
)
