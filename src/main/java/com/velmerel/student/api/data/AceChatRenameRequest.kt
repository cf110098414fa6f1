package com.velmerel.student.api.data

/**
 * Body of the conversation rename request; the title replaces the conversation's current title.
 */
data class AceChatRenameRequest(
    val title: String?
)
