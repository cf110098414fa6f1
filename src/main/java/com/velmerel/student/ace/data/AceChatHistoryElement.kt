/*
 * Holds an optional date and an optional recent conversation, both null unless supplied.
 */
package com.velmerel.student.ace.data

import com.velmerel.student.api.data.AceChatRecentConversation
import java.util.Date

data class AceChatHistoryElement(
    val date: Date? = null,
    val conversation: AceChatRecentConversation? = null
)
