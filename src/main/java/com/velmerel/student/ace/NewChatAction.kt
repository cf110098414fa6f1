package com.velmerel.student.ace

import com.velmerel.student.api.data.AceUserEvent

/**
 * Posts the new-chat event and resets the current Ace chat when the user begins a new conversation.
 */
internal class NewChatAction(private val fragment: AceFragment) {
    fun run() {
        // The event is posted before the chat is reset.
        fragment.aceViewModel.postTriggerEvent(AceUserEvent.CBT_BTN_CHAT)
        fragment.beginNewChat()
    }
}
