/*
 * One page of recent conversations, with the current page number and total pages.
 */
package com.velmerel.student.api.data

data class AceChatConversationsResponse(
    val conversations: List<AceChatRecentConversation>,
    val page: Int,
    val total_pages: Int
)
