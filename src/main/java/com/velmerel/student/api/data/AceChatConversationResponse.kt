/*
 * Describes one conversation with its title, optional subject, favorite and deletion fields, and
 * its messages.
 */
package com.velmerel.student.api.data

data class AceChatConversationResponse(
    val id: Int,
    val createdAt: String,
    val title: String,
    val subject: String?,
    val messages: MutableList<AceChatConversationMessage>,
    val isFavorite: Boolean?,
    val deletedAt: String?,
    val aceVersion: String?
)
