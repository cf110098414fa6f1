/*
 * Summarises one conversation; both dates and the file count files_qty are held as strings.
 */
package com.velmerel.student.api.data

data class AceChatRecentConversation(
    val id: Long,
    val text: String,
    val date: String,
    val is_favorite: Boolean,
    val is_shared: Boolean,
    val files_qty: String,
    val latest_message_date: String
)
