/*
 * Message response whose conversation id, message id and text may each be null.
 */
package com.velmerel.student.api.data

data class AceMessagesResponse(
    val conversation_id: Int?,
    val message_id: Int?,
    val message: String?,
)
